/*
 * Shows the customer reviews for one product. On every resume it records a screen view, hides the
 * footer, resets the header from averageRating and requests the reviews for productCode. Both
 * public fields are read there, so the caller sets them before the fragment resumes. The reply
 * comes back over the event bus as a ProductReviewsListEvent. onProductReviewsListEvent stores it,
 * updates the review count and rebuilds the list through setupReviewList, which shows a "no
 * comment" label when there is nothing to list.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.ProductReviewListAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.ProductDescriptionHandlePageChangeEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductReviewsListEvent;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductReviewFragment extends BaseFragment {

    /**
     * Shown to one decimal in the default locale and given to the rating bar on each resume; for
     * example 3.66f displays as "3.7".
     */
    public float averageRating = 0.0f;
    /**
     * Holds the last successful reply. It stays null until one arrives, and setupReviewList treats
     * null the same as an empty list.
     */
    ProductReviewsListEvent productReviewsEvent;
    ProductReviewListAdapter reviewListAdapter;
    @BindView(R.id.tv_review_average)
    TextView tv_review_average;
    @BindView(R.id.tv_review_number)
    TextView tv_review_number;
    @BindView(R.id.rb_rating_star)
    RatingBar rb_rating_star;
    @BindView(R.id.rv_user_review)
    RecyclerView rv_user_review;
    @BindView(R.id.tv_write_review)
    TextView tv_write_review;
    @BindView(R.id.tv_no_comment)
    TextView tv_no_comment;
    public String productCode;
    View rootView;

    /**
     * Only sends the request. The result arrives later in onProductReviewsListEvent, which hides
     * the loading indicator shown here.
     */
    public void loadReviews() {
        showLoading();
            WebServiceModel.getInstance(getActivity()).getProductReviews(CommonUtils.formatProductCode(productCode));

    }

    public void hideReviewFooter(){
        hideFooter();
    }

    /**
     * Creates a new adapter on every call instead of updating the old one. A null reply or zero
     * reviews shows the label over an empty list; for example, 5 stored reviews hide the label and
     * fill five rows.
     */
    public void setupReviewList() {
        RecyclerView recyclerView = rv_user_review;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if(null == productReviewsEvent || productReviewsEvent.getProductReviews().size() == 0) {
            tv_no_comment.setVisibility(View.VISIBLE);
            reviewListAdapter = new ProductReviewListAdapter(getContext(), new ArrayList<>());
        }else {
            tv_no_comment.setVisibility(View.GONE);
            reviewListAdapter = new ProductReviewListAdapter(getContext(), productReviewsEvent.getProductReviews());
        }
        // This runs after every reply, and RecyclerView keeps every decoration added to it, so the
        // count check allows only one divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                    DividerItemDecoration.VERTICAL));
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(reviewListAdapter);

    }


    /**
     * A logged-in user causes a page-change event with type 0 to be posted on the application's
     * event bus for its subscribers; any other user is sent to the login page.
     */
    @OnClick(R.id.tv_write_review)
    public void onWriteReviewClick() {
        if (AppPreferences.isLoggedIn()) {
            ProductDescriptionHandlePageChangeEvent event = new ProductDescriptionHandlePageChangeEvent();
            event.setType(0);
            MyApplication.getInstance().eventBus.post(event);
        } else {

            getBaseActivity().goToLoginPage();

        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_product_review_layout, container, false);

        // Fills every @BindView field and wires the click handler; code that touches those views
        // must run after this.
        ButterKnife.bind(this, rootView);


        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Removes every child of the container that holds rootView, not only rootView itself.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }

    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductReviewsListEvent(final ProductReviewsListEvent event) {
        hideLoading();
        // Only a failed reply shows the error dialog. The list is rebuilt either way, so after a
        // failure it still shows the last stored reply, or the empty label if there is none.
        if (event.getSuccess()) {

            productReviewsEvent = event;
            // The count is the size of the returned list; for example, 12 reviews show "12 "
            // followed by the localized suffix.
            tv_review_number.setText(event.getProductReviews().size() + " " + getString(R.string.product_detail_review_customer_reviews));

        } else {

            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));

        }
        setupReviewList();
    }
    @Override
    public void onResume() {
        super.onResume();

        String pageName = AnalyticsTracker.productDetailsPageName + "/reviews";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.productDetailsContentType, pageName);
        hideReviewFooter();
        // The request is only started here and its reply comes back asynchronously, so the "0"
        // count set below stays until the event handler overwrites it.
        loadReviews();

        LogUtil.logDebug("ProductReviewFragment", "averageRating:" + averageRating);
        tv_review_number.setText("0 " + getString(R.string.product_detail_review_customer_reviews));
        tv_review_average.setText(String.format("%.1f", averageRating));
        rb_rating_star.setRating(averageRating);
    }

}
