/*
 * Lets the user rate the products of one order and submit those ratings. The caller sets
 * orderDetails before the view is created. initList() builds the adapter from the order's entries,
 * and onResume() fills the header from the same order. On confirm, the ratings are checked for
 * non-empty comments and sent through WebServiceModel. The result returns as an
 * AddProductRatingInOrderResponseEvent, which shows either a success dialog that leaves the screen
 * or an error dialog.
 */
package com.lorrevo.android.fragment.myAccount.ratingAndReview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.adapter.OrderAddReviewListRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.AddProductRatingInOrderResponseEvent;
import com.lorrevo.android.rest.lorrevo.request.WriteOrderProductReviewRequest;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAddReviewDetailsFragment extends BaseFragment {
	@BindView(R.id.ivLogo)
	ImageView ivLogo;

	@BindView(R.id.tvTitle)
	TextView tvTitle;

	@BindView(R.id.ivBtnClose)
	ImageView ivBtnClose;

	@BindView(R.id.rv_given_review_list)
	RecyclerView rv_given_review_list;

	@BindView(R.id.tv_given_review_order_no)
	TextView tv_given_review_order_no;

	@BindView(R.id.tv_given_review_date)
	TextView tv_given_review_date;

	OrderAddReviewListRecyclerViewAdapter adapter;

	View rootView;

	/**
	 * Must be set before onCreateView, which reads its entries, and before onResume, which reads
	 * its code and creation time.
	 */
	public OrderHistoryDetailsResponse orderDetails;

	@OnClick
	public void btnConfirmOnClick() {
		// A single rating with an empty comment blocks the whole submission and shows the retry
		// popup instead.
		if(areRatingsValid()){
			WriteOrderProductReviewRequest ratingRequest = new WriteOrderProductReviewRequest();
			ratingRequest.setProductRatings(adapter.getProductRatings());
			// The outcome arrives asynchronously in onEvent below; the order code tells the
			// service which order the ratings belong to.
			WebServiceModel.getInstance(getActivity()).addProductRatingInOrder(orderDetails.getCode(), ratingRequest);
		} else {
			showPopupGeneralDialog("", getString(R.string.product_review_error2), getString(R.string.btn_try_again), null);
		}
	}

	/**
	 * Returns false if the adapter is missing or any rating has an empty comment.
	 */
	public boolean areRatingsValid(){
		// With zero ratings the loop body never runs and the method returns true.
		if(adapter != null){
			for(WriteOrderProductReviewRequest.ProductRatings request : adapter.getProductRatings()){
				if(TextUtils.isEmpty(request.getComment())){
					return false;
				}
			}
		} else {
			LogUtil.logError("BaseFragment", "OrderAddReviewListRecyclerViewAdapter is null");
			return false;
		}
		return true;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_given_review, container, false);
            ButterKnife.bind(this, rootView);
			// The adapter is built only with the first inflation, so a reused rootView keeps the
			// existing adapter.
			initList();
		}
		return rootView;
	}

	@Override public void onResume() {
		super.onResume();
		// The header is filled on each resume, after the view exists, so the footer is hidden and
		// header views are set again whenever the screen returns.
		initHeader();
	}

	public void initHeader() {
		hideFooter();
		ivLogo.setVisibility(View.GONE);
		tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.rating_n_review_title));
		ivBtnClose.setVisibility(View.VISIBLE);
        ivBtnClose.setOnClickListener(view -> onBackPressed());
        tv_given_review_order_no.setText(getString(R.string.order_history_order_no) + " " + orderDetails.getCode());
        // The order's creation time is formatted with the pattern held in
        // R.string.general_day_format_hour_second.
        tv_given_review_date.setText(DateTimeUtils.formatTimestamp(orderDetails.getCreated(), getString(R.string.general_day_format_hour_second)));
	}

	public void initList() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

		// The adapter works on the order's entries and later supplies the ratings that
		// btnConfirmOnClick and areRatingsValid read.
		adapter = new OrderAddReviewListRecyclerViewAdapter(getActivity(), orderDetails.getEntries());

		rv_given_review_list.setLayoutManager(linearLayoutManager);
		rv_given_review_list.setHasFixedSize(true);
		rv_given_review_list.setAdapter(adapter);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(AddProductRatingInOrderResponseEvent event) {
		// Keyboard and loading indicator are cleared before either dialog appears.
		hideKeyboard();
		hideLoading();
		if(event.getSuccess()){
			SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
			dialog.setMessage(getString(R.string.rating_n_review_submitted_success_msg));
			dialog.setButtonMode(3);
			dialog.setConfirmText(getString(R.string.btn_dismiss));
			dialog.setConfirmClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is dismissed first, then onBackPressed() leaves the review screen
					// once the user acknowledges success.
					dialog.dismiss();
					onBackPressed();
				}
			});
			dialog.show(getSupportFragmentManager(), "");
		} else {
			showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
		}
	}
}
