/*
 * Shows a "no results" screen for searchKeyword with a search bar, a basket badge and a list of
 * recommended products. On resume it fills the message, sets up the toolbar and search listeners,
 * and asks the recommendation helper for products. Any products it returns are requested by code
 * under a fixed type tag. onProductListEvent uses that tag to choose the layout: a grid or a
 * one-per-row list, picked by AppState.pageNumber. Replies with any other tag go to a
 * related-product adapter. Tapping or focusing the search bar opens ProductSearchFragment in
 * containerId with the current text.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.ProductHorizontalItemRecyclerViewAdapter;
import com.lorrevo.android.adapter.ProductRelatedProductAdapter;
import com.lorrevo.android.adapter.ProductVerticalItemRecyclerViewAdapter;
import com.lorrevo.android.adapter.YouMayAlsoLikeRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.ProductListArrayEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.BottomLineItemDecoration;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.android.utils.ListDividerDecoration;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductSearchNoResultFragment extends BaseFragment {
	/**
	 * Replaces "{R1}" in the no-result message and is copied into the search field; for example,
	 * "soap" appears in both places.
	 */
	public String searchKeyword = "";
	/**
	 * Passed to every fragment this screen opens, and to the product adapters through
	 * CommonUtils.toUrlParam.
	 */
	public int containerId;
	ProductListResultResponse searchResult;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.rv_you_may_also_like)
	RecyclerView rv_you_may_also_like;

	@BindView(R.id.tv_no_result)
	TextView tv_no_result;

	@BindView(R.id.tv_you_may_also_like_title)
	TextView tv_you_may_also_like_title;

	@BindView(R.id.rl_search_panel)
	RelativeLayout rl_search_panel;

	@BindView(R.id.rl_basket)
	RelativeLayout rl_basket;

	YouMayAlsoLikeRecyclerViewAdapter youMayAlsoLikeAdapter;

	@BindView(R.id.sv_nested_scroll_view)
	NestedScrollView sv_nested_scroll_view;


	@BindView(R.id.ivLogo)
	ImageView ivLogo;
	@BindView(R.id.ivBtnBack)
	ImageView ivBtnBack;
	@BindView(R.id.edtSearch)
	EditText edtSearch;
	@BindView(R.id.tvTitle)
	TextView tvTitle;

	@BindView(R.id.tvBasketCount)
	TextView tvBasketCount;

	@BindView(R.id.view_load_more_footer)
	View view_load_more_footer;

	ProductVerticalItemRecyclerViewAdapter verticalItemAdapter;
	ProductHorizontalItemRecyclerViewAdapter horizontalItemAdapter;
	ProductRelatedProductAdapter relatedProductAdapter;

	/**
	 * Always removes index 0 because the indices shift after each removal; three decorations take
	 * three passes.
	 */
	private void removeItemDecorations(RecyclerView recyclerView) {
		while (recyclerView.getItemDecorationCount() > 0) {
			recyclerView.removeItemDecorationAt(0);
		}
	}

	/**
	 * Lays the items out one per row with a grey line under each. The adapter is only created
	 * here, and the caller attaches it.
	 */
	private void setupHorizontalList(ArrayList<Product> items) {
		RecyclerView recyclerView = rv_you_may_also_like;
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		horizontalItemAdapter = new ProductHorizontalItemRecyclerViewAdapter(getActivity(), items, CommonUtils.toUrlParam(containerId));
		horizontalItemAdapter.hasMore = false;
		horizontalItemAdapter.showFirstPromotionOnly = true;

		BottomLineItemDecoration lineItem = new BottomLineItemDecoration(getBaseActivity(),
				getResources().getColor(R.color.watson_sub_grey), 1.0f);

		// Clearing first means that switching between the grid and the list leaves only the new
		// divider.
		removeItemDecorations(recyclerView);
		recyclerView.addItemDecoration(lineItem);
		recyclerView.setLayoutManager(layoutManager);
	}

	private void setupVerticalGrid(ArrayList<Product> items) {
		RecyclerView recyclerView = rv_you_may_also_like;
		// Two columns per row; the span lookup below lets rows beyond the products fill the full
		// width.
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

		// positions past the product list span the full row
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// For example, with 5 products, positions 0 to 4 take one column each, and
				// position 5 or later takes both.
				if (items.size() > position) {
					return 1;
				} else {
					return 2;
				}
			}
		});

		verticalItemAdapter = new ProductVerticalItemRecyclerViewAdapter(getActivity(), items, true, CommonUtils.toUrlParam(containerId));
		verticalItemAdapter.hasMore = false;
		verticalItemAdapter.showFirstPromotionTagOnly = true;

		ListDividerDecoration lineItem = new ListDividerDecoration(getBaseActivity(),
				getResources().getColor(R.color.watson_sub_grey), 1.0f, 2, true);

		// Same reset as in setupHorizontalList, so the grid divider replaces any earlier
		// decoration.
		removeItemDecorations(recyclerView);
		recyclerView.addItemDecoration(lineItem);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
	}

	/**
	 * A count of zero or below hides the badge; a count of 3 shows "3".
	 */
	public void updateBasketCount(int count) {
		if (count > 0) {
			tvBasketCount.setVisibility(View.VISIBLE);
			tvBasketCount.setText(String.valueOf(count));
		} else {
			tvBasketCount.setVisibility(View.GONE);
		}

	}

	public void loadRecommendedProducts() {
        // The device id and uid feed only the log line below; the recommendation call uses just
        // the recommendation id.
        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
		String uid = null;
		if (AppPreferences.getMemberProfile() != null) {
			uid = AppPreferences.getMemberProfile().getUid();
		}
		LogUtil.log("deviceId:" + deviceId + ", uid:" + uid + ", location:");
		// An empty result sends no request, so no ProductListArrayEvent follows and the list stays
		// as it was. The type string is the tag onProductListEvent checks to choose the layout.
		InsiderAnalyticsHelper.getInstance().getSmartRecommendation(InsiderAnalyticsHelper.searchRecommendationId, products -> {
			if (products.size() > 0) {
				String productIdSuggestionList = CommonUtils.joinProductCodes(products);
				WebServiceModel.getInstance(getActivity()).getProductListByIds(productIdSuggestionList, null, "INSIDER_RECOMMENDPRODUCT_PRODUCT_TYPE");
			}
		});
	}

	/**
	 * Replaces the logo and title with the back button and search bar, shows the keyword in the
	 * field, and refreshes the badge from AppState.cartBadgeCount.
	 */
	public void showNoResultLayout() {

		ivLogo.setVisibility(View.GONE);
		ivBtnBack.setVisibility(View.VISIBLE);
		tvTitle.setVisibility(View.GONE);

		rl_search_panel.setVisibility(View.VISIBLE);
		setupSearchClickListeners();
		edtSearch.setText(searchKeyword);

		rl_basket.setVisibility(View.VISIBLE);
		updateBasketCount(AppState.cartBadgeCount);
		showFooter();

	}

	/**
	 * The two branches differ only in which bag fragment they create; both pass containerId and
	 * push onto the back stack.
	 */
	@OnClick(R.id.rl_basket)
	public void onBtnBasketClick() {
		if (AppState.autoRefreshEnabled) {
			MyBagOnePageMainFragment myBagMainFragment = new MyBagOnePageMainFragment();
			myBagMainFragment.containerId = this.containerId;
			placeFragmentWithBackStack(myBagMainFragment, containerId);
		} else {
			MyBagMainFragment myBagMainFragment = new MyBagMainFragment();
			myBagMainFragment.containerId = this.containerId;
			placeFragmentWithBackStack(myBagMainFragment, containerId);
		}
	}

	@OnClick(R.id.ivBtnBack)
	public void onBackClick() {
		super.onBackPressed();
	}


	/**
	 * Both listeners hide the toolbar and push ProductSearchFragment into containerId, passing the
	 * field's current text under "AUT_KEYWORD".
	 */
	public void setupSearchClickListeners() {
		View.OnClickListener searchClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toolbar.setVisibility(View.GONE);
				LogUtil.logDebug("setOnClickSearch","setOnClickSearch11");
				ProductSearchFragment productSearchFragment = new ProductSearchFragment();
				productSearchFragment.containerId = containerId;
				Bundle args = new Bundle();
				args.putString("AUT_KEYWORD", edtSearch.getText().toString());
				productSearchFragment.setArguments(args);
				placeFragmentWithBackStack(productSearchFragment, containerId);

			}
		};

		rl_search_panel.setOnClickListener(searchClick);


		// Gaining focus opens the same search screen that a tap on the panel opens; losing focus
		// does nothing.
		edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					toolbar.setVisibility(View.GONE);
					LogUtil.logDebug("setOnClickSearch","setOnClickSearch22");
					ProductSearchFragment productSearchFragment = new ProductSearchFragment();
					productSearchFragment.containerId = containerId;
					Bundle args = new Bundle();
					args.putString("AUT_KEYWORD", edtSearch.getText().toString());
					productSearchFragment.setArguments(args);
					placeFragmentWithBackStack(productSearchFragment, containerId);

				}
			}
		});

	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Inflate the layout for this fragment

		View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_product_search_no_result_layout, container, false);
		ButterKnife.bind(this, rootView);
		// Any loading indicator left from a previous screen is cleared as soon as the layout is
		// bound.
		this.hideLoading();

		rl_search_panel.setVisibility(View.VISIBLE);

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Each adapter that exists is taken off the application's event bus while paused and
	 * registered again in onResume, so it receives events only while this screen is resumed.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (youMayAlsoLikeAdapter != null) {
			MyApplication.getInstance().unregisterFromEventBus(youMayAlsoLikeAdapter);
		}

		if (relatedProductAdapter != null) {
			MyApplication.getInstance().unregisterFromEventBus(relatedProductAdapter);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (youMayAlsoLikeAdapter != null) {
			MyApplication.getInstance().registerToEventBus(youMayAlsoLikeAdapter);
		}
		if (relatedProductAdapter != null) {
			MyApplication.getInstance().registerToEventBus(relatedProductAdapter);
		}

		// For the keyword "soap", every "{R1}" in the localized message becomes "soap".
		tv_no_result.setText(getString(R.string.product_search_no_result).replace("{R1}", searchKeyword));
		showNoResultLayout();
		// The recommendation request runs on every resume, so each return to this screen reloads
		// the list.
		loadRecommendedProducts();

	}

	/**
	 * Delivered on the main thread, so the handler can change views directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onProductListEvent(final ProductListArrayEvent event) {
		hideLoading();
		if (event.getSuccess()) {
			searchResult = event.getProductListResultResponse();
			if (searchResult != null && searchResult.getResults() != null) {
				if (event.getType().equalsIgnoreCase("INSIDER_RECOMMENDPRODUCT_PRODUCT_TYPE")) {
					// A pageNumber other than 0 or 1 leaves the list unchanged.
					if (AppState.pageNumber == 0) {
						setupVerticalGrid(searchResult.getResults());
						rv_you_may_also_like.setAdapter(verticalItemAdapter);
					} else if (AppState.pageNumber == 1){
						setupHorizontalList(searchResult.getResults());
						rv_you_may_also_like.setAdapter(horizontalItemAdapter);
					}
				} else {
					// The previous adapter leaves the bus before it is replaced, so only the
					// adapter currently shown is registered.
					if (relatedProductAdapter != null) {
						MyApplication.getInstance().unregisterFromEventBus(relatedProductAdapter);
					}
					relatedProductAdapter = new ProductRelatedProductAdapter(getActivity(), searchResult.getResults(), CommonUtils.toUrlParam(containerId));
					MyApplication.getInstance().registerToEventBus(relatedProductAdapter);
					GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
					ListDividerDecoration lineItem = new ListDividerDecoration(getBaseActivity(),
							getResources().getColor(R.color.watson_sub_grey), 1.0f, 2, true);
					rv_you_may_also_like.addItemDecoration(lineItem);
					rv_you_may_also_like.setLayoutManager(layoutManager);
					rv_you_may_also_like.setHasFixedSize(true);
					rv_you_may_also_like.setAdapter(relatedProductAdapter);
					// With nested scrolling off, the list moves with the surrounding
					// NestedScrollView instead of scrolling by itself.
					rv_you_may_also_like.setNestedScrollingEnabled(false);
					tv_you_may_also_like_title.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
