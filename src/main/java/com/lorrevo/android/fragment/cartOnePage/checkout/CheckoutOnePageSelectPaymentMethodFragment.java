/*
 * Builds the checkout step where the shopper picks a payment method, reading the cached payment
 * list and keeping only the methods for the current deliveryCode. Those methods are laid out three
 * to a grid row, and a full-width detail entry follows each row. Picking a method opens the detail
 * entry under its row, which shows a description, option check boxes, bank links and saved cards.
 * Check-box and card events arrive over EventBus and keep a single option-or-card choice. When the
 * fragment is destroyed, that choice goes to the activity-scoped CheckoutViewModel.
 */
package com.lorrevo.android.fragment.cartOnePage.checkout;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.adapter.BaseBindingAdapter;
import com.lorrevo.android.adapter.CheckoutPaymentMethodAdapter;
import com.lorrevo.android.adapter.CreditCardDialogAdapter;
import com.lorrevo.android.backpress.BackPressListener;
import com.lorrevo.android.base.BaseEventHandler;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.databinding.CardFilterBinding;
import com.lorrevo.android.databinding.CheckoutPaymentMethodBinding;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.model.PaymentDataModel;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.rest.updateEvent.CreditCardDialogAdapterCheckBoxClickEvent;
import com.lorrevo.android.rest.updateEvent.SpecialCheckBoxEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.GetCardsResponse;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.CheckBoxWithText;
import com.lorrevo.android.viewmodel.CheckoutViewModel;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckoutOnePageSelectPaymentMethodFragment extends BaseFragment implements BackPressListener {

    /**
     * Obtained from the activity's ViewModelProvider, so the payment result written in onDestroy
     * outlives this fragment.
     */
    CheckoutViewModel paymentViewModel;
    /**
     * Inflated once and kept, so a recreated view reuses it and the list is not rebuilt.
     */
    CheckoutPaymentMethodBinding binding;
    CheckoutPaymentMethodAdapter paymentAdapter;
    CreditCardDialogAdapter creditCardAdapter;

    /**
     * Collects the chosen method, option and card, and is handed to the view model in onDestroy;
     * created fresh by each loadPaymentMethods call.
     */
    private PaymentDataModel paymentDataModel;

    /**
     * Methods of the first data entry whose code contains deliveryCode, in the last filter group
     * that has such an entry; null if none matched.
     */
    ArrayList<PaymentListResponse.Data.PaymentMethodList> paymentMethodList;
    /**
     * Saved cards; the card panel is only set up when this is non-null, and nothing in this class
     * assigns it.
     */
    ArrayList<GetCardsResponse> cardList;

    PaymentListResponse.Data.PaymentMethodList selectedPaymentMethod;
    PaymentListResponse.Data.PaymentMethodList.PaymentOptionList selectedPaymentOption;

    /**
     * Name of the method to preselect when the list is built; also set when the shopper opens a
     * bank-list page.
     */
    public String savedPaymentName;
    String selectedPaymentName;

    /**
     * The card ticked in the card list, or null; clearing it and ticking an option check box
     * exclude each other.
     */
    public GetCardsResponse selectedCardResponse;
    /**
     * Bank option whose bank-list page was last opened, used to re-tick that option when its panel
     * is shown again.
     */
    public PaymentListResponse.Data.PaymentMethodList.PaymentOptionList selectedBankOption;

    /**
     * Read only for the installment subtitle and must be non-null when an option has code
     * CreditCardInstal.
     */
    public CartResponse cartResponse;
    /**
     * Adapter position of the preselected method, or -1 when none was matched.
     */
    int selectedPosition = -1;
    /**
     * Must be set before the view is created, because String.contains throws on a null argument in
     * loadPaymentMethods.
     */
    public String deliveryCode;
    /**
     * Container that the bank-list WebViewFragment is placed into, with a back-stack entry.
     */
    public int containerId;

    /**
     * Detail holder that last received the card list; onMessageEvent needs it to clear the option
     * check boxes.
     */
    BaseBindingAdapter<PaymentListResponse.Data.PaymentMethodList>.BindingViewHolder selectedViewHolder;

    /**
     * Mirrors the last shown method's radio-button flag; decides whether unticking an option
     * clears selectedPaymentOption.
     */
    private boolean showRadioButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model and binding must exist before the handler is built, because its
        // constructor touches binding.paymentList.
        if (binding == null) {
            initViewModel();
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_bag_one_page_select_payment_method, container, false);
            binding.setCallback(new PaymentMethodEventHandler());

            loadPaymentMethods();
        }
        return binding.getRoot();
    }

    /**
     * Callback bound to the layout; its constructor configures the shared toolbar flags: logo
     * hidden, back button and title shown.
     */
    public class PaymentMethodEventHandler extends BaseEventHandler {
        private PaymentMethodEventHandler() {
            binding.paymentList.setNestedScrollingEnabled(false);
            getIvLogoVisibility().set(false);
            getBtnBackVisibility().set(true);
            getTvTitleVisibility().set(true);
            getTvTitleText().set(R.string.checkout_select_payment_title);
        }

        public void onBackClicked() {
            CheckoutOnePageSelectPaymentMethodFragment.this.onBackPressed();
        }

        @Override
        public void onBackPressed() {
            CheckoutOnePageSelectPaymentMethodFragment.this.onBackPressed();
        }

        /**
         * Selection is applied through the delayed panel logic, while the adapter index only
         * drives its own highlight.
         */
        public void onPaymentMethodSelected(PaymentListResponse.Data.PaymentMethodList paymentMethod, int position) {
            selectPaymentMethod(paymentMethod);
            paymentAdapter.setSelectedIndex(position);
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling is delegated to the activity, whether it comes from the toolbar button or
        // the system.
        getBaseActivity().handleOnBackPress();
    }

    public void initViewModel() {
        paymentViewModel = ViewModelProviders.of(requireActivity()).get(CheckoutViewModel.class);
    }

    /**
     * Reads the cached list, groups it into rows with detail entries, binds a 3-column grid and
     * reopens any saved selection.
     */
    public void loadPaymentMethods() {
        paymentDataModel = new PaymentDataModel();

        // Falls back to an empty PaymentListResponse when nothing is cached under this key.
        PaymentListResponse paymentListResponse = (PaymentListResponse) Hawk.get("payment_list", new PaymentListResponse());
        ArrayList<PaymentListResponse.CustomFilterPaymentListByTitle> customFilterPaymentListByTitle = paymentListResponse.getPaymentListByTitle();
        LogUtil.logDebug("CheckoutOnePageSelectPaymentMethodFragment", "customFilterPaymentListByTitle size:" + customFilterPaymentListByTitle.size());

        LogUtil.logDebug("CheckoutOnePageSelectPaymentMethodFragment", "selectedDeliveryCode:" + deliveryCode);

        for (int i = 0; i < customFilterPaymentListByTitle.size(); i++) {
            PaymentListResponse.CustomFilterPaymentListByTitle customFilter = customFilterPaymentListByTitle.get(i);

            for (int j = 0; j < customFilter.getFilterList().size(); j++) {
                PaymentListResponse.Data data = customFilter.getFilterList().get(j);
                LogUtil.logDebug("CheckoutOnePageSelectPaymentMethodFragment", "data.getCode():" + data.getCode());
                LogUtil.logDebug("CheckoutOnePageSelectPaymentMethodFragment", "selectedDeliveryCode:" + deliveryCode);
                // The break exits only the inner loop, so a later group with a matching entry
                // overwrites paymentMethodList.
                if (data.getCode().contains(deliveryCode)) {
                    paymentMethodList = data.getPaymentMethodList();
                    break;
                }
            }

            LogUtil.logDebug("CheckoutOnePageSelectPaymentMethodFragment", "getDeliveryCountry:" + customFilterPaymentListByTitle.get(i).getDeliveryCountry());
        }

        ArrayList<PaymentListResponse.Data.PaymentMethodList> paymentMethodLists = new ArrayList<>();
        int row = 0;

        // After each row of three methods (or the last, shorter row) a full-width detail entry is inserted
        for (int pos = 1; paymentMethodList != null && pos < paymentMethodList.size() + 1; pos++) {
            // Each method is tagged with its row index, so a click can be matched to the detail
            // entry of the same row.
            paymentMethodList.get(pos - 1).setRow(row);
            paymentMethodLists.add(paymentMethodList.get(pos - 1));
            int left = paymentMethodList.size() % 3;

            if (left == 0) {
                if (pos % 3 == 0) {
                    // A detail entry carries the row of the methods above it and the field flag,
                    // which selectPaymentMethod uses to find panel positions.
                    PaymentListResponse.Data.PaymentMethodList detailEntry = new PaymentListResponse.Data.PaymentMethodList();
                    detailEntry.setName("row:" + pos);
                    detailEntry.setRow(row);
                    detailEntry.setField(true);
                    paymentMethodLists.add(detailEntry);
                    row += 1;
                }
            } else {
                LogUtil.logDebug("paymentMethodList", "paymentMethodListSize:" + paymentMethodList.size() + ", pos:" + pos + ", left:" + left);
                // Rows before the final partial row close on multiples of 3; the final partial row
                // closes on the last method.
                if (paymentMethodList.size() - pos >= left) {
                    if (pos % 3 == 0) {
                        PaymentListResponse.Data.PaymentMethodList detailEntry = new PaymentListResponse.Data.PaymentMethodList();
                        detailEntry.setName("row:" + pos);
                        detailEntry.setRow(row);
                        detailEntry.setField(true);
                        paymentMethodLists.add(detailEntry);
                        row += 1;

                    }
                } else {
                    if (paymentMethodList.size() == pos) {
                        PaymentListResponse.Data.PaymentMethodList detailEntry = new PaymentListResponse.Data.PaymentMethodList();
                        detailEntry.setName("row:" + pos);
                        detailEntry.setRow(row);
                        detailEntry.setField(true);
                        paymentMethodLists.add(detailEntry);
                        row += 1;
                    }
                }
            }
        }

        LogUtil.logDebug("paymentMethodList", "paymentMethodLists:" + paymentMethodLists.size());
        for (int i = 0; i < paymentMethodLists.size(); i++) {
            LogUtil.logDebug("paymentMethodList", "paymentMethodListd12:" + paymentMethodLists.get(i).getName() + ", " + i + ", getItemViewType:" + paymentMethodLists.get(i).getRow());
        }

        // Matches names case-insensitively over the combined list, detail entries included; the
        // first match becomes the adapter's preselected position.
        if (!TextUtils.isEmpty(savedPaymentName)) {
            for (int pos = 0; pos < paymentMethodLists.size(); pos++) {
                PaymentListResponse.Data.PaymentMethodList paymentMethod = paymentMethodLists.get(pos);
                if (paymentMethod.getName().equalsIgnoreCase(savedPaymentName)) {
                    selectedPosition = pos;
                    selectedPaymentMethod = paymentMethod;
                    break;
                }
            }
        }

        paymentAdapter = new CheckoutPaymentMethodAdapter(getBaseActivity(), paymentMethodLists, binding.getCallback(), selectedPosition);

        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 1 take one of the three columns; any other view type spans
                // the full width.
                if (paymentAdapter.getItemViewType(position) != 1) {
                    return 3;
                }
                return 1;
            }
        };

        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 3);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        binding.paymentList.setLayoutManager(layoutManager);
        binding.paymentList.setAdapter(paymentAdapter);

        // Reopens the matching detail panel once the adapter is attached, since the panel is found
        // through laid-out view holders.
        if (!TextUtils.isEmpty(savedPaymentName) && selectedPaymentMethod != null) {
            selectPaymentMethod(selectedPaymentMethod);
        }
    }

    /**
     * Records the method immediately, then after 100 ms on a Handler walks the adapter list. It
     * hides every detail panel and opens the one whose row equals the method's row.
     */
    public void selectPaymentMethod(PaymentListResponse.Data.PaymentMethodList paymentMethod) {
        selectedPaymentMethod = paymentMethod;
        if (paymentAdapter != null) {
            new Handler().postDelayed(() -> {
                paymentMethod.setOnClickItem(true);
                for (int pos = 0; pos < paymentAdapter.getPaymentMethods().size(); pos++) {

                    if (paymentAdapter.getPaymentMethods().get(pos).isField()) {
                        LogUtil.logDebug("getDataList", "getDataListfffffpos:" + pos + ", " + paymentAdapter.getPaymentMethods().get(pos).getName() + ", row:" + paymentAdapter.getPaymentMethods().get(pos).getRow() + ", size:" + paymentAdapter.getPaymentMethods().size());
                        // findViewHolderForAdapterPosition only returns holders that are laid out;
                        // the delay above gives the list time to lay out first.
                        BaseBindingAdapter<PaymentListResponse.Data.PaymentMethodList>.BindingViewHolder viewHolder = (BaseBindingAdapter<PaymentListResponse.Data.PaymentMethodList>.BindingViewHolder) binding.paymentList.findViewHolderForAdapterPosition(pos);
                        if (viewHolder == null) {
                            // A missing holder ends the whole runnable, so detail entries after it
                            // are neither hidden nor opened.
                            return;
                        }
                        ((CardFilterBinding) viewHolder.getBinding()).llRoot.setVisibility(View.GONE);
                        LogUtil.logDebug("getDataList", "getDataListfffffpos321:" + pos + ", " + paymentAdapter.getPaymentMethods().get(pos).getRow() + ", click:" + paymentMethod.getRow() + ", " + (paymentAdapter.getPaymentMethods().get(pos).getRow() == paymentMethod.getRow()));
                        if (paymentAdapter.getPaymentMethods().get(pos).getRow() == paymentMethod.getRow()) {
                            showPaymentOptions(viewHolder, paymentMethod);
                        }
                    }
                }
            }, 100);
        }
    }

    /**
     * Fills one detail panel for the given method and sets the default option, the bank links and
     * the card list.
     */
    public void showPaymentOptions(BaseBindingAdapter<PaymentListResponse.Data.PaymentMethodList>.BindingViewHolder viewHolder, PaymentListResponse.Data.PaymentMethodList payment) {
        paymentDataModel.setSelectedPaymentMethod(payment);

        selectedPaymentName = payment.getName();

        LogUtil.logDebug("CheckoutOnePageSelectPaymentMethodFragment", "paymentName:" + selectedPaymentName);

        ((CardFilterBinding) viewHolder.getBinding()).llRoot.setVisibility(View.VISIBLE);

        // The description row is hidden when the description text is empty.
        if (!TextUtils.isEmpty(payment.getDescription())) {
            ((CardFilterBinding) viewHolder.getBinding()).tvPaymentDescription.setVisibility(View.VISIBLE);
            ((CardFilterBinding) viewHolder.getBinding()).tvPaymentDescription.setText(payment.getDescription());
        } else {
            ((CardFilterBinding) viewHolder.getBinding()).tvPaymentDescription.setVisibility(View.GONE);
        }

        ArrayList<PaymentListResponse.Data.PaymentMethodList.PaymentOptionList> paymentOptionList;

        // Options are shown only when hasOption is set; a non-empty list without that flag leads
        // here but builds no check boxes.
        if (payment.isHasOption() || payment.getPaymentOptionList().size() > 0) {
            // Without radio buttons no check box can be ticked, so a default option is built from
            // the method's own code and gateway.
            if (!payment.getIsShowRadioButton()) {
                PaymentListResponse.Data.PaymentMethodList.PaymentOptionList paymentOption = new PaymentListResponse.Data.PaymentMethodList.PaymentOptionList();
                paymentOption.setCode(payment.getCode());
                paymentOption.setPaymentGateway(payment.getPaymentGateway());
                paymentOption.setName("");

                selectedPaymentOption = paymentOption;
            }

            if (payment.isHasOption()) {
                paymentOptionList = payment.getPaymentOptionList();
            } else {
                paymentOptionList = new ArrayList<>();
            }

            // Parallel arrays share one index per option; the check-box group is built from them
            // in the same order.
            String[] code = new String[paymentOptionList.size()];
            String[] name = new String[paymentOptionList.size()];
            String[] image = new String[paymentOptionList.size()];
            Object[] objects = new Object[paymentOptionList.size()];

            for (int index = 0; index < paymentOptionList.size(); index++) {
                PaymentListResponse.Data.PaymentMethodList.PaymentOptionList paymentOption = paymentOptionList.get(index);

                code[index] = paymentOption.getCode();
                name[index] = paymentOption.getName();
                image[index] = paymentOption.getimage();
                objects[index] = paymentOption;
            }

            showRadioButton = payment.getIsShowRadioButton();

            // The radio control is placed on the right when the method asks for radio buttons, and
            // is otherwise hidden.
            String radio_button_left_text_center_radio_button_right_text = showRadioButton ? "right" : "gone";

            ((CardFilterBinding) viewHolder.getBinding()).cbxFilterGroup.setCheckBoxPosition(radio_button_left_text_center_radio_button_right_text);

            ((CardFilterBinding) viewHolder.getBinding()).cbxFilterGroup.setTextSize(AndroidUtils.dpToPx(16.0F, getBaseActivity()));
            ((CardFilterBinding) viewHolder.getBinding()).cbxFilterGroup.setIsShowBottomLine(false);
            ((CardFilterBinding) viewHolder.getBinding()).cbxFilterGroup.setObjectArray(objects);
            ((CardFilterBinding) viewHolder.getBinding()).cbxFilterGroup.setKeyArray(code);
            ((CardFilterBinding) viewHolder.getBinding()).cbxFilterGroup.setValueArrayWithImage(name, image);
            ((CardFilterBinding) viewHolder.getBinding()).cbxFilterGroup.setSingeClickForSelectPaymentMethod();

            ArrayList<CheckBoxWithText> checkBoxWithTextArrayList = ((CardFilterBinding) viewHolder.getBinding()).cbxFilterGroup.getCheckBoxList();

            for (int index = 0; checkBoxWithTextArrayList != null && index < checkBoxWithTextArrayList.size(); index++) {
                CheckBoxWithText checkBoxWithText = checkBoxWithTextArrayList.get(index);
                PaymentListResponse.Data.PaymentMethodList.PaymentOptionList bankOption = (PaymentListResponse.Data.PaymentMethodList.PaymentOptionList) checkBoxWithText.getObject();

                checkBoxWithText.setEnabled(true);
                checkBoxWithText.setAlpha(1.0F);

                // Only options with a bank list get a subtitle and a tappable link.
                if (bankOption != null && !TextUtils.isEmpty(bankOption.getBankList())) {
                    setBankSubtitle(bankOption, checkBoxWithText);

                    checkBoxWithText.setSubTitleOnClick((v) -> {

                        // Before leaving for the bank page, the current method and bank option are
                        // recorded so they can be restored.
                        savedPaymentName = selectedPaymentName;

                        CheckoutOnePageSelectPaymentMethodFragment.this.selectedBankOption = bankOption;

                        WebViewFragment webViewFragment = new WebViewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("container_id", containerId);
                        bundle.putString("title", bankOption.getBankList());
                        bundle.putBoolean("footer", true);
                        // The url argument is added only when the option has a bank URL.
                        if (!TextUtils.isEmpty(bankOption.getBankUrl())) {
                            bundle.putString("url", bankOption.getBankUrl());
                        }
                        webViewFragment.setArguments(bundle);
                        placeFragmentWithBackStack(webViewFragment, containerId);

                    });
                }
            }

            // Re-ticks the last bank option whose page was opened, but only if no card is chosen
            // and the box is not already ticked. The index into the check-box list is assumed to
            // match the code array.
            for (int index = 0; index < code.length; index++) {
                String bankCode = code[index];

                if (selectedCardResponse == null && selectedBankOption != null && bankCode.equalsIgnoreCase(selectedBankOption.getCode()) && checkBoxWithTextArrayList != null && checkBoxWithTextArrayList.size() > 0 && !checkBoxWithTextArrayList.get(index).isChecked()) {
                    checkBoxWithTextArrayList.get(index).performClick();
                }
            }

        } else {
            // A method without options still needs a payment option, so one is built from its code
            // and gateway with an empty name.
            PaymentListResponse.Data.PaymentMethodList.PaymentOptionList paymentOption = new PaymentListResponse.Data.PaymentMethodList.PaymentOptionList();
            paymentOption.setCode(payment.getCode());
            paymentOption.setPaymentGateway(payment.getPaymentGateway());
            paymentOption.setName("");

            selectedPaymentOption = paymentOption;
        }

        // The card list is attached to this panel, and the holder is kept so card events can clear
        // the option check boxes.
        if (cardList != null) {
            LogUtil.logDebug("CheckoutOnePageSelectPaymentMethodFragment", "cardList not null:" + cardList.size());
            selectedViewHolder = viewHolder;
            setupCardList(viewHolder);
        }
    }

    public void setBankSubtitle(PaymentListResponse.Data.PaymentMethodList.PaymentOptionList bankOption, CheckBoxWithText checkBoxWithText) {

        if (bankOption != null && !TextUtils.isEmpty(bankOption.getBankList()) && !TextUtils.isEmpty(bankOption.getCode())) {
            // The installment code, compared case-insensitively, adds the cart's formatted
            // installment price as a second subtitle, or an empty string if there is no price.
            if (bankOption.getCode().equalsIgnoreCase("CreditCardInstal")) {

                String getInstallmentPaidPrice;

                if (cartResponse.getInstallmentPaidPrice() != null) {
                    getInstallmentPaidPrice = cartResponse.getInstallmentPaidPrice().getFormattedValue();
                } else {
                    getInstallmentPaidPrice = "";
                }
                checkBoxWithText.setSubTitleText(bankOption.getBankList(), getInstallmentPaidPrice);
            } else {
                checkBoxWithText.setSubTitleText(bankOption.getBankList());
            }
        }
    }

    /**
     * Builds a new card adapter on each call, seeded with the current card, and shows the cards
     * section in the given panel.
     */
    public void setupCardList(BaseBindingAdapter<PaymentListResponse.Data.PaymentMethodList>.BindingViewHolder viewHolder) {
        if (viewHolder != null) {
            creditCardAdapter = new CreditCardDialogAdapter(getBaseActivity(), cardList, selectedCardResponse, true);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            ((CardFilterBinding) viewHolder.getBinding()).rvCards.setLayoutManager(mLayoutManager);
            ((CardFilterBinding) viewHolder.getBinding()).rvCards.setHasFixedSize(true);
            ((CardFilterBinding) viewHolder.getBinding()).rvCards.setAdapter(creditCardAdapter);
            ((CardFilterBinding) viewHolder.getBinding()).llCards.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the posting thread. It requires selectedPaymentMethod and selectedViewHolder to be
     * set, as they are once a panel with cards has been shown.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CreditCardDialogAdapterCheckBoxClickEvent event) {
        // Unticking a card clears selectedCardResponse, while the option is still reset to the
        // method's first option, or null when there is none.
        selectedCardResponse = event.isSelected() ? event.getGetCardsResponse() : null;
        selectedPaymentOption = selectedPaymentMethod.getPaymentOptionList().size() > 0 ? selectedPaymentMethod.getPaymentOptionList().get(0) : null;
        LogUtil.logDebug("CheckoutOnePageSelectPaymentMethodFragment", "getMaskedCardNumber:" + event.getGetCardsResponse().getMaskedCardNumber());

        ((CardFilterBinding) selectedViewHolder.getBinding()).cbxFilterGroup.setCheckedAll(false);
    }

    /**
     * Ticking an option check box makes it the selected option and unticks every card, so only one
     * of them is chosen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSpecialCheckBoxEvent(SpecialCheckBoxEvent checkBoxEvent) {
        LogUtil.logDebug("CheckoutOnePageSelectPaymentMethodFragment", "isChecked:" + checkBoxEvent.isChecked());
        if (checkBoxEvent.isChecked()) {
            this.selectedPaymentOption = (PaymentListResponse.Data.PaymentMethodList.PaymentOptionList) checkBoxEvent.getObject();
            LogUtil.logDebug("CheckoutOnePageSelectPaymentMethodFragment", "paymentOption getCode:" + selectedPaymentOption.getCode());
            LogUtil.logDebug("CheckoutOnePageSelectPaymentMethodFragment", "paymentOption getName:" + selectedPaymentOption.getName());

            if (creditCardAdapter != null) {
                this.creditCardAdapter.setAllChecked(false);
                this.selectedCardResponse = null;
            }
        } else if (showRadioButton) {
            this.selectedPaymentOption = null;
        }
    }

    @Override
    public void onPause() {
        LogUtil.logDebug("CheckoutOnePageSelectPaymentMethodFragment", "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The result is published only when both a method name and an option exist; otherwise the
        // view model keeps its earlier value.
        if (!TextUtils.isEmpty(selectedPaymentName) && selectedPaymentOption != null) {
            paymentDataModel.setSelectedPaymentName(selectedPaymentName);
            paymentDataModel.setSelectedPaymentOption(selectedPaymentOption);
            paymentDataModel.setSelectedCardResponse(selectedCardResponse);
            paymentViewModel.getPaymentDataLiveData().setValue(paymentDataModel);
        }

        super.onDestroy();
    }
}
