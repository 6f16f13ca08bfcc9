/*
 * Collects a product review (reviewer name, comment text and star rating), sends it through
 * WebServiceModel and reacts to the result event. Each onResume logs a screen view, sets up the
 * title bar, prefills the name from the stored member profile and attaches the shared tag
 * listener. Submitting hides the keyboard and checks that name and comment are non-empty, then
 * shows a loading indicator and starts the request. onWriteProductReviewEvent hides the loading;
 * on a "success" reply it shows a snackbar for containerId, sets AppState.checkoutStep and goes
 * back, and on any other outcome it shows a dialog.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.WriteProductReviewEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductWriteReviewFragment extends BaseFragment {

    /**
     * productCode is sent with the review; the success snackbar's "view" opens the reviews in
     * containerId. Both are set by the caller.
     */
    public String productCode;
    public int containerId;
    public int pointsForReview;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    @BindView(R.id.ivBtnCustomRight)
    ImageView ivBtnCustomRight;

    @BindView(R.id.edt_review_name)
    EditTextWithHeader edt_review_name;

    @BindView(R.id.edt_review_comment)
    EditText edt_review_comment;

    @BindView(R.id.rb_rating_star)
    RatingBar rb_rating_star;

    @BindView(R.id.tv_comment_tag1)
    TextView tv_comment_tag1;
    @BindView(R.id.tv_comment_tag2)
    TextView tv_comment_tag2;
    @BindView(R.id.tv_comment_tag3)
    TextView tv_comment_tag3;
    @BindView(R.id.tv_comment_tag4)
    TextView tv_comment_tag4;
    @BindView(R.id.tv_comment_tag5)
    TextView tv_comment_tag5;

    /**
     * One listener serves all five tag views and picks the phrase by the clicked view's id. Each
     * tap appends a space and the phrase to whatever the comment already holds, so tapping the
     * same tag twice adds the phrase twice. For example, "Nice" followed by tag1 becomes "Nice"
     * plus a space plus the excellent phrase. Any other id leaves the text unchanged.
     */
    public View.OnClickListener commentTagClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_comment_tag1:
                        edt_review_comment.setText(edt_review_comment.getText() + " " + getString(R.string.productDetail_writeReview_button_excellent));
                        break;
                    case R.id.tv_comment_tag2:
                        edt_review_comment.setText(edt_review_comment.getText() + " " + getString(R.string.productDetail_writeReview_button_valueForMoney));
                        break;
                    case R.id.tv_comment_tag3:
                        edt_review_comment.setText(edt_review_comment.getText() + " " + getString(R.string.productDetail_writeReview_button_goodQuality));
                        break;
                    case R.id.tv_comment_tag4:
                        edt_review_comment.setText(edt_review_comment.getText() + " " + getString(R.string.productDetail_writeReview_button_timelyDelivery));
                        break;
                    case R.id.tv_comment_tag5:
                        edt_review_comment.setText(edt_review_comment.getText() + " " + getString(R.string.productDetail_writeReview_button_niceCondition));
                        break;
                }
            }
    };

    /**
     * Adds one line per failed check so that both problems show together in a single popup, and
     * returns true only when neither name nor comment is empty. For example, both fields blank
     * give error1 and error2 on separate lines and a false result.
     */
    public boolean validateReview() {
        String errorMessage = "";

        if (TextUtils.isEmpty(edt_review_name.getText()))
            errorMessage += getString(R.string.product_review_error1) + "\n";

        if (TextUtils.isEmpty(edt_review_comment.getText()))
            errorMessage += getString(R.string.product_review_error2) + "\n";

        // An empty message means every check passed, so no popup is shown.
        if(TextUtils.isEmpty(errorMessage)) {
            return true;
        } else {
            showPopupGeneralDialog("", errorMessage, getString(R.string.button_cancel_upper));
            return false;
        }
    }

    /**
     * Switches the title bar from logo to text title, shows the custom right button and hides the
     * footer. The reviewer name is prefilled only when a member profile is stored; otherwise the
     * field keeps its current text.
     */
    public void setupHeaderAndName() {

        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        ivBtnCustomRight.setVisibility(View.VISIBLE);
        if(AppPreferences.getMemberProfile() != null)
            edt_review_name.setText( AppPreferences.getMemberProfile().getName());

        tvTitle.setText(R.string.productDetail_writeReview_title);
        hideFooter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewMasterUITab = inflater.inflate(R.layout.fragment_product_write_review_layout, container, false);
        ButterKnife.bind(this, viewMasterUITab);

        return viewMasterUITab;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * The right-hand custom button is the way out of this screen and triggers back navigation.
     */
    @OnClick(R.id.ivBtnCustomRight)
    public void onInfoClick() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen name is the product-details page name followed by a fixed reviews/write-review
        // suffix.
        String pageName = AnalyticsTracker.productDetailsPageName + "/reviews/write-review";
        AnalyticsTracker.trackScreenView(getActivity(),
                AnalyticsTracker.productDetailsContentType, pageName);
        setupHeaderAndName();
        // Runs on every resume; setting the same listener again replaces the previous one, so a
        // tag tap still appends its phrase only once.
        setOnClick();
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClick() {
        // The keyboard is hidden on every submit tap, whether or not validation then passes.
        hideKeyboard();
        if( validateReview() ) {
            showLoading();
            // The rating float is turned into text by concatenation, so 4.0 is sent as "4.0". The
            // reply arrives later as a WriteProductReviewEvent, not as a return value.
            WebServiceModel.getInstance(getActivity()).setProductReviews( productCode, edt_review_comment.getText().toString(), rb_rating_star.getRating() + "", edt_review_name.getText().toString() );
        }
    }

    /**
     * With EventBus POSTING mode this handler runs on the same thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onWriteProductReviewEvent(WriteProductReviewEvent event) {
        hideLoading();
        // Three outcomes are handled. A successful request whose return string equals "success" in
        // any letter case leaves the screen. A successful request with any other or null return
        // string shows a retry popup. A failed request shows an error dialog.
        if(event.getSuccess()) {
            if (event.getReturnStringResponse().getReturnString() != null && event.getReturnStringResponse().getReturnString().equalsIgnoreCase("success"))
            {
                showAddReviewSnackBar( containerId );
                AppState.checkoutStep = true;
                super.onBackPressed();
            }
            else {
                showPopupGeneralDialog("Not success", "Please try again.", getString(R.string.button_cancel_upper));
            }
        }
        else {
            // Error dialog built from the event's error type, code and message, with an empty
            // title.
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    public void setOnClick() {

        tv_comment_tag1.setOnClickListener(commentTagClickListener);
        tv_comment_tag2.setOnClickListener(commentTagClickListener);
        tv_comment_tag3.setOnClickListener(commentTagClickListener);
        tv_comment_tag4.setOnClickListener(commentTagClickListener);
        tv_comment_tag5.setOnClickListener(commentTagClickListener);
    }
}
