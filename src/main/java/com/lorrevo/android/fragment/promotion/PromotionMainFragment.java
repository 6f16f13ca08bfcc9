/*
 * Runs the promotion screen: a header with title, basket and search buttons, above a ViewPager of
 * promotion tabs backed by PromotionPagerAdapter and a TabLayout. The pager is built once, on a
 * resume where the host's tab index is 2, and building it also requests the hot-function and VIP
 * tab lists. The two event handlers pass those lists to the adapter and then reselect the page
 * whose title matches AppState.deepLinkUrl. That static string holds the chosen tab title across
 * pause, resume and page changes: page selection and saveCurrentPageTitle write it, and
 * selectPageByTitle reads it. Page-change events are forwarded to handlePatternPageChange only
 * when their container id matches this fragment's.
 */
package com.lorrevo.android.fragment.promotion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.adapter.PromotionPagerAdapter;
import com.lorrevo.android.base.BaseContainerPromotionListFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.product.ProductSearchFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.LanguageUpdateEvent;
import com.lorrevo.android.rest.lorrevo.event.CMSPromotionHotFunctionEvent;
import com.lorrevo.android.rest.lorrevo.event.CMSPromotionVipFunctionEvent;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionHotFunctionResponse;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionVipFunctionResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionMainFragment extends BaseContainerPromotionListFragment {
		/**
		 * Cached across view re-creation: onCreateView inflates, binds and sets up the header only
		 * while this is null, and otherwise returns the same view with its bound fields and
		 * listeners.
		 */
		View rootView;

		@BindView(R.id.tvTitle)
		TextView tvTitle;

		@BindView(R.id.ivLogo)
		ImageView ivLogo;

		@BindView(R.id.ivBtnBack)
		ImageView ivBtnBack;

		@BindView(R.id.rl_basket)
		RelativeLayout rl_basket;

		@BindView(R.id.tvBasketCount)
		TextView tvBasketCount;

		@BindView(R.id.ivBtnSearch)
		ImageView ivBtnSearch;

		@BindView(R.id.vpDiscountList)
		ViewPager vpDiscountList;

		@BindView(R.id.tlDiscountTab)
		TabLayout tlDiscountTab;

		/**
		 * Null until setupDiscountPager runs, and every user in this class checks for null first,
		 * so event handlers, saves and reselection do nothing before the pager exists.
		 */
		PromotionPagerAdapter discountPagerAdapter;
		/**
		 * Index of the last page the user selected, written by the page-change listener.
		 */
		int currentPage = 0;

		ArrayList<CMSPromotionHotFunctionResponse> hotFunctionList;
		ArrayList<CMSPromotionVipFunctionResponse> vipFunctionList;

		/**
		 * Passed to handlePatternPageChange as the tracking screen name, and webBaseUrl below as
		 * its base URL.
		 */
		String trackingScreen = AnalyticsTracker.promotionContentType;
		String webBaseUrl = AnalyticsTracker.promotionsPageName;

		@Subscribe(threadMode = ThreadMode.MAIN)
		public void cMSPromotionHotFunctionEvent(CMSPromotionHotFunctionEvent event) {
				LogUtil.logDebug("PromotionMainFragment", "cMSPromotionHotFunctionEvent:" + event.getSuccess());
				hideLoading();
				if (event.getSuccess()) {

						hotFunctionList = event.getCmsPromotionHotFunctionResponse();

						// An empty or null list is not passed on, so the adapter keeps any hot
						// functions it already had.
						if (discountPagerAdapter != null && hotFunctionList != null && hotFunctionList.size() > 0) {
								discountPagerAdapter.setHotFunctions(hotFunctionList);
						}
						LogUtil.logDebug("PromotionMainFragment", " PROMOTION_PAGE_NAME:" + AppState.deepLinkUrl);
						// Reselection runs after the new tabs arrive because a deep-linked title
						// may exist only once they are added.
						selectPageByTitle(AppState.deepLinkUrl);
				}
				else {
						// Error code E200000 is silenced and any other code shows a popup;
						// getErrorCode is dereferenced, so a failed event is expected to carry
						// one.
						if (!event.getErrorCode().equalsIgnoreCase("E200000"))
								showPopupGeneralDialog("", event.getErrorCode(), getString(R.string.button_cancel_upper));
				}
		}

		@Subscribe(threadMode = ThreadMode.MAIN)
		public void cMSPromotionVipFunctionEvent(CMSPromotionVipFunctionEvent event) {
				LogUtil.logDebug("PromotionMainFragment", "CMSPromotionVipFunctionEvent:" + event.getSuccess());
				hideLoading();

				if (event.getSuccess()) {
						vipFunctionList = event.getCmsPromotionVipFunctionResponse();
						if (discountPagerAdapter != null && vipFunctionList != null && vipFunctionList.size() > 0) {
								discountPagerAdapter.setVipFunctions(vipFunctionList);
						}

						LogUtil.logDebug("PromotionMainFragment", " PROMOTION_PAGE_NAME2:" + AppState.deepLinkUrl);
						selectPageByTitle(AppState.deepLinkUrl);
				}
				else {
						// Same filter as the hot-function handler, but the dialog shows the
						// event's error type and message.
						if (!event.getErrorCode().equalsIgnoreCase("E200000"))
								showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
				}
		}

		/**
		 * Called on first inflation and again on each language change, so the title text is
		 * re-read from the current string resources.
		 */
		public void setupHeader() {
				showFooter();
				ivLogo.setVisibility(View.GONE);
				tvTitle.setVisibility(View.VISIBLE);
				tvTitle.setText(getBaseActivity().getString(R.string.promotion_title));
				rl_basket.setVisibility(View.VISIBLE);
				rl_basket.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
								// The flag picks the one-page bag or the classic bag; either is
								// given this containerId and pushed with a back-stack entry into
								// the same container.
								if (AppState.autoRefreshEnabled) {
										MyBagOnePageMainFragment myBagMainFragment = new MyBagOnePageMainFragment();
										myBagMainFragment.containerId = getContainerID();
										placeFragmentWithBackStack(myBagMainFragment, getContainerID());
								}
								else {
										MyBagMainFragment myBagMainFragment = new MyBagMainFragment();
										myBagMainFragment.containerId = getContainerID();
										placeFragmentWithBackStack(myBagMainFragment, getContainerID());
								}
						}
				});
				// The badge shows AppState.cartBadgeCount as it is at this call and changes only
				// when setupHeader runs again.
				setBasketCount(AppState.cartBadgeCount, tvBasketCount);
				ivBtnSearch.setVisibility(View.VISIBLE);
				ivBtnSearch.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
								ProductSearchFragment productSearchFragment = new ProductSearchFragment();
								productSearchFragment.containerId = getContainerID();
								placeFragmentWithBackStack(productSearchFragment, getContainerID());
						}
				});
		}

		/**
		 * Stores the title of the page now showing, so the next selectPageByTitle returns to it;
		 * e.g. with the second tab visible, that tab's title is saved.
		 */
		public void saveCurrentPageTitle() {
				if (discountPagerAdapter != null) {
						AppState.deepLinkUrl = discountPagerAdapter.getPageTitle(vpDiscountList.getCurrentItem()).toString();
						LogUtil.logDebug("PromotionMainFragment", " PROMOTION_PAGE_NAME0:" + AppState.deepLinkUrl);
				}
		}

		/**
		 * The null check makes this run once per fragment instance; the adapter is attached before
		 * the first reselection, which can only match tabs the empty adapter already has.
		 */
		public void setupDiscountPager() {
				if (discountPagerAdapter == null) {
						discountPagerAdapter = new PromotionPagerAdapter(getActivity(), getChildFragmentManager(), new ArrayList<>(), getContainerID());
						vpDiscountList.setAdapter(discountPagerAdapter);

						//select page
						selectPageByTitle(AppState.deepLinkUrl);
						// The hot-activity and VIP tabs are added when their lists arrive (the two
						// event handlers above).
						WebServiceModel.getInstance(getActivity()).getPromotionHotFunctionTabList();
						WebServiceModel.getInstance(getActivity()).getPromotionVipTabList();

						// Tabs are built from the adapter's page titles; fixed mode spreads them
						// across the full width.
						tlDiscountTab.setupWithViewPager(vpDiscountList);
						tlDiscountTab.setTabMode(TabLayout.MODE_FIXED);


						vpDiscountList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
								@Override
								public void onPageScrollStateChanged(int state) {
								}

								@Override
								public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
								}

								@Override
								public void onPageSelected(int position) {
										currentPage = position;


										//send GA screen view
										if (position == 0) {

												// Position 0 is tracked as promotions page name plus
												// "/promotion-offer" and every other position, e.g.
												// 2, as plus "/store-coupons".
												String currentScreenName = AnalyticsTracker.promotionsPageName + "/promotion-offer";
												AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.promotionContentType, currentScreenName);
										}
										else {

												String currentScreenName = AnalyticsTracker.promotionsPageName + "/store-coupons";
												AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.promotionContentType, currentScreenName);

										}

										// Recording the selected title lets resume and the
										// list-arrival handlers come back to this page.
										AppState.deepLinkUrl = discountPagerAdapter.getPageTitle(position).toString();
										LogUtil.logDebug("PromotionMainFragment", " PROMOTION_PAGE_NAME 0.1:" + AppState.deepLinkUrl);
								}
						});
				}
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
				if (rootView == null) {
						rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_discount_coupons, container, false);
						ButterKnife.bind(this, rootView);

						// With no title stored yet, the offer tab's title becomes the default, so
						// the first open selects the tab of that name if the adapter has one.
						if (TextUtils.isEmpty(AppState.deepLinkUrl))
								AppState.deepLinkUrl = getString(R.string.promotion_offer);
						setupHeader();
				}
				LogUtil.logDebug("PromotionMainFragment", "PromotionMainFragment onCreateView" );
				return rootView;
		}

		@Subscribe(threadMode = ThreadMode.MAIN)
		public void onLanguageUpdated(LanguageUpdateEvent languageUpdateEvent) {
				LogUtil.logDebug("language", "onLanguageUpdated in PromotionMainFragment");
				setupHeader();
				// Refreshing the adapter lets page titles pick up the new language.
				if (discountPagerAdapter != null)
						discountPagerAdapter.notifyDataSetChanged();
		}


		/**
		 * POSTING mode runs this on the poster's thread rather than the main thread.
		 */
		@Subscribe(threadMode = ThreadMode.POSTING)
		public void onPageChangeEvent(HandlePageChangeEvent event) {

				// Events without a content type, or from another container once both ids are
				// parsed, are only logged.
				if (event.getContentType() != null && CommonUtils.parseContainerId(event.getContainerId()) == CommonUtils.parseContainerId(getContainerID())) {
						LogUtil.log("promotion main fragment item onClick" + event.getContentType() + ", id:" + event.getId() + ", url:" + event.getUrl());
						handlePatternPageChange(event, getContainerID(), webBaseUrl, trackingScreen);
				}
				else {
						LogUtil.log("not in promotion main fragment");
				}
		}

		@Override
		public void onPause() {
				super.onPause();
				LogUtil.logDebug("PromotionMainFragment", "PromotionMainFragment onPause" );
				// The child tagged "viewPager" is removed from this container before the current
				// title is saved.
				removeFragmentByTag("viewPager", getContainerID());
				saveCurrentPageTitle();
		}

		@Override
		public void onResume() {
				super.onResume();
				LogUtil.logDebug("PromotionMainFragment", "PromotionMainFragment onResume:" + getTabCurrentPage() );
				// Unless the host's tab index is 2, resume only saves the title; the screen view
				// is tracked and the pager set up only on tab 2.
				if (getTabCurrentPage() != 2) {
						saveCurrentPageTitle();
						return;
				}


				AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.promotionContentType, AnalyticsTracker.promotionsPageName);

				setupDiscountPager();
		}

		/**
		 * Case-insensitive linear search where the first match wins; no match, a null title or a
		 * null adapter leaves the current page unchanged.
		 */
		public void selectPageByTitle(String discountTitle) {
				for (int i = 0; discountPagerAdapter != null && i < discountPagerAdapter.getCount(); i++) {
						if (discountPagerAdapter.getPageTitle(i).toString().equalsIgnoreCase(discountTitle)) {
								vpDiscountList.setCurrentItem(i);
								break;
						}
				}
		}
}
