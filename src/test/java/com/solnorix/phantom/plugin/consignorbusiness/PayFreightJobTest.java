/*
 * Drives a consignor's pay-freight application end to end. openFromDetail opens the detail screen,
 * clicks its pay-freight row and opens the started status screen with that same intent, keeping
 * both in fields so a result can be delivered back. verify sends a code and types the one the
 * server recorded. addPhoto taps the trailing empty photo slot, and click settles after each click
 * so replies are handled before assertions. Checks read server.requests in send order, the
 * server's stored applications and the toasts shown. User ids select server states: 2001 shows
 * "Not applied", 2002 "Rejected", 2004 "Under review", 2006 has no attachment label.
 */
package com.solnorix.phantom.plugin.consignorbusiness;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnorix.phantom.plugin.consignorbusiness.activity.ConsignorBusinessStatusActivity;
import com.solnorix.phantom.plugin.consignorbusiness.activity.ConsignorDetailActivity;
import com.solnorix.phantom.plugin.consignorbusiness.activity.SimplePhotoActivity;
import com.solnorix.phantom.plugin.consignorbusiness.widget.PhotoItemView;
import com.solnorix.phantom.plugin.consignorbusiness.widget.SelectPhotoView;
import com.solnorix.server.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Job: applying for a consignor's pay-freight (ConsignorBusinessStatusActivity, SelectPhotoView, SimplePhotoActivity). */
public class PayFreightJobTest extends PluginTestBase {

    /**
     * Action paths compared with RecordedRequest.action; the upload must come before the apply.
     */
    private static final String UPLOAD = "/mobile/ent/consignor-mark/upload-photo";
    private static final String APPLY = "/mobile/ent/consignor-mark/pay-freight-apply";

    /**
     * Replaced on each openFromDetail call; applyForPayFreight delivers the status screen's result
     * to it.
     */
    private ConsignorDetailActivity detail;
    /**
     * The exact intent the detail screen started; receiveResult needs it to match the pending
     * request.
     */
    private Intent payFreightIntent;

    @Test
    public void applyForPayFreight() {
        ConsignorBusinessStatusActivity screen = openFromDetail(2001);
        assertEquals("13900002001", text(screen, R.id.tv_consignor_phone));
        assertEquals("Not applied", text(screen, R.id.tv_apply_status));
        assertTrue(text(screen, R.id.tv_label_attachment).startsWith("Upload a screenshot"));
        assertTrue(screen.findViewById(R.id.ll_verify_code).isShown());

        // The send view doubles as a countdown label while a code is pending.
        TextView send = screen.findViewById(R.id.tv_send_code);
        click(screen, R.id.tv_send_code);
        assertEquals("Code sent", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.lastCode(2001));
        assertFalse(send.isEnabled());
        // After a send the button stays disabled for a 60 s countdown; idling the main looper 61 s
        // lets it finish and re-enables the button as "Resend code".
        assertEquals("Resend in 60 s", send.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("Resend code", send.getText().toString());

        // Once verified, the send button, code input and verify button are all disabled and the
        // checkbox is ticked.
        verify(screen, 2001);
        assertFalse(send.isEnabled());
        assertFalse(screen.findViewById(R.id.et_verification_code).isEnabled());
        assertFalse(screen.findViewById(R.id.tv_verify_code).isEnabled());
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_verified)).isChecked());

        // The remark is set with surrounding spaces; the apply request is expected to carry it
        // trimmed.
        File photo = addPhoto(screen);
        ((EditText) screen.findViewById(R.id.et_apply_pay_freight_remark)).setText("  call after 5pm  ");
        click(screen, R.id.tv_confirm_apply);

        // The last two requests must be exactly upload then apply, so the application is sent only
        // after the photo upload.
        assertEquals(List.of(UPLOAD, APPLY), actions().subList(actions().size() - 2, actions().size()));
        StandInServer.RecordedRequest apply = request(APPLY);
        assertEquals(List.of(photo.getName()), uploadedNames());
        assertEquals("call after 5pm", apply.param("applicantRemark"));
        // domainId and userId come from the extras given to the detail screen ("1" and "2001").
        assertEquals("1", apply.param("domainId"));
        assertEquals("2001", apply.param("userId"));
        assertEquals("Submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        StandInServer.Application application = server.applications.get(0);
        // With a single photo, the stored photos list has one entry equal to the whole photos
        // parameter, so no separator appears.
        assertEquals(List.of(apply.param("photos")), application.photos);
        assertEquals("call after 5pm", application.remark);
        assertTrue(application.verified);
        assertEquals(Integer.valueOf(0), server.payFreightStatus(2001));

        // Feeds RESULT_OK back to the detail screen; after settling, its tips text is expected to
        // report the pending review.
        shadowOf(detail).receiveResult(payFreightIntent, Activity.RESULT_OK, null);
        settle();
        assertEquals("Application under review", text(detail, R.id.tv_pay_freight_tips));
    }

    @Test
    public void codeAndSubmitRules() {
        ConsignorBusinessStatusActivity screen = openFromDetail(2001);
        int opened = server.requests.size();
        EditText input = screen.findViewById(R.id.et_verification_code);
        input.setText("12345");
        click(screen, R.id.tv_verify_code);
        // A five-digit code is rejected locally before any verify request.
        assertEquals("Please enter the 6-digit code", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.tv_confirm_apply);
        assertEquals("Please verify the phone number first", ShadowToast.getTextOfLatestToast());
        // A submit before verification is refused without sending anything, so the request count
        // is unchanged.
        assertEquals(opened, server.requests.size());

        click(screen, R.id.tv_send_code);
        String code = server.lastCode(2001);
        // Picks a code certain to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        input.setText(code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.tv_verify_code);
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) screen.findViewById(R.id.cb_verified)).isChecked());
        assertTrue(input.isEnabled());

        input.setText(code);
        click(screen, R.id.tv_verify_code);
        // Once verified, the countdown's end does not re-enable the send button, and its label
        // becomes "Send code" rather than "Resend code".
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(screen.findViewById(R.id.tv_send_code).isEnabled());
        assertEquals("Send code", text(screen, R.id.tv_send_code));
        int sent = server.requests.size();
        click(screen, R.id.tv_confirm_apply);
        // Submitting with no photo for user 2001 is refused locally: no request is sent and the
        // screen stays open.
        assertEquals("Please add an attachment", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests.size());
        assertFalse(screen.isFinishing());

        // User 2006 shows no attachment label; its submit needs no photo, sends no upload and
        // applies with an empty photos parameter.
        ConsignorBusinessStatusActivity noAttachment = openFromDetail(2006);
        assertEquals("", text(noAttachment, R.id.tv_label_attachment));
        verify(noAttachment, 2006);
        click(noAttachment, R.id.tv_confirm_apply);
        assertFalse(actions().contains(UPLOAD));
        assertEquals("", request(APPLY).param("photos"));
        assertTrue(noAttachment.isFinishing());
    }

    @Test
    public void stateWithoutApplication() {
        ConsignorBusinessStatusActivity rejected = openFromDetail(2002);
        assertEquals("Rejected", text(rejected, R.id.tv_apply_status));
        // A rejected application still offers the upload section, so the user can apply again.
        assertTrue(rejected.findViewById(R.id.ll_upload_attachments).isShown());

        ConsignorBusinessStatusActivity screen = openFromDetail(2004);
        assertEquals("Under review", text(screen, R.id.tv_apply_status));
        // Under review, the verify, upload and remark sections are all hidden while the submit
        // view stays visible.
        for (int section : new int[] {R.id.ll_verify_code, R.id.ll_upload_attachments, R.id.ll_remark}) {
            assertEquals(View.GONE, screen.findViewById(section).getVisibility());
        }
        View submit = screen.findViewById(R.id.tv_confirm_apply);
        assertEquals(View.VISIBLE, submit.getVisibility());
        // The cast assumes the submit background is a plain ColorDrawable; its colour must equal
        // R.color.ac2.
        assertEquals(screen.getColor(R.color.ac2), ((ColorDrawable) submit.getBackground()).getColor());
        int sent = server.requests.size();
        // Clearing toasts first lets assertNull prove the click showed no toast at all.
        ShadowToast.reset();
        click(screen, R.id.tv_confirm_apply);
        assertEquals(sent, server.requests.size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedUploadSendsNoApplication() throws Exception {
        ConsignorBusinessStatusActivity screen = openFromDetail(2001);
        verify(screen, 2001);
        File photo = addPhoto(screen);
        // Opening a FileOutputStream without append truncates the picked file to zero bytes, so
        // the server rejects the upload.
        new FileOutputStream(photo).close();
        click(screen, R.id.tv_confirm_apply);
        assertEquals("Image upload failed", ShadowToast.getTextOfLatestToast());
        // showedToast searches every toast since the last reset, so both the generic failure and
        // the server's message are seen.
        assertTrue(ShadowToast.showedToast("The uploaded file is empty"));

        ShadowToast.reset();
        int sent = server.requests.size();
        // With the file gone, no upload request is sent at all, yet the same failure toast appears
        // and no apply follows.
        assertTrue(photo.delete());
        click(screen, R.id.tv_confirm_apply);
        assertEquals(sent, server.requests.size());
        assertEquals("Image upload failed", ShadowToast.getTextOfLatestToast());
        assertFalse(actions().contains(APPLY));
        assertFalse(screen.isFinishing());
    }

    /**
     * Covers preview, deletion and the cap on photos.
     */
    @Test
    public void photosPreviewDeleteAndCap() {
        ConsignorBusinessStatusActivity screen = openFromDetail(2001);
        verify(screen, 2001);
        SelectPhotoView photos = screen.findViewById(R.id.view_group_photoes);
        File first = addPhoto(screen);
        addPhoto(screen);
        addPhoto(screen);
        // Three photos give four children with the trailing add slot hidden, so no more than three
        // photos can be picked.
        assertEquals(4, photos.getChildCount());
        assertEquals(View.GONE, photos.getChildAt(3).getVisibility());

        ((PhotoItemView) photos.getChildAt(0)).thumbnailView.performClick();
        Intent preview = nextStarted(screen);
        assertEquals(SimplePhotoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("file://" + first.getAbsolutePath(), preview.getStringExtra("INTENT_IMAGE_URL"));
        SimplePhotoActivity photoScreen = open(SimplePhotoActivity.class, preview);
        assertFalse(photoScreen.isFinishing());
        ImageView shown = photoScreen.findViewById(R.id.iv_photo);
        // Polls up to 10 s by settling only; unlike awaitDrawable it does not advance the looper
        // clock.
        for (long end = System.currentTimeMillis() + 10000; shown.getDrawable() == null && System.currentTimeMillis() < end; ) {
            settle();
        }
        assertNotNull(shown.getDrawable());
        tap(shown);
        assertTrue(photoScreen.isFinishing());

        ((PhotoItemView) photos.getChildAt(1)).deleteButton.performClick();
        ((PhotoItemView) photos.getChildAt(1)).deleteButton.performClick();
        // Deleting index 1 twice removes the second photo, then the third, which shifted into
        // index 1. That leaves the first photo plus a visible empty slot with a null path.
        assertEquals(2, photos.getChildCount());
        assertEquals(first.getAbsolutePath(), ((PhotoItemView) photos.getChildAt(0)).filePath);
        assertNull(((PhotoItemView) photos.getChildAt(1)).filePath);
        assertEquals(View.VISIBLE, photos.getChildAt(1).getVisibility());
        // The freed slot accepts a new photo again.
        File fourth = addPhoto(screen);

        click(screen, R.id.tv_confirm_apply);
        // Uploads go in slot order, so the first and the newly added photo are sent.
        assertEquals(List.of(first.getName(), fourth.getName()), uploadedNames());
        List<String> applied = server.applications.get(0).photos;
        // The apply's photos parameter is the server's stored paths joined with ";", and each path
        // ends with its file name in the same order.
        assertEquals(String.join(";", applied), request(APPLY).param("photos"));
        assertTrue(applied.get(0).endsWith(first.getName()) && applied.get(1).endsWith(fourth.getName()));
    }

    /**
     * Opens the detail screen for a user with domain "1" and idles one second so delayed posts run
     * before the pay-freight row is clicked. Then it opens the status screen from the started
     * intent, so its extras reach it as the host would pass them.
     */
    private ConsignorBusinessStatusActivity openFromDetail(int userId) {
        detail = open(ConsignorDetailActivity.class,
                new Intent().putExtra("userId", String.valueOf(userId)).putExtra("domainId", "1"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.findViewById(R.id.ll_consignor_pay_freight).performClick();
        payFreightIntent = nextStarted(detail);
        assertEquals(ConsignorBusinessStatusActivity.class.getName(), payFreightIntent.getComponent().getClassName());
        return open(ConsignorBusinessStatusActivity.class, payFreightIntent);
    }

    /**
     * Requires that the send produced a code; server.lastCode gives the one the server issued to
     * that user.
     */
    private void verify(Activity screen, int userId) {
        click(screen, R.id.tv_send_code);
        ((EditText) screen.findViewById(R.id.et_verification_code)).setText(server.lastCode(userId));
        click(screen, R.id.tv_verify_code);
    }

    /**
     * Settling after the click means any request it caused has been answered before the caller
     * asserts.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    /**
     * Taps the last child, the empty slot, which adds a photo and a new empty slot. The count
     * grows by one and the new file sits at the old last index. This only works while that slot is
     * visible, i.e. with fewer than three photos.
     */
    private static File addPhoto(Activity screen) {
        SelectPhotoView photos = screen.findViewById(R.id.view_group_photoes);
        int count = photos.getChildCount();
        ((PhotoItemView) photos.getChildAt(count - 1)).thumbnailView.performClick();
        settle();
        assertEquals(count + 1, photos.getChildCount());
        return new File(((PhotoItemView) photos.getChildAt(count - 1)).filePath);
    }

    /**
     * Same gesture as the other test's tap, at (10, 10).
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Action of every recorded request, in send order.
     */
    private List<String> actions() {
        return server.requests.stream().map(r -> r.action).collect(Collectors.toList());
    }

    /**
     * Reads params.file.fileName from each upload request in order; a request without that object
     * fails the test with an exception.
     */
    private List<String> uploadedNames() {
        return server.requests.stream().filter(r -> r.action.equals(UPLOAD))
                .map(r -> r.params.getAsJsonObject("file").get("fileName").getAsString()).collect(Collectors.toList());
    }

    /**
     * Returns the latest request for the action and fails with a message if none was sent.
     */
    private StandInServer.RecordedRequest request(String action) {
        List<StandInServer.RecordedRequest> sent = server.requests.stream().filter(r -> r.action.equals(action)).collect(Collectors.toList());
        assertFalse(action + " was not sent", sent.isEmpty());
        return sent.get(sent.size() - 1);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
