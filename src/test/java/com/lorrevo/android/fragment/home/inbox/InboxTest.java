/*
 * Checks the inbox for a guest, reached from the home tab's inbox button. openInbox is shared with
 * InboxMemberTest. StatusReport listens on the app's event bus for UpdateInboxStatusResponseEvent
 * and keeps the last status and success it saw. One test opens the newest broadcast and checks the
 * detail view, the local read list in AppPreferences and the server's answer. The other sends a
 * delete update to the server, then posts a successful delete event by hand and waits for the
 * reloaded list without that message.
 */
package com.lorrevo.android.fragment.home.inbox;

import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.startMain;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.home.HomeFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.UpdateInboxStatusResponseEvent;
import com.lorrevo.android.rest.internal.response.InboxListResponse;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import com.lorrevo.android.fragment.home.AppDriver;

/** Inbox for a guest against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InboxTest {
    @Rule
    public final TestRule shop = AppDriver.shop();

    /** Records the stand-in's answer to the "read" update. */
    public static class StatusReport {
        /**
         * Both fields stay null until an event arrives, which is what the tests' waits check.
         * volatile lets the test thread see a write made on whichever thread posted the event.
         */
        volatile Boolean success;
        volatile String status;

        /**
         * POSTING delivers on the posting thread with no hand-off to the main looper, so the
         * paused looper cannot hold the answer back.
         */
        @Subscribe(threadMode = ThreadMode.POSTING)
        public void on(UpdateInboxStatusResponseEvent event) {
            status = event.getStatus();
            success = event.getSuccess();
        }
    }

    /** A guest's inbox holds the broadcast messages, newest first; opening one shows it and marks it read, here and on the stand-in. */
    @Test
    public void guestOpensBroadcastMessage() {
        MainActivity main = startMain();
        InboxListFragment inbox = openInbox(main);
        // A guest sees only the two broadcast messages.
        assertEquals(2, inbox.adapter.getCount());
        InboxListResponse.Data newest = (InboxListResponse.Data) inbox.adapter.getItem(0);
        assertEquals("B2", newest.getId());
        // The status is checked as unread before the click, so the later read update is shown to
        // change it.
        assertEquals("unread", newest.getStatus());
        assertEquals("B1", ((InboxListResponse.Data) inbox.adapter.getItem(1)).getId());

        StatusReport report = new StatusReport();
        MyApplication.getInstance().eventBus.register(report);
        try {
            // The list has not been scrolled, so child 0 is item 0, which is B2.
            inbox.list.getChildAt(0).findViewById(R.id.front_wrapper).performClick();
            waitFor("the message", () -> find(main, InboxDetailsFragment.class) != null);
            InboxDetailsFragment details = find(main, InboxDetailsFragment.class);
            assertEquals("Cửa hàng mới tại Đà Nẵng", details.tvTitle.getText().toString());
            assertEquals("Mời bạn ghé Lorrevo Bạch Đằng, 36 Bạch Đằng, Hải Châu.", details.tvContent.getText().toString());
            // The read mark is kept locally in AppPreferences as well as sent to the server.
            assertTrue(AppPreferences.getReadMessages().contains("B2"));
            waitFor("the stand-in's answer", () -> report.success != null);
            assertTrue(report.success);
            assertEquals("read", report.status);
        } finally {
            MyApplication.getInstance().eventBus.unregister(report);
        }
    }

    /** A successful delete answer reloads the list, so a message the stand-in no longer holds leaves it. */
    @Test
    public void deleteAnswerReloadsTheList() {
        MainActivity main = startMain();
        InboxListFragment inbox = openInbox(main);

        StatusReport report = new StatusReport();
        MyApplication.getInstance().eventBus.register(report);
        try {
            // the stand-in leaves out a message in its "deleted" state
            WebServiceModel.getInstance(main).updateInboxStatus("B2", "deleted", "");
            waitFor("the stand-in's answer", () -> report.success != null);
        } finally {
            MyApplication.getInstance().eventBus.unregister(report);
        }
        // The reload is set off by a hand-made event with status "delete" and success true. The
        // server call above only decides what that reload fetches.
        UpdateInboxStatusResponseEvent deleted = new UpdateInboxStatusResponseEvent();
        deleted.setStatus("delete");
        deleted.setSuccess(true);
        MyApplication.getInstance().eventBus.post(deleted);
        // A count of 1 means B2 has left the list and only B1 remains.
        waitFor("the reloaded list", () -> inbox.adapter != null && inbox.adapter.getCount() == 1);
        assertEquals("B1", ((InboxListResponse.Data) inbox.adapter.getItem(0)).getId());
    }

    /** Opens the inbox from the home tab's button and waits for its list to show. */
    static InboxListFragment openInbox(MainActivity main) {
        // The inbox button is looked up again on each check, and getView is only read once the
        // fragment has been found.
        waitFor("the home tab", () -> {
            HomeFragment h = find(main, HomeFragment.class);
            return h != null && h.getView().findViewById(R.id.rlBtnInbox).getVisibility() == View.VISIBLE;
        });
        find(main, HomeFragment.class).getView().findViewById(R.id.rlBtnInbox).performClick();
        waitFor("the inbox list", () -> {
            InboxListFragment l = find(main, InboxListFragment.class);
            // A non-null adapter is not enough: the list must have child views before callers can
            // click rows through getChildAt.
            return l != null && l.adapter != null && l.list.getChildCount() > 0;
        });
        return find(main, InboxListFragment.class);
    }
}
