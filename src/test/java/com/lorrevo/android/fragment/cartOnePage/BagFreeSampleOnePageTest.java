package com.lorrevo.android.fragment.cartOnePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.databinding.MyBagOnePageSampleItemBinding;
import com.lorrevo.android.databinding.SampleItemBinding;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.ShoppingCart.BagTestSupport;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSampleItemFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.setting.AppState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopserver.ServerControl;

/**
 * One-page bag, free samples: the member opens the free-sample row (confirm waits for a pick),
 * picks a sample and confirms; it goes into the bag and the screen returns to the bag, which lists it, also when
 * another screen was opened over the samples and closed before the pick; samples the system rebuilds show again.
 */
@RunWith(RobolectricTestRunner.class)
public class BagFreeSampleOnePageTest {
    private static final String MEMBER = "lan.nguyen@example.vn";
    private static final String SAMPLE = "P4002";
    private static final String SAMPLE_NAME = "Mẫu thử kem dưỡng CeraVe 5ml";

    @Rule
    public final TestRule shop = BagTestSupport.shop();

    @Test
    public void pickedSampleJoinsTheBag() throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        MyBagOnePageMainFragment bag = openSamplesUnderAnotherScreen(main);
        // a screen opened over the samples and closed again rebuilds the samples' view
        main.onBackPressed();
        MyBagOnePageSampleItemFragment samples = BagTestSupport.until(main, MyBagOnePageSampleItemFragment.class);
        MyBagOnePageSampleItemBinding page = DataBindingUtil.findBinding(samples.getView());
        BagTestSupport.waitFor(() -> page.recyclerView.getAdapter() != null && page.recyclerView.getAdapter().getItemCount() == 2);
        BagTestSupport.layOutFully(page.recyclerView);
        // confirm waits for a pick
        assertFalse(page.button.isEnabled());
        row(page.recyclerView, SAMPLE_NAME).rlAddToBag.performClick();
        assertTrue(page.button.isEnabled());
        // the confirm button's tap is bound on the screen's next frame
        BagTestSupport.settleUntil(page.button::hasOnClickListeners);
        page.button.performClick();

        // back on the bag once the stand-in has taken one unit of the sample
        BagTestSupport.until(main, MyBagOnePageMainFragment.class);
        assertEquals(1, qty(SAMPLE));
        assertEquals(1, qty("P1003"));
        // the bag reloads and lists the sample
        BagTestSupport.settleUntil(() -> bag.getView().findViewWithTag(SAMPLE) != null);
    }

    @Test
    public void samplesShowAgainAfterTheActivityIsRebuilt() throws Exception {
        BagTestSupport.logIn();
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        openSamplesUnderAnotherScreen(host.get());

        // rotated; back from the screen over the samples brings back the samples the system rebuilt
        host.recreate();
        host.get().onBackPressed();
        BagTestSupport.settleUntil(() -> {
            MyBagOnePageSampleItemFragment rebuilt = AppScreens.find(host.get().getSupportFragmentManager(), MyBagOnePageSampleItemFragment.class);
            return rebuilt != null && rebuilt.isResumed() && DataBindingUtil.<MyBagOnePageSampleItemBinding>findBinding(rebuilt.getView()).recyclerView.getAdapter().getItemCount() == 2;
        });
    }

    /** With P1003 in the bag, opens the bag's free samples and another screen over them; returns the bag. */
    private static MyBagOnePageMainFragment openSamplesUnderAnotherScreen(MainActivity main) throws Exception {
        BagTestSupport.addToBag(main, "P1003", "1");
        BagTestSupport.waitFor(() -> AppState.autoRefreshEnabled);
        MyBagOnePageMainFragment bag = (MyBagOnePageMainFragment) BagTestSupport.tapBasket(main);
        // the row shows only once the bag holds the samples the stand-in offers
        BagTestSupport.settleUntil(() -> freeSampleRow(bag) != null && freeSampleRow(bag).isShown());
        freeSampleRow(bag).performClick();
        MyBagOnePageSampleItemFragment samples = BagTestSupport.until(main, MyBagOnePageSampleItemFragment.class);
        samples.placeFragmentWithBackStack(new LiveChatMainFragment(), samples.getId());
        BagTestSupport.until(main, LiveChatMainFragment.class);
        return bag;
    }

    private static View freeSampleRow(MyBagOnePageMainFragment bag) {
        return bag.getView().findViewWithTag("clFreeSample");
    }

    private static SampleItemBinding row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            SampleItemBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row != null && name.contentEquals(row.tvAddButton.getText())) return row;
        }
        throw new AssertionError("no sample row " + name);
    }

    private static int qty(String code) {
        for (JsonElement e : ServerControl.memberCart(BagTestSupport.server, MEMBER).getAsJsonArray("entries"))
            if (code.equals(e.getAsJsonObject().get("code").getAsString())) return e.getAsJsonObject().get("qty").getAsInt();
        return 0;
    }
}
