/*
 * Hosts a product's description screen as ViewPager tabs. The promotion, shipping-weight,
 * delivery-method and payment tabs appear only when their data is present, while description and
 * reviews are always added. onCreateView starts up to three web-service requests for static
 * content that is still empty, counting them in pendingRequests. Each matching event-bus handler
 * stores its content and calls onRequestCompleted. When the count reaches zero, buildTabs rebuilds
 * the tab lists and setupViewPager applies them. product, containerId and the "title" argument
 * must be set before the view is created.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorrevo.android.adapter.FragmentTitlePagerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.BrandProductStaticContentEvent;
import com.lorrevo.android.rest.internal.event.ProductDetailShippingWeightEvent;
import com.lorrevo.android.rest.internal.event.StaticContentEvent;
import com.lorrevo.android.rest.internal.response.ProductDetailShippingWeightResponse;
import com.lorrevo.android.rest.internal.response.StaticContentResponse;
import com.lorrevo.android.rest.updateEvent.ProductDescriptionHandlePageChangeEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDescriptionFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tl_Tab)
    TabLayout tl_Tab;
    @BindView(R.id.vp_List)
    ViewPager vp_List;
    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;
    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;

    /**
     * Parallel lists: the tab at index i uses tabFragments at i and tabTitles at i. buildTabs
     * clears and refills the same list objects rather than replacing them, and the adapter is
     * given these objects once.
     */
    ArrayList<BaseFragment> tabFragments;
    ArrayList<String> tabTitles;
    FragmentTitlePagerAdapter pagerAdapter;

    public Product product;
    public String subtitle;
    /**
     * An empty string means not fetched yet. fetchRequiredData requests only the contents still
     * empty, so a filled one is not fetched again while this fragment instance lives.
     */
    public String brandStaticContent="";
    public String paymentDeliveryContent="";
    public String shippingWeightContent="";

    String title="";
    /**
     * Title of the tab to select first. setupViewPager matches it case-insensitively against the
     * page titles, and only when the adapter is first created.
     */
    public String tabTitle = "";

    public int containerId;

    /**
     * Kept across view recreation, so the layout is inflated and the lists are created only on the
     * first onCreateView.
     */
    View rootView;

    /**
     * A count of zero or below hides the badge. A count of 3, for example, shows "3".
     */
    public void updateBasketCount(int count) {
        if(count>0) {
            tvBasketCount.setVisibility(View.VISIBLE);
            tvBasketCount.setText(String.valueOf(count));
        }else
            tvBasketCount.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_basket)
    public void rl_basketClick() {
        // The autoRefreshEnabled setting picks which bag fragment opens. Both kinds are placed in
        // this fragment's container with a back-stack entry.
        if (AppState.autoRefreshEnabled) {
            MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
            placeFragmentWithBackStack(fragment, fragment.containerId = containerId);
        } else {
            MyBagMainFragment fragment = new MyBagMainFragment();
            placeFragmentWithBackStack(fragment, fragment.containerId = containerId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_product_description_layout, container, false);
            // The title is read once with an empty default, and setupToolbar treats empty as no
            // title.
            title = getArguments().getString("title", "");
            tabFragments = new ArrayList<>();
            tabTitles = new ArrayList<>();
        }


        // Binding runs on every call, including when rootView is reused, so the fields point at
        // the retained views.
        ButterKnife.bind(this, rootView);

        // Runs each time the view is created, but only still-empty content is requested again. If
        // nothing needs requesting, the tabs are built at once.
        fetchRequiredData();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When continueBackPressed returns true, the badge and toolbar are left as they are.
        if(continueBackPressed())return;

        updateBasketCount(AppState.cartBadgeCount);

        setupToolbar();
    }

    public void setupToolbar() {
        ivBtnBack.setVisibility(View.VISIBLE);
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        // With no title, the title view is made visible but keeps the text from its layout.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);

            rl_basket.setVisibility(View.VISIBLE);

        hideFooter();
    }

    /* API Call Functions */
    int pendingRequests = 0;
    /**
     * Each request started adds one to pendingRequests and shows the loading indicator. For
     * example, with all three contents empty and an own-brand product, the count becomes 3, and
     * the tabs wait for three completion events.
     */
    public void fetchRequiredData() {
        if (TextUtils.isEmpty(shippingWeightContent)) {
            showLoading();
            pendingRequests = pendingRequests + 1;

            WebServiceModel.getInstance(getContext()).getProductDetailShippingWeight();
        }

        if (TextUtils.isEmpty(paymentDeliveryContent)) {
            showLoading();
            pendingRequests = pendingRequests + 1;

            WebServiceModel.getInstance(getActivity()).getCalculateDeliveryFee("Payment_and_Delivery");
        }

        // Records to crash reporting whether product was null, before it is dereferenced here and
        // in buildTabs.
        FirebaseCrashlytics.getInstance().setCustomKey("isProductDataNull", product==null);
        if (TextUtils.isEmpty(brandStaticContent)) {
            // Brand content is requested only when the exclusive brand code is
            // PrivateLabel_OwnedBrand. For any other product it stays empty and no request is
            // counted.
            if (product != null && product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("PrivateLabel_OwnedBrand")) {
                showLoading();
                pendingRequests = pendingRequests + 1;

                WebServiceModel.getInstance(getActivity()).getOwnBrandProduct("static_content_product_detail");
            }
        }

        // With nothing pending no completion event will arrive, so the tabs must be built here.
        if (pendingRequests == 0)
            buildTabs();
    }

    /**
     * Called by all three event handlers whether or not the request succeeded, so a failed request
     * still lets the tabs build. The count never drops below zero. An event arriving at 0
     * therefore triggers buildTabs again.
     */
    public void onRequestCompleted() {
        if (pendingRequests > 0)
            pendingRequests = pendingRequests -1;
        if (pendingRequests == 0) {
            hideLoading();
            buildTabs();
        }
    }

    /* Build and Populate Tab Function */
    public void buildTabs() {
        // Emptying the lists first makes a rebuild replace the tabs instead of appending a second
        // set.
        tabFragments.clear();
        tabTitles.clear();

        //Promotions
        if (product.getPromotionTags() != null && product.getPromotionTags().size() > 0) {
            ProductDescriptionPromotionFragment fragment = new ProductDescriptionPromotionFragment();
            fragment.promotionProduct = product;
            tabFragments.add(fragment);
            tabTitles.add(getString(R.string.product_detail_description_promotion_tag));
        }

        //Shipping Weight
        if (product.getIgcWeight() != null && !TextUtils.isEmpty(shippingWeightContent)) {
            Bundle bundle = new Bundle();

            WebViewFragment fragment = new WebViewFragment();
            bundle.putInt("container_id", containerId);
            bundle.putString("htmlData", shippingWeightContent);
            bundle.putBoolean("toolbar", true);
            bundle.putBoolean("footer", true);
            fragment.setArguments(bundle);

            fragment.cookieDomain = AnalyticsTracker.productDetailsContentType;
            fragment.cookieName =  AnalyticsTracker.productDetailsPageName+"/product-description";
            tabFragments.add(fragment);
            tabTitles.add(getString(R.string.product_detail_description_shipping_weight_tag));
        }

        //Delivery Method
        if (product != null) {
            ProductDescriptionDeliveryMethodFragment fragment = new ProductDescriptionDeliveryMethodFragment();
            fragment.product = product;
            tabFragments.add(fragment);
            tabTitles.add(getString(R.string.product_detail_description_delivery_method_tag));
        }

        //Description
        String addDescription = "";
        // Opening tag for each labelled section: a bold heading in the app font. Each use closes
        // the heading with </b><br/>, appends the section text and ends with </p>.
        String subDescriptionStartTo = "<p style=\"font-family:" + AppState.fontFamily + ";font-size:14.7pt\"><b>";

        if (!TextUtils.isEmpty(product.getDescriptionHtml())) {
            addDescription += "<p>"+product.getDescriptionHtml()+"</p>";
        }

        if (!TextUtils.isEmpty(product.getDescription())) {
            addDescription += "<p>"+product.getDescription()+"</p>";
        }
        //Detail Description
        if (!TextUtils.isEmpty(product.getIgcInformativeText3())) {
            addDescription += subDescriptionStartTo + getString(R.string.product_detail_description_subtitle) + "</b><br/>" + product.getIgcInformativeText3() + "</p>";
        }
        if (!TextUtils.isEmpty(product.getIgcInformativeText1())) {
            addDescription += subDescriptionStartTo + getString(R.string.fda_notification_number) + "</b><br/>" + product.getIgcInformativeText1() + "</p>";
        }
        if (!TextUtils.isEmpty(product.getIgcUses())) {
            addDescription += subDescriptionStartTo + getString(R.string.directions) + "</b><br/>" + product.getIgcUses() + "</p>";
        }
        if (!TextUtils.isEmpty(product.getIgcIngredients())) {
            addDescription += subDescriptionStartTo + getString(R.string.ingredients) + "</b><br/>" + product.getIgcIngredients() + "</p>";
        }
        if (!TextUtils.isEmpty(product.getSkinType())) {
            addDescription += subDescriptionStartTo + getString(R.string.skin_type) + "</b><br/>" + product.getSkinType() + "</p>";
        }
        if (!TextUtils.isEmpty(product.getStorageInformation())) {
            addDescription += subDescriptionStartTo + getString(R.string.storage_information) + "</b><br/>" + product.getStorageInformation() + "</p>";
        }
        if (!TextUtils.isEmpty(product.getIgcWarnings())) {
            addDescription += subDescriptionStartTo + getString(R.string.warnings) + "</b><br/>" + product.getIgcWarnings() + "</p>";
        }
        // Own-brand products get the fetched brand content appended as a final paragraph, or an
        // empty paragraph if none arrived.
        if (product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("PrivateLabel_OwnedBrand")) {
            addDescription += "<p style=\"font-family:" + AppState.fontFamily + ";font-size:14.7pt\">" + brandStaticContent + "</p>";
        }
        // Protocol-relative image sources written with single quotes are rewritten to https.
        // Double-quoted src attributes are left untouched.
        if (addDescription.contains("src='//")){
            addDescription = addDescription.replace("src='//", "src='https://");
        }

        // If no section produced any text, the tab shows the fixed empty-description message
        // instead of a blank page.
        if (TextUtils.isEmpty(addDescription))
            addDescription += getString(R.string.productDetail_productDescription_emptyMsg);

        Bundle bundle = new Bundle();

        LogUtil.logDebug("ProductDescriptionFragment", "addDescription:" + addDescription);

        WebViewFragment fragment = new WebViewFragment();
        bundle.putInt("container_id", containerId);
        bundle.putString("htmlData", addDescription);
        bundle.putBoolean("toolbar", true);
        bundle.putBoolean("footer", true);
        fragment.setArguments(bundle);

        fragment.cookieDomain = AnalyticsTracker.productDetailsContentType;
        fragment.cookieName =  AnalyticsTracker.productDetailsPageName+"/product-description";
        tabFragments.add(fragment);
        tabTitles.add(getString(R.string.product_detail_description_tag));

        //Payment and Delivery
        if (!TextUtils.isEmpty(paymentDeliveryContent)) {
            Bundle bundle2 = new Bundle();

            WebViewFragment fragment2 = new WebViewFragment();
            bundle2.putInt("container_id", containerId);
            // Content starting with "https" is passed as an address to load, and anything else as
            // inline HTML.
            if(paymentDeliveryContent.startsWith("https")){
                bundle2.putString("url", paymentDeliveryContent);
            }else {
                bundle2.putString("htmlData", paymentDeliveryContent);
            }
            bundle2.putBoolean("toolbar", true);
            bundle2.putBoolean("footer", true);
            fragment2.setArguments(bundle2);

            fragment2.cookieDomain = AnalyticsTracker.productDetailsContentType;
            fragment2.cookieName =  AnalyticsTracker.productDetailsPageName+"/product-description";

            tabFragments.add(fragment2);
            tabTitles.add(getString(R.string.product_detail_description_payment_tag));
        }

        //Review
        ProductReviewFragment fragment3 = new ProductReviewFragment();
        fragment3.productCode = product.getCode();
        fragment3.averageRating = product.getAverageRating();
        tabFragments.add(fragment3);
        tabTitles.add(getString(R.string.product_detail_description_reviews_tag));

        setupViewPager();
    }

    public void setupViewPager() {

        LogUtil.logDebug("ProductDescriptionFragment", "tabTitle:" + tabTitle);
        // The adapter is created once; later calls only refresh it
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTitlePagerAdapter(getContext(), getChildFragmentManager(), tabFragments, tabTitles);

            vp_List.setAdapter(pagerAdapter);
            tl_Tab.setupWithViewPager(vp_List);

            // The loop condition also tests tabTitle, so with an empty tabTitle the loop runs zero
            // times and the first tab stays selected. Otherwise the first matching title wins.
            for(int i=0;  !TextUtils.isEmpty(tabTitle) && i<pagerAdapter.getCount(); i++) {
                if (tabTitle.equalsIgnoreCase(pagerAdapter.getPageTitle(i).toString())) {
                    vp_List.setCurrentItem(i);
                    break;
                }
            }
        }
        // After a rebuild, this tells the pager that the refilled lists have changed.
        pagerAdapter.notifyDataSetChanged();
    }

    /* Button Event Function Handler */
    @OnClick(R.id.ivBtnBack)
    public void onBackBtnClick() {
        super.onBackPressed();
    }
    /* Event Bus Callback Function */

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductDetailShippingWeightEvent(ProductDetailShippingWeightEvent event) {

        // Only the first item's content is used. A failed or empty reply leaves
        // shippingWeightContent unchanged, and the tab is skipped if it is still empty.
        if (event.getSuccess()) {
            if (event.getProductDetailShippingWeightResponse().getData() != null && event.getProductDetailShippingWeightResponse().getData().size() > 0)
                shippingWeightContent = event.getProductDetailShippingWeightResponse().getData().get(0).getContent();
        }

        onRequestCompleted();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStaticContentEvent(StaticContentEvent event) {

        // Content is taken only for the Payment_and_Delivery type, but onRequestCompleted runs for
        // every StaticContentEvent received.
        if(event.getSuccess() && event.getType().equalsIgnoreCase("Payment_and_Delivery")) {
            if (event.getStaticContentResponse().getData() != null && event.getStaticContentResponse().getData().size() > 0)
                paymentDeliveryContent = event.getStaticContentResponse().getData().get(0).getContent();
        }

        onRequestCompleted();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onOwnBrandProductEvent(BrandProductStaticContentEvent event) {

        // Only the first item is considered, and it is kept only if its content type is Html.
        if (event.getSuccess() && event.getType().equalsIgnoreCase("static_content_product_detail")) {
            if (event.getStaticContentResponse().getData().size() > 0) {
                if(event.getStaticContentResponse().getData().get(0).getContentType().equalsIgnoreCase("Html")) {
                    brandStaticContent = event.getStaticContentResponse().getData().get(0).getContent();
                }
            }
        }

        onRequestCompleted();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandlePageChangeEvent(ProductDescriptionHandlePageChangeEvent event) {
        // Only type 0 is handled. Any other type is ignored.
        switch(event.getType()) {
            case 0:
                // open the write-review page
                ProductWriteReviewFragment fragment = new ProductWriteReviewFragment();
                // The write-review page receives only the product code and opens in this
                // fragment's container with a back-stack entry.
                fragment.productCode = product.getCode();

                placeFragmentWithBackStack(fragment, fragment.containerId = containerId);
                break;
        }
    }
}
