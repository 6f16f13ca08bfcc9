/*
 * Hosts a tabbed pager of capture pages under a shared header with back and flash buttons. The
 * root view is inflated and wired in onCreate, and onCreateView returns that same view. Page
 * changes and flash taps post a CameraFlashLightEvent on the application event bus with the
 * selected tab and flashOn, and CameraFragment acts on it only for tab 0. Each resume resets the
 * header and turns the flash off, records a screen view for the current tab, and after one second
 * asks the adapter to update its child fragments.
 */
package com.lorrevo.android.fragment.qrScanner;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.CameraScannerPagerAdapter;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.updateEvent.CameraFlashLightEvent;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

public class ImageSearchAndScanBarcodeFragment extends BaseFragment {
    CameraScannerPagerAdapter pagerAdapter;
    @BindView(R.id.tbCamera)
    public TabLayout tbCamera;
    @BindView(R.id.vpCamera)
    ViewPager vpCamera;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivBtnCustomRight)
    ImageView ivBtnCustomRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Passed to the adapter in onCreate, so it must be set before the fragment is created.
     */
    public int pageCount;
    /**
     * Index of the shown page; 0 selects the camera name in ensureCameraFolder and is carried in
     * the flash events.
     */
    public int selectedTab;

    /**
     * Flash state shown by the right header button and sent in every flash event; it is reset to
     * false on each resume.
     */
    boolean flashOn;
    View rootView;

    public ImageSearchAndScanBarcodeFragment() {
        String contentType = AnalyticsTracker.searchContentType;
        String pageName = AnalyticsTracker.searchPageName;
        selectedTab = 0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent before any container is known, so the bound views exist as
        // soon as the adapter is built.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        rootView = inflater.inflate(R.layout.fragment_swap_camera_qrcode, null);
        ButterKnife.bind(this, rootView);

        Bundle args = getArguments();

        pagerAdapter = new CameraScannerPagerAdapter(getChildFragmentManager(), getBaseActivity(), pageCount, tvTitle);
        vpCamera.setAdapter(pagerAdapter);
        vpCamera.addOnPageChangeListener(pagerAdapter);
        tbCamera.setupWithViewPager(vpCamera);
        vpCamera.setCurrentItem(selectedTab);

        // setOnPageChangeListener sets a listener apart from those added with
        // addOnPageChangeListener, so the adapter keeps getting page events too.
        vpCamera.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                selectedTab = position;
                final CameraFlashLightEvent e = new CameraFlashLightEvent();
                e.setSelectedTab(selectedTab);
                LogUtil.logDebug("isFlashOn","isFlashOn:" + flashOn);
                if(flashOn){
                    ivBtnCustomRight.setImageResource(R.mipmap.btn_flash_on_b);
                }else{
                    ivBtnCustomRight.setImageResource(R.mipmap.btn_flash_off_b);
                }
                // The event is posted 600 ms later with the current flash state, so the page now
                // shown can match it.
                e.setTurnOn(flashOn);
                Handler h = new Handler();
                h.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        MyApplication.getInstance().eventBus.post(e);
                    }
                }, 600);

                ensureCameraFolder();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return rootView;
    }


    /**
     * Records a screen view named camera for tab 0 and barcode for any other tab, under the search
     * content type.
     */
    public void ensureCameraFolder() {
        String tempPageName;

        if (selectedTab == 0) {
            tempPageName = AnalyticsTracker.searchContentType + "/camera";
        } else {
            tempPageName = AnalyticsTracker.searchContentType + "/barcode";
        }
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.searchContentType, tempPageName);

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
        ensureCameraFolder();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.my_acc_profile_update_alert_photo_from_camera));
        ivLogo.setVisibility(View.GONE);
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(view -> onBackPressed());
        ivBtnCustomRight.setVisibility(View.VISIBLE);
        // Every resume starts with the flash off and its icon reset.
        setupFlashButton();

        if (pagerAdapter != null) {
            Handler h = new Handler();
            h.postDelayed(new Runnable() {

                @Override
                public void run() {
                    pagerAdapter.updateChildFragments();
                }
            }, 1000);
        }
    }

    public void setupFlashButton() {
        flashOn = false;
        ivBtnCustomRight.setImageResource(R.mipmap.btn_flash_off_b);
        // Each tap flips flashOn, swaps the icon to match and posts the event at once for the
        // current tab.
        ivBtnCustomRight.setOnClickListener(view -> {
            final CameraFlashLightEvent e = new CameraFlashLightEvent();
            e.setSelectedTab(selectedTab);

            if (flashOn) {
                flashOn = false;
                ivBtnCustomRight.setImageResource(R.mipmap.btn_flash_off_b);
            } else {
                flashOn = true;
                ivBtnCustomRight.setImageResource(R.mipmap.btn_flash_on_b);
            }
            e.setTurnOn(flashOn);
            MyApplication.getInstance().eventBus.post(e);
        });
    }


    /**
     * Bound through the view binding to the btnBack view, which is separate from ivBtnBack, whose
     * listener is set in onResume.
     */
    @OnClick(R.id.btnBack)
    public void btnBackOnClick() {
        ((BaseActivity) getActivity()).onBackPressed();
    }

}
