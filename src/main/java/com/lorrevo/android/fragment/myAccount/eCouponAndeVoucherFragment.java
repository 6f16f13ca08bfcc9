/*
 * Shows the user's e-coupons and e-vouchers in two tabs, valid and used, under a toolbar with back
 * and basket buttons. Each onResume tracks the screen, builds the pager from an empty list and
 * then asks WebServiceModel for the list. The CounponVoucherListEvent reply goes through
 * splitCouponsByDate, which sorts the coupons by date and status and then rebuilds the pager and
 * tab styling through setupViewPager. validCoupons and usedCoupons are replaced on each split, not
 * appended to, so repeated resumes do not pile up entries.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.adapter.ECouponPagerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.CounponVoucherListEvent;
import com.lorrevo.android.rest.lorrevo.response.EvoucherEcouponList;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.vn.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class eCouponAndeVoucherFragment extends BaseFragment {
    /**
     * Cached across view recreation, so the layout is inflated and ButterKnife-bound once per
     * fragment instance.
     */
    View rootView;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    @BindView(R.id.vp_ecoupon_evouncher)
    ViewPager vp_ecoupon_evouncher;

    @BindView(R.id.tl_header)
    TabLayout tl_header;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Container that the basket fragments are placed into; it is passed on unchanged, so the host
     * must set it before the basket button is used.
     */
    public int containerId;
    ECouponPagerAdapter pagerAdapter;

    String trackingPageKey = AnalyticsTracker.myAccountContentType;
    String trackingBaseUrl = AnalyticsTracker.myAccountPageName;


    /**
     * Read by updateHeader on every resume; set it to false before then to hide the toolbar.
     */
    public boolean showToolbar = true;

    /**
     * Day-only pattern: formatting today and parsing it back drops the time of day, so the
     * comparisons count whole days. Coupon date strings must match this pattern or parse throws
     * ParseException.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

    ArrayList<EvoucherEcouponList> validCoupons = new ArrayList<>();
    ArrayList<EvoucherEcouponList> usedCoupons = new ArrayList<>();

    public eCouponAndeVoucherFragment() {
    }

    /**
     * Builds a new adapter with two child pages (indexes 0 and 1), gives it both lists and
     * restyles the tabs. It runs on every split, so each call replaces the previous adapter and
     * tabs.
     */
    public void setupViewPager(ArrayList<EvoucherEcouponList> validCoupons, ArrayList<EvoucherEcouponList> usedCoupons ) {
        pagerAdapter = new ECouponPagerAdapter(getContext(), getChildFragmentManager());
        ViewPagerECouponAndEVoucherFragment fragment1 = ViewPagerECouponAndEVoucherFragment.newInstance(0);
        ViewPagerECouponAndEVoucherFragment fragment2 = ViewPagerECouponAndEVoucherFragment.newInstance(1);
        pagerAdapter.addFragment(fragment1);
        pagerAdapter.addFragment(fragment2);
        pagerAdapter.setData(validCoupons, usedCoupons);
        vp_ecoupon_evouncher.setAdapter(pagerAdapter);

        // Removes the listener added by an earlier call, so repeated rebuilds don't stack
        // listeners that restyle the same tabs.
        tl_header.clearOnTabSelectedListeners();
        tl_header.setupWithViewPager(vp_ecoupon_evouncher);
        // Tab 0 starts out looking selected (white text on a left-rounded green background); every
        // other tab gets light green text and no background.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tl_header.getTabAt(i);
            tab.setCustomView(R.layout.view_ecoupon_evoucher_tab);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
            if (i == 0) {
                textView.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                textView.setText(pagerAdapter.getPageTitle(i));
                textView.setBackgroundResource(R.drawable.rounded_light_green_bg_left);
            } else {
                textView.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.light_green));
                textView.setText(pagerAdapter.getPageTitle(i));
                textView.setBackground(null);
            }
        }

        // Restyle the custom tab views when the selection changes
        tl_header.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tv = view.findViewById(R.id.tab_text);
                    tv.setSelected(true);
                    tv.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));

                    // The rounded side is chosen by title: a tab whose text equals page 0's title
                    // gets the left-rounded background, and any other tab gets the right-rounded
                    // one.
                    if (tv.getText().toString().equals(pagerAdapter.getPageTitle(0))) {
                        tv.setBackgroundResource(R.drawable.rounded_light_green_bg_left);
                    } else {
                        tv.setBackgroundResource(R.drawable.rounded_light_green_bg_right);
                    }
                }

                // Keeps the pager on the page of the tab just selected.
                vp_ecoupon_evouncher.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                // A tab without a custom view has nothing to restyle.
                if (view == null) {
                    return;
                }
                TextView tv = view.findViewById(R.id.tab_text);
                tv.setSelected(false);
                tv.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.light_green));
                tv.setBackground(null);
            }
        });
    }

    /**
     * The loading indicator stays up until onMessageEvent receives the CounponVoucherListEvent for
     * this request.
     */
    public void loadCouponVoucherList() {
        showLoading();
        WebServiceModel.getInstance(getActivity()).getCouponVoucherList();
    }

    /**
     * Called from onResume, so the toolbar visibility follows showToolbar as it is at each resume.
     */
    public void updateHeader() {

        if (showToolbar) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        ivLogo.setVisibility(View.GONE);
        ivBtnBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.myAccount_eCouponAndeVoucher_title));

        showFooter();
    }

    @OnClick
    public void onBackClick() {
        super.onBackPressed();
    }

    @OnClick
    public void onBtnBasketClick() {

        // The flag picks MyBagOnePageMainFragment over MyBagMainFragment. Either way the new
        // fragment gets the same containerId and goes on the back stack, so Back returns here.
        if (AppState.autoRefreshEnabled) {
            MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        } else {
            MyBagMainFragment fragment = new MyBagMainFragment();
            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is recreated, the earlier rootView is returned, and the bound fields keep
        // pointing at the same views.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_ecoupon_evoucher, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * POSTING runs the handler on the thread that posted the event, with no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CounponVoucherListEvent event) {
        hideLoading();
        // If any coupon date fails to parse, the exception is printed and the split stops before
        // setupViewPager, so the tabs keep what the previous split built.
        if (event.getSuccess()) {
            ArrayList<EvoucherEcouponList> orderListResponse =event.getResponse().getEvoucherEcouponList();
            try {
                splitCouponsByDate(orderListResponse);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen name is the my-account base name with "/ecoupon-evoucher/ecoupon" appended.
        String screenName = (trackingBaseUrl + "/ecoupon-evoucher/ecoupon");
        AnalyticsTracker.trackScreenView(getActivity(), trackingPageKey, screenName);
        updateHeader();
        try {
            // Building from an empty list shows two empty tabs while the request runs. It cannot
            // throw, because parsing happens only inside the loop.
            splitCouponsByDate(new ArrayList<EvoucherEcouponList>());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        loadCouponVoucherList();
    }

    /**
     * Puts each coupon into the valid list, the used list or neither, then rebuilds the pager from
     * both. The Insider event is sent only when at least one coupon is valid.
     */
    public void splitCouponsByDate(ArrayList<EvoucherEcouponList> couponlist) throws ParseException {
        validCoupons = new ArrayList<>();
        usedCoupons = new ArrayList<>();
        for (int i = 0; i < couponlist.size(); i++) {
            // Today is formatted again on each pass, in the day-only pattern.
            String getCurrentDateTime = dateFormat.format(new Date());

            // Valid needs both DateTimeUtils day differences to be negative (the first is today
            // against the start date, the second is the end date against today) and a status other
            // than "used".
            if (
                DateTimeUtils.getDifferenceInUnit(dateFormat.parse(getCurrentDateTime), dateFormat.parse(couponlist.get(i).getFormateStartDate()), "day") < 0
                        && DateTimeUtils.getDifferenceInUnit(dateFormat.parse(couponlist.get(i).getFormateEndDate()), dateFormat.parse(getCurrentDateTime), "day") < 0
                        // if coupon not used
                        && !isCouponUsed(couponlist.get(i))
                    ) {
                validCoupons.add(couponlist.get(i));
            }

            // && binds tighter than ||, so a coupon with status "used" always lands here, whatever
            // its dates. An unused coupon lands here only if both differences (today against
            // start, today against end) are negative. An unused coupon whose first difference
            // isn't negative matches neither condition and appears in no tab.
            if (
                DateTimeUtils.getDifferenceInUnit(dateFormat.parse(getCurrentDateTime), dateFormat.parse(couponlist.get(i).getFormateStartDate()), "day") < 0
                        && DateTimeUtils.getDifferenceInUnit(dateFormat.parse(getCurrentDateTime), dateFormat.parse(couponlist.get(i).getFormateEndDate()), "day") < 0
                        // if coupon used
                        || (isCouponUsed(couponlist.get(i)))
                    ) {
                usedCoupons.add(couponlist.get(i));
            }
        }
        setupViewPager(validCoupons, usedCoupons);

        // For example, three valid coupons send "have_coupon" with coupon_count 3. The empty split
        // in onResume sends nothing.
        if (validCoupons.size() > 0) {
            Map<String, Object> eventPro = new HashMap<>();
            eventPro.put("coupon_count", validCoupons.size());
            InsiderAnalyticsHelper.getInstance().trackEvent("have_coupon", eventPro);
        }
    }

    /**
     * The status is matched against "used" ignoring case; a null status counts as not used.
     */
    private boolean isCouponUsed(EvoucherEcouponList coupon) {
        return (coupon.getStatus() != null && coupon.getStatus().equalsIgnoreCase("used"));
    }
}
