/*
 * Shows the FAQ page in a web view whose address comes from the first entry of a cached FAQ
 * response, under a header with back and basket buttons. onCreateView either requests the FAQ or
 * loads the cached copy, and onFAQEvent stores a non-empty response in AppState and then loads it.
 * The WebViewClient sends contact-page URLs to a native MoreContactUsFragment and records the URL
 * in lastUrl, so setupHeader, run on every resume, can step the web view back off that page.
 * onResume also requests a list-FAQ response, whose handler builds a clickable contact span.
 */
package com.lorrevo.android.fragment.more;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.backpress.BackPressListener;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.FAQEvent;
import com.lorrevo.android.rest.internal.event.NoNetworkErrorEvent;
import com.lorrevo.android.rest.lorrevo.event.ListFaqEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.tajchert.nammu.PermissionCallback;
import pl.tajchert.nammu.Nammu;

public class MoreFaqFragment extends BaseFragment implements BackPressListener {
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.wv_faq)
    WebView wv_faq;

    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Kept across view recreation: onCreateView inflates and binds only while this is null, so a
     * returning fragment gets the same web view back with its history.
     */
    View rootView;
    public int containerId;
    /**
     * Number of back steps onBackPressed forwards to the activity; 0 and 1 both give a single
     * step.
     */
    public int backPressCount = 0;
    /**
     * Set by onPageStarted to the URL that opened the native contact page and cleared for any
     * other URL; setupHeader reads it on resume.
     */
    String lastUrl = "";

    /**
     * Shows the loader and asks the web service for the FAQ; the answer arrives as a FAQEvent,
     * whose handler hides the loader.
     */
    private void requestFaq() {
        showLoading();
        WebServiceModel.getInstance(getActivity()).getFAQ();
    }

    /**
     * Called from onResume, so the listeners, title and basket badge are reapplied each time the
     * fragment returns to the front.
     */
    public void setupHeader() {
        hideFooter();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.more_faq_page_title));
        ivLogo.setVisibility(View.GONE);

        // Coming back from the contact page opened by the FAQ page: leave that page in the web view
        if (lastUrl.equals("https://www.shop.example/contactUs")) {
            // The contact URL had started loading in the web view before the native page covered
            // it, so one goBack returns to the FAQ page; lastUrl is cleared only when that step
            // can be taken.
            if (wv_faq.canGoBack()) {
                wv_faq.goBack();
                lastUrl = "";
            }
        }

        ivBtnBack.setVisibility(View.VISIBLE);
        // The header back button first walks the web view's own history and leaves the fragment
        // only when there is none.
        ivBtnBack.setOnClickListener(v -> {
            if (wv_faq.canGoBack()) {
                wv_faq.goBack();
            } else {
                onBackPressed();
            }
        });

        rl_basket.setVisibility(View.VISIBLE);
        rl_basket.setOnClickListener(v -> {
            // AppState.autoRefreshEnabled picks which basket fragment opens; both get this
            // fragment's containerId and are placed in the same container.
            if (AppState.autoRefreshEnabled) {
                MyBagOnePageMainFragment myBagOnePageMainFragment = new MyBagOnePageMainFragment();
                myBagOnePageMainFragment.containerId = containerId;
                placeFragmentWithBackStack(myBagOnePageMainFragment, containerId);
            } else {
                MyBagMainFragment myBagMainFragment = new MyBagMainFragment();
                myBagMainFragment.containerId = containerId;
                placeFragmentWithBackStack(myBagMainFragment, containerId);
            }
        });

        // The badge shows the cart count cached in AppState and is refreshed in this fragment only
        // here, on each resume.
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);
    }

    /**
     * Configures the web view, installs its clients and loads the FAQ page; it expects
     * AppState.faqResponse to hold at least one entry, and onFAQEvent stores only non-empty
     * responses.
     */
    public void setupWebView() {
        wv_faq.getSettings().setJavaScriptEnabled(true);
        wv_faq.getSettings().setDomStorageEnabled(true);
        // Overview mode together with a wide viewport fits the page width to the screen.
        wv_faq.getSettings().setLoadWithOverviewMode(true);
        wv_faq.getSettings().setUseWideViewPort(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        wv_faq.getSettings().setBuiltInZoomControls(true);
        wv_faq.getSettings().setDisplayZoomControls(false);
        wv_faq.getSettings().setSupportZoom(true);
        wv_faq.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.logDebug("MoreFaqFragment", "onPageFinished url:" + url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.logDebug("MoreFaqFragment", "onPageStarted:" + url.toString());
                // Each page start checks connectivity and posts NoNetworkErrorEvent on the app
                // event bus when offline; the load itself is not stopped.
                if (!AndroidUtils.isNetworkConnected(getBaseActivity())) {
                    MyApplication.getInstance().eventBus.post(new NoNetworkErrorEvent());
                }
                // Matching uses contains, so any URL that includes the contact address, such as
                // one with a query string, also opens the native contact page.
                if (url != null && url.contains("https://www.shop.example/contactUs")) {
                    lastUrl = url;
                    MoreContactUsFragment moreContactUsFragmentNew = new MoreContactUsFragment();
                    moreContactUsFragmentNew.containerId = containerId;
                    placeFragmentWithBackStack(moreContactUsFragmentNew, containerId);
                } else {
                    // Any other page clears lastUrl, so setupHeader steps back only when the
                    // latest page started was the contact page.
                    lastUrl = "";
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                LogUtil.logDebug("MoreFaqFragment", "onReceivedError");
                // Every reported load error is treated as a network failure and posted as
                // NoNetworkErrorEvent.
                MyApplication.getInstance().eventBus.post(new NoNetworkErrorEvent());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The handler is neither told to proceed nor to cancel
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();
                LogUtil.logError("WebViewsss", "shouldOverrideUrlLoading: " + requestUrl);
                if (requestUrl.startsWith("http://")) {
                    LogUtil.logDebug("MoreFaqFragment", "block http://");
                    return true;
                }
                if(requestUrl.startsWith("https:")) {
                    return false;
                } else {
                    view.loadUrl(requestUrl);
                    return true;
                }
            }
        });

        // Mirrors page load progress, 0 to 100, onto the progress bar.
        wv_faq.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
            }
        });

        // The content field of the first data entry is used as the page URL; an empty list here
        // throws IndexOutOfBoundsException.
        wv_faq.loadUrl(AppState.faqResponse.getData().get(0).getContent());
    }

    /**
     * Used by both onCreateView and onFAQEvent; each call reapplies the settings and clients and
     * reloads the page from the start.
     */
    public void loadFaqContent() {
        setupWebView();
    }

    /**
     * Forwards backPressCount presses to the base activity, or one when the count is 0 or 1; a
     * count of 3 pops three times in a row.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount > 1) {
            for (int i = 0; i < backPressCount; i++) {
                (getBaseActivity()).handleOnBackPress();
            }
        } else {
            (getBaseActivity()).handleOnBackPress();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and binds; later calls return the kept view, so the page is
        // neither refetched nor reloaded.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_faq_layout, container, false);
            ButterKnife.bind(this, rootView);

            // The FAQ is fetched when AppState.analyticsCategory differs from the current language
            // code; onFAQEvent makes them equal after a usable response, so later views load
            // AppState.faqResponse directly.
            if (AppState.analyticsCategory != AppState.languageCode) {
                requestFaq();
            } else {
                loadFaqContent();
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the thread that posted the event (ThreadMode.POSTING); the loader is hidden
     * whatever the outcome.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onFAQEvent(FAQEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            // When data is null or empty, the cache and language code stay unchanged, so the next
            // new view requests the FAQ again.
            if (event.getFAQResponse() != null && event.getFAQResponse().getData() != null && !event.getFAQResponse().getData().isEmpty()) {
                // The language code is stored with the cache so that a language change makes
                // onCreateView fetch again.
                AppState.analyticsCategory = AppState.languageCode;
                AppState.faqResponse = event.getFAQResponse();
                loadFaqContent();
            }
        }
    }

    /**
     * Handles the list-FAQ response requested on every resume by turning the first entry's title
     * into a Spannable with a clickable span over the contact wording.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onListFaqEvent(ListFaqEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            if (event.getListFaqResponse() != null && event.getListFaqResponse().getData() != null && !event.getListFaqResponse().getData().isEmpty()) {
                String faqResponse = event.getListFaqResponse().getData().get(0).getTitleX();
                Spannable spannable = new SpannableString(faqResponse);
                // The span runs from the first occurrence of the contact string to the end of its
                // last; with a 7-character string found at 2 and again at 20, it covers 2 to 27.
                if (faqResponse.contains(getString(R.string.my_acc_contact))) {
                    try {
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                // Location permission is asked before the contact page opens. The
                                // page opens either way, and its details are hidden (showDetails)
                                // only on refusal.
                                Nammu.askForPermission(
                                        getBaseActivity(),
                                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                                        new PermissionCallback() {
                                    @Override
                                    public void permissionGranted() {
                                        MoreContactUsFragment moreContactUsFragmentNew = new MoreContactUsFragment();
                                        moreContactUsFragmentNew.containerId = containerId;
                                        placeFragmentWithBackStack(moreContactUsFragmentNew, containerId);
                                    }

                                    @Override
                                    public void permissionRefused() {
                                        MoreContactUsFragment moreContactUsFragmentNew = new MoreContactUsFragment();
                                        moreContactUsFragmentNew.containerId = containerId;
                                        moreContactUsFragmentNew.showDetails = false;
                                        placeFragmentWithBackStack(moreContactUsFragmentNew, containerId);
                                    }
                                });
                            }
                        };

                        spannable.setSpan(clickableSpan, faqResponse.indexOf(getString(R.string.my_acc_contact)),
                                faqResponse.lastIndexOf(getString(R.string.my_acc_contact)) + getString(R.string.my_acc_contact).length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        // Any failure while building or setting the span is only logged, and the
                        // title keeps no link.
                        LogUtil.logDebug("MoreFaqFragment", "Issue occurred when setting word span");
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Every resume reapplies the header, which may step the web view back from the contact
        // page, then shows the loader and requests the list-FAQ response handled by
        // onListFaqEvent.
        super.onResume();

        setupHeader();

        showLoading();

        WebServiceModel.getInstance(getBaseActivity()).getListFaqResponse();
    }
}
