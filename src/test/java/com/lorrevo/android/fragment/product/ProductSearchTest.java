/*
 * Exercises the product search screen inside a MainActivity built by Robolectric, against the shop
 * server that the class rule starts. Each test that opens the screen reopens the click gates and
 * builds the activity. It then taps the Products footer and the search box, and waits on the main
 * looper for the search fragment and later for the list fragment that a search opens. Recent terms
 * live in Hawk under RECENT_SEARCH, so tests that depend on them store a known list before the
 * activity starts. The trimming rule for recent terms is also checked directly through the static
 * addRecentSearch, with no screen.
 */
package com.lorrevo.android.fragment.product;

import static com.lorrevo.android.fragment.product.ProductTestSupport.shown;
import static com.lorrevo.android.fragment.product.ProductTestSupport.waitFor;
import static com.lorrevo.android.fragment.product.ProductTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** The search screen reached from the Products tab, its hot and recent terms and suggestions. */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchTest {
    /**
     * ProductTestSupport.shop() starts the server only while its static field is still null, so
     * later tests in the class reuse it, and the rule runs AppScreens.finishAppWork after every
     * test.
     */
    @Rule
    public final TestRule shop = ProductTestSupport.shop();

    /**
     * Set by startMain and stays null in a test that never starts the activity, which is why
     * closeMain checks it before tearing down.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        // Runs the activity through pause, stop and destroy so it does not outlive its test.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * The gates are reopened before setup() because a previous test may have left the static
     * debounce flag closed, and then the activity's first taps would be swallowed.
     */
    private MainActivity startMain() throws Exception {
        ProductTestSupport.freshGates();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppScreens.settle();
        return controller.get();
    }

    /**
     * Reaches search the way a user does, footer tab first and then the Products screen's search
     * box; each step waits because the fragment transaction lands only once the main looper runs.
     */
    private ProductSearchFragment openSearch(MainActivity main) throws Exception {
        main.findViewById(R.id.footer_product).performClick();
        ProductCategoriesMainFragment products = waitForScreen(main, ProductCategoriesMainFragment.class);
        products.edtSearch.performClick();
        return waitForScreen(main, ProductSearchFragment.class);
    }

    private static ProductListFragment listShown(MainActivity main) throws InterruptedException {
        return waitForScreen(main, ProductListFragment.class);
    }

    /** An empty box shows the shop's hot terms; tapping one searches it and keeps it as the newest recent term. */
    @Test
    public void hotTermSearchesIt() throws Exception {
        // An empty list is stored first, so after the tap the recent list holds exactly the one
        // tapped term.
        Hawk.put("RECENT_SEARCH", new ArrayList<String>());
        MainActivity main = startMain();
        ProductSearchFragment search = openSearch(main);
        // The hot terms arrive from the server asynchronously, and the adapter's field stays null
        // until then.
        waitFor(() -> search.searchListAdapter.hotSearchItems != null);
        assertEquals(Arrays.asList("Serum", "Son môi", "Senka"), Arrays.asList(search.searchListAdapter.hotSearchItems));
        // layOut gives the list a 480 by 4000 pixel size so its rows are bound and tapRow can find
        // the row showing the term.
        ProductTestSupport.layOut(search.rv_search_list);
        ProductTestSupport.tapRow(search.rv_search_list, "Son môi", R.id.tv_hot_search_item);
        ProductListFragment list = listShown(main);
        assertEquals(4, list.listType);
        assertEquals("Son môi", list.searchKeyword);
        assertEquals(Arrays.asList("Son môi"), Hawk.get("RECENT_SEARCH", new ArrayList<String>()));
    }

    /** Typing asks for suggestions; a category suggestion opens the text search inside that category. */
    @Test
    public void categorySuggestionSearchesInIt() throws Exception {
        MainActivity main = startMain();
        ProductSearchFragment search = openSearch(main);
        search.edtSearch.setText("son");
        // Setting the text starts the suggestion request; the wait ends once row 0 is of view type
        // 1, the row that holds the llCategorySubtitle view tapped below.
        waitFor(() -> search.searchListAdapter.getItemCount() > 0 && search.searchListAdapter.getItemViewType(0) == 1);
        // While suggestions are listed, the recent-terms header stays hidden.
        assertEquals(View.GONE, search.rlSearchRecentTitle.getVisibility());
        ProductTestSupport.layOut(search.rv_search_list);
        search.rv_search_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llCategorySubtitle).performClick();
        ProductListFragment list = listShown(main);
        assertEquals(4, list.listType);
        assertEquals("C21", list.catId);
    }

    /** Typing on rebinds the suggestion rows; each section still shows its header on its first row only. */
    @Test
    public void suggestionHeadersStayOnEachSectionsFirstRow() throws Exception {
        MainActivity main = startMain();
        ProductSearchFragment search = openSearch(main);
        search.edtSearch.setText("s");
        // The wait needs more than 15 rows with row 15 of view type 3, so every section has
        // arrived before the first layout binds rows.
        waitFor(() -> search.searchListAdapter.getItemCount() > 15 && search.searchListAdapter.getItemViewType(15) == 3);
        ProductTestSupport.layOut(search.rv_search_list);
        // Replacing the text rebinds rows that are already laid out, which is the case under test:
        // a reused row has to reset its header visibility.
        search.edtSearch.setText("a");
        waitFor(() -> search.searchListAdapter.getItemCount() > 24 && search.searchListAdapter.getItemViewType(24) == 3);
        ProductTestSupport.layOut(search.rv_search_list);
        // Only attached rows are checked. A row counts as its section's first when it sits at
        // position 0 or the row before has another view type. For example, with row 14 of type 2
        // and rows 15 and 16 of type 3, row 15 must show rl_title and row 16 must hide it; type-4
        // rows are left out of the check.
        for (int i = 0; i < search.rv_search_list.getChildCount(); i++) {
            View row = search.rv_search_list.getChildAt(i);
            int p = search.rv_search_list.getChildAdapterPosition(row), type = search.searchListAdapter.getItemViewType(p);
            if (type == 4) continue;
            boolean first = p == 0 || search.searchListAdapter.getItemViewType(p - 1) != type;
            assertEquals("row " + p, first ? View.VISIBLE : View.GONE, row.findViewById(R.id.rl_title).getVisibility());
        }
    }

    /** A late suggestion reply for an earlier text is dropped: the suggestions of the latest text stay. */
    @Test
    public void lateReplyForAnEarlierTextIsDropped() throws Exception {
        MainActivity main = startMain();
        ProductSearchFragment search = openSearch(main);
        search.edtSearch.setText("son");
        // The progress bar must be hidden as well as rows being present, so the reply for "son"
        // has been fully applied before its row count is taken.
        waitFor(() -> search.progressBar.getVisibility() == View.GONE && search.searchListAdapter.getItemCount() > 0);
        int sonRows = search.searchListAdapter.getItemCount();
        // the reply for "s", typed before "son", comes in last
        search.progressBar.setVisibility(View.VISIBLE);
        // Requests the earlier text straight through the web service, so its reply arrives after
        // the one for "son" while the box still reads "son".
        com.lorrevo.android.rest.WebServiceModel.getInstance(main).getSearchProductList("s");
        waitFor(() -> search.progressBar.getVisibility() == View.GONE);
        assertEquals(sonRows, search.searchListAdapter.getItemCount());
    }

    /** A recent term opens its search and moves to the end of the recent list. */
    @Test
    public void recentTermSearchesIt() throws Exception {
        // Two terms are stored oldest first, so moving "serum" to the end shows as the reorder to
        // cocoon, serum.
        Hawk.put("RECENT_SEARCH", new ArrayList<>(Arrays.asList("serum", "cocoon")));
        MainActivity main = startMain();
        ProductSearchFragment search = openSearch(main);
        ProductTestSupport.layOut(search.rv_recently_search_list);
        ProductTestSupport.tapRow(search.rv_recently_search_list, "serum", R.id.rlRecntKeyword);
        ProductListFragment list = listShown(main);
        assertEquals("serum", list.searchKeyword);
        assertEquals(Arrays.asList("cocoon", "serum"), Hawk.get("RECENT_SEARCH", new ArrayList<String>()));
    }

    /** The microphone says when no speech service is on the device; the recognizer's best match and
     * "did you mean" matches are offered, and tapping one runs a voice search. */
    @Test
    public void voiceSearchOffersMatches() throws Exception {
        MainActivity main = startMain();
        ProductSearchFragment search = openSearch(main);
        // The long click opens the speech panel; with no speech service on the test device, the
        // panel shows the message asking to enable the Google app.
        search.btnSpeechText.performLongClick();
        assertEquals(View.VISIBLE, search.rlSpeechToText.getVisibility());
        assertEquals(main.getString(R.string.product_speech_to_text_pls_enable_google_app), search.tvSpeechMsg.getText().toString());

        // what a speech service hands back through the recognition listener
        search.showSpeechResults(new ArrayList<>(Arrays.asList("kem chống nắng", "kem chống năng")));
        // The first result becomes the main match and the rest fill the did-you-mean list, so two
        // results give one suggested item.
        assertEquals("kem chống nắng", search.tvSpeechResult.getText().toString());
        assertEquals(View.VISIBLE, search.tvSpeechDoYouMean.getVisibility());
        assertEquals(1, search.llSpeechSuggestedItems.getChildCount());
        search.tvSpeechResult.performClick();
        ProductListFragment list = listShown(main);
        assertEquals(7, list.listType);
        assertEquals("kem chống nắng", list.searchKeyword);
    }

    @Test
    public void recentSearchesMoveRepeatsToTheEndAndKeepTen() {
        // The list holds t0 to t9, ten terms. Adding "T3" removes "t3" despite the different case,
        // so the size stays 10 and "T3" goes last. Adding "new" then drops the oldest term, t0,
        // which leaves t1 first.
        ArrayList<String> recent = new ArrayList<>();
        for (int i = 0; i < 10; i++) recent.add("t" + i);
        ProductSearchFragment.addRecentSearch(recent, "T3");
        assertEquals(10, recent.size());
        assertEquals("T3", recent.get(9));
        assertTrue(!recent.contains("t3"));
        ProductSearchFragment.addRecentSearch(recent, "new");
        assertEquals(10, recent.size());
        assertEquals("t1", recent.get(0));
    }

    @Test
    public void clearRemovesRecentSearches() throws Exception {
        // Two stored terms make the recent header visible before Clear is tapped.
        Hawk.put("RECENT_SEARCH", new ArrayList<>(Arrays.asList("a", "b")));
        MainActivity main = startMain();
        ProductSearchFragment search = openSearch(main);
        search.getView().findViewById(R.id.tvClear).performClick();
        assertTrue(Hawk.get("RECENT_SEARCH", new ArrayList<String>()).isEmpty());
        assertEquals(View.GONE, search.rlSearchRecentTitle.getVisibility());
        // Identity comparison shows that clearing kept the same search fragment on screen rather
        // than opening a new one.
        assertTrue(shown(main, ProductSearchFragment.class) == search);
    }
}
