/*
 * Shows the detail page for one promotion function. A hot function's button opens a product list,
 * and a VIP function's button opens a web page. The caller sets containerId and one of hotFunction
 * or vipFunction. onResume calls setUpViews for the toolbar, then bindFunctionDetail, which fills
 * the title, HTML description and banner and wires the action and share buttons. hotFunction wins
 * when both are set, and nothing is bound when neither is. Each screen opened from here goes into
 * containerId through placeFragmentWithBackStack.
 */
package com.lorrevo.android.fragment.promotion;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionHotFunctionResponse;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionVipFunctionResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.Arrays;

public class PromotionFunctionDetailFragment extends BaseFragment {

    /**
     * Inflated once and reused by later onCreateView calls.
     */
    View rootView;
    public int containerId;
    /**
     * Checked before vipFunction, so it decides the content when both are set.
     */
    public CMSPromotionHotFunctionResponse hotFunction;
    public CMSPromotionVipFunctionResponse vipFunction;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;
    @BindView(R.id.img_main_banner)
    ImageView img_main_banner;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_dec)
    TextView tv_dec;
    @BindView(R.id.btn_title)
    GeneralButton btn_title;


    /**
     * Sets only toolbar visibility, the footer and the page title; onResume calls
     * bindFunctionDetail right after for the content.
     */
    public void setUpViews() {
        ivLogo.setVisibility(View.GONE);
        ivBtnBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        rl_basket.setVisibility(View.VISIBLE);
        hideFooter();
        tvTitle.setText(getString(R.string.promotion_function_detail_page_title));
    }

    public void bindFunctionDetail(){
        if(hotFunction!=null){
            tv_title.setText(hotFunction.getTitle());
            // The content is converted with toString and parsed as HTML, so its tags are rendered
            // as styled text.
            tv_dec.setText(Html.fromHtml(hotFunction.getContent().toString()));

            // getImageUrl is joined directly to a fixed host, so the value must carry its own
            // leading slash.
            GlideApp.with(getContext())
                    .load("https://www.brightmart-shop.example" + hotFunction.getImageUrl())
                    .placeholder(R.mipmap.lorrevo_default_product_image_small)
                    .into(img_main_banner);

            btn_title.setText(hotFunction.getUrlName());
            btn_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Product codes arrive as one comma-separated string, and split keeps spaces.
                    // For example, "A1, B2" yields "A1" and " B2", and an empty string yields one
                    // empty code.
                    String[] ids = hotFunction.getProductCodes().split(",");
                    ArrayList<String> productIds = new ArrayList<String>(Arrays.asList(ids));
                    // The list gets the codes with a toolbar, basket and title but no filter
                    // panel, and the button label becomes its title.
                    ProductListFragment productListFragment = new ProductListFragment();
                    productListFragment.productIds = productIds;
                    productListFragment.listType = 12;
                    productListFragment.containerId = containerId;
                    productListFragment.showToolbar = true;
                    productListFragment.showBasket = true;
                    productListFragment.showFilterPanel = false;
                    productListFragment.showTitle = true;
                    productListFragment.categoryTitle = hotFunction.getUrlName();
                    placeFragmentWithBackStack(productListFragment, containerId);
                }
            });

            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title is passed for every share field, including the link argument.
                    String title = hotFunction.getTitle();
                    String shortDesc= hotFunction.getTitle();
                    String shareBody = title;
                    String url = title;
                    CommonUtils.share(getContext(),shortDesc, title, shareBody, url);
                }
            });


        } else if (vipFunction!= null){
            tv_title.setText(vipFunction.getTitle());
            tv_dec.setText(Html.fromHtml(vipFunction.getContent().toString()));

            GlideApp.with(getContext())
                    .load("https://www.brightmart-shop.example" + vipFunction.getImageUrl())
                    .placeholder(R.mipmap.lorrevo_default_product_image_small)
                    .into(img_main_banner);
            // Captured as a final local so the click listener can pass it as the web page title.
            final String urlName =vipFunction.getUrlName();
            LogUtil.logDebug("PromotionFunctionDetailFragment", "getUrl:"+vipFunction.getUrl());
            String activityUrl = "";
            // Plain http links are not opened
            if(vipFunction.getUrl().contains("http:")){
                return;
            }else if(vipFunction.getUrl().contains("https:")){
                activityUrl = vipFunction.getUrl();

            }else{
                activityUrl = "https://"+vipFunction.getUrl();
            }


            btn_title.setText(urlName);
            final String url = activityUrl;
            btn_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewFragment webViewFragment = new WebViewFragment();
                    final Bundle bundle = new Bundle();
                    // Passes the container, the target URL, a false toolbar flag and the button
                    // label as the web page's arguments.
                    bundle.putInt("container_id", containerId);
                    bundle.putString("url", url);
                    bundle.putBoolean("toolbar", false);
                    bundle.putString("title", urlName);
                    webViewFragment.setArguments(bundle);

                    placeFragmentWithBackStack(webViewFragment, containerId);
                }
            });

            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String title = vipFunction.getTitle();
                    String shortDesc= vipFunction.getTitle();
                    String shareBody = title;
                    String url = title;
                    CommonUtils.share(getContext(),shortDesc, title, shareBody, url);
                }
            });
        }
    }


    @OnClick(R.id.ivBtnBack)
    public void onBackClick() {
        super.onBackPressed();
    }


    @OnClick(R.id.rl_basket)
    public void onBtnBasketClick() {
        // autoRefreshEnabled picks the one-page bag, as on the coupon screen, and both choices
        // reuse this fragment's container.
        if (AppState.autoRefreshEnabled) {
            MyBagOnePageMainFragment myBagOnePageMainFragment = new MyBagOnePageMainFragment();
            myBagOnePageMainFragment.containerId = containerId;
            placeFragmentWithBackStack(myBagOnePageMainFragment, containerId);
        } else {
            MyBagMainFragment myBagMainFragment = new MyBagMainFragment();
            myBagMainFragment.containerId = containerId;
            placeFragmentWithBackStack(myBagMainFragment, containerId);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_promotion_function_detail_layout, container, false);
        }
        // Binding runs on every call even though inflation happens once, so the fields always
        // point into the cached view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpViews();
        // Runs on every resume, so the current hotFunction or vipFunction is read again each time
        // the fragment comes back.
        bindFunctionDetail();
    }
}
