/*
 * Shows either a remote URL or a wrapped HTML fragment in a WebView, chosen from the fragment
 * arguments, and watches page loads for a store-selection page. onCreateView binds the views,
 * reads the arguments into url, htmlData, title and toolbarVisible, then sets up the WebView;
 * onResume tracks the screen and refreshes the header. When a finished URL contains store.aspx,
 * its name and addr query parameters become a new Stores object in CheckoutState.store and the
 * fragment goes back. A page start without a network, and any load error, posts
 * NoNetworkErrorEvent on the application event bus.
 */
package com.lorrevo.android.fragment.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.internal.event.NoNetworkErrorEvent;
import com.lorrevo.android.rest.lorrevo.response.Address;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LanguageUtil;
import com.lorrevo.android.utils.Logger2;
import com.lorrevo.vn.android.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CVSPickUpWebViewFragment extends BaseFragment {


    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * With these empty defaults, a fragment without arguments skips the URL branch and loads the
     * HTML wrapper around an empty body.
     */
    String title = "";
    String url = "";
    String htmlData = "";
    boolean toolbarVisible;
    /**
     * Set by callers, not in this class; onResume reports a screen view when at least one of the
     * two is non-null.
     */
    public String storeName;
    public String storeAddress;


    /**
     * Must run after binding and before setupWebView, which reads url and htmlData; missing keys
     * fall back to empty strings and false.
     */
    public void loadArguments() {
        if (getArguments() != null) {
            url = getArguments().getString("url", "");
            htmlData = getArguments().getString("htmlData", "");
            title = getArguments().getString("title", "");
            toolbarVisible = getArguments().getBoolean("toolbar", false);
            Logger2.logDebug("CVSPickUpWebViewFragment", "url:" + url + ", htmlData:" + htmlData + " title:" + title);
        }
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    public void updateHeader() {
        if (toolbarVisible) {
            hideToolbar();
        }
        hideFooter();
        tvTitle.setText(title);
    }


    /**
     * Turns on JavaScript and zoomable wide-viewport rendering, exposes AjaxHandler to page
     * scripts, installs the page and progress callbacks, then loads url if it is non-empty and the
     * wrapped htmlData otherwise.
     */
    public void setupWebView() {
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setBuiltInZoomControls(true); // Yes Zoom Control
        wv.getSettings().setDisplayZoomControls(false); // No Zoom Control slider
        wv.getSettings().setSupportZoom(true); // Let zoom
        AjaxHandler d = new AjaxHandler(getActivity());
        // The name ajaxHandler must match the window.ajaxHandler calls injected in onPageFinished.
        wv.addJavascriptInterface(d, "ajaxHandler");
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger2.logDebug("CVSPickUpWebViewFragment", "onPageFinished url:" + url);
                // Example: a finished URL ending in store.aspx?name=A&addr=B yields a store named
                // A whose address has street name B.
                if (url.contains("store.aspx")){
                    try {
                        String domnUrl = URLDecoder.decode(url, "UTF-8");
                        Logger2.logDebug("CVSPickUpWebViewFragment", "decode url:" + domnUrl);
                        Uri uri = Uri.parse(domnUrl);
                        String name = uri.getQueryParameter("name");
                        String addr = uri.getQueryParameter("addr");
                        // The chosen store is handed on through the static CheckoutState.store,
                        // replacing any earlier one, before the fragment leaves.
                        CheckoutState.store = new Stores();
                        CheckoutState.store.setName(name);
                        Address addrObj = new Address();
                        addrObj.setStreetName(addr);
                        CheckoutState.store.setAddressData(addrObj);
                        onBackPressed();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                // These run after every finished page, including the store page just handled; they
                // rely on the page providing jQuery's $ and send each AJAX start and completion
                // URL to AjaxHandler.
                view.loadUrl("javascript:$(document).ajaxStart(function (event, request, settings) { window.ajaxHandler.ajaxBegin(settings.url); });");
                view.loadUrl("javascript:$(document).ajaxComplete(function (event, request, settings) { window.ajaxHandler.ajaxDone(settings.url); });");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger2.logDebug("CVSPickUpWebViewFragment", "onPageStarted");
                // Only a missing connection at page start is reported here; load failures are
                // reported from onReceivedError.
                if (!AndroidUtils.isNetworkConnected(getBaseActivity())) {
                    MyApplication.getInstance().eventBus.post(new NoNetworkErrorEvent());
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Logger2.logDebug("CVSPickUpWebViewFragment", "onReceivedError");
                MyApplication.getInstance().eventBus.post(new NoNetworkErrorEvent());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Logger2.logDebug("CVSPickUpWebViewFragment", "url:" + view.getUrl());
                String requestUrl = request.getUrl().toString();
                // http and https links keep the WebView's normal navigation; any other scheme is
                // passed to loadUrl and the original request is consumed.
                if (requestUrl.startsWith("http")) {
                    return false;
                }
                view.loadUrl(requestUrl);
                return true;
            }
        });

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // progress runs from 0 to 100 as the page loads.
                progressBar.setProgress(progress);
            }
        });

        if (url != null && !TextUtils.isEmpty(url)) {
            wv.loadUrl(url);
        } else {
            if (htmlData != null) {
                // The fragment is wrapped in a page whose styles break long spans, scale images
                // down to the view width and remove the body margin.
                String head = "<html><head><meta name=\"viewport\" content=\"width=10, initial-scale=1\">" +
                        "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">" +
                        "<style>span {word-wrap:break-word;} " +
                        "img {max-width:100%;height: auto;}" +
                        "</style>" +
                        "</head>" +
                        "<body style='margin:0;padding:0;'>";
                String foot = "</body>" +
                        "</html>";

                String htmlTxt = head + htmlData + foot;
                // HTML-escaped tags in the data become real markup, so &lt;b&gt;x&lt;/b&gt;
                // renders as bold x.
                htmlTxt = htmlTxt.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
                wv.loadDataWithBaseURL("", htmlTxt, "text/html", "UTF-8", "");
            }
        }

    }

    /**
     * Called from page JavaScript through the injected jQuery hooks; both methods only log the
     * AJAX URL, and the stored context is not read.
     */
    public class AjaxHandler {
        private final Context context;

        public AjaxHandler(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void ajaxBegin(String url) {
            Logger2.logError("AjaxHandler", "AJAX Begin" + url);
        }
        @JavascriptInterface
        public void ajaxDone(String url) {
            Logger2.logError("AjaxHandler", "AJAX Done" + url);
        }
    }

    @OnClick
    public void onBackBtnClick() {
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved language is applied before inflation and again in onResume.
        LanguageUtil.saveLanguage(MyApplication.getInstance().getApplicationContext(), AppState.languageCode);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, view);
        loadArguments();

        // The 10dp margin on every side is applied only when HTML data is shown, not for URL
        // pages.
        LinearLayout.LayoutParams widthParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        widthParams.setMargins(CommonUtils.dpToPx(10, getActivity()), CommonUtils.dpToPx(10, getActivity()),
                CommonUtils.dpToPx(10, getActivity()), CommonUtils.dpToPx(10, getActivity()));

        if (!TextUtils.isEmpty(htmlData)) {
            wv.setLayoutParams(widthParams);
        }
        setupWebView();


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the tracking call when neither store value has been set.
        if (storeAddress != null || storeName != null)
            AnalyticsTracker.trackScreenView(getActivity(), storeName, storeAddress);
        LanguageUtil.saveLanguage(MyApplication.getInstance().getApplicationContext(), AppState.languageCode);
        // Runs on every resume, so the title and footer state are reapplied after returning to
        // this fragment.
        updateHeader();
    }
}
