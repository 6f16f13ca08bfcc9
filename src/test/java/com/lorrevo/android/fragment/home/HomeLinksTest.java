/*
 * Drives MainActivity's home tab under Robolectric with a paused main looper and checks where each
 * home link leads. Each test starts the activity, waits for HomeFragment to load through
 * AppDriver, clicks a view inside one home row, then waits for the target fragment to appear and
 * checks the values it was given. Targets shown in the home tab are checked through their
 * container id. The guest path of the order-history button is checked through the next activity
 * the main activity started.
 */
package com.lorrevo.android.fragment.home;

import static com.lorrevo.android.fragment.home.AppDriver.homeLoaded;
import static com.lorrevo.android.fragment.home.AppDriver.innerList;
import static com.lorrevo.android.fragment.home.AppDriver.row;
import static com.lorrevo.android.fragment.home.AppDriver.homeRow;
import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.findText;
import static com.lorrevo.android.fragment.home.AppDriver.idle;
import static com.lorrevo.android.fragment.home.AppDriver.startMain;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.adapter.CircleIconWithTextRecycleViewAdapter;
import com.lorrevo.android.adapter.MainBannerRecyclerViewAdapter;
import com.lorrevo.android.fragment.more.MoreBMInBMRFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.fragment.product.ProductSearchFragment;
import com.lorrevo.android.fragment.promotion.PromotionLandingFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The home page's CMS links (quick links and banners, top buttons, BMI/BMR title) and the search box against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeLinksTest {
    /**
     * JUnit applies this rule around every test; the ids, titles, URLs and counts asserted below
     * depend on the home page data served while it is active.
     */
    @Rule
    public final TestRule shop = AppDriver.shop();

    /** A quick-link icon ("/c/C1") opens that category's product list in the home tab. */
    @Test
    public void quickLinkOpensCategoryList() {
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        RecyclerView icons = innerList(home, R.id.rv_home_recycler_item, CircleIconWithTextRecycleViewAdapter.class);
        // Three icons are expected, and row 0 must be the one whose link names category C1.
        assertEquals(3, icons.getAdapter().getItemCount());
        // The click goes to ll_root_view inside the row rather than to itemView, as that inner
        // view is what the test expects to trigger navigation.
        row(icons, 0).itemView.findViewById(R.id.ll_root_view).performClick();
        // With the looper paused, the fragment transaction is not applied when the click returns,
        // so the lookup has to wait instead of asserting at once.
        waitFor("the category list", () -> find(main, ProductListFragment.class) != null);
        ProductListFragment list = find(main, ProductListFragment.class);
        assertEquals("C1", list.catId);
        // listType 0 together with the home container id shows the list was placed in the home
        // tab, not in another tab's container.
        assertEquals(0, list.listType);
        assertEquals(R.id.rlFragmentContainerHome, list.containerId);
    }

    /** The main banner's promotion link ("/promo-…") opens that promotion's landing in the home tab. */
    @Test
    public void bannerOpensPromotionLanding() {
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        RecyclerView banners = innerList(home, R.id.rv_home_snappy_item, MainBannerRecyclerViewAdapter.class);
        // Row 0 of the banner list is the banner whose link points at the promotion checked below.
        row(banners, 0).itemView.findViewById(R.id.ll_root_view).performClick();
        waitFor("the promotion landing", () -> find(main, PromotionLandingFragment.class) != null);
        // The promotion id is taken from the banner's link, so GIAM10 has to match the banner data
        // served.
        assertEquals("GIAM10", find(main, PromotionLandingFragment.class).promotionId);
    }

    /** The left top button opens its CMS page in the web view; the right one (order history) sends a guest to login. */
    @Test
    public void topButtonsOpenPageOrLogin() {
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        View buttons = homeRow(home, R.id.ll_left, null);
        // The title is checked before the click, so picking the wrong row fails here rather than
        // at navigation.
        assertEquals("Giao nhanh 2 giờ", ((TextView) buttons.findViewById(R.id.tv_left_title)).getText().toString());
        buttons.findViewById(R.id.ll_left).performClick();
        waitFor("the web page", () -> find(main, WebViewFragment.class) != null);
        // The web view receives its page through the "url" argument, so the check reads the
        // fragment's arguments and not its view.
        assertEquals("https://www.shop.example/giao-nhanh", find(main, WebViewFragment.class).getArguments().getString("url"));

        // Back pops the web view, and HomeFragment is then looked up again instead of reusing the
        // earlier reference.
        main.onBackPressed();
        waitFor("home again", () -> find(main, HomeFragment.class) != null);
        homeRow(find(main, HomeFragment.class), R.id.ll_right, null).findViewById(R.id.ll_right).performClick();
        // A guest is not given a fragment here: the button starts MemberBaseActivity, so
        // Robolectric's record of the next started activity is checked.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberBaseActivity.class.getName(), next.getComponent().getClassName());
        // This extra names the screen MemberBaseActivity is asked to show.
        assertEquals("type_my_account", next.getStringExtra("type_fragment"));
    }

    /** The BMI/BMR title opens the BMI/BMR calculator in the home tab. */
    @Test
    public void bmiTileOpensCalculator() {
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        // The title text is passed along with the view id to pick this row, since a tv_title_view
        // id alone may match more than one row.
        homeRow(home, R.id.tv_title_view, "BMI/BMR").findViewById(R.id.tv_title_view).performClick();
        waitFor("the BMI/BMR screen", () -> find(main, MoreBMInBMRFragment.class) != null);
    }

    /** The search box opens the search screen in the home tab. */
    @Test
    public void searchBoxOpensSearch() {
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        // edtSearch reacts to a click, so no typing is needed to open the search screen.
        home.edtSearch.performClick();
        waitFor("the search screen", () -> find(main, ProductSearchFragment.class) != null);
        // The search fragment has to sit in the home tab's container, the same one used by the
        // category list.
        assertEquals(R.id.rlFragmentContainerHome, find(main, ProductSearchFragment.class).containerId);
    }
}
