/*
 * Shows the payment methods for the delivery code chosen earlier, lets the user open one method's
 * option panel, and records the chosen method, option and card in CheckoutState when the fragment
 * is destroyed. setupPaymentList reads the cached payment list, keeps the method list whose code
 * matches selectedDeliveryCode, and builds the grid adapter. A click event from the adapter is
 * handled after a short delay: the handler finds the row's view holders and passes them to
 * bindPaymentMethod. Check-box events update selectedPaymentOption. A GetCardsEvent fills cardList
 * and replays the last click so the card list appears. Callers set selectedDeliveryCode,
 * isEditable, containerId and cartResponse before the view is created.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.CheckoutSelectPaymentMethodAdapter;
import com.lorrevo.android.adapter.CreditCardDialogAdapter;
import com.lorrevo.android.backpress.BackPressListener;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.rest.updateEvent.CheckoutSelectPaymentMethodAdapterOnPaymentClickEvent;
import com.lorrevo.android.rest.updateEvent.CreditCardDialogAdapterBtnAddCardEvent;
import com.lorrevo.android.rest.updateEvent.CreditCardDialogAdapterCheckBoxClickEvent;
import com.lorrevo.android.rest.updateEvent.SpecialCheckBoxEvent;
import com.lorrevo.android.rest.lorrevo.event.CreditCardEvent;
import com.lorrevo.android.rest.lorrevo.event.GetCardsEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.GetCardsResponse;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.CheckBoxWithText;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The toolbar back icon and the confirm button both end in onBackPressed, so confirming and going
 * back follow the same path, and the selection is stored later in onDestroy.
 */
public class CheckoutSelectPaymentMethodFragment extends BaseFragment implements BackPressListener{

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.vLine)
    View toolbarLine;
    @BindView(R.id.rvPayment)
    RecyclerView rvPayment;
    /**
     * Compared case-insensitively with each entry's code in setupPaymentList, so it must be
     * assigned before onCreateView runs.
     */
    public String selectedDeliveryCode;
    /**
     * After setupPaymentList this is never null: it holds the filtered list, which is empty when
     * no delivery code matched.
     */
    ArrayList<PaymentListResponse.Data.PaymentMethodList> paymentMethodList;
    CheckoutSelectPaymentMethodAdapter paymentAdapter;
    /**
     * Set by bindPaymentMethod and cleared by the cancel path of onBackPressed. onDestroy stores
     * the selection only when this is non-empty and selectedPaymentOption is non-null.
     */
    String selectedPaymentMethodName;
    /**
     * Null until a GetCardsEvent succeeds. Null and empty are handled differently: null leaves the
     * card section hidden and the options enabled, while an empty list greys out the Credit Card
     * options.
     */
    ArrayList<GetCardsResponse> cardList;
    PaymentListResponse.Data.PaymentMethodList.PaymentOptionList selectedPaymentOption;
    public GetCardsResponse selectedCard;
    /**
     * Kept so that the delayed bind and a later successful card load can both replay the latest
     * click.
     */
    CheckoutSelectPaymentMethodAdapterOnPaymentClickEvent lastPaymentClickEvent;
    public int containerId;
    /**
     * Set when the user opens a bank list. A later bind that does not come from a user click
     * re-checks the option with this code.
     */
    public PaymentListResponse.Data.PaymentMethodList.PaymentOptionList selectedBankOption;
    /**
     * Set just before the bank-list web view opens, so that setupPaymentList can reselect the same
     * method when the view is rebuilt.
     */
    public String pendingPaymentName;
    public CartResponse cartResponse;
    /**
     * The last holder passed to bindPaymentMethod. It stays null until a bind has happened, and
     * the cancel path in onBackPressed uses it.
     */
    private CheckoutSelectPaymentMethodAdapter.ItemMethodViewHolder selectedHolder;
    public boolean isEditable;

    @OnClick({R.id.ivBtnBack, R.id.btnConfirm})
    public void onBackBtnClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // One Click Payment with no loaded cards (null or empty list) shows a dialog instead of
        // leaving. Any other case lets the activity handle the back press.
        if(selectedPaymentMethodName != null && selectedPaymentMethodName.equalsIgnoreCase(getString(R.string.checkout_main_oneClickPayment)) && (cardList == null || cardList.size() <= 0)){
            showPopupGeneralLeftRightDialog(getString(R.string.checkout_payment_one_click_setup_title), getString(R.string.checkout_payment_one_click_setup_message), getString(R.string.button_cancel_upper), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clearing the adapter's selection and both selection fields means onDestroy
                    // will store nothing for this screen.
                    paymentAdapter.selectedPosition = -1;
                    selectedPaymentMethodName = null;
                    selectedPaymentOption = null;

                    //hide the option panel of the selected payment method.
                    selectedHolder.ll_root = selectedHolder.itemView.findViewById(R.id.ll_root);
                    selectedHolder.ll_root.setVisibility(View.GONE);

                    paymentAdapter.notifyDataSetChanged();
                }
            }, getString(R.string.bind_credit_card), new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });
        }else {
            getBaseActivity().handleOnBackPress();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_checkout_select_payment_method, container, false);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind because it writes to the bound toolbar views and the
        // RecyclerView.
        setupPaymentList();

        return view;
    }

    public void setupPaymentList(){
        ivLogo.setVisibility(View.GONE);
        ivBtnBack.setVisibility(View.VISIBLE);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.checkout_select_payment_title));
        toolbarLine.setVisibility(View.VISIBLE);
        rvPayment.setNestedScrollingEnabled(false);

        // The cached list is read from Hawk under "payment_list". If nothing is stored there, an
        // empty PaymentListResponse is used instead.
        ArrayList<PaymentListResponse.CustomFilterPaymentListByTitle> customFilterPaymentListByTitles = Hawk.get("payment_list", new PaymentListResponse()).getPaymentListByTitle();
        LogUtil.logDebug(CheckoutSelectPaymentMethodFragment.class.getSimpleName(), "customFilterPaymentListByTitle size:" + customFilterPaymentListByTitles.size());
        LogUtil.logDebug(CheckoutSelectPaymentMethodFragment.class.getSimpleName(), "selectedDeliveryCode:" + selectedDeliveryCode);

        // The break below leaves only the inner loop, so every title group is scanned and the last
        // matching entry wins.
        for(int i=0;i<customFilterPaymentListByTitles.size();i++){

            PaymentListResponse.CustomFilterPaymentListByTitle customFilterPaymentListByTitle = customFilterPaymentListByTitles.get(i);

            for(int c=0;c<customFilterPaymentListByTitle.getFilterList().size();c++){

                PaymentListResponse.Data data = (PaymentListResponse.Data) customFilterPaymentListByTitle.getFilterList().get(c);

                LogUtil.logDebug(CheckoutSelectPaymentMethodFragment.class.getSimpleName(), "data.getCode():" + data.getCode());
                LogUtil.logDebug(CheckoutSelectPaymentMethodFragment.class.getSimpleName(), "selectedDeliveryCode:" + selectedDeliveryCode);

                String deliveryCode = data.getCode();
                // The click-and-collect code with the VN region is rewritten to "VN", so it
                // matches a selectedDeliveryCode of "VN".
                if(deliveryCode.equals("ClickCollect?region=VN")) {
                    deliveryCode = "VN";
                }

                if (deliveryCode.equalsIgnoreCase(selectedDeliveryCode)) {

                    paymentMethodList = data.getPaymentMethodList();
                    break;
                }
            }

            LogUtil.logDebug(CheckoutSelectPaymentMethodFragment.class.getSimpleName(), "getDeliveryCountry:" + customFilterPaymentListByTitles.get(i).getDeliveryCountry());
        }

        ArrayList<PaymentListResponse.Data.PaymentMethodList> filterPaymentMethodList = new ArrayList<>();
        // The null check in the loop condition makes an unmatched delivery code produce an empty
        // list instead of a failure.
        for(int i=0;paymentMethodList != null && i<paymentMethodList.size();i++) {
            PaymentListResponse.Data.PaymentMethodList item = paymentMethodList.get(i);
            // One Click Payment is kept only while AppState.reviewRequired is true; onResume loads
            // the cards under the same flag.
            if(AppState.reviewRequired || !item.getName().equalsIgnoreCase(getString(R.string.checkout_main_oneClickPayment))){
                filterPaymentMethodList.add(item);
            }
        }
        paymentMethodList = filterPaymentMethodList;

        paymentAdapter = new CheckoutSelectPaymentMethodAdapter(getBaseActivity(), paymentMethodList, isEditable);

        // Items of view type 1 take one column, all others span the whole row.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return paymentAdapter.getItemViewType(position) != 1 ? 3 : 1;
            }
        };


        // A type-1 item fills one of three spans, so up to three sit side by side; this is the row
        // width the position mapping below relies on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        rvPayment.setLayoutManager(gridLayoutManager);
        rvPayment.setAdapter(paymentAdapter);

        // Retrieve last state data.

        if(!TextUtils.isEmpty(pendingPaymentName)) {

            for (int i = 0; paymentMethodList != null && i < paymentMethodList.size(); i++) {
                PaymentListResponse.Data.PaymentMethodList arrData = paymentMethodList.get(i);

                if (arrData.getName().equalsIgnoreCase(this.pendingPaymentName)) {

                    int resultPosition = i;
                    if(resultPosition >= 3){
                        // The adapter position differs from the index in paymentMethodList once
                        // past the first row of three. For example, with i = 4 this gives 4 + 4 /
                        // 3 = 5, and with i = 3 it gives 3 + 3 / 3 = 4. The result indexes
                        // paymentAdapter.getItems(), so it must stay within that list.
                        resultPosition = i + i / 3;
                    }
                    paymentAdapter.selectedPosition = resultPosition;
                    paymentAdapter.notifyDataSetChanged();

                    // This builds the same event an adapter click would send, without setting the
                    // click-item flag. When isOnClickItem() reports false, bindPaymentMethod
                    // re-checks the saved selectedBankOption.
                    CheckoutSelectPaymentMethodAdapterOnPaymentClickEvent event = new CheckoutSelectPaymentMethodAdapterOnPaymentClickEvent();
                    event.setPaymentName(arrData.getName());
                    event.setPaymentOptionList(arrData.getPaymentOptionList());
                    event.setPaymentMethod(arrData);
                    event.setPosition(resultPosition);
                    // The row number comes from the adapter item at the mapped position, and the
                    // delayed handler binds the holders on that row.
                    event.setRowPos(((PaymentListResponse.Data.PaymentMethodList) paymentAdapter.getItems().get(resultPosition)).getRow());

                    MyApplication.getInstance().eventBus.post(event);

                    // Besides posting to the event bus, the handler is called directly so this
                    // fragment processes the restored click during view creation.
                    onCheckoutSelectPaymentMethodAdapterOnPaymentClickEvent(event);

                    break;
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCheckoutSelectPaymentMethodAdapterOnPaymentClickEvent(CheckoutSelectPaymentMethodAdapterOnPaymentClickEvent event) {
        // The event is stored before the delay, so the delayed code and any later replay both use
        // the most recent click.
        lastPaymentClickEvent = event;
        if(paymentAdapter != null) {
            // The 100 ms delay gives the RecyclerView time to lay out after notifyDataSetChanged,
            // so findViewHolderForAdapterPosition can find the holders. The Handler uses the
            // looper of the thread that posted the event.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only items whose isField() is true count as method cells. Each cell's panel
                    // is hidden, and the cells on the clicked row are rebound.
                    for(int pos=0;pos<paymentAdapter.getItems().size();pos++){
                        if(((PaymentListResponse.Data.PaymentMethodList) paymentAdapter.getItems().get(pos)).isField()) {

                            LogUtil.logDebug("getDataList", "getDataListfffffpos:" + pos + ", " + ((PaymentListResponse.Data.PaymentMethodList) paymentAdapter.getItems().get(pos)).getName() + ", "
                                    + "row:" + ((PaymentListResponse.Data.PaymentMethodList) paymentAdapter.getItems().get(pos)).getRow() + ", size:" + paymentAdapter.getItems().size());

                            CheckoutSelectPaymentMethodAdapter.ItemMethodViewHolder itemMethodViewHolder = (CheckoutSelectPaymentMethodAdapter.ItemMethodViewHolder) rvPayment.findViewHolderForAdapterPosition(pos);
                            // Returning ends the whole scan, so items after a holder that is not
                            // laid out keep their current panel state.
                            if (itemMethodViewHolder == null)
                                return;

                            if (itemMethodViewHolder.ll_root == null)
                                itemMethodViewHolder.ll_root = (LinearLayout) itemMethodViewHolder.itemView.findViewById(R.id.ll_root);

                            //make popup view gone when other payment method item is clicked.
                            itemMethodViewHolder.ll_root.setVisibility(View.GONE);

                            // Every method cell on the clicked row is bound, and selectedHolder
                            // ends up as the last of them.
                            if (((PaymentListResponse.Data.PaymentMethodList) paymentAdapter.getItems().get(pos)).getRow() == lastPaymentClickEvent.getRowPos()) {
                                selectedHolder = itemMethodViewHolder;
                                bindPaymentMethod(itemMethodViewHolder, lastPaymentClickEvent);
                            }
                        }
                    }
                }
            }, 100);

        }
    }

    public void bindPaymentMethod(CheckoutSelectPaymentMethodAdapter.ItemMethodViewHolder holder, CheckoutSelectPaymentMethodAdapterOnPaymentClickEvent event){
        // The method is written to CheckoutState at once; the option and card are written only in
        // onDestroy.
        CheckoutState.paymentMethodList = event.getPaymentMethod();

        LogUtil.logDebug("eventeventevent", "eventeventevent:" + new Gson().toJson(event));

        selectedPaymentMethodName = event.getPaymentMethod().getName();

        // The match on "Credit Card" is case-sensitive. This branch shows the card section and
        // hides the plain description.
        if(!AppSettings.isCardSelectionDisabled() && selectedPaymentMethodName.contains("Credit Card")){// For Credit Card

            LogUtil.logDebug("9999999", "--> Called");

            holder.ll_root.setVisibility(View.VISIBLE);
            holder.tv_payment_description.setVisibility(View.GONE);
            holder.cbx_filter_group.setVisibility(View.GONE);
            holder.cbx_filter_group_credit_card.setVisibility(View.VISIBLE);

            holder.cbx_filter_group_credit_card.setCheckBoxPosition("right");
            holder.cbx_filter_group_credit_card.setTextSize(AndroidUtils.dpToPx(14, getBaseActivity()));
            holder.cbx_filter_group_credit_card.setIsShowBottomLine(false);
            holder.cbx_filter_group_credit_card.setSingleClick();

            // While cardList is null, the card section keeps its previous visibility. The cards
            // appear once the GetCardsEvent handler replays the last click.
            if (cardList != null) {
                holder.ll_cards.setVisibility(View.VISIBLE);

                CreditCardDialogAdapter creditCardListDialogAdapter = new CreditCardDialogAdapter(getBaseActivity(), cardList, selectedCard, true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.rvCards.setLayoutManager(new LinearLayoutManager(getActivity()));
                holder.rvCards.setHasFixedSize(true);
                holder.rvCards.setAdapter(creditCardListDialogAdapter);
            }

        } else { //For other payment methods.

            holder.ll_cards.setVisibility(View.GONE);
            holder.ll_root.setVisibility(View.VISIBLE);
            holder.cbx_filter_group.setVisibility(View.GONE);
            holder.cbx_filter_group_credit_card.setVisibility(View.GONE);

            holder.tv_payment_description.setVisibility(View.VISIBLE);
            holder.tv_payment_description.setText(event.getPaymentMethod().getDescription());

        }

        // Check boxes are built only when the event carries options. If the method reports no
        // options through isHasOption, the arrays stay empty and the group is still shown with no
        // boxes.
        if (event.getPaymentOptionList().size() > 0) {
            holder.ll_root.setVisibility(View.VISIBLE);

            ArrayList<PaymentListResponse.Data.PaymentMethodList.PaymentOptionList> paymentOptionLists = new ArrayList<>();
            if(event.getPaymentMethod().isHasOption()) {
                paymentOptionLists = event.getPaymentOptionList();
            }
            LogUtil.logDebug("oneClick", ""+new Gson().toJson(paymentOptionLists));
            // The three arrays share each index: code, display name, and the option object that
            // getObject later returns to the handlers.
            String[] keyArray = new String[paymentOptionLists.size()];
            String[] valueArray = new String[paymentOptionLists.size()];
            Object[] objectArray = new Object[paymentOptionLists.size()];
            for (int i = 0; i < paymentOptionLists.size(); i++) {
                PaymentListResponse.Data.PaymentMethodList.PaymentOptionList item = paymentOptionLists.get(i);

                keyArray[i] = item.getCode();
                valueArray[i] = item.getName();
                objectArray[i] = item;
            }

            holder.cbx_filter_group.setCheckBoxPosition("right");
            holder.cbx_filter_group.setTextSize(AndroidUtils.dpToPx(14, getBaseActivity()));
            holder.cbx_filter_group.setIsShowBottomLine(false);
            holder.cbx_filter_group.setObjectArray(objectArray);
            holder.cbx_filter_group.setKeyArray(keyArray);
            holder.cbx_filter_group.setValueArray(valueArray);
            holder.cbx_filter_group.setSingleClick();
            holder.cbx_filter_group.setVisibility(View.VISIBLE);

            ArrayList<CheckBoxWithText> checkBoxWithTexts = holder.cbx_filter_group.getCheckBoxList();
            for(int j=0;checkBoxWithTexts != null && j<checkBoxWithTexts.size();j++){
                CheckBoxWithText checkBoxWithText = checkBoxWithTexts.get(j);

                LogUtil.logDebug("ccccc", "--> Called");

                //The first option is selected by default.
                if(j == 0 && cardList != null && cardList.size() > 0 && selectedPaymentMethodName.equalsIgnoreCase(getString(R.string.checkout_main_oneClickPayment))){
                    checkBoxWithText.performClick();
                }else if(j == 0 && !selectedPaymentMethodName.equalsIgnoreCase(getString(R.string.checkout_main_oneClickPayment))){
                    checkBoxWithText.performClick();
                }

                LogUtil.logDebug("ddddd", "--> Called");

                PaymentListResponse.Data.PaymentMethodList.PaymentOptionList option = (PaymentListResponse.Data.PaymentMethodList.PaymentOptionList) checkBoxWithText.getObject();
                // A Credit Card method with a loaded but empty card list shows its options greyed
                // out and disabled, and their subtitle does nothing when tapped.
                if(selectedPaymentMethodName.contains("Credit Card") && cardList != null && cardList.size() == 0){

                    LogUtil.logDebug("aaaaa", "--> Called");
                    checkBoxWithText.setEnabled(false);
                    checkBoxWithText.setAlpha(0.4f);
                    setBankSubTitle(option, checkBoxWithText);
                    checkBoxWithText.setSubTitleOnClick(null);

                }else {

                    LogUtil.logDebug("bbbbb", "--> Called");

                    checkBoxWithText.setEnabled(true);
                    checkBoxWithText.setAlpha(1f);

                    if (!TextUtils.isEmpty(option.getBankList())) {
                        setBankSubTitle(option, checkBoxWithText);

                        // Tapping the bank-list subtitle saves pendingPaymentName and
                        // selectedBankOption, then opens the web view in containerId. The method
                        // is then restored when this view is rebuilt.
                        checkBoxWithText.setSubTitleOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pendingPaymentName = selectedPaymentMethodName;
                                selectedBankOption = option;

                                WebViewFragment fragment = new WebViewFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("container_id", containerId);
                                bundle.putString("title", option.getBankList());
                                bundle.putBoolean("footer", true);

                                if (!TextUtils.isEmpty(option.getBankUrl())) {
                                    bundle.putString("url", option.getBankUrl());
                                }

                                fragment.setArguments(bundle);
                                placeFragmentWithBackStack(fragment, containerId);
                            }
                        });
                    }
                }
            }

            // On a bind that does not come from a user click, the box whose code matches the saved
            // bank option is clicked if it is not already checked. Index p is used for both
            // keyArray and the group's check box list.
            for(int p=0;p<keyArray.length;p++){
                String key = keyArray[p];
                if(!event.isOnClickItem()) {
                    if (selectedBankOption != null) {
                        if (key.equalsIgnoreCase(selectedBankOption.getCode()) && checkBoxWithTexts != null && checkBoxWithTexts.size() > 0 && !checkBoxWithTexts.get(p).isChecked()) {
                            checkBoxWithTexts.get(p).performClick();
                        }
                    }
                }
            }

        } else {

            // With no options, an option is built from the method's own code and gateway with an
            // empty name, so onDestroy still has a selectedPaymentOption to store.
            PaymentListResponse.Data.PaymentMethodList.PaymentOptionList paymentOptionList = new PaymentListResponse.Data.PaymentMethodList.PaymentOptionList();
            paymentOptionList.setCode(event.getPaymentMethod().getCode());
            paymentOptionList.setPaymentGateway(event.getPaymentMethod().getPaymentGateway());
            paymentOptionList.setName("");

            selectedPaymentOption = paymentOptionList;

        }

    }

    /**
     * The "CreditCardInstal" option also shows the cart's formatted installment price, or an empty
     * string when the cart has none. For that code, cartResponse must be set.
     */
    public void setBankSubTitle(PaymentListResponse.Data.PaymentMethodList.PaymentOptionList option, CheckBoxWithText checkBoxWithText){
        if (!TextUtils.isEmpty(option.getBankList())) {
            if (option.getCode().equalsIgnoreCase("CreditCardInstal")) {
                String subTitle = "";
                if (cartResponse.getInstallmentPaidPrice() != null)
                    subTitle = cartResponse.getInstallmentPaidPrice().getFormattedValue();

                checkBoxWithText.setSubTitleText(option.getBankList(), subTitle);
            } else {
                checkBoxWithText.setSubTitleText(option.getBankList());
            }
        }
    }

    /**
     * The loading indicator is hidden in the GetCardsEvent handler when the result arrives.
     */
    public void loadCards(){
        showLoading();
        WebServiceModel.getInstance(getBaseActivity()).getCards();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetCardsEvent event){
        hideLoading();

        LogUtil.logDebug(CheckoutSelectPaymentMethodFragment.class.getSimpleName(), "GetCardsEvent:" + event.getSuccess());

        if(event.getSuccess()){

            cardList = event.getResponses();

            LogUtil.logDebug(CheckoutSelectPaymentMethodFragment.class.getSimpleName(), "cardList.size:" + cardList.size());

            // Replaying the stored click rebinds the open panel, so the new cardList fills the
            // card section.
            if(lastPaymentClickEvent != null)
                MyApplication.getInstance().eventBus.post(lastPaymentClickEvent);

        }else{
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CreditCardEvent createPaymentResponse) {
        hideLoading();
        if (createPaymentResponse.getSuccess()) {
            // A successful card operation reloads the card list, so a newly added card appears.
            loadCards();
        } else {
            showErrorDialog(createPaymentResponse.getErrorType(), createPaymentResponse.getErrorCode(), "", createPaymentResponse.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CreditCardDialogAdapterCheckBoxClickEvent event){
        // The chosen card is kept here and copied to CheckoutState.cardsResponse in onDestroy.
        selectedCard = event.getGetCardsResponse();
        LogUtil.logDebug(CheckoutSelectPaymentMethodFragment.class.getSimpleName(), "getMaskedCardNumber:" + event.getGetCardsResponse().getMaskedCardNumber());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CreditCardDialogAdapterBtnAddCardEvent event){

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSpecialCheckBoxEvent(SpecialCheckBoxEvent event){
        if(event.isChecked()) {
            selectedPaymentOption = (PaymentListResponse.Data.PaymentMethodList.PaymentOptionList) event.getObject();

            LogUtil.logDebug("CheckoutSelectPaymentMethodFragment", "paymentOption getCode:" + selectedPaymentOption.getCode());
            LogUtil.logDebug("CheckoutSelectPaymentMethodFragment", "paymentOption getName:" + selectedPaymentOption.getName());
        }else {
            // Unchecking clears the option, so onDestroy stores nothing unless another box is
            // checked.
            selectedPaymentOption = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cards are loaded on every resume only under reviewRequired, the same flag that keeps One
        // Click Payment in the list.
        if(AppState.reviewRequired){
            loadCards();
        }
    }

    @Override
    public void onPause() {
        LogUtil.logDebug(CheckoutSelectPaymentMethodFragment.class.getSimpleName(), "onPause");
        super.onPause();
    }

    @Override
    public void onDestroy() {

        // The method name goes to CheckoutState.deliveryModeCode. selectedCard is copied even when
        // it is null, replacing any earlier card.
        if(!TextUtils.isEmpty(selectedPaymentMethodName)){
            if(selectedPaymentOption != null) {
                CheckoutState.deliveryModeCode = selectedPaymentMethodName;
                CheckoutState.paymentOption = selectedPaymentOption;
                CheckoutState.cardsResponse = selectedCard;
            }
        }
        super.onDestroy();
    }
}
