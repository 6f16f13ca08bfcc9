/*
 * Checks the inbox as a logged-in member sees it. Before each test the member is logged in through
 * MemberSupport. Each test then starts MainActivity, switches to the home tab and reuses
 * InboxTest.openInbox to reach the list. One test checks the list order and the read update
 * reported on the event bus through InboxTest.StatusReport. The other seeds the member's store
 * subscriptions on the server before the app starts and checks the store list.
 */
package com.lorrevo.android.fragment.home.inbox;

import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.findText;
import static com.lorrevo.android.fragment.home.AppDriver.server;
import static com.lorrevo.android.fragment.home.AppDriver.startMain;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonArray;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.home.AppDriver;
import com.lorrevo.android.fragment.login.MemberSupport;
import com.lorrevo.android.rest.internal.response.InboxListResponse;
import com.lorrevo.vn.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import shopserver.ServerControl;

/** Inbox for a logged-in member and the store promotion subscriptions against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InboxMemberTest {
    @Rule
    public final TestRule shop = AppDriver.shop();

    /**
     * Login runs here, before any test calls startMain, so the activity starts with the member
     * already logged in.
     */
    @Before
    public void logIn() throws Exception {
        MemberSupport.freshGates();
        MemberSupport.logIn(MemberSupport.EMAIL, MemberSupport.PASSWORD);
    }

    private static InboxListFragment openInbox(MainActivity main) {
        // back from login the app shows the account tab: the member goes to the home tab
        main.findViewById(R.id.footer_home).performClick();
        // InboxTest.openInbox waits until the home tab's inbox button is visible, which gives the
        // footer click time to take effect.
        return InboxTest.openInbox(main);
    }

    /** A member's inbox holds their own messages and the broadcasts, newest first; opening one marks it read on the stand-in. */
    @Test
    public void memberOpensOwnMessage() {
        MainActivity main = startMain();
        InboxListFragment inbox = openInbox(main);
        // Four rows: the two broadcasts and the member's own two messages.
        assertEquals(4, inbox.adapter.getCount());
        // Newest-first order puts both broadcasts ahead of the member's messages in the data
        // served.
        String[] order = {"B2", "B1", "M2", "M1"};
        for (int i = 0; i < order.length; i++) assertEquals(order[i], ((InboxListResponse.Data) inbox.adapter.getItem(i)).getId());

        InboxTest.StatusReport report = new InboxTest.StatusReport();
        // The listener is registered before the click, so the answer to the read update cannot
        // arrive before anyone listens. The finally block unregisters it so it does not linger
        // into later tests.
        MyApplication.getInstance().eventBus.register(report);
        try {
            // Row 2 is M2, the newer of the member's own messages. setSelection scrolls to it
            // because a ListView only has child views for visible rows.
            inbox.list.setSelection(2);
            // getChildAt counts from the first visible row, so position 2 becomes child index 2
            // minus getFirstVisiblePosition. The wait ends once that child exists.
            waitFor("row 2", () -> inbox.list.getFirstVisiblePosition() <= 2 && inbox.list.getChildAt(2 - inbox.list.getFirstVisiblePosition()) != null);
            inbox.list.getChildAt(2 - inbox.list.getFirstVisiblePosition()).findViewById(R.id.front_wrapper).performClick();
            waitFor("the message", () -> find(main, InboxDetailsFragment.class) != null);
            assertEquals("Tặng bạn e-voucher 50.000 ₫", find(main, InboxDetailsFragment.class).tvTitle.getText().toString());
            // success stays null until the update answer is delivered, so the wait ends only when
            // the server has replied.
            waitFor("the stand-in's answer", () -> report.success != null);
            assertTrue(report.success);
        } finally {
            MyApplication.getInstance().eventBus.unregister(report);
        }
    }

    /** The inbox's store-promotion entry lists the stores the member subscribed to on the stand-in. */
    @Test
    public void storeSubscriptionsListTheMembersStores() {
        JsonArray subs = new JsonArray();
        subs.add("S004");
        // The subscriptions are written into the member's server record before startMain, so they
        // are already there when the store screen asks for them.
        ServerControl.member(server, MemberSupport.EMAIL).add("_subscriptions", subs);
        MainActivity main = startMain();
        InboxListFragment inbox = openInbox(main);
        // the entry the toolbar keeps hidden (setupToolbar): its handler as bound
        inbox.getView().findViewById(R.id.ivBtnCustomRight).performClick();
        waitFor("the subscribed stores", () -> {
            InboxStoreSubscribeFragment s = find(main, InboxStoreSubscribeFragment.class);
            return s != null && s.adapter != null;
        });
        InboxStoreSubscribeFragment stores = find(main, InboxStoreSubscribeFragment.class);
        // Only the one seeded store is expected, so the list shows the member's subscriptions and
        // nothing else.
        assertEquals(1, stores.adapter.getItemCount());
        assertEquals("S004", stores.stores.get(0).getCode());
    }
}
