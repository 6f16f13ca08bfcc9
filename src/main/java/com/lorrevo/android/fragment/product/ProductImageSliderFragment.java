/*
 * Shows a full-screen pager of product images with a position counter, previous/next arrows, an
 * optional toolbar and a swipe tutorial overlay. The caller sets imageUrls or a single imageUrl,
 * selectedPosition and toolbarVisible before showing it. The root view is inflated and bound once
 * and then reused. setupViews runs on every resume to rebuild the adapter, jump to
 * selectedPosition and rewire listeners, and onPause stores the current page back into
 * selectedPosition. Dismissing the tutorial is persisted in Hawk under show_finger_tutorial.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.adapter.ImagePagerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.ImageSliderViewPager;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class ProductImageSliderFragment extends BaseFragment {

    /**
     * When non-null, setupViews replaces imageUrls with a one-element list holding it.
     */
    public String imageUrl;
    public ArrayList<String> imageUrls;
    /**
     * Page shown when setupViews runs; onPause updates it so a resume returns to the same image.
     */
    public int selectedPosition = 0;
    /**
     * Cached so a later onCreateView returns the same bound view instead of inflating again.
     */
    View rootView;

    public boolean toolbarVisible;

    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.vp)
    ImageSliderViewPager vp;
    @BindView(R.id.llBtnArrowLeft)
    LinearLayout llBtnArrowLeft;
    @BindView(R.id.llBtnArrowRight)
    LinearLayout llBtnArrowRight;
    @BindView(R.id.tvSliderCount)
    TextView tvSliderCount;
    ImagePagerAdapter pagerAdapter;

    @BindView(R.id.rl_tutorial)
    RelativeLayout rl_tutorial;
    @BindView(R.id.imgBtnClose)
    ImageView imgBtnClose;

    /**
     * Fills the 1-based counter; e.g. page index 2 of 5 images shows "3 / 5".
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            tvSliderCount.setText((position + 1) + " / " + imageUrls.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public void setupViews() {
        if(toolbarVisible) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(view -> super.onBackPressed());
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        llBtnArrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list leaves the pager untouched.
                if (imageUrls.size() == 0)
                    return;
                int index = vp.getCurrentItem();
                // Steps back one page, clamped at 0: index 3 goes to 2, and index 1 or 0 goes to
                // 0.
                vp.setCurrentItem((index > 1) ? index - 1 : 0);
            }
        });

        llBtnArrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageUrls.size() == 0)
                    return;
                int index = vp.getCurrentItem();
                // Asks for the next page; ViewPager limits an item past the end to the last page.
                vp.setCurrentItem((index < imageUrls.size()) ? index + 1 : imageUrls.size() - 1);
            }
        });

        if (imageUrl != null) {
            imageUrls = new ArrayList<>();
            imageUrls.add(imageUrl);
        }

        pagerAdapter = new ImagePagerAdapter(getBaseActivity(), imageUrls);
        vp.setAdapter(pagerAdapter);

        LogUtil.logDebug("ProductImageSliderFragment", "selectedPosition:" + selectedPosition);
        // Calling the listener directly fills the counter for the start page, since the listener
        // is attached only after setCurrentItem.
        pageChangeListener.onPageSelected(selectedPosition);
        vp.setCurrentItem(selectedPosition);
        // Removing before adding keeps a single registration across repeated onResume calls.
        vp.removeOnPageChangeListener(pageChangeListener);
        vp.addOnPageChangeListener(pageChangeListener);

        //OnClick Tutorial
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_tutorial.setVisibility(View.GONE);
                Hawk.put("show_finger_tutorial", false);
            }
        });

        // The overlay shows until its close button stores false under this key; the default is
        // true.
        if (Hawk.get("show_finger_tutorial", true)) {
            rl_tutorial.setVisibility(View.VISIBLE);
        } else {
            rl_tutorial.setVisibility(View.GONE);
        }

    }

    /**
     * Bound to the slider's close button as well as overriding the base fragment's back handling.
     */
    @Override
    @OnClick(R.id.imgBtnCloseImageSlider)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_product_image_slider, container, false);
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
        // Saved after super.onPause so setupViews reopens at this page on resume.
        selectedPosition = vp.getCurrentItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupViews();
        hideFooter();
    }
}
