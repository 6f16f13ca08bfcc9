/*
 * Pages through a catalog's page images in a ViewPager, with arrow buttons, an "n / total" counter
 * and a title taken from the current page. onResume reads the pages from catalog, which must be
 * set beforehand, then setupViews wires every control and picks the start page. Each page
 * selection refreshes the counter and title and remembers the page's product codes, which the shop
 * button turns into a product list. A right-hand toolbar button either returns to the caller with
 * the current title or opens the catalog index, and a one-time finger tutorial overlay is kept
 * hidden through a stored flag.
 */
package com.lorrevo.android.fragment.more.catalog;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.adapter.CatalogImageSliderAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.rest.lorrevo.response.CatalogResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;

public class MoreCatalogImageSliderFragment extends BaseFragment {
    /**
     * Read in onResume, so it has to be assigned before the fragment resumes.
     */
    public CatalogResponse catalog;
    /**
     * Taken afresh from catalog on each resume; the arrows, counter and listener all index into
     * this list.
     */
    ArrayList<CatalogResponse.PageEntries> pageEntries;

    View rootView;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.llBtnArrowLeft)
    LinearLayout llBtnArrowLeft;
    @BindView(R.id.llBtnArrowRight)
    LinearLayout llBtnArrowRight;
    @BindView(R.id.tvSliderCount)
    TextView tvSliderCount;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivBtnCustomRight)
    ImageView ivBtnCustomRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_btn_shop)
    RelativeLayout rl_btn_shop;
    @BindView(R.id.rl_tutorial)
    RelativeLayout rl_tutorial;
    @BindView(R.id.imgBtnClose)
    ImageView imgBtnClose;
    /**
     * selectedPosition is the page shown on setup; AppState.selectedPosition replaces it unless
     * that is -1, and is then set back to -1 so that it moves only this slider.
     */
    public int containerId, selectedPosition = 0;
    /**
     * When true, the right toolbar button hands the current title back through
     * AppState.errorMessage and goes back instead of opening the index.
     */
    public boolean returnToCaller = false;

    CatalogImageSliderAdapter sliderAdapter;

    /**
     * Comma-separated codes of the last selected page that had any; a page without codes hides the
     * shop button but leaves this value unchanged.
     */
    String productCodes;

    /**
     * Runs on every resume, so each listener and setting here is reapplied each time the fragment
     * comes back.
     */
    public void setupViews() {
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(v -> onBackPressed());
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);

        ivBtnCustomRight.setVisibility(View.VISIBLE);
        ivBtnCustomRight.setImageResource(R.mipmap.icon_products_view_list);
        // SRC_ATOP tints the icon's visible pixels with the green color and leaves transparent
        // areas clear.
        ivBtnCustomRight.setColorFilter(ContextCompat.getColor(getBaseActivity(), R.color.watson_main_green), PorterDuff.Mode.SRC_ATOP);
        ivBtnCustomRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (returnToCaller) {
                    AppState.errorMessage = tvTitle.getText().toString();
                    onBackPressed();
                } else {
                    MoreCatalogIndexFragment catalogIndexFragment = new MoreCatalogIndexFragment();
                    catalogIndexFragment.catalogResponse = catalog;
                    catalogIndexFragment.containerId = containerId;
                    catalogIndexFragment.comeFromImageSlider = true;
                    catalogIndexFragment.catalogName = tvTitle.getText().toString();
                    placeFragmentWithBackStack(catalogIndexFragment, containerId);
                }
            }
        });

        llBtnArrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no pages there is nothing to move to, so the tap is ignored.
                if (pageEntries.size() == 0) return;
                int currentPosition = vp.getCurrentItem();
                // Steps back by one from index 2 and above; from 1 or 0 the result is 0, so 3 goes
                // to 2 and 1 goes to 0.
                if (currentPosition > 1) {
                    currentPosition--;
                } else {
                    currentPosition = 0;
                }
                vp.setCurrentItem(currentPosition);
            }
        });

        llBtnArrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageEntries.size() == 0) return;
                int currentPosition = vp.getCurrentItem();
                // Steps forward by one whenever the index is below the page count: with 5 pages,
                // index 2 goes to 3.
                if (currentPosition < pageEntries.size()) {
                    currentPosition++;
                } else {
                    currentPosition = pageEntries.size() - 1;
                }
                vp.setCurrentItem(currentPosition);
            }
        });

        sliderAdapter = new CatalogImageSliderAdapter(getBaseActivity(), pageEntries);
        vp.setAdapter(sliderAdapter);
        // A pending AppState.selectedPosition overrides the field once and is reset to -1 so later
        // setups keep their own position.
        if (AppState.selectedPosition != -1) {
            selectedPosition = AppState.selectedPosition;
            AppState.selectedPosition = -1;
        }
        LogUtil.logDebug("MoreCatalogImageSliderFragment", "selectedPosition:" + selectedPosition);
        // Called by hand before the listener is attached so the counter, title and shop button
        // match the start page even if setCurrentItem fires no selection callback.
        pageChangeListener.onPageSelected(selectedPosition);
        vp.setCurrentItem(selectedPosition);
        // Removing before adding keeps a single listener even though setupViews runs on every
        // resume.
        vp.removeOnPageChangeListener(pageChangeListener);
        vp.addOnPageChangeListener(pageChangeListener);

        rl_btn_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without codes; "A1,B2" is split into the list [A1, B2] for the
                // product list, which is opened with list type 12, its toolbar and title shown and
                // the filter panel and basket hidden.
                if (!TextUtils.isEmpty(productCodes)) {
                    ArrayList<String> productIds = new ArrayList<>(Arrays.asList(productCodes.split(",")));
                    ProductListFragment catalogProductFragment = new ProductListFragment();
                    catalogProductFragment.productIds = productIds;
                    catalogProductFragment.listType = 12;
                    catalogProductFragment.containerId = containerId;
                    catalogProductFragment.showToolbar = true;
                    catalogProductFragment.showTitle = true;
                    catalogProductFragment.showFilterPanel = false;
                    catalogProductFragment.showBasket = false;
                    catalogProductFragment.categoryTitle = tvTitle.getText().toString();
                    placeFragmentWithBackStack(catalogProductFragment, containerId);
                }

            }
        });
        rl_tutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_tutorial.setVisibility(View.GONE);
                // Storing false means the overlay stays hidden on every later setup, as the check
                // below reads this key with true as the default.
                Hawk.put("show_finger_tutorial", false);
            }
        });

        if (Hawk.get("show_finger_tutorial", true)) {
            rl_tutorial.setVisibility(View.VISIBLE);
        } else {
            rl_tutorial.setVisibility(View.GONE);
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions are 0-based, so page index 0 of 8 reads "1 / 8".
            tvSliderCount.setText((position + 1) + " / " + pageEntries.size());
            tvTitle.setText(pageEntries.get(position).getTitle());
            // Pages without product codes hide the shop button, otherwise their codes become the
            // ones the shop button uses.
            if(TextUtils.isEmpty(pageEntries.get(position).getProductCodes())){
                rl_btn_shop.setVisibility(View.GONE);
            }else{
                productCodes = pageEntries.get(position).getProductCodes();
                rl_btn_shop.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and its bindings are created once and reused, so later calls return the same
        // bound rootView.
        if (rootView == null) {
            LayoutInflater inflater1 = getActivity().getLayoutInflater();
            rootView = inflater1.inflate(R.layout.fragment_more_catalog_image_slider, container, false);
            ButterKnife.bind(this, rootView);
        }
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
        // pageEntries must be refreshed before setupViews, which builds the adapter and the
        // counter from it.
        pageEntries = catalog.getPageEntries();
        setupViews();
        hideFooter();
    }
}
