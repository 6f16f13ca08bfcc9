/*
 * Drives the product detail page in Robolectric against the shop rule's server and checks its
 * secondary entry points: information tabs, reviews, gallery, "search for" tags, flash-sale
 * countdown, recommendations, chat and AR try-on. Every test enters through openDetail, which
 * resets the gates, builds MainActivity, switches to the Products tab, posts the tile-click event
 * and returns only once the detail fragment holds a loaded product. closeScreen tears the activity
 * down and clears the controller, and the @After hook calls it again and then wipes stored user
 * data, so a login made in one test is not seen by the next. Tests that need a fresh page after
 * logging in or after the app config arrives call closeScreen and then openDetail again, which
 * builds a new controller.
 */
package com.lorrevo.android.fragment.product;

import static com.lorrevo.android.fragment.product.ProductTestSupport.server;
import static com.lorrevo.android.fragment.product.ProductTestSupport.shown;
import static com.lorrevo.android.fragment.product.ProductTestSupport.waitFor;
import static com.lorrevo.android.fragment.product.ProductTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.home.AppDriver;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.fragment.selverel.MySelverelArFragment;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** The detail page's information tabs, reviews, gallery, "search for" tags, countdown, you-may-also-like, chat and try-on. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailInfoTest {
    /**
     * JUnit rule built by ProductTestSupport.shop and applied around every test in this class.
     */
    @Rule
    public final TestRule shop = ProductTestSupport.shop();

    /**
     * Null before openDetail and after closeScreen, and replaced by each openDetail, so main()
     * only works between the two.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        // The null check inside closeScreen lets this run even when the test already closed the
        // screen itself.
        closeScreen();
        // Clears the user data a ProductTestSupport.logIn call stored, so the next test starts
        // logged out.
        AppPreferences.clearUserData();
    }

    private void closeScreen() {
        // Takes the activity down in lifecycle order: pause, then stop, then destroy.
        if (controller != null) controller.pause().stop().destroy();
        // With the field cleared, the later call from closeMain does nothing.
        controller = null;
    }

    /** Main on the Products tab, then a product tile tapped (the tiles post this event): its loaded detail page. */
    private ProductDetailFragment openDetail(String code) throws Exception {
        // Called before every build of the activity, including when a test reopens the page.
        ProductTestSupport.freshGates();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Lets the activity's start-up work finish before the footer tab is tapped.
        AppScreens.settle();
        main.findViewById(R.id.footer_product).performClick();
        // The event is posted only once the categories screen is up, as a real tile tap would be
        // from inside the Products tab.
        waitForScreen(main, ProductCategoriesMainFragment.class);
        ProductListOnItemClickEvent tap = new ProductListOnItemClickEvent();
        tap.setProductId(code);
        // Posts the event a product tile posts when tapped, on the application-wide bus, so no
        // product list has to load first.
        MyApplication.getInstance().eventBus.post(tap);
        ProductDetailFragment detail = waitForScreen(main, ProductDetailFragment.class);
        // The fragment is shown before its product arrives; waiting for a non-null product means
        // every test starts from a loaded page.
        waitFor(() -> detail.product != null);
        return detail;
    }

    private MainActivity main() {
        return controller.get();
    }

    /** The description row opens the information tabs on the description tab. */
    @Test
    public void descriptionRowOpensItsTab() throws Exception {
        ProductDetailFragment detail = openDetail("P1004"); // with a promotion tag
        detail.tv_product_description.performClick();
        ProductDescriptionFragment info = waitForScreen(main(), ProductDescriptionFragment.class);
        // The pager's adapter is set only after the screen has loaded, so reading page titles
        // earlier would hit null.
        waitFor(() -> info.vp_List.getAdapter() != null);
        String tab = main().getString(R.string.product_detail_description_tag);
        // Comparing the current page's title proves which tab the row selected, not just that the
        // screen opened.
        assertEquals(tab, info.vp_List.getAdapter().getPageTitle(info.vp_List.getCurrentItem()).toString());
        assertTrue(info.vp_List.getAdapter().getCount() >= 3); // ... description, payment, reviews
    }

    /** The rating row opens the reviews tab with the product's reviews. */
    @Test
    public void ratingRowShowsTheReviews() throws Exception {
        ProductDetailFragment detail = openDetail("P3001");
        detail.ll_rating_bar.performClick();
        ProductDescriptionFragment info = waitForScreen(main(), ProductDescriptionFragment.class);
        waitFor(() -> info.vp_List.getAdapter() != null);
        assertEquals(main().getString(R.string.product_detail_description_reviews_tag),
                info.vp_List.getAdapter().getPageTitle(info.vp_List.getCurrentItem()).toString());
        // The reviews are in a separate fragment inside the pager; the wait holds until it exists
        // and its count label starts with "1 ", one review for P3001.
        waitFor(() -> AppScreens.find(main().getSupportFragmentManager(), ProductReviewFragment.class) != null
                && AppScreens.find(main().getSupportFragmentManager(), ProductReviewFragment.class).tv_review_number.getText().toString().startsWith("1 "));
    }

    /** Writing a review needs a login; empty name and comment are listed together; 0 stars is accepted and sent. */
    @Test
    public void writeReviewChecksThenSends() throws Exception {
        ProductDetailFragment detail = openDetail("P1003");
        detail.ll_rating_bar.performClick();
        waitFor(() -> AppScreens.find(main().getSupportFragmentManager(), ProductReviewFragment.class) != null);
        ProductReviewFragment reviews = AppScreens.find(main().getSupportFragmentManager(), ProductReviewFragment.class);
        reviews.tv_write_review.performClick();
        AppDriver.idle();
        // Logged out, the write-review tap starts the member activity instead of opening the form.
        Intent gate = shadowOf(main()).getNextStartedActivity();
        assertEquals(MemberBaseActivity.class.getName(), gate.getComponent().getClassName());

        // After logging in, the whole activity and page are rebuilt, so the new screens are
        // created in the logged-in state.
        ProductTestSupport.logIn();
        closeScreen();
        detail = openDetail("P1003");
        detail.ll_rating_bar.performClick();
        waitFor(() -> AppScreens.find(main().getSupportFragmentManager(), ProductReviewFragment.class) != null);
        AppScreens.find(main().getSupportFragmentManager(), ProductReviewFragment.class).tv_write_review.performClick();
        ProductWriteReviewFragment write = waitForScreen(main(), ProductWriteReviewFragment.class);
        // With the name emptied and no comment typed, a single submit must put both validation
        // messages in the same dialog.
        write.edt_review_name.setText("");
        write.getView().findViewById(R.id.btnSubmit).performClick();
        String dialog = AppScreens.dialogText(main());
        assertTrue(dialog, dialog.contains(main().getString(R.string.product_review_error1)) && dialog.contains(main().getString(R.string.product_review_error2)));
        // Resets the static dialog flag and, with freshGates, the gates, before the next submit;
        // the same reset follows the server's answer below.
        com.lorrevo.android.base.BaseFragment.isShowNetworkErrorDialog = false;
        ProductTestSupport.freshGates();

        write.edt_review_name.setText("Lan");
        // The tag chip adds its label after a space, so an empty comment becomes a space followed
        // by the "excellent" label.
        write.getView().findViewById(R.id.tv_comment_tag1).performClick();
        assertEquals(" " + main().getString(R.string.productDetail_writeReview_button_excellent), write.edt_review_comment.getText().toString());
        // no stars: the form sends it, and the shop answers with its own check
        assertEquals(0f, write.rb_rating_star.getRating(), 0f);
        write.getView().findViewById(R.id.btnSubmit).performClick();
        // The message checked here comes from the server's rejection, not from a check in the
        // form.
        waitFor(() -> AppScreens.dialogText(main()).contains("1 đến 5 sao"));
        com.lorrevo.android.base.BaseFragment.isShowNetworkErrorDialog = false;
        ProductTestSupport.freshGates();

        // With 4 stars the submit goes through, the form closes, and the server now holds one
        // review for P1003.
        write.rb_rating_star.setRating(4);
        write.getView().findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> shown(main(), ProductWriteReviewFragment.class) == null);
        // Counted on the server rather than in the UI, so this checks what was actually sent.
        assertEquals(1, reviewCount("P1003"));
    }

    /**
     * Fetches the server's review list for a product over plain HTTP and counts the top-level JSON
     * array; a failed request or a body that is not an array fails the calling test.
     */
    private static int reviewCount(String code) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/rest2/at2/hybris/products/getProductReviews/" + code).openConnection();
        String body = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        return com.google.gson.JsonParser.parseString(body).getAsJsonArray().size();
    }

    /** A product image opens the gallery at it; the swipe hint shows until closed once. */
    @Test
    public void imageOpensTheGallery() throws Exception {
        ProductDetailFragment detail = openDetail("P1001");
        // Lays the banner out so view holders exist; without it
        // findViewHolderForAdapterPosition(0) returns null.
        ProductTestSupport.layOut(detail.rv_product_main_banner);
        detail.rv_product_main_banner.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_banner_item).performClick();
        ProductImageSliderFragment gallery = waitForScreen(main(), ProductImageSliderFragment.class);
        // Position 0 was tapped, so the gallery opens there and its first image URL belongs to
        // P1001.
        assertEquals(0, gallery.selectedPosition);
        assertTrue(gallery.imageUrls.get(0).contains("P1001"));
        assertEquals(View.VISIBLE, gallery.getView().findViewById(R.id.rl_tutorial).getVisibility());
        gallery.getView().findViewById(R.id.imgBtnClose).performClick();
        // The read defaults to true, so this passes only if closing the gallery stored false under
        // show_finger_tutorial.
        assertTrue(!Hawk.get("show_finger_tutorial", true));
    }

    /**
     * "Search for" the third-level category opens its product list; "search for" the top category opens its
     * landing page; "search for" the brand opens the brand's products.
     */
    @Test
    public void searchForTagsOpenCategoryAndBrand() throws Exception {
        ProductDetailFragment detail = openDetail("P1001");
        assertEquals(View.VISIBLE, detail.tv_search_for_tag1.getVisibility());
        detail.tv_search_for_tag1.performClick();
        waitFor(() -> shown(main(), ProductListFragment.class) != null);
        // The first tag leads to the product list of the third-level category C111.
        assertEquals("C111", shown(main(), ProductListFragment.class).catId);

        // Back returns to the same detail fragment, so the detail reference is still valid for the
        // next tag.
        main().onBackPressed();
        waitForScreen(main(), ProductDetailFragment.class);
        assertEquals(View.VISIBLE, detail.tv_search_for_tag2.getVisibility());
        detail.tv_search_for_tag2.performClick();
        ProductCategoriesLandingFragment landing = waitForScreen(main(), ProductCategoriesLandingFragment.class);
        // The top-level tag opens the landing page with C1 as the selected child category.
        assertEquals("C1", landing.selectedChildCatId);

        main().onBackPressed();
        waitForScreen(main(), ProductDetailFragment.class);
        detail.tv_search_for_tag3.performClick();
        waitFor(() -> shown(main(), ProductListFragment.class) != null);
        ProductListFragment brand = shown(main(), ProductListFragment.class);
        // The third tag opens a list keyed by brand, not category: listType 9 and brandIdValue are
        // checked, not catId.
        assertEquals(9, brand.listType);
        assertEquals("SENKA", brand.brandIdValue);
    }

    /** A product in a flash sale shows the time left. */
    @Test
    public void flashSaleShowsTheCountdown() throws Exception {
        ProductDetailFragment detail = openDetail("P1002");
        // Idles the main looper so the countdown has written its first hour value.
        AppDriver.idle();
        assertEquals(View.VISIBLE, detail.ll_flash_sales_counter.getVisibility());
        // Both "01" and "00" pass, so the check holds whether the remaining time is just over or
        // just under an hour.
        assertTrue(Arrays.asList("01", "00").contains(detail.tv_countdown_timer_hh.getText().toString()));
    }

    /** After another skin-care product was seen, a product page recommends it under "You may also like", whose "view all" lists it. */
    @Test
    public void youMayAlsoLikeShowsAProductSeenBefore() throws Exception {
        // Opening P1002 first records it as seen; the page for P1001 opened next then recommends
        // it.
        openDetail("P1002");
        closeScreen();
        ProductDetailFragment detail = openDetail("P1001");
        waitFor(() -> detail.tv_you_may_also_like.getVisibility() == View.VISIBLE);
        detail.tv_you_may_also_like.performClick();
        waitFor(() -> shown(main(), ProductListFragment.class) != null);
        ProductListFragment all = shown(main(), ProductListFragment.class);
        // The "view all" list carries listType 11, and the earlier-seen product comes first in it.
        assertEquals(11, all.listType);
        assertEquals("P1002", all.productList.get(0).getCode());
    }

    /** The chat bubble opens live chat. */
    @Test
    public void chatBubbleOpensLiveChat() throws Exception {
        ProductDetailFragment detail = openDetail("P1001");
        // The chat bubble has no field on the fragment, so it is found by id in the fragment's
        // view.
        detail.getView().findViewById(R.id.iv_live_chat).performClick();
        assertNotNull(waitForScreen(main(), LiveChatMainFragment.class));
    }

    /** The try-on button shows for a shade the AR knows (once the app config turns try-on on) and opens AR with the sibling shades. */
    @Test
    public void tryOnOpensArWithTheShades() throws Exception {
        // Starts with try-on off, so the wait below succeeds only once the app config has turned
        // it on.
        AppState.isSelverelEnabled = false;
        try {
            openDetail("P2001");
            // the app asks for the app config as it starts; the shop's config turns the try-on on
            waitFor(() -> AppState.isSelverelEnabled);
            // The first page was built before the config arrived, so a second page is opened to
            // read the enabled flag.
            closeScreen();
            ProductDetailFragment detail = openDetail("P2001");
            assertEquals(View.VISIBLE, detail.selverelButtonLayout.getVisibility());
            detail.selverelButtonLayout.performClick();
            AppDriver.idle();
            MySelverelArFragment ar = AppScreens.find(main().getSupportFragmentManager(), MySelverelArFragment.class);
            // The AR screen gets one string array: the shown product's code followed by its three
            // sibling shade codes, in that order.
            assertEquals(Arrays.asList("P2001", "P2001-01", "P2001-02", "P2001-03"), Arrays.asList(ar.getArguments().getStringArray("product_codes")));
        } finally {
            // The flag is static app state, so it is reset even when an assertion fails, and later
            // tests do not start with try-on on.
            AppState.isSelverelEnabled = false;
        }
    }
}
