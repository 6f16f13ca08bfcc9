/*
 * Drives the live chat screens under Robolectric with a paused main looper. It uses the shop rule
 * from AppScreens and the chat SDK's process-wide data source. The helpers build a department
 * intent, run the main looper, collect and click texts inside shown dialogs, and read the chat
 * adapter and each department's transcript JSON under files/zopim. Tests cover choosing a
 * department from Contact us, sending text and a photo, a timeout that replaces
 * LiveChatMainFragment.chatApi, syncing against a chat log, a failed upload, and the offline form.
 */
package com.lorrevo.android.fragment.liveChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.adapter.LiveChatRoomAdapter;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.more.MoreContactUsFragment;
import com.lorrevo.android.fragment.more.MoreMainFragment;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;
import com.zopim.android.sdk.api.ChatApi;
import com.zopim.android.sdk.model.items.RowItem;
import com.zopim.android.sdk.model.items.VisitorAttachment;
import com.zopim.android.sdk.model.items.VisitorMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.TreeMap;


/** The departments, the chat room and the offline form, as LiveChatMainFragment starts them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveChatTest {
    @Rule
    public final TestRule shop = AppScreens.shop();

    /** The chat stand-in is process-wide, like the SDK: screens of an earlier test stop listening. */
    @org.junit.After
    public void dropObservers() {
        // This detaches every screen from the shared data source. Without it, activities from
        // earlier tests would still react to chat events in later ones.
        com.zopim.android.sdk.api.ZopimChatApi.getDataSource().deleteObservers();
        // This flag is static on BaseFragment and so outlives a test; resetting it keeps one
        // test's value from carrying into the next.
        com.lorrevo.android.base.BaseFragment.isShowNetworkErrorDialog = false;
    }

    /**
     * Runs before each test, so the camera and photo paths find their permissions already granted.
     */
    @Before
    public void grantPermissions() {
        // as on a device, the public Pictures folder lies inside external storage (the FileProvider's root)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).toPath().getParent());
        // Robolectric then reports CAMERA and WRITE_EXTERNAL_STORAGE as granted, so no permission
        // request interrupts the attachment flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The intent LiveChatMainFragment.startLiveChat builds for a department bubble. */
    static Intent chatIntent(String department) {
        // The icon URL is empty and the background a fixed colour; of these extras, the tests
        // assert only department and background.
        return new Intent(RuntimeEnvironment.getApplication(), LiveChatActivity.class)
                .putExtra("department", department)
                .putExtra("live_chat_icon_url", "")
                .putExtra("live_chat_icon_bg", "#E4007F");
    }

    static void idle() {
        // In PAUSED mode posted work waits until the main looper is idled. This runs every task
        // that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk: each TextView adds its text and a newline, and a ViewGroup's children
     * follow in order. A view that is neither adds nothing.
     */
    static String text(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView) out.append(((TextView) root).getText()).append('\n');
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(text(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    /** Texts of the dialogs the screen shows. */
    static String dialogText(FragmentActivity activity) {
        // The looper is run first, so dialogs shown through pending transactions are attached
        // before the fragment list is read.
        idle();
        StringBuilder out = new StringBuilder();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only DialogFragments whose dialog exists are read; one with no dialog is skipped.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                out.append(text(((DialogFragment) f).getDialog().getWindow().getDecorView()));
            }
        }
        return out.toString();
    }

    static void clickText(FragmentActivity activity, String label) {
        // The list is copied and then reversed, so the most recently added dialog is searched
        // first without touching the fragment manager's own list.
        java.util.List<Fragment> shown = new java.util.ArrayList<>(activity.getSupportFragmentManager().getFragments());
        java.util.Collections.reverse(shown);
        for (Fragment f : shown) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View found = find(((DialogFragment) f).getDialog().getWindow().getDecorView(), label);
                if (found != null) {
                    while (!found.isClickable() && found.getParent() instanceof View) found = (View) found.getParent();
                    found.performClick();
                    // Idling lets the click's effects, such as dismissing the dialog, run before
                    // the caller checks anything.
                    idle();
                    return;
                }
            }
        }
        // The test fails if no shown dialog holds a view with exactly this text.
        throw new AssertionError("no dialog button " + label);
    }

    private static View find(View root, String label) {
        // contentEquals compares characters, so styled text still matches a plain label; the first
        // match in depth-first order wins.
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), label);
                if (v != null) return v;
            }
        }
        return null;
    }

    static LiveChatRoomAdapter adapter(Activity activity) {
        return (LiveChatRoomAdapter) ((RecyclerView) activity.findViewById(R.id.rv_chat)).getAdapter();
    }

    static JSONObject transcript(String department) throws Exception {
        // Each department's transcript is one JSON file named after the department. Reading a
        // department with no file throws.
        File file = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "zopim"), department + ".json");
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** The chat icon on Contact us opens the departments from the server; a different one asks first. */
    @Test
    public void chooseDepartment_startsItsChat_andAsksBeforeSwitching() {
        MainActivity main = AppScreens.startMain();
        AppScreens.openMoreTab(main);
        MoreMainFragment more = AppScreens.shown(main, MoreMainFragment.class);
        MoreContactUsFragment contactUs = new MoreContactUsFragment();
        // The container id is set before the fragment is placed, so Contact us lives in the More
        // tab's container like its parent.
        contactUs.containerId = more.getContainerID();
        more.placeFragmentWithBackStack(contactUs, more.getContainerID());
        AppScreens.settle();
        contactUs.getView().findViewById(R.id.ivBtnMessage).performClick();
        AppScreens.settle();
        LiveChatMainFragment departments = AppScreens.shown(main, LiveChatMainFragment.class);
        ViewGroup bubbles = departments.getView().findViewById(R.id.ll_button_bubble);
        // The bubbles are filled once the departments arrive from the server, so the test waits
        // for all three.
        AppScreens.waitFor(() -> bubbles.getChildCount() == 3);
        assertTrue(AppScreens.text(bubbles).contains("Đơn hàng"));

        bubbles.getChildAt(0).performClick();
        // With no department chosen before it, the first tap starts the chat at once and stores
        // ORDER as last_department.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("ORDER", chat.getStringExtra("department"));
        assertEquals("#E4007F", chat.getStringExtra("live_chat_icon_bg"));
        assertEquals("ORDER", Hawk.get("last_department", ""));

        bubbles.getChildAt(1).performClick();
        // Tapping a different department starts nothing yet. A confirm dialog comes first, with
        // the current department in place of {R1}.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        String question = AppScreens.dialogText(main);
        assertTrue(question, question.contains(main.getString(R.string.live_chat_change_channel_msg).replace("{R1}", "Đơn hàng")));
        clickText(main, main.getString(R.string.button_confirm_upper));
        // Only after confirming does the PRODUCT chat start and replace the stored department.
        assertEquals("PRODUCT", shadowOf(main).getNextStartedActivity().getStringExtra("department"));
        assertEquals("PRODUCT", Hawk.get("last_department", ""));
    }

    @Test
    public void chatWithAgent_sendsTextAndPhotoIntoTheDatedList() throws Exception {
        LiveChatActivity activity = Robolectric.buildActivity(LiveChatActivity.class, chatIntent("ORDER")).setup().get();
        idle();
        assertEquals(activity.getString(R.string.live_chat_connected), ((TextView) activity.findViewById(R.id.tvConnect)).getText().toString());

        EditText input = activity.findViewById(R.id.edtMsg);
        View send = activity.findViewById(R.id.rl_btn_send_msg);
        assertEquals("no empty message can be sent", View.GONE, send.getVisibility());
        input.setText("Where is my order VN100000?");
        // The button shows as soon as the text changes, with no looper idle in between.
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, send.getVisibility());

        activity.findViewById(R.id.imgAttachment).performClick();
        // The attachment menu opens first, then the gallery entry starts a GET_CONTENT pick for a
        // result.
        activity.findViewById(R.id.ll_photo_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A small file is written to the cache folder and returned as a file Uri for the pick.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // receiveResult delivers the result to the activity that started the pick, matched by its
        // intent.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();

        LiveChatRoomAdapter adapter = adapter(activity);
        // Two rows, in the order they were sent: the text message, then the photo attachment.
        assertEquals(2, adapter.getItemCount());
        assertEquals("Where is my order VN100000?", ((VisitorMessage) adapter.getItem(0)).getMessage());
        VisitorAttachment attachment = (VisitorAttachment) adapter.getItem(1);
        assertNotNull(attachment.getUploadUrl());
        assertTrue(attachment.getFile().getName().endsWith("receipt.jpg"));
        // Both rows were sent now, so the date header reads today.
        assertEquals(activity.getString(R.string.general_today), ((TextView) activity.findViewById(R.id.tvDate)).getText().toString());
        // The transcript saved for ORDER holds the same two items as the adapter.
        assertEquals(2, transcript("ORDER").getJSONArray("items").length());
    }

    @Test
    public void chatTimeout_reconnectsToANewSessionAndKeepsTheTranscriptOnce() {
        LiveChatActivity activity = Robolectric.buildActivity(LiveChatActivity.class, chatIntent("PRODUCT")).setup().get();
        idle();
        ((EditText) activity.findViewById(R.id.edtMsg)).setText("Is this serum for dry skin?");
        activity.findViewById(R.id.rl_btn_send_msg).performClick();
        // The current session's ChatApi is kept to compare with after the timeout.
        ChatApi before = LiveChatMainFragment.chatApi;

        // Moves the paused clock eleven minutes forward and runs every task due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));

        // A different ChatApi instance shows a new session was opened. The single message still
        // appears only once after the reconnect.
        assertNotSame(before, LiveChatMainFragment.chatApi);
        assertEquals(1, adapter(activity).getItemCount());
        assertEquals(activity.getString(R.string.live_chat_connected), ((TextView) activity.findViewById(R.id.tvConnect)).getText().toString());
    }

    @Test
    public void chatLogWithoutAShownRow_dropsThatRowAndKeepsEachOtherOnce() {
        LiveChatActivity activity = Robolectric.buildActivity(LiveChatActivity.class, chatIntent("ORDER")).setup().get();
        idle();
        // Three messages are sent, so the adapter holds rows 0 to 2.
        for (String message : new String[]{"first", "second", "third"}) {
            ((EditText) activity.findViewById(R.id.edtMsg)).setText(message);
            activity.findViewById(R.id.rl_btn_send_msg).performClick();
        }
        idle();
        LiveChatRoomAdapter adapter = adapter(activity);
        assertEquals(3, adapter.getItemCount());
        // the chat log no longer holds the first row
        TreeMap<String, RowItem> log = new TreeMap<>();
        // The log keeps copies of rows 1 and 2, keyed by their ids, and leaves out row 0.
        for (int i = 1; i < 3; i++) log.put(adapter.getItem(i).getId(), adapter.getItem(i).copy());
        // After syncing, the first row is gone and the two rows left stay once each, in their
        // order.
        activity.syncChatItems(log);
        idle();
        assertEquals(2, adapter.getItemCount());
        assertEquals("second", ((VisitorMessage) adapter.getItem(0)).getMessage());
        assertEquals("third", ((VisitorMessage) adapter.getItem(1)).getMessage());
    }

    @Test
    public void uploadFailure_showsTheChatErrorAndAddsNoRow() {
        LiveChatActivity activity = Robolectric.buildActivity(LiveChatActivity.class, chatIntent("ORDER")).setup().get();
        idle();
        // the picked file is gone before the chat uploads it
        LiveChatMainFragment.chatApi.send(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg"));
        // dialogText idles first, so the error dialog shown after the failure is present when the
        // texts are read.
        assertTrue(dialogText(activity).contains(activity.getString(R.string.live_chat_error1)));
        assertEquals(0, adapter(activity).getItemCount());
    }

    /** A department with no agent online sends the visitor to the offline form. */
    @Test
    public void offlineDepartment_leavesAMessageThroughTheOfflineForm() throws Exception {
        // MEMBER has no agent online in the data served, so right after setup the chat screen
        // starts the offline form for a result.
        LiveChatActivity chat = Robolectric.buildActivity(LiveChatActivity.class, chatIntent("MEMBER")).setup().get();
        idle();
        ShadowActivity.IntentForResult form = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(LiveChatOfflineFormActivity.class.getName(), form.intent.getComponent().getClassName());

        // The form is built from the intent the chat screen started, so it gets the same extras.
        ActivityController<LiveChatOfflineFormActivity> controller = Robolectric.buildActivity(LiveChatOfflineFormActivity.class, form.intent).setup();
        LiveChatOfflineFormActivity activity = controller.get();
        ((EditTextWithHeader) activity.findViewById(R.id.edtWHName)).setText("Lan Nguyen");
        ((EditTextWithHeader) activity.findViewById(R.id.edtWHEmail)).setText("lan.nguyen@example.vn");
        ((EditText) activity.findViewById(R.id.edtComment)).setText("Please call me about my points");
        activity.findViewById(R.id.gbBtnSend).performClick();
        // Five seconds of looper time let the send and its success dialog finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(dialogText(activity).contains(activity.getString(R.string.live_chat_offline_success_msg)));
        // The form's message is saved as the MEMBER transcript: the given email, an ended flag and
        // one item holding the comment.
        JSONObject kept = transcript("MEMBER");
        assertEquals("lan.nguyen@example.vn", kept.getString("email"));
        assertTrue(kept.getBoolean("ended"));
        JSONArray items = kept.getJSONArray("items");
        assertEquals(1, items.length());
        assertTrue(items.getJSONObject(0).getString("message").contains("Please call me about my points"));
        // Dismissing the success dialog ends the form with result code 9001.
        clickText(activity, activity.getString(R.string.btn_dismiss_cap));
        assertEquals(9001, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineForm_requiresEmailThenComment_andSendsNothingUntilBoth() throws Exception {
        // A MEMBER chat is set up first, as in the test above. This time the form is started on
        // its own, without the chat's intent.
        Robolectric.buildActivity(LiveChatActivity.class, chatIntent("MEMBER")).setup();
        idle();
        // The flag is reset here, after the chat setup and before the form, as the After method
        // does between tests.
        com.lorrevo.android.base.BaseFragment.isShowNetworkErrorDialog = false;
        LiveChatOfflineFormActivity activity = Robolectric.buildActivity(LiveChatOfflineFormActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtComment)).setText("Hello");
        // The email is checked before the comment: with only a comment filled, the email error
        // shows.
        activity.findViewById(R.id.gbBtnSend).performClick();
        assertTrue(dialogText(activity).contains(activity.getString(R.string.live_chat_offline_email_empty)));
        // Try again closes the error dialog, so the next dialogText reads only the new error.
        clickText(activity, activity.getString(R.string.btn_try_again));

        ((EditTextWithHeader) activity.findViewById(R.id.edtWHEmail)).setText("lan.nguyen@example.vn");
        ((EditText) activity.findViewById(R.id.edtComment)).setText("");
        // With the email filled and the comment empty, the comment error comes next.
        activity.findViewById(R.id.gbBtnSend).performClick();
        assertTrue(dialogText(activity).contains(activity.getString(R.string.live_chat_offline_comment_empty)));
        // Passes if no MEMBER transcript exists or it has no items, so neither failed send stored
        // a message.
        assertFalse(new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "zopim"), "MEMBER.json").exists()
                && transcript("MEMBER").getJSONArray("items").length() > 0);
    }
}
