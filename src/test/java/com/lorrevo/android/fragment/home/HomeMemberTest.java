package com.lorrevo.android.fragment.home;

import static com.lorrevo.android.fragment.home.AppDriver.homeRow;
import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.findText;
import static com.lorrevo.android.fragment.home.AppDriver.idle;
import static com.lorrevo.android.fragment.home.AppDriver.startMain;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.login.MemberSupport;
import com.lorrevo.android.fragment.myAccount.orderHistory.OrderHistoryMainTabFragment;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The home page for a logged-in member: the order-history top button. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeMemberTest {
    @Rule
    public final TestRule shop = AppDriver.shop();

    /** For a member, the right top button switches to the account tab and opens the order history there. */
    @Test
    public void orderButtonOpensOrderHistory() throws Exception {
        MemberSupport.freshGates();
        MemberSupport.logIn(MemberSupport.EMAIL, MemberSupport.PASSWORD);
        MainActivity main = startMain();
        // back from login the app shows the account tab: the member goes to the home tab
        main.findViewById(R.id.footer_home).performClick();
        waitFor("the home page", () -> {
            HomeFragment h = find(main, HomeFragment.class);
            return h != null && h.adapter != null && h.adapter.getItemCount() > 0;
        });
        homeRow(find(main, HomeFragment.class), R.id.ll_right, null).findViewById(R.id.ll_right).performClick();
        waitFor("the order history", () -> find(main, OrderHistoryMainTabFragment.class) != null);
        org.junit.Assert.assertEquals(3, main.currentPage);
    }
}
