/*
 * Robolectric tests for the More tab pages built from the server's content: follow-us links, the
 * FAQ web page and its link handling, Contact us rows, the ask-a-question form, shared videos, the
 * information pages and the catalogue reader. Most tests open the tab through moreTab, which waits
 * until the static AppState content fields are filled; the @Before step empties those fields and
 * sets Vietnamese so each test loads them itself. Outgoing effects are checked through Robolectric
 * shadows, mainly the next started Intent and the web view's last loaded URL, and through the
 * forms the server received.
 */
package com.lorrevo.android.fragment.more;

import static com.lorrevo.android.fragment.AppScreens.openMoreTab;
import static com.lorrevo.android.fragment.AppScreens.server;
import static com.lorrevo.android.fragment.AppScreens.settle;
import static com.lorrevo.android.fragment.AppScreens.shown;
import static com.lorrevo.android.fragment.AppScreens.startMain;
import static com.lorrevo.android.fragment.AppScreens.text;
import static com.lorrevo.android.fragment.AppScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.more.catalog.MoreCatalogImageSliderFragment;
import com.lorrevo.android.fragment.more.catalog.MoreCatalogIndexFragment;
import com.lorrevo.android.fragment.more.catalog.MoreCatalogMainFragment;
import com.lorrevo.android.fragment.more.catalog.MoreCatalogPagesFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.List;

import shopserver.ServerControl;

/** More tab: the pages made of the server's content, and the forms sent to it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MoreContentTest {
    @Rule
    public final TestRule shop = AppScreens.shop();

    /** Each test starts as a fresh app process would: nothing loaded yet, Vietnamese. */
    @Before
    public void freshAppState() {
        // These static fields are what moreTab waits on, so nulling them makes each test see the
        // server's answer rather than a value left by an earlier test.
        AppState.faqResponse = null;
        AppState.contactUsItems = null;
        AppState.faqContents = null;
        AppState.returnsContents = null;
        AppState.analyticsCategory = "na";
        AppState.analyticsCoupon = "na";
        // The language is set both in AppState and in Hawk's stored previous language so the two
        // agree; the FAQ address checked below carries this vi code.
        AppState.languageCode = "vi";
        Hawk.put("PREVIOUS_LANGUAGE", "vi");
        com.lorrevo.android.base.BaseFragment.isShowNetworkErrorDialog = false;
    }

    /** The More tab with its content loaded from the server. */
    private static MoreMainFragment moreTab(MainActivity main) {
        openMoreTab(main);
        // Once this wait ends the contact, FAQ and returns content are in AppState; a test needing
        // other fields waits for them itself, as the information-pages test does.
        waitFor(() -> AppState.contactUsItems != null && AppState.faqResponse != null && AppState.faqContents != null && AppState.returnsContents != null);
        return shown(main, MoreMainFragment.class);
    }

    private static void tap(MoreMainFragment more, int rowId) {
        more.getView().findViewById(rowId).performClick();
        settle();
    }

    /** The child of the list that shows that text. */
    private static View rowWith(ViewGroup list, String label) {
        // Returns the first child whose text contains the label; with no match the error lists the
        // whole list's text, showing what was there.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(label)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + label + " in " + text(list));
    }

    @Test
    public void followUs_opensTheSocialAppWhenInstalled_elseTheWebPage() {
        // Registering an activity with a MAIN/LAUNCHER filter under the social app's package makes
        // the package manager report that app as installed.
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.LoginActivity");
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(facebook);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(facebook, launcher);

        MainActivity main = startMain();
        MoreMainFragment more = moreTab(main);
        tap(more, R.id.tv_more_follow_us);
        MoreFollowUsFragment followUs = shown(main, MoreFollowUsFragment.class);
        assertEquals(4, followUs.ll_follow_us.getChildCount());

        // Drops any activity start recorded earlier, so the next read returns the one caused by
        // the tap.
        shadowOf(main).getNextStartedActivity();
        rowWith(followUs.ll_follow_us, "Facebook").performClick();
        // With the app installed, the tap targets its package and passes the page through the
        // app's own URI scheme rather than a web address.
        Intent app = shadowOf(main).getNextStartedActivity();
        assertEquals("com.facebook.katana", app.getPackage());
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/lorrevo.example", app.getDataString());

        // This service's app is not registered, so its page opens inside the app in a
        // WebViewFragment whose url argument holds the address.
        rowWith(followUs.ll_follow_us, "Instagram").performClick();
        settle();
        WebViewFragment page = shown(main, WebViewFragment.class);
        assertEquals("https://www.instagram.com/lorrevo.example", page.getArguments().getString("url"));
    }

    /** FAQ from the More menu, its page loaded. */
    private static MoreFaqFragment faq(MainActivity main) {
        MoreMainFragment more = moreTab(main);
        tap(more, R.id.tv_more_faq);
        MoreFaqFragment faq = shown(main, MoreFaqFragment.class);
        // The FAQ page is loaded after the fragment appears, so the helper waits until the web
        // view has loaded some URL.
        waitFor(() -> shadowOf(faq.wv_faq).getLastLoadedUrl() != null);
        return faq;
    }

    /** Contact us as the FAQ page's contact link opens it. */
    private static MoreContactUsFragment contactUsFromTheFaq(MainActivity main) {
        WebView page = faq(main).wv_faq;
        // the user taps the page's contact link
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://www.shop.example/contactUs", null);
        // The client reacts to the contactUs address at page start; settle lets the Contact us
        // screen it opens come up.
        settle();
        return shown(main, MoreContactUsFragment.class);
    }

    @Test
    public void faq_loadsThePageOfTheLanguage_andItsContactLinkOpensContactUs() {
        MainActivity main = startMain();
        WebView page = faq(main).wv_faq;
        // The loaded address carries the language code vi set in @Before.
        assertEquals("https://www.shop.example/vi/faq", shadowOf(page).getLastLoadedUrl());
        // the user taps the page's contact link
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://www.shop.example/contactUs", null);
        settle();
        assertNotNull(shown(main, MoreContactUsFragment.class).getView());
    }

    /** A tap on the link to that address, as the web view hands it to its client. */
    private static WebResourceRequest tapOn(String url) {
        // Every method of the proxy answers with the parsed Uri, so it serves only while the
        // client asks the request for getUrl() or another value a Uri can stand for.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void faq_judgesATappedLinkByItsOwnAddress() {
        MainActivity main = startMain();
        WebView page = faq(main).wv_faq;
        WebViewClient client = shadowOf(page).getWebViewClient();
        // the page itself is https; a plain http link on it is not followed, an https one is
        assertTrue(client.shouldOverrideUrlLoading(page, tapOn("http://www.shop.example/vi/faq/delivery")));
        assertFalse(client.shouldOverrideUrlLoading(page, tapOn("https://www.shop.example/vi/faq/delivery")));
        // a link of another kind loads its own address, not the page again
        assertTrue(client.shouldOverrideUrlLoading(page, tapOn("about:blank")));
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
    }

    /** The server lists no FAQ page yet: the FAQ screen opens without one and asks again next time. */
    @Test
    public void faq_withNoPageOnTheServer_opensEmpty() {
        // Renaming the first staticContent entry's type in the server's data hides the FAQ entry
        // from the app; the finally block restores it so later tests find it again.
        JsonObject faqEntry = ServerControl.data(server).getAsJsonArray("staticContent").get(0).getAsJsonObject();
        faqEntry.addProperty("type", "faq-unpublished");
        try {
            MainActivity main = startMain();
            openMoreTab(main);
            // faqResponse is left out of this wait because it stays null without a FAQ entry.
            waitFor(() -> AppState.contactUsItems != null && AppState.faqContents != null && AppState.returnsContents != null);
            tap(shown(main, MoreMainFragment.class), R.id.tv_more_faq);
            MoreFaqFragment faq = shown(main, MoreFaqFragment.class);
            // No URL is loaded and faqResponse is still null, so no stale answer is kept for the
            // next open.
            assertEquals(null, shadowOf(faq.wv_faq).getLastLoadedUrl());
            assertEquals(null, AppState.faqResponse);
        } finally {
            faqEntry.addProperty("type", "faq");
        }
    }

    @Test
    public void contactUs_showsTheOffice_andCallsWritesAndShowsTheWay() {
        // Granting CALL_PHONE lets the confirmed call start an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = startMain();
        MoreContactUsFragment contactUs = contactUsFromTheFaq(main);
        ViewGroup rows = contactUs.ll_contact_us;
        String shown = text(rows);
        // Passing shown as the assertion message prints every row's text if any of the five pieces
        // is missing.
        assertTrue(shown, shown.contains("Tổng đài") && shown.contains("65 Nguyễn Huệ, Quận 1, TP. Hồ Chí Minh")
                && shown.contains("cskh@lorrevo.example") && shown.contains("08:00 - 22:00") && shown.contains("Miễn phí cuộc gọi"));
        shadowOf(main).getNextStartedActivity();

        // The call button of the row showing the number asks for confirmation first; btnRight of
        // that SimpleConfirmDialogFragment confirms, and only then is the call started, with the
        // number as shown, space included.
        rowWith(rows, "1800 1234").findViewById(R.id.tvCall).performClick();
        settle();
        assertTrue(AppScreens.dialogText(main).contains(main.getString(R.string.more_contact_us_call)));
        AppScreens.find(main.getSupportFragmentManager(), com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment.class)
                .getDialog().findViewById(R.id.btnRight).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:1800 1234", call.getData().toString());

        // Tapping the e-mail row opens a chooser wrapping an ACTION_SENDTO intent whose data holds
        // the address.
        rowWith(rows, "cskh@lorrevo.example").performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().contains("cskh@lorrevo.example"));

        rowWith(rows, "65 Nguyễn Huệ").performClick();
        // The map intent may be recorded on the application or on the activity, depending on which
        // context starts it, so both are read.
        Intent way = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (way == null) way = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, way.getAction());
        // The geo URI is built from the office's latitude and longitude.
        assertEquals("geo:10.774,106.7038", way.getDataString());
    }

    @Test
    public void contactUs_eachOfficesAddressShowsTheWayToThatOffice() {
        MainActivity main = startMain();
        MoreContactUsFragment contactUs = contactUsFromTheFaq(main);
        // The list is replaced by two offices and rebuilt through showContactList, so the tapped
        // address is not the server's office; its geo URI must use that office's own coordinate
        // strings unchanged, 21.0245 and 105.8566.
        AppState.contactUsItems = new com.google.gson.Gson().fromJson("{\"data\":["
                + "{\"title\":\"Văn phòng Hà Nội\",\"address\":\"1 Tràng Tiền, Hà Nội\",\"mapLatitude\":\"21.0245\",\"mapLongitude\":\"105.8566\"},"
                + "{\"title\":\"Tổng đài\",\"address\":\"65 Nguyễn Huệ, Quận 1\",\"mapLatitude\":\"10.7740\",\"mapLongitude\":\"106.7038\"}]}",
                com.lorrevo.android.rest.internal.response.ContactUsResponse.class).getData();
        contactUs.showContactList();
        shadowOf(main).getNextStartedActivity();

        rowWith(contactUs.ll_contact_us, "1 Tràng Tiền").performClick();
        Intent way = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (way == null) way = shadowOf(main).getNextStartedActivity();
        assertEquals("geo:21.0245,105.8566", way.getDataString());
    }

    /** Ask a question, as Contact us opens it. */
    private static MoreAskQuestionFragment askQuestion(MainActivity main) {
        MoreContactUsFragment contactUs = contactUsFromTheFaq(main);
        // btnAskQt on Contact us opens the question form.
        contactUs.getView().findViewById(R.id.btnAskQt).performClick();
        settle();
        return shown(main, MoreAskQuestionFragment.class);
    }

    private static void chooseSubject(MoreAskQuestionFragment ask, int item) {
        // onRootClick opens the subjects as an AlertDialog list; clicking position item selects
        // that subject, and settle lets the choice take effect.
        ask.cpQuestionMethod.onRootClick();
        ListView subjects = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        subjects.performItemClick(null, item, item);
        settle();
    }

    private static void fill(MoreAskQuestionFragment ask, String email, String phone) {
        // Subject 0 is chosen on each call, so a later chooseSubject can switch it.
        chooseSubject(ask, 0);
        ask.etQuestionOrderNo.setText("VN100000");
        ask.etProductCode.setText("100001");
        ask.etQuestionName.setText("Lan Nguyen");
        ask.etQuestionMessage.setText("My parcel has not arrived");
        // the e-mail and phone fields re-check the form as they change
        ask.tvQuestionEmail.setText(email);
        ask.edtWHPhone.setText(phone);
        settle();
    }

    @Test
    public void askAQuestion_sendsTheFormToTheShop() {
        MainActivity main = startMain();
        MoreAskQuestionFragment ask = askQuestion(main);
        fill(ask, "lan.nguyen@example.vn", "0912345678");
        // A valid e-mail and a ten-digit phone enable the submit button.
        assertTrue(ask.btnSubmit.isEnabled());
        ask.btnSubmit.performClick();
        waitFor(() -> AppScreens.dialogText(main).contains(main.getString(R.string.more_contact_us_ask_us_a_question_success_msg)));

        List<JsonObject> forms = server.contactUsForms();
        // The last form the server received is the one just sent; subject 0 arrives as
        // onlineShopping, and each field under the server's own key.
        JsonObject form = forms.get(forms.size() - 1);
        assertEquals("onlineShopping", form.get("subject").getAsString());
        assertEquals("VN100000", form.get("orderCode").getAsString());
        assertEquals("Lan Nguyen", form.get("name").getAsString());
        assertEquals("lan.nguyen@example.vn", form.get("eMailCustomer").getAsString());
        assertEquals("0912345678", form.get("phone").getAsString());
        assertEquals("My parcel has not arrived", form.get("mailText").getAsString());
    }

    @Test
    public void askAQuestion_refusesABadEmailAShortPhoneAndALongMemberNumber() {
        MainActivity main = startMain();
        MoreAskQuestionFragment ask = askQuestion(main);
        // Each refused attempt is proved by the server's form count staying at this value.
        int before = server.contactUsForms().size();
        // An address without a domain is refused; the button is clicked anyway and nothing reaches
        // the server.
        fill(ask, "lan.nguyen@", "0912345678");
        ask.btnSubmit.performClick();
        settle();
        assertEquals(before, server.contactUsForms().size());

        // A nine-digit phone disables the button as well as blocking the send.
        fill(ask, "lan.nguyen@example.vn", "091234567");
        assertFalse(ask.btnSubmit.isEnabled());
        ask.btnSubmit.performClick();
        settle();
        assertEquals(before, server.contactUsForms().size());

        // a member enquiry needs a member number, of at most 15 characters
        fill(ask, "lan.nguyen@example.vn", "0912345678");
        // Subject 2 is the member enquiry and reveals the member number field; left empty, the
        // submit sends nothing.
        chooseSubject(ask, 2);
        assertEquals(View.VISIBLE, ask.etMemberNumber.getVisibility());
        ask.btnSubmit.performClick();
        settle();
        assertEquals(before, server.contactUsForms().size());

        // Sixteen characters typed, only the first 15 kept, so the field itself enforces the
        // maximum; the form then goes through.
        ask.etMemberNumber.setText("8400123456789012");
        assertEquals("840012345678901", ask.etMemberNumber.getText().toString());
        ask.btnSubmit.performClick();
        waitFor(() -> server.contactUsForms().size() == before + 1);
        // The new form sits at index before, the first one after the earlier count.
        JsonObject form = server.contactUsForms().get(before);
        assertEquals("memberQuery", form.get("subject").getAsString());
        assertEquals("840012345678901", form.get("memberCode").getAsString());
    }

    @Test
    public void shareVideos_listsTheServersVideos() {
        MainActivity main = startMain();
        MoreMainFragment more = moreTab(main);
        tap(more, R.id.tv_more_share_video);
        MoreVideoFragment videos = shown(main, MoreVideoFragment.class);
        // The videos arrive after the screen opens; the count text must begin with the number and
        // a space.
        waitFor(() -> videos.videos != null);
        assertEquals(2, videos.videoAdapter.getItemCount());
        assertTrue(videos.tv_item_number.getText().toString().startsWith("2 "));
        assertEquals("Cách dùng son kem lì", videos.videos.get(0).getTitle());

        // a video's "check product" opens the list of the products it shows
        androidx.recyclerview.widget.RecyclerView list = videos.rv_video_list;
        // A RecyclerView creates no child rows until measured and laid out, so it is given a
        // 1080-pixel width and up to 6000 pixels of height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertTrue(text(list.getChildAt(0)).contains("Cách dùng son kem lì"));
        list.getChildAt(0).findViewById(R.id.tv_check_product).performClick();
        settle();
        com.lorrevo.android.fragment.product.ProductListFragment products = shown(main, com.lorrevo.android.fragment.product.ProductListFragment.class);
        // The product list must receive the ids of the products the first video shows, in this
        // order.
        assertEquals(java.util.Arrays.asList("P2001", "P2002"), products.productIds);
    }

    @Test
    public void infoPages_listEachSectionsContent_andOpenItAsTabs() {
        MainActivity main = startMain();
        MoreMainFragment more = moreTab(main);
        // The information pages use three more content fields than moreTab waits for.
        waitFor(() -> AppState.aboutContents != null && AppState.deliveryContents != null && AppState.termsContents != null);
        tap(more, R.id.tv_more_path_campaign);
        MorePathCampaignFragment info = shown(main, MorePathCampaignFragment.class);
        assertTrue(text(info.ll_about_lorrevo).contains("Về Lorrevo"));
        assertTrue(text(info.ll_member_services).contains("Thẻ thành viên"));
        assertTrue(text(info.ll_customer_legal).contains("Thông tin pháp lý"));

        // the first tap waits for the category list the router needs; nothing opens yet
        rowWith(info.ll_customer_services, "Chăm sóc khách hàng").performClick();
        // A subcategory count above zero marks the category list as loaded; the second tap then
        // opens the tabs.
        waitFor(() -> com.lorrevo.android.utils.LandingNavigationHelper.getSubcategoryCount() > 0);
        rowWith(info.ll_customer_services, "Chăm sóc khách hàng").performClick();
        settle();
        MoreTabFragment tabs = shown(main, MoreTabFragment.class);
        // The tab screen carries the customer-service section title, selects the tapped entry's
        // tab, and that tab's fragment gets the entry's HTML in its htmlData argument.
        assertEquals(main.getString(R.string.more_path_campaign_page_customer_service_title), tabs.title);
        assertEquals("Chăm sóc khách hàng", tabs.titles.get(tabs.selectedPosition));
        assertTrue(tabs.fragments.get(tabs.selectedPosition).getArguments().getString("htmlData").contains("Hotline 1800 1234"));
    }

    /** The catalogue reader has no caller; placed in the More tab as the latest-catalogue screen would be, it reads the press articles. */
    private static ViewPager catalogueReader(MainActivity main) {
        MoreMainFragment more = moreTab(main);
        MoreCatalogMainFragment reader = new MoreCatalogMainFragment();
        // viewType is set to the More tab's container id before the reader is placed in that
        // container with a back-stack entry.
        reader.viewType = more.getContainerID();
        more.placeFragmentWithBackStack(reader, more.getContainerID());
        settle();
        ViewPager pager = reader.getView().findViewById(R.id.customVp);
        // The wait holds until the articles fill the pager's adapter.
        waitFor(() -> pager.getAdapter() != null);
        return pager;
    }

    @Test
    public void catalogueReader_showsTheArticles_andTheCoverOpensItsPages() {
        MainActivity main = startMain();
        ViewPager pager = catalogueReader(main);
        // One article gives one pager page.
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(text(pager).contains("Cẩm nang chăm sóc da mùa đông"));

        // The article's cover image opens the pages screen for the article keyed pa1.
        pager.getChildAt(0).findViewById(R.id.iv).performClick();
        settle();
        MoreCatalogPagesFragment opened = shown(main, MoreCatalogPagesFragment.class);
        assertEquals("pa1", opened.catalogResponse.getPk());
    }

    /** Taps the view of that id in the list's row at that position, the list laid out on a phone. */
    private static void tapRow(RecyclerView list, int row, int viewId) {
        // Lays the list out so rows exist and child indexes match rows from the top, then clicks
        // the given view in that row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(row).findViewById(viewId).performClick();
        settle();
    }

    private static String sliderCount(MainActivity main) {
        // The slider's counter reads the current page, a slash, and the total.
        return ((TextView) shown(main, MoreCatalogImageSliderFragment.class).getView().findViewById(R.id.tvSliderCount)).getText().toString();
    }

    @Test
    public void catalogueSlider_opensAtTheTappedPage_alsoAfterAPageWasPickedInItsIndex() {
        MainActivity main = startMain();
        catalogueReader(main).getChildAt(0).findViewById(R.id.iv).performClick();
        settle();
        // rows: title, its page, title, its page
        RecyclerView pages = shown(main, MoreCatalogPagesFragment.class).getView().findViewById(R.id.rvCatalog);
        // Row 3 is the second page's image, so the slider opens at 2 / 2.
        tapRow(pages, 3, R.id.imgPhoto);
        assertEquals("2 / 2", sliderCount(main));

        // the slider's list button opens the index; its first section goes back to the slider at page 1
        shown(main, MoreCatalogImageSliderFragment.class).getView().findViewById(R.id.ivBtnCustomRight).performClick();
        settle();
        tapRow(shown(main, MoreCatalogIndexFragment.class).getView().findViewById(R.id.rvCatalogIndex), 0, R.id.ll_root);
        assertEquals("1 / 2", sliderCount(main));

        // Back returns to the pages screen; tapping the second page again must open at 2 / 2, not
        // at the page last picked in the index.
        shown(main, MoreCatalogImageSliderFragment.class).getView().findViewById(R.id.ivBtnBack).performClick();
        settle();
        tapRow(pages, 3, R.id.imgPhoto);
        assertEquals("2 / 2", sliderCount(main));
    }
}
