/*
 * Tests the three screens the host opens with data. Small helpers build option lists and pass them
 * under the "optionInfoEntity" extra, then each screen is opened through PluginTestBase.open and
 * its inflated views are checked. The collect and frequent tests expect one child view per group
 * or route, in input order, and expect the no-data text for an empty or absent list. The photo
 * tests poll the image view until the image loader has set a drawable. They then check its class
 * or fallback resource, and that a tap or a missing extra finishes the screen.
 */
package com.solnorix.phantom.plugin.consignorbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solnorix.phantom.plugin.consignorbusiness.activity.CollectInfoActivity;
import com.solnorix.phantom.plugin.consignorbusiness.activity.FrequentActivity;
import com.solnorix.phantom.plugin.consignorbusiness.activity.SimplePhotoActivity;
import com.solnorix.phantom.plugin.consignorbusiness.bean.OptionInfoEntity;
import com.solnorix.server.StandInServer;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job: the screens the host opens with data (CollectInfoActivity, FrequentActivity, SimplePhotoActivity).
 */
public class HostOpenedScreensTest extends PluginTestBase {

    /**
     * Builds a named option whose nodes are the given children; with no varargs the nodes list is
     * empty, which is how leaf options are made.
     */
    private static OptionInfoEntity option(String name, OptionInfoEntity... nodes) {
        OptionInfoEntity entity = new OptionInfoEntity();
        entity.name = name;
        // Wrapping in an ArrayList keeps nodes mutable; List.of alone would give an immutable list
        // and throws on any null child.
        entity.nodes = new ArrayList<>(List.of(nodes));
        return entity;
    }

    /**
     * Sets only the two region ids; the frequent screen is expected to show them as names, which
     * the test looks up in host.regionNames.
     */
    private static OptionInfoEntity route(long departure, long destination) {
        OptionInfoEntity entity = new OptionInfoEntity();
        entity.departure = departure;
        entity.destination = destination;
        return entity;
    }

    private static Intent withOptions(ArrayList<OptionInfoEntity> options) {
        // An ArrayList goes through the Serializable putExtra overload.
        return new Intent().putExtra("optionInfoEntity", options);
    }

    /**
     * Casts to TextView, so a wrong id type fails with ClassCastException and an id missing under
     * parent fails with NullPointerException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void collectInfoShowsEachGroupWithItsOptions() {
        // Two groups with two and three children, so both the group count and per-group option
        // counts differ.
        ArrayList<OptionInfoEntity> groups = new ArrayList<>(List.of(
                option("Goods", option("Grain"), option("Steel")),
                option("Trucks", option("Flatbed"), option("Van"), option("Reefer"))));
        CollectInfoActivity screen = open(CollectInfoActivity.class, withOptions(groups));

        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());
        ViewGroup labels = (ViewGroup) screen.findViewById(R.id.lin_collect_labels);
        assertEquals(2, labels.getChildCount());
        // Each row holds the group title first and its option names after, so a group's option
        // count is length - 1, e.g. 4 - 1 = 3 for Trucks.
        String[][] expected = {{"Goods", "Grain", "Steel"}, {"Trucks", "Flatbed", "Van", "Reefer"}};
        for (int g = 0; g < 2; g++) {
            View group = labels.getChildAt(g);
            assertEquals(expected[g][0], text(group, R.id.tv_title));
            ViewGroup options = (ViewGroup) group.findViewById(R.id.lin_content_sel);
            assertEquals(expected[g].length - 1, options.getChildCount());
            for (int o = 0; o < options.getChildCount(); o++) {
                assertEquals(expected[g][o + 1], text(options.getChildAt(o), R.id.tv_name));
                // No option starts selected: every check mark is hidden right after opening.
                assertEquals(View.GONE, options.getChildAt(o).findViewById(R.id.img_check).getVisibility());
            }
        }
    }

    @Test
    public void frequentShowsEachRouteByItsRegionNames() {
        // Ids 1 to 4 are resolved through host.regionNames, so the test does not hard-code region
        // names.
        ArrayList<OptionInfoEntity> routes = new ArrayList<>(List.of(route(1, 2), route(3, 4)));
        FrequentActivity screen = open(FrequentActivity.class, withOptions(routes));

        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());
        // The post line shows only when routes exist; the empty-list test expects it GONE.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_post_line).getVisibility());
        ViewGroup items = (ViewGroup) screen.findViewById(R.id.ll_frequent);
        assertEquals(2, items.getChildCount());
        assertEquals(host.regionNames.get(1L), text(items.getChildAt(0), R.id.tv_from));
        assertEquals(host.regionNames.get(2L), text(items.getChildAt(0), R.id.tv_destination));
        assertEquals(host.regionNames.get(3L), text(items.getChildAt(1), R.id.tv_from));
        assertEquals(host.regionNames.get(4L), text(items.getChildAt(1), R.id.tv_destination));
    }

    @Test
    public void emptyOrAbsentListsShowTheEmptyText() {
        // An empty list and an intent without the extra must give the same empty state, so a
        // missing list is treated like an empty one.
        for (Intent intent : List.of(withOptions(new ArrayList<>()), new Intent())) {
            CollectInfoActivity collect = open(CollectInfoActivity.class, intent);
            assertEquals(View.VISIBLE, collect.findViewById(R.id.tv_no_data).getVisibility());
            assertEquals(0, ((ViewGroup) collect.findViewById(R.id.lin_collect_labels)).getChildCount());

            FrequentActivity frequent = open(FrequentActivity.class, intent);
            assertEquals(View.VISIBLE, frequent.findViewById(R.id.tv_no_data).getVisibility());
            assertEquals(View.GONE, frequent.findViewById(R.id.ll_post_line).getVisibility());
        }
    }

    /**
     * Polls for up to 10 s of wall time. Each round settles pending requests and advances the
     * paused main looper by 10 ms so delayed image-loader posts run. It returns null if the
     * deadline passes, so callers assert on the result.
     */
    private static Drawable awaitDrawable(ImageView view) {
        long deadline = System.currentTimeMillis() + 10000;
        while (view.getDrawable() == null && System.currentTimeMillis() < deadline) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return view.getDrawable();
    }

    /**
     * Sends a real down/up pair 50 ms apart at (20, 20), so touch listeners see a gesture, not
     * just a click. Idling one second then runs callbacks posted with a delay before the caller
     * checks isFinishing.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void photoShowsTheServedImageAndATapClosesIt() {
        Intent intent = new Intent().putExtra("INTENT_IMAGE_URL", StandInServer.BASE_URL + "/avatars/x.png");
        SimplePhotoActivity screen = open(SimplePhotoActivity.class, intent);
        ImageView photo = (ImageView) screen.findViewById(R.id.iv_photo);

        Drawable shown = awaitDrawable(photo);
        assertNotNull(shown);
        // The message argument names the actual drawable class if the check fails; a
        // RoundedDrawable shows the loader displayed the image with a rounded displayer.
        assertTrue(shown.getClass().getName(), shown instanceof RoundedBitmapDisplayer.RoundedDrawable);
        assertFalse(screen.isFinishing());

        tap(photo);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void photoFromALocalPathShowsAndABrokenOrMissingImageFallsBack() throws Exception {
        // Fills a temp file with bytes fetched from the server, so the local-path case gets a real
        // image file.
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        try (InputStream in = new URL(StandInServer.BASE_URL + "/avatars/local.png").openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        SimplePhotoActivity local = open(SimplePhotoActivity.class,
                new Intent().putExtra("INTENT_IMAGE_PATH", file.getAbsolutePath()));
        Drawable fromFile = awaitDrawable((ImageView) local.findViewById(R.id.iv_photo));
        assertTrue(String.valueOf(fromFile), fromFile instanceof RoundedBitmapDisplayer.RoundedDrawable);

        // A URL under /missing is expected to fail loading; the screen then shows
        // R.drawable.thumbnails, identified through getCreatedFromResId, and stays open.
        Intent broken = new Intent().putExtra("INTENT_IMAGE_URL", StandInServer.BASE_URL + "/missing/x.png");
        SimplePhotoActivity screen = open(SimplePhotoActivity.class, broken);
        Drawable shown = awaitDrawable((ImageView) screen.findViewById(R.id.iv_photo));
        assertEquals(R.drawable.thumbnails, shadowOf(shown).getCreatedFromResId());
        assertFalse(screen.isFinishing());

        // With neither a URL nor a path extra, the screen finishes straight away.
        assertTrue(open(SimplePhotoActivity.class, new Intent()).isFinishing());
    }
}
