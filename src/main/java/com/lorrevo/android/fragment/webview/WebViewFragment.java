/*
 * Hosts a configurable WebView screen that shows a remote URL, an inline HTML fragment, or the
 * result of a form POST built from an invoice registration response. onCreateView inflates the
 * layout once, reads the arguments into fields and calls setupWebView, which picks the content
 * source in that priority order. onResume redraws the header and basket through updateLayout.
 * While pages load, the WebViewClient turns product links into native product screens, and an
 * injected script reports jQuery AJAX calls to AjaxHandler. AjaxHandler mirrors add-to-cart and
 * add-to-wishlist calls through WebServiceModel.
 */
package com.lorrevo.android.fragment.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.NoNetworkErrorEvent;
import com.lorrevo.android.rest.lorrevo.response.InvoiceRegistrationResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LanguageUtil;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.vn.android.R;

import java.util.Map;
import java.util.Set;

import org.apache.http.util.EncodingUtils;

public class WebViewFragment extends BaseFragment {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivBtnClose)
    ImageView ivBtnClose;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;
    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;
    /**
     * Public so the caller can set them before the fragment is shown; onResume sends a screen view
     * to AnalyticsTracker only when at least one of the two cookie fields is non-null.
     */
    public String cookieDomain;
    public String cookieName;
    /**
     * Read by setupWebView only when both url and htmlData are empty, and used only if it is an
     * InvoiceRegistrationResponse.
     */
    public Object requestData;
    String url = "";
    View rootView;
    String htmlData = "";
    String title = "";
    boolean showToolbar;
    boolean footerHidden;
    boolean basketHidden;
    boolean closeVisible;
    boolean hideBack;
    boolean showClose;
    boolean fromAdContent;
    int containerId;

    /**
     * Gson serialises params to a JSON object, then each entry is written as key=value with the
     * value percent-encoded by Uri.encode and entries joined by '&', in Gson's field order. For
     * example, {a:"x y", b:"1"} gives "a=x%20y&b=1". Every value must be a JSON primitive, because
     * getAsString throws for nested objects, and params must serialise to an object.
     */
    public String buildPostData(Object params) {
        JsonElement elmt = new JsonParser().parse(new Gson().toJson(params));
        Set<Map.Entry<String, JsonElement>> entrySet = elmt.getAsJsonObject().entrySet();
        String postData = "";
        int index = 0;
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            String value = Uri.encode(entry.getValue().getAsString());
            // The last entry is written without a trailing '&'.
            if (entrySet.size() - 1 == index) {
                postData += entry.getKey() + "=" + value;
            } else {
                postData += entry.getKey() + "=" + value + "&";
            }
            index++;
        }
        if (postData.endsWith("&")) {
            postData.substring(0, postData.length() - 1);
        }
        LogUtil.logDebug("WebViewFragment", "postData:" + postData);

        return postData;
    }

    /**
     * Missing keys fall back to an empty string, false or 0. Both showClose and closeVisible come
     * from the same "close" key.
     */
    public void readArguments() {
        if (getArguments() != null) {
            url = getArguments().getString("url", "");
            htmlData = getArguments().getString("htmlData", "");
            title = getArguments().getString("title", "");
            showToolbar = getArguments().getBoolean("toolbar", false);
            footerHidden = getArguments().getBoolean("footer", false);
            basketHidden = getArguments().getBoolean("basket", false);
            showClose = getArguments().getBoolean("close", false);
            hideBack = getArguments().getBoolean("back", false);
            containerId = getArguments().getInt("container_id", 0);
            closeVisible = getArguments().getBoolean("close", false);
            fromAdContent = getArguments().getBoolean("check_ad_content", false);
            LogUtil.logDebug("WebViewFragment", "url:" + url + ", htmlData:" + htmlData + " title:" + title);
        }
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }


    /**
     * Runs on every onResume, so the basket badge is refreshed from AppState.cartBadgeCount each
     * time the screen returns. A true "toolbar" argument hides the toolbar. hideFooter and
     * showFooter come from BaseFragment.
     */
    public void updateLayout() {
        if (showToolbar) {
            hideToolbar();
        }

        if (footerHidden) {
            hideFooter();
        } else {
            showFooter();
        }

        if (basketHidden) {
            rl_basket.setVisibility(View.GONE);
        } else {
            rl_basket.setVisibility(View.VISIBLE);
            setBasketCount2(AppState.cartBadgeCount);
        }

        if (showClose) {
            showCloseButton();
        }
        // The steps below override the earlier ones. closeVisible swaps the back button and basket
        // for the close button, and hideBack is applied last so it always wins.
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        ivBtnBack.setVisibility(View.VISIBLE);
        if (closeVisible) {
            ivBtnBack.setVisibility(View.GONE);
            rl_basket.setVisibility(View.GONE);
            ivBtnClose.setVisibility(View.VISIBLE);
        }
        if (hideBack) ivBtnBack.setVisibility(View.GONE);
        tvTitle.setText(title);
    }

    public void setupWebView() {
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setDisplayZoomControls(false);
        wv.getSettings().setSupportZoom(true);

        if (Build.VERSION.SDK_INT >= 21) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The name "ajaxHandler" must match window.ajaxHandler in the script injected in
        // onPageFinished.
        wv.addJavascriptInterface(new AjaxHandler(getActivity()), "ajaxHandler");

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.logDebug("WebViewFragment", "onPageFinished url:" + url);

                // Forward the page's jQuery AJAX requests to the native handler.
                view.loadUrl("javascript:"
                        + "$(document).ajaxSend(function (event, request, settings)"
                        + " { window.ajaxHandler.ajaxSend(settings.url); });");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.logDebug("WebViewFragment", "onPageStarted:" + url.toString());

                // Checks connectivity when each page starts and posts NoNetworkErrorEvent on the
                // app event bus when offline. The WebView still attempts the load.
                if (!AndroidUtils.isNetworkConnected(getBaseActivity())) {
                    MyApplication.getInstance().eventBus.post(new NoNetworkErrorEvent());
                }
            }

            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request, WebResourceError error) {
                LogUtil.logDebug("WebViewFragment", "onReceivedError");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the page on any certificate error.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://")) {
                    return true;
                }
                // Pages opened from ad content load every https link in place and skip the
                // product-link handling.
                if(fromAdContent){
                    LogUtil.logDebug("WebViewFragment", "Syn with IOS .If From Ad Content, will not any deep link handling.");
                    return false;
                }
                // Example: ".../p/ABC123?x=1" splits on '/' to a last token "ABC123?x=1", and
                // splitting on '?' leaves "ABC123". A trailing slash still works, because split
                // drops trailing empty tokens. The product screen opens in containerId and the
                // WebView stays on its current page.
                if (url.toString().contains("/p/")) {
                    String productCode = "";
                    String[] tokens = url.toString().split("/");
                    if (tokens.length > 0)
                        productCode = tokens[tokens.length - 1].split("\\?")[0];
                    placeFragmentWithBackStack(ProductDetailFragment.newInstance(containerId, productCode, ""), containerId);

                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

        });

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and drives the bar directly.
                progressBar.setProgress(newProgress);
            }
        });

        if (url != null && !TextUtils.isEmpty(url)) {
            // On the shop host, the app language is added as a query parameter. For example,
            // ".../page" becomes ".../page?lang=vi", and ".../page?a=1" becomes
            // ".../page?a=1&lang=en". Any language code other than "vi" gives English.
            if (this.url.contains("www.shop.example")) {
                String lang = "";
                if (AppState.languageCode.equals("vi")) {
                    lang = "lang=vi";
                } else {
                    lang = "lang=en";
                }
                if (this.url.contains("?")) {
                    this.url = this.url.concat("&" + lang);
                } else {
                    this.url = this.url.concat("?" + lang);
                }
            }
            wv.loadUrl(url);
        } else if (htmlData != null && !TextUtils.isEmpty(htmlData)) {
            // Wraps the fragment in a full page with a viewport and styles that wrap text and keep
            // images and iframes inside the screen width.
            String head = "<html><head><meta name=\"viewport\" content=\"width=10, initial-scale=1\"><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><style>span {word-wrap:break-word;} img {max-width:100%;height: auto;} iframe {max-width:100%;height: auto;}</style></head><body style='margin:0;padding:0;'>";
            String foot = "</body></html>";

            String wholeHtmlData = head + htmlData + foot;
            // Turns escaped angle brackets back into markup so HTML that arrives escaped is
            // rendered rather than shown as text.
            wholeHtmlData = wholeHtmlData.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
            wv.loadDataWithBaseURL("", wholeHtmlData, "text/html", "UTF-8", "");
        } else if (requestData != null && requestData instanceof InvoiceRegistrationResponse) {
            InvoiceRegistrationResponse invoiceResp = (InvoiceRegistrationResponse) requestData;
            String postUrl = invoiceResp.getRequestUrl();
            Object params = invoiceResp.getRequestParams();
            // Sends the encoded key=value string as the POST body to the URL in the response.
            wv.postUrl(postUrl, EncodingUtils.getBytes(buildPostData(params), "BASE64"));
        }
    }

    /**
     * Steps back through the WebView's own history first, and pops the fragment only when there is
     * no earlier page.
     */
    @OnClick
    public void onBackBtnClick() {
        LogUtil.logDebug("WebViewFragment", "canGoBack:" + wv.canGoBack());
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Bound to the close button: leaves the screen at once, whatever the WebView history holds.
     */
    @OnClick
    public void onBackClick() {
        super.onBackPressed();
    }

    /**
     * AppState.autoRefreshEnabled chooses between the one-page bag and the standard bag screen.
     * Either one is placed in this fragment's container with a back-stack entry.
     */
    @OnClick
    public void onBtnBasketClick() {
        if (AppState.autoRefreshEnabled) {
            MyBagOnePageMainFragment frgmt = new MyBagOnePageMainFragment();
            frgmt.containerId = containerId;
            placeFragmentWithBackStack(frgmt, frgmt.containerId);
        } else {
            MyBagMainFragment frgmt = new MyBagMainFragment();
            frgmt.containerId = containerId;
            placeFragmentWithBackStack(frgmt, frgmt.containerId);
        }

    }


    public class AjaxHandler {
        private final Context context;

        public AjaxHandler(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void ajaxSend(String url) {
            Uri ajaxURI = Uri.parse(url);
            LogUtil.logWithTag("AjaxHandler", "AJAX Send" + ajaxURI);


            if (ajaxURI == null) {
                return;
            }

            LogUtil.logWithTag("AjaxHandler", "AJAX String" + ajaxURI.toString());

            // Requests are matched by substring on the full URL. For example,
            // ".../minicart/add?productCodePost=P1&qty=2" results in addProductToCart("P1", "2",
            // null, false).
            if (ajaxURI.toString().contains("/minicart/add")) {
                String pCode = ajaxURI.getQueryParameter("productCodePost");
                String vCode = ajaxURI.getQueryParameter("codeVariant");
                String qty = ajaxURI.getQueryParameter("qty");
                WebServiceModel.getInstance(getContext()).addProductToCart(pCode, qty, null, false);


            } else if (ajaxURI.toString().contains("/addToWishList")) {
                // The product code for the wishlist comes from the wishlistpk parameter. The list
                // name and variant code are passed along with it.
                String pCode = ajaxURI.getQueryParameter("wishlistpk");
                String wishlistName = ajaxURI.getQueryParameter("wishlistName");
                String qty = ajaxURI.getQueryParameter("qty");
                String vCode = ajaxURI.getQueryParameter("codeVariant");
                WebServiceModel.getInstance(getContext()).addToWishList(wishlistName, pCode, vCode, null, null, null);

            } else if (ajaxURI.toString().contains("/stockNotification")) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // reset language.
        String language = AppState.languageCode;
        // Saves the current app language before the view is built.
        LanguageUtil.saveLanguage(MyApplication.getInstance().getApplicationContext(), language);
        LogUtil.logDebug("WebViewFragment", "onCreateView");
        // The inflated view is kept in rootView and reused. When the fragment comes back from the
        // back stack, the same WebView keeps its page and history, and readArguments and
        // setupWebView do not run again.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_webview, container, false);
            ButterKnife.bind(this, rootView);
            readArguments();

            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            ll.setMargins(CommonUtils.dpToPx(10,getActivity()), CommonUtils.dpToPx(10,getActivity()), CommonUtils.dpToPx(10,getActivity()), CommonUtils.dpToPx(10,getActivity()));
            // The 10dp margins apply only to inline HTML. Remote pages fill the whole area.
            if(!TextUtils.isEmpty(htmlData)){
                wv.setLayoutParams(ll);
            }
            setupWebView();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logDebug("WebViewFragment", "onResume");
        if (cookieName != null || cookieDomain != null)
            AnalyticsTracker.trackScreenView(getActivity(), cookieDomain, cookieName);
        LanguageUtil.saveLanguage(MyApplication.getInstance().getApplicationContext(), AppState.languageCode);

        updateLayout();
    }


    public void showCloseButton() {
        ivBtnClose.setVisibility(View.VISIBLE);
    }

    /**
     * Zero or a negative count hides the badge instead of showing a number.
     */
    public void setBasketCount2(int count) {
        if (count > 0) {
            tvBasketCount.setVisibility(View.VISIBLE);
            tvBasketCount.setText(String.valueOf(count));
        } else {
            tvBasketCount.setVisibility(View.GONE);
        }
    }
}
