/*
 * Shows a form for sending an inquiry about one past order. The caller sets orderDetails,
 * orderNumber, tabPosition and optionally selectedEntries before placing the fragment, and
 * onResume then fills the contact fields and one tickable row per order entry. The tick state
 * lives in selectedFlags, indexed in step with orderDetails.getEntries(). The submit button checks
 * the message, joins the ticked product codes and calls addOrderQuery. The reply arrives as an
 * AddOrderQueryResponseEvent on the main thread; it closes the loading indicator, then either
 * confirms and pops back or shows a failure popup.
 */
package com.lorrevo.android.fragment.myAccount.orderHistory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.OrderHistoryListRecyclerViewAdapterItemClickEvent;
import com.lorrevo.android.rest.lorrevo.event.AddOrderQueryResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderHistoryInqueryFragment  extends BaseFragment {
    View rootView;
    /**
     * Content type and page-name prefix passed to AnalyticsTracker in onResume; the screen path is
     * built by appending a suffix to baseUrl.
     */
    String trackingTag = AnalyticsTracker.myAccountContentType;
    String baseUrl = AnalyticsTracker.myAccountPageName;
    /**
     * Shown in tvOrderNo only when non-empty; the inquiry request sends orderDetails.getCode()
     * instead.
     */
    public String orderNumber;
    /**
     * Must be set before onResume runs, since populateView and submitInquiry read its entries and
     * delivery address.
     */
    public OrderHistoryDetailsResponse orderDetails;
    /**
     * Used both as the isTopFragment key and as the container id when opening the details
     * fragment.
     */
    int tabPosition;


    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivBtnClose)
    ImageView ivBtnClose;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.tvContactNo)
    TextView tvContactNo;

    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;

    @BindView(R.id.etMsg)
    EditText etMsg;

    @BindView(R.id.llAddView)
    LinearLayout llAddView;

    @BindView(R.id.tvMandatoryFields)
    TextView tvMandatoryFields;


    /**
     * One flag per order entry at the same index as orderDetails.getEntries(); true means the row
     * is ticked and its product code will be sent.
     */
    ArrayList<Boolean> selectedFlags = new ArrayList<>();
    /**
     * Entries to pre-tick by product code; when this is null or empty, every entry starts ticked.
     */
    public ArrayList<Entry> selectedEntries = new ArrayList<>();

    @OnClick(R.id.btnSubmit)
    public void btnSubmitOnClick(){
        // An empty message stops here with a popup, so no request is made and no loading indicator
        // is shown.
        if(TextUtils.isEmpty(etMsg.getText().toString())){
            showPopupGeneralDialog("",getString(R.string.order_history_details_inquery_msg_empty_error), getString(R.string.btn_try_again) );
            return;
        }

        submitInquiry();
    }

    /**
     * Requires populateView to have already filled selectedFlags for every entry, which onResume
     * ensures; codes are collected in entry order from ticked rows only.
     */
    public void submitInquiry(){
        ArrayList<String> codes = new ArrayList<>();
        for(int i = 0; i < orderDetails.getEntries().size(); i++){
            if(selectedFlags.get(i))
                codes.add(orderDetails.getEntries().get(i).getProduct().getCode());
        }

        // ArrayList.toString yields "[P1, P2]", so stripping the brackets gives "P1, P2"; with
        // nothing ticked the result is the empty string.
        String productCodes = codes.toString().replace("[","").replace("]","").trim();

        // The loading indicator is hidden again in onEvent(AddOrderQueryResponseEvent), on success
        // or failure.
        showLoading();
        // The phone is sent as "+" plus the delivery prefix joined directly to the mobile number,
        // e.g. prefix "12" and mobile "345" give "+12345"; an empty prefix falls back to the
        // literal "+84". Name and email are read from the text views that populateView filled.
        WebServiceModel.getInstance(getActivity()).
                addOrderQuery(tvName.getText().toString(),
                        tvEmail.getText().toString(),
                        (TextUtils.isEmpty(orderDetails.getDeliveryAddress().getIwaPhonePrefix())?"+84":"+"+orderDetails.getDeliveryAddress().getIwaPhonePrefix())+orderDetails.getDeliveryAddress().getMobilePhone(),
                        etMsg.getText().toString(),
                        orderDetails.getCode(),
                        productCodes,
                        "");
    }

    /**
     * Runs on every onResume, so the header, contact fields and product rows are rebuilt from
     * orderDetails and selectedEntries each time.
     */
    public void populateView() {

        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.order_history_details_inquery_title));
        ivBtnClose.setVisibility(View.VISIBLE);

        ivBtnClose.setOnClickListener(v -> {
            onBackPressed();
        });

        if(!TextUtils.isEmpty(orderNumber))
            tvOrderNo.setText(orderNumber);

        tvName.setText(orderDetails.getDeliveryAddress().getFirstName() +" "+ orderDetails.getDeliveryAddress().getLastName());
        tvEmail.setText(orderDetails.getIgcEmail());
        // The display form puts a space between prefix and number, e.g. "+12 345", unlike the
        // joined form that submitInquiry sends.
        tvContactNo.setText((TextUtils.isEmpty(orderDetails.getDeliveryAddress().getIwaPhonePrefix())?"":"+")+orderDetails.getDeliveryAddress().getIwaPhonePrefix() + " " + orderDetails.getDeliveryAddress().getMobilePhone());

        // Clearing both the flags and the rows first keeps them one-to-one with the entries when
        // this runs again; ticks the user changed are reset to the initial rule.
        selectedFlags.clear();
        llAddView.removeAllViews();
        for(int i = 0; i < orderDetails.getEntries().size(); i++){
            // Entry i is ticked only if some selected entry has the same product code; e.g.
            // entries A, B, C with selectedEntries [B] give flags [false, true, false].
            if(selectedEntries != null && selectedEntries.size() > 0){
                boolean hasMatch = false;
                for(int k=0; k< selectedEntries.size(); k++){
                    if(selectedEntries.get(k).getProduct().getCode().equals(orderDetails.getEntries().get(i).getProduct().getCode()))
                        hasMatch = true;
                }
                selectedFlags.add(hasMatch);
            }else{
                selectedFlags.add(true);
            }
        }

        for(int i = 0; i < orderDetails.getEntries().size(); i++) {
            // Copied into a final local so each row's click listener toggles its own index.
            final int position = i;
            View lytProductItem = getLayoutInflater().inflate(R.layout.view_inquery_product_item, null);

            TextView tvBrandName = lytProductItem.findViewById(R.id.tvBrandName);
            TextView tvProductName = lytProductItem.findViewById(R.id.tvProductName);
            TextView tvProductCode = lytProductItem.findViewById(R.id.tvProductCode);
            ImageView ivCheckbox = lytProductItem.findViewById(R.id.ivCheckbox);

            String brand_name = orderDetails.getEntries().get(i).getProduct().getGtmBrandName();
            // Falls back to the other brand name when the first one is null or empty.
            if(brand_name == null || TextUtils.isEmpty(brand_name)){
                brand_name = orderDetails.getEntries().get(i).getProduct().getIgcBrandName();
            }
            tvBrandName.setText(brand_name);


            tvProductName.setText(orderDetails.getEntries().get(i).getProduct().getName());
            tvProductCode.setText(getString(R.string.order_history_details_inquery_product_code) + ": " + orderDetails.getEntries().get(i).getProduct().getCode());

            if(selectedFlags.get(i))
                ivCheckbox.setImageResource(R.mipmap.lorrevo_tick_selected);
            else
                ivCheckbox.setImageResource(R.mipmap.lorrevo_tick_unselected);

            // Toggles the flag at this row's index and swaps the tick image to match;
            // submitInquiry reads the flags at send time.
            ivCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectedFlags.get(position)) {
                        ivCheckbox.setImageResource(R.mipmap.lorrevo_tick_unselected);
                        selectedFlags.set(position, false);

                    }
                    else{
                        ivCheckbox.setImageResource(R.mipmap.lorrevo_tick_selected);
                        selectedFlags.set(position, true);
                    }
                }
            });

            llAddView.addView(lytProductItem);
        }
    }






    /**
     * The inflated view is kept in rootView and bound only once, so returning from the back stack
     * reuses the same views and bindings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_history_inquery_layout, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }



    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it touches views and shows dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddOrderQueryResponseEvent event){
        hideLoading();

        if(event.getSuccess()) {
            SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
            dialog.setMessage(getString(R.string.order_history_details_inquery_msg_send_success));
            dialog.setButtonMode(3);
            dialog.setConfirmText(getString(R.string.button_confirm_upper));
            // Confirming dismisses the dialog and pops this fragment, returning to the previous
            // screen.
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    onBackPressed();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        }else{
            showPopupGeneralDialog("",getString(R.string.myAccount_orderHistory_orderInquiry_alertMessage_inquerySubmitFail), getString(R.string.btn_dismiss) );

        }
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs a screen view under the inquiry path, then repopulates the form.
        String statusUrl = baseUrl + "/order-history/order-details/order-inquery";
        AnalyticsTracker.trackScreenView(getActivity(), trackingTag, statusUrl);

        populateView();
    }



    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // When the fragment becomes visible and is the top fragment of its tab, onResume is called
        // directly so tracking and populateView run again.
        if (visible) {
            if(isTopFragment(tabPosition))
                onResume();
        }
    }

    /**
     * Opens the details fragment for the clicked order's code on the back stack in the same tab
     * container.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderHistoryListRecyclerViewAdapterItemClickEvent event){


        OrderHistoryDetailsFragment fragment = new OrderHistoryDetailsFragment();
        fragment.orderNumber = event.getOrder().getCode();
        fragment.containerId = tabPosition;
        placeFragmentWithBackStack(fragment, tabPosition);
    }



}
