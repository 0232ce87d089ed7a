/*
 * Runs UploadBatch and SequentialUploader against steps and requesters driven by hand, finishing
 * each step or answering each fetch in turn. It checks which work starts when, which outcome
 * callback fires, and when the progress dialog shows and closes. Batch outcomes go into one shared
 * list that each scenario clears before reuse.
 */
package com.solnorix.admin.commons.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.solnorix.admin.commons.CommonResourceIds;
import com.solnorix.admin.commons.bean.UploadItem;
import com.solnorix.admin.commons.listener.Callback;
import com.solnorix.admin.commons.task.UploadRequester;
import com.solnorix.admin.commons.task.UploadStep;
import com.solnorix.phantom.plugin.consignorbusiness.PluginTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Library jobs: UploadBatch modes, SequentialUploader, and DialogHelper's progress dialog under them. */
public class UploadBatchTest extends PluginTestBase {

    private Activity activity;
    /**
     * Filled by the batch's overridden callbacks, one entry per completion.
     */
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void openActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears dialogs from earlier tests, so getLatestDialog only sees this test's dialogs and
        // can return null.
        ShadowDialog.reset();
    }

    @Test
    public void oneAtATimeModes() {
        Step a = new Step();
        Step b = new Step();
        // Mode 1 starts only the first step; the next one waits until the one before it reports
        // back.
        batch(1).addTask(a).addTask(b).start();
        assertEquals(1, a.starts);
        assertEquals(0, b.starts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading", ((TextView) dialog.findViewById(CommonResourceIds.CommonViewIds.message)).getText().toString());
        // In mode 1 a failed step still moves on to the next, and no outcome is reported until the
        // last step ends.
        a.finish(false);
        assertEquals(1, b.starts);
        assertTrue(outcomes.isEmpty());
        b.finish(true);
        // The batch reports success after a failed first step and a successful last one, and it
        // dismisses its dialog.
        assertEquals(List.of("success"), outcomes);
        assertFalse(dialog.isShowing());

        outcomes.clear();
        Step c = new Step();
        Step d = new Step();
        Step e = new Step();
        batch(2).addTask(c).addTask(d).addTask(e).start();
        c.finish(true);
        assertEquals(1, d.starts);
        // In mode 2 a failure stops the batch: e never starts, and failure is reported at once.
        d.finish(false);
        assertEquals(0, e.starts);
        assertEquals(List.of("failure"), outcomes);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void otherModesStartAllAndCompleteWhenIdle() {
        Step a = new Step();
        Step b = new Step();
        // The null task is passed over without error, and mode 3 starts both remaining steps at
        // once.
        batch(3).setShowDialog(false).addTask(a).addTask(null).addTask(b).start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, a.starts);
        assertEquals(1, b.starts);
        a.finish(true);
        assertTrue(outcomes.isEmpty());
        // The outcome comes only once no step is still running, and it is success even though b
        // failed.
        b.finish(false);
        assertEquals(List.of("success"), outcomes);

        outcomes.clear();
        // An empty batch reports success straight away and never creates a dialog.
        batch(3).start();
        assertEquals(List.of("success"), outcomes);
        assertNull(ShadowDialog.getLatestDialog());

        outcomes.clear();
        Step done = new Step();
        // 3 is the state finish(true) sets; with it the batch completes at once, and its dialog is
        // not left showing.
        done.state = 3;
        batch(3).addTask(done).start();
        assertEquals("a batch whose steps have all run completes at once", List.of("success"), outcomes);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sequentialUploaderKeepsOrderAndReportsFailures() {
        Requester requester = new Requester();
        List<UploadItem<Requester>> items = new ArrayList<>();
        for (String name : new String[] {"x", "y", "z"}) {
            Map<String, Object> params = new HashMap<>();
            params.put("file", name);
            items.add(new UploadItem<>(params, requester));
        }
        // Item x is already done with a result, so the uploader never fetches it.
        items.get(0).done = true;
        items.get(0).result = "url-x";
        List<List<String>> reports = new ArrayList<>();

        upload(items, reports);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Uploading files…", ((TextView) dialog.findViewById(CommonResourceIds.CommonViewIds.message)).getText().toString());
        assertEquals(List.of("y"), requester.fetched);
        // A failed fetch for y does not stop the run; z is fetched next.
        requester.pending.onFailure(null);
        assertEquals(List.of("y", "z"), requester.fetched);
        requester.pending.onSuccess("url-z");
        // onFailure receives only the failed items, here y, and the dialog closes once the last
        // fetch answers.
        assertEquals(List.of(List.of("failure", "y")), reports);
        assertFalse(dialog.isShowing());

        reports.clear();
        // On a second run over the same items only y is fetched, since x and z are now done.
        upload(items, reports);
        assertEquals(List.of("y", "z", "y"), requester.fetched);
        requester.pending.onSuccess("url-y");
        // onSuccess receives every item in list order, including the ones finished on earlier
        // runs.
        assertEquals(List.of(List.of("success", "url-x", "url-y", "url-z")), reports);
    }

    private UploadBatch batch(int mode) {
        return new UploadBatch(activity, mode) {
            @Override
            protected String getDialogMessage() {
                return "Loading";
            }

            @Override
            public void onSuccess(Void result) {
                super.onSuccess(result);
                outcomes.add("success");
            }

            @Override
            public void onFailure(Void result) {
                super.onFailure(result);
                outcomes.add("failure");
            }
        };
    }

    private void upload(List<UploadItem<Requester>> items, List<List<String>> reports) {
        // Constructing the uploader begins the fetches; no start call is made.
        new SequentialUploader<UploadItem<Requester>>(activity, items) {
            @Override
            public void onSuccess(List<UploadItem<Requester>> results) {
                List<String> report = new ArrayList<>(List.of("success"));
                results.forEach(item -> report.add(item.result));
                reports.add(report);
            }

            @Override
            public void onFailure(List<UploadItem<Requester>> failures) {
                List<String> report = new ArrayList<>(List.of("failure"));
                failures.forEach(item -> report.add((String) item.params.get("file")));
                reports.add(report);
            }
        };
    }

    /**
     * A step driven by hand: start records the callback and counts starts, and finish sets state 3
     * or 4 before calling back.
     */
    private static final class Step implements UploadStep {
        int state = 1;
        int starts;
        Callback<Void> back;

        @Override
        public int getState() {
            return state;
        }

        @Override
        public void start(Callback<Void> onBack) {
            back = onBack;
            state = 2;
            starts++;
        }

        void finish(boolean ok) {
            state = ok ? 3 : 4;
            if (ok) {
                back.onSuccess(null);
            } else {
                back.onFailure(null);
            }
        }
    }

    /**
     * Records the file of each fetch and keeps only the latest callback, so the test answers
     * fetches one at a time.
     */
    private static final class Requester implements UploadRequester<String> {
        final List<String> fetched = new ArrayList<>();
        Callback<String> pending;

        @Override
        public void fetch(Callback<String> callback, Map<String, Object> params) {
            fetched.add((String) params.get("file"));
            pending = callback;
        }
    }
}
