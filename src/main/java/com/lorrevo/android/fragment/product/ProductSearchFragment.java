/*
 * Drives the search box. Each text change records requestedKeyword and sends one suggestion
 * request, and onSearchProductListEvent shows only the reply whose keyword equals the latest text.
 * A submitted search goes through submitSearch: addRecentSearch updates the Hawk list, then
 * openProductList places the product list in containerId. Tapping a recent term skips the store
 * step. Hot terms are requested once per view creation. Voice search creates one SpeechRecognizer
 * lazily, feeds its matches back through submitSearch, and destroys it with the view.
 */
package com.lorrevo.android.fragment.product;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.ProductRecentSearchRecycleViewAdapter;
import com.lorrevo.android.adapter.ProductSearchListRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.qrScanner.ImageSearchAndScanBarcodeFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.HotSearchListEvent;
import com.lorrevo.android.rest.lorrevo.event.SearchProductListEvent;
import com.lorrevo.android.rest.lorrevo.response.SearchProductResponse;
import com.lorrevo.android.rest.updateEvent.HotSearchItemOnclickEvent;
import com.lorrevo.android.rest.updateEvent.ProductSearchRecentSearcgedOnClickEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

/**
 * The search screen. While the box is empty it shows the recent searches (Prefs RECENT_SEARCH,
 * oldest first, newest shown on top) and the hot search terms; typing asks for suggestions
 * (categories, brands, products). Submitting a text, or tapping a suggestion, a hot term or a
 * recent term, opens the product list as a text search (listType 4); a voice search opens it as
 * listType 7. The argument "AUT_KEYWORD" pre-fills the box.
 */
public class ProductSearchFragment extends BaseFragment {

    /** Recent searches kept in RECENT_SEARCH, as the recent-search adapter trims them. */
    static final int MAX_RECENT_SEARCHES = 10;

    /**
     * Set by the caller before the view is built, because the suggestion adapter receives it at
     * creation. Every screen opened from here is placed into this container.
     */
    public int containerId;

    ImageView ivBtnBack;
    ImageView ivLogo;
    RelativeLayout rl_search_panel;
    RelativeLayout rl_basket;
    TextView tvBasketCount;
    EditText edtSearch;
    ImageView btnEdtClose;
    LinearLayout ll_camera;
    RecyclerView rv_recently_search_list;
    RecyclerView rv_search_list;
    RelativeLayout rlSearchRecentTitle;
    NestedScrollView nested_scroll_view;
    ProgressBar progressBar;
    LinearLayout btnSpeechText;
    RelativeLayout rlSpeechToText;
    ImageView imgSpeechVoice;
    ImageView imgSpeechIcon;
    TextView tvSpeechMsg;
    CardView cvSpeech;
    TextView tvSpeechResult;
    TextView tvSpeechDoYouMean;
    LinearLayout llSpeechSuggestedItems;

    ProductSearchListRecyclerViewAdapter searchListAdapter;
    ProductRecentSearchRecycleViewAdapter recentSearchAdapter;
    ArrayList<String> recentSearches;
    /** The text the last suggestion request was made for; older replies are dropped. */
    String requestedKeyword = "";
    SpeechRecognizer speechRecognizer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_search, container, false);
        // Binds the view fields above to the layout, so they are usable only after this call.
        ButterKnife.bind(this, rootView);

        ivLogo.setVisibility(View.GONE);
        ivBtnBack.setVisibility(View.VISIBLE);
        // The bag badge starts from the count cached in AppState.
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);

        rv_search_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so that both lists scroll together inside nested_scroll_view
        // rather than on their own.
        rv_search_list.setNestedScrollingEnabled(false);
        // The suggestion adapter starts empty with an empty keyword. onKeywordChanged and the
        // reply handler later refill it through updateResults.
        searchListAdapter = new ProductSearchListRecyclerViewAdapter(getBaseActivity(), new ArrayList<SearchProductResponse>(), containerId, "");
        rv_search_list.setAdapter(searchListAdapter);

        rv_recently_search_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_recently_search_list.setNestedScrollingEnabled(false);
        showRecentSearches();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so "  lip " asks for "lip", and spaces alone count as an
                // empty box.
                onKeywordChanged(s.toString().trim());
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search or done action submits, and so does a hardware Enter on
                // key down only. Returning true consumes the action; any other action is left to
                // the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    submitSearch(edtSearch.getText().toString().trim(), 4);
                    return true;
                }
                return false;
            }
        });

        // Camera and storage are asked for together, and the scanner opens only if both are
        // granted. The scanner gets "TAP" = "1" and pageCount = containerId.
        ll_camera.setOnClickListener(v -> Nammu.askForPermission(getBaseActivity(), new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                ImageSearchAndScanBarcodeFragment fragment = new ImageSearchAndScanBarcodeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("TAP", String.valueOf(1));
                fragment.pageCount = containerId;
                fragment.setArguments(bundle);
                placeFragmentWithBackStack(fragment, containerId);
            }

            @Override
            public void permissionRefused() {
                showPopupGeneralDialog("", getString(R.string.permission_error_camera_msg), getString(R.string.button_confirm_upper));
            }
        }));

        // Hold to talk: the long press starts listening and lifting the finger ends the speech.
        btnSpeechText.setOnTouchListener((v, event) -> {
            // Returning false leaves the touch unconsumed, so the view's long-press handling still
            // runs. Only the finger lifting stops the recognizer.
            if (event.getAction() == MotionEvent.ACTION_UP && speechRecognizer != null) {
                speechRecognizer.stopListening();
            }
            return false;
        });

        String keyword = getArguments() != null ? getArguments().getString("AUT_KEYWORD", "") : "";
        if (!TextUtils.isEmpty(keyword)) {
            // setText fires the watcher, so a pre-filled keyword requests suggestions right away.
            // The cursor is then placed after the last character.
            edtSearch.setText(keyword);
            edtSearch.setSelection(keyword.length());
        } else {
            // With no keyword setText is not called and the watcher never fires, so the empty
            // state is set up directly.
            onKeywordChanged("");
        }
        edtSearch.requestFocus();

        // The answer arrives in onHotSearchListEvent.
        WebServiceModel.getInstance(getActivity()).getHotSearchList();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The footer is hidden on every resume, including the return from the product list.
        hideFooter();
    }

    @Override
    public void onDestroyView() {
        if (speechRecognizer != null) {
            // The recognizer lives no longer than the view. Setting it to null makes
            // startListening create a fresh one for the next view.
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        super.onDestroyView();
    }

    /** An empty box shows recent and hot terms; any text asks the server for suggestions. */
    void onKeywordChanged(String keyword) {
        // The keyword is recorded before the request is sent, so replies to earlier texts can be
        // told apart.
        requestedKeyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            btnEdtClose.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // Clearing the box also clears the suggestions, while any reply still in flight is
            // dropped by the keyword check.
            searchListAdapter.updateResults(new ArrayList<SearchProductResponse>(), "");
            showRecentSearches();
        } else {
            btnEdtClose.setVisibility(View.VISIBLE);
            rlSearchRecentTitle.setVisibility(View.GONE);
            rv_recently_search_list.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // One request is sent per change, so typing "lip" sends three, for "l", "li" and
            // "lip". Only the last reply is shown.
            WebServiceModel.getInstance(getActivity()).getSearchProductList(keyword);
        }
    }

    void showRecentSearches() {
        // The list is read from Hawk each time, so changes made by the adapter or by submitSearch
        // appear. A stored null becomes an empty list.
        recentSearches = Hawk.get("RECENT_SEARCH", new ArrayList<String>());
        if (recentSearches == null) {
            recentSearches = new ArrayList<>();
        }
        // A new adapter is built on each call instead of updating the old one.
        recentSearchAdapter = new ProductRecentSearchRecycleViewAdapter(getBaseActivity(), recentSearches, new ArrayList<String>(), 0);
        rv_recently_search_list.setAdapter(recentSearchAdapter);
        boolean hasRecent = recentSearches.size() > 0;
        // The title and the list are hidden together when there is nothing recent.
        rlSearchRecentTitle.setVisibility(hasRecent ? View.VISIBLE : View.GONE);
        rv_recently_search_list.setVisibility(hasRecent ? View.VISIBLE : View.GONE);
    }

    /** Keeps keyword as the newest recent search: an earlier copy (any case) moves to the end. */
    static ArrayList<String> addRecentSearch(ArrayList<String> recent, String keyword) {
        // Only the first case-insensitive match is removed. The keyword is then appended in its
        // new spelling. For example, ["Lip","Eye"] plus "lip" becomes ["Eye","lip"].
        for (int i = 0; i < recent.size(); i++) {
            if (recent.get(i).equalsIgnoreCase(keyword)) {
                recent.remove(i);
                break;
            }
        }
        recent.add(keyword);
        // The list is trimmed from the front, so the oldest entries go. With 10 stored, an 11th
        // new term drops index 0.
        while (recent.size() > MAX_RECENT_SEARCHES) {
            recent.remove(0);
        }
        return recent;
    }

    /** Stores the text as a recent search and opens the product list for it. */
    void submitSearch(String keyword, int listType) {
        // An empty text neither stores anything nor navigates.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        ArrayList<String> recent = Hawk.get("RECENT_SEARCH", new ArrayList<String>());
        // The updated list is written back before navigating.
        Hawk.put("RECENT_SEARCH", addRecentSearch(recent == null ? new ArrayList<String>() : recent, keyword));
        openProductList(keyword, listType);
    }

    void openProductList(String keyword, int listType) {
        hideKeyboard();
        ProductListFragment fragment = new ProductListFragment();
        // The analytics search content type and page name are handed to the product list.
        fragment.urlPattern = AnalyticsTracker.searchContentType;
        fragment.urlTemplate = AnalyticsTracker.searchPageName;
        fragment.containerId = containerId;
        fragment.searchKeyword = keyword;
        fragment.listType = listType;
        placeFragmentWithBackStack(fragment, containerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchProductListEvent(SearchProductListEvent event) {
        // The spinner is hidden for every reply, including ones that are then dropped.
        progressBar.setVisibility(View.GONE);
        // A reply for an older text, or one arriving after the box was cleared, is dropped.
        if (TextUtils.isEmpty(requestedKeyword) || !event.getSuccess() || !requestedKeyword.equals(event.getKeyword())) {
            return;
        }
        ArrayList<SearchProductResponse> results = event.getSearchProductResponse();
        // A missing result list is shown as no suggestions.
        searchListAdapter.updateResults(results != null ? results : new ArrayList<SearchProductResponse>(), requestedKeyword);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotSearchListEvent(HotSearchListEvent event) {
        if (!event.getSuccess() || event.getHotSearchListResponse() == null
                || TextUtils.isEmpty(event.getHotSearchListResponse().getHotSearchKeyword())) {
            return;
        }
        ArrayList<String> terms = new ArrayList<>();
        // The keywords arrive as one comma-separated string. For example, "lip, eye,,mask" gives
        // ["lip","eye","mask"], because blank pieces are skipped.
        for (String term : Arrays.asList(event.getHotSearchListResponse().getHotSearchKeyword().split(","))) {
            if (!TextUtils.isEmpty(term.trim())) {
                terms.add(term.trim());
            }
        }
        searchListAdapter.setHotSearchItems(terms.toArray(new String[0]));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotSearchItemOnclickEvent(HotSearchItemOnclickEvent event) {
        // Only a visible search screen acts on the click, and the term is stored as recent before
        // the list opens.
        if (isVisible()) {
            submitSearch(event.getSearchString(), 4);
        }
    }

    /** The recent-search adapter has already moved the term to the end of RECENT_SEARCH. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecentSearchClickEvent(ProductSearchRecentSearcgedOnClickEvent event) {
        if (isVisible() && !TextUtils.isEmpty(event.getKeyword())) {
            // openProductList is called directly instead of submitSearch, so RECENT_SEARCH is not
            // written a second time.
            openProductList(event.getKeyword(), 4);
        }
    }

    public void onBackButtonClick() {
        hideKeyboard();
        onBackPressed();
    }

    public void onBasketClick() {
        // The flag decides which bag screen opens. Both get this screen's containerId.
        if (AppState.autoRefreshEnabled) {
            MyBagOnePageMainFragment myBagMainFragment = new MyBagOnePageMainFragment();
            myBagMainFragment.containerId = this.containerId;
            placeFragmentWithBackStack(myBagMainFragment, containerId);
        } else {
            MyBagMainFragment myBagMainFragment = new MyBagMainFragment();
            myBagMainFragment.containerId = this.containerId;
            placeFragmentWithBackStack(myBagMainFragment, containerId);
        }
    }

    public void searchPanelOnClick() {
        edtSearch.requestFocus();
        showKeyboard();
    }

    public void btnEdtCloseClick() {
        // Clearing through setText fires the watcher, which restores the recent and hot view.
        edtSearch.setText("");
    }

    public void clearRecent() {
        // The stored list is replaced with an empty one, and the view is redrawn from it.
        Hawk.put("RECENT_SEARCH", new ArrayList<String>());
        showRecentSearches();
    }

    /** Long press on the microphone: starts listening, or says why it cannot. */
    public boolean btnSpeechText() {
        // The overlay is reset and shown before any check, so each outcome has a place to show its
        // message.
        rlSpeechToText.setVisibility(View.VISIBLE);
        tvSpeechResult.setText("");
        tvSpeechDoYouMean.setVisibility(View.GONE);
        llSpeechSuggestedItems.removeAllViews();
        // On a device with no recognition service, the user is told why instead of being asked for
        // permission. True still consumes the long press.
        if (!SpeechRecognizer.isRecognitionAvailable(getContext())) {
            tvSpeechMsg.setText(getString(R.string.product_speech_to_text_pls_enable_google_app));
            return true;
        }
        Nammu.askForPermission(getBaseActivity(), Manifest.permission.RECORD_AUDIO, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                startListening();
            }

            @Override
            public void permissionRefused() {
                rlSpeechToText.setVisibility(View.GONE);
                showPopupGeneralDialog(getString(R.string.permission_error_title), getString(R.string.permission_error_msg), getString(R.string.button_ok_upper));
            }
        });
        // The long press is consumed at once; listening starts later, if the permission callback
        // grants it.
        return true;
    }

    void startListening() {
        // The recognizer is created once per view and reused on each later press.
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
            speechRecognizer.setRecognitionListener(new SpeechListener());
        }
        tvSpeechMsg.setText(getString(R.string.product_speech_to_text_dialog_release_to_cancel));
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Recognition uses the app's language code. Asking for at most 4 results gives one best
        // match and up to 3 "do you mean" entries.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, AppState.languageCode);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 4);
        speechRecognizer.startListening(intent);
    }

    /** Shows the best match and, under "do you mean", the other matches; tapping one searches it. */
    void showSpeechResults(ArrayList<String> matches) {
        // When nothing is recognised, the overlay stays open with the failure message.
        if (matches == null || matches.isEmpty()) {
            tvSpeechMsg.setText(getString(R.string.product_speech_to_text_dialog_cannot_recognized));
            return;
        }
        tvSpeechMsg.setText("");
        // The first match is shown as the answer. For example, ["red lip","red lips","bed lip"]
        // shows "red lip", with the other two offered below.
        final String best = matches.get(0);
        tvSpeechResult.setText(best);
        tvSpeechResult.setOnClickListener(v -> {
            rlSpeechToText.setVisibility(View.GONE);
            // A voice choice closes the overlay, is stored as a recent search, and opens the list
            // as listType 7.
            submitSearch(best, 7);
        });
        llSpeechSuggestedItems.removeAllViews();
        // The "do you mean" header is shown only when there are extra matches.
        tvSpeechDoYouMean.setVisibility(matches.size() > 1 ? View.VISIBLE : View.GONE);
        for (int i = 1; i < matches.size(); i++) {
            final String match = matches.get(i);
            TextView item = new TextView(getContext());
            item.setText(match);
            item.setOnClickListener(v -> {
                rlSpeechToText.setVisibility(View.GONE);
                submitSearch(match, 7);
            });
            llSpeechSuggestedItems.addView(item);
        }
    }

    /**
     * Only errors and final results are handled; the other callbacks do nothing.
     */
    class SpeechListener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
            // When tvSpeechMsg is null there is no overlay to write to, so the error is dropped.
            if (tvSpeechMsg == null) {
                return;
            }
            // A speech timeout reads as speech too short. Every other error code reads as not
            // recognised.
            tvSpeechMsg.setText(getString(error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT
                    ? R.string.product_speech_to_text_dialog_speech_too_short
                    : R.string.product_speech_to_text_dialog_cannot_recognized));
        }

        @Override
        public void onResults(Bundle results) {
            if (tvSpeechMsg != null) {
                // The match list may be missing or empty; showSpeechResults turns that into the
                // not-recognised message.
                showSpeechResults(results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION));
            }
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
