package com.solnorix.phantom.plugin.consignorbusiness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.solnorix.host.StandInHost;
import com.solnorix.host.client.http.wlqq.WlqqTask;
import com.solnorix.server.StandInServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's part for the plugin's tests: starts the back-end stand-in, installs the host
 * stand-in, opens screens as the host does and waits for the replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginTestBase {

    protected StandInServer server;
    protected StandInHost host;

    /**
     * Each test starts fresh. The server is reset, the host is installed on this test's
     * Application, and recorded routes, events and config are cleared.
     */
    @Before
    public void startStandIns() {
        server = StandInServer.start();
        server.reset();
        host = StandInHost.install(RuntimeEnvironment.getApplication());
        host.routes.clear();
        host.trackEvents.clear();
        host.onlineConfig.clear();
    }

    /** Opens a screen as the host does and waits until its requests have been answered. */
    protected static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible before the screen's requests
        // are awaited.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller.get();
    }

    /** Waits until no request is in flight and the main thread has run what it was handed. */
    protected static void settle() {
        // The 20 s deadline turns a request that never finishes into an AssertionError instead of
        // a hang.
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Running main-thread work can start new requests. So this returns only when WlqqTask
            // is idle both before and after one more drain of the looper.
            if (WlqqTask.isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (WlqqTask.isIdle()) {
                    return;
                }
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the plugin's requests did not finish");
            }
            try {
                // The short sleep lets background request threads progress between checks.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The data rows of a list, header and footer views left out. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> rows(ListView list) {
        // Null items and View items, which are header and footer entries, are skipped. The cast is
        // unchecked, so a wrong T fails only where a row is used.
        List<T> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item != null && !(item instanceof View)) {
                rows.add((T) item);
            }
        }
        return rows;
    }

    /** The intent that the screen started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        // Robolectric consumes the intent it returns, so a second call does not see it again.
        return shadowOf(activity).getNextStartedActivity();
    }
}
