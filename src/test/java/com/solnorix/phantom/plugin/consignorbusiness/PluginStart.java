/*
 * Opens the entry list screen with an empty intent, lays its window out at a fixed size, and
 * prints each laid-out row's fields joined by " | ". It also draws the window into a PNG at
 * target/plugin-start.png. Native graphics mode makes drawing produce real pixels. The qualifiers
 * give 360 x 640 dp at xhdpi, which is density 2, so 720 x 1280 px, matching the measure specs.
 */
package com.solnorix.phantom.plugin.consignorbusiness;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solnorix.phantom.plugin.consignorbusiness.activity.ConsignorListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: plays the host's part (back-end and host stand-ins), lets Robolectric create the
 * plugin's Application from the manifest, opens the entry screen, prints its rows and saves a
 * screenshot to target/plugin-start.png. Run with: mvn -q test -Dtest=PluginStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PluginStart extends PluginTestBase {

    @Test
    public void start() throws Exception {
        ConsignorListActivity screen = open(ConsignorListActivity.class, new Intent());
        View decor = screen.getWindow().getDecorView();
        // An exact measure and layout give the list a size so it lays out its rows before they are
        // read, and give the drawing its content.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);

        ListView list = (ListView) screen.findViewById(R.id.swipemenu_listview);
        // Only rows currently laid out as children are visited, not every adapter item; children
        // without tv_name are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.tv_name);
            if (name != null) {
                System.out.println(name.getText() + " | " + text(row, R.id.tv_company_label) + " | "
                        + text(row, R.id.tv_active_days) + " | " + text(row, R.id.tv_ship_density) + " | "
                        + text(row, R.id.tv_distance));
            }
        }

        // PNG is lossless, so the quality value 100 passed to compress has no effect on the
        // output.
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The relative path is resolved against the working directory the tests run in.
        File file = new File("target/plugin-start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /**
     * Missing or non-visible views yield "", so hidden fields print as empty columns.
     */
    private static CharSequence text(View row, int id) {
        TextView view = (TextView) row.findViewById(id);
        return view == null || view.getVisibility() != View.VISIBLE ? "" : view.getText();
    }
}
