/*
 * Builds a refund form for one order and sends it as a refund request. onResume either fetches
 * partial-return data or replays a cached response. The PartialReturnEvent handler then fills the
 * reason and bank pickers and lists the order's entries in a Lorrevo-delivered section and a
 * supplier-direct (SDD) section. When partial return is allowed, the user can tick single rows or
 * a whole section. Choosing a bank fetches its branches, and GetBranchBanksByBankCodeEvent fills
 * the branch picker. Tick state lives in lists of flags and row views that line up by index with
 * the two entry lists. submit reads them to collect product codes, and isFormIncomplete keeps the
 * submit button disabled until the required fields are filled.
 */
package com.lorrevo.android.fragment.myAccount.orderHistory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.dialog.SimpleInputDialogFragment;
import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;
import com.lorrevo.android.fragment.more.MoreFaqFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.response.StatementResponse;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.event.GetBranchBanksByBankCodeEvent;
import com.lorrevo.android.rest.lorrevo.event.PartialReturnEvent;
import com.lorrevo.android.rest.lorrevo.event.RefundEvent;
import com.lorrevo.android.rest.lorrevo.request.SubmitRefundFormRequest;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;
import com.lorrevo.android.rest.lorrevo.response.PartialReturnResponse;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.Promotion;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderHistoryRefundFragment extends BaseFragment {

    /**
     * Supplies the order code used by both requests and the entries listed once partial-return
     * data arrives, so it must be set before the fragment resumes.
     */
    public OrderHistoryDetailsResponse orderDetails;
    /**
     * When this is non-null at resume, onResume replays it as a successful event instead of
     * fetching; nothing in this class assigns it.
     */
    public PartialReturnResponse partialReturn;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.cbxTandC)
    AppCompatCheckBox cbxTandC;
    @BindView(R.id.tv_refund_method)
    TextView tv_refund_method;
    @BindView(R.id.edtWHAccountName)
    EditTextWithHeader edtWHAccountName;
    @BindView(R.id.edtWHRefundName)
    EditTextWithHeader edtWHRefundName;
    @BindView(R.id.edtWHBankNo)
    EditTextWithHeader edtWHBankNo;
    @BindView(R.id.btnSubmit)
    GeneralButton btnSubmit;
    @BindView(R.id.cpRefundBank)
    CustomPicker cpRefundBank;
    @BindView(R.id.cpRefundBankAdress)
    CustomPicker cpRefundBankAdress;
    @BindView(R.id.cpRefundReason)
    CustomPicker cpRefundReason;
    @BindView(R.id.llBank)
    LinearLayout llBank;
    @BindView(R.id.tvTnC)
    TextView tvTnC;
    @BindView(R.id.edt_refund_comment)
    EditText edt_refund_comment;
    @BindView(R.id.llProductAddView)
    LinearLayout llProductAddView;
    /**
     * Container used to place the FAQ and web-view screens, and passed on to them so they open in
     * the same place.
     */
    int containerId;
    // 0: cash payment, bank details required; 1: no bank details needed
    int paymentType;
    View rootView;

    /**
     * Kept so that a tap on a single row can reset the tick icon on its own section header.
     */
    View returnsHeaderView;
    View sddHeaderView;
    /**
     * Section-wide tick state: a header tap flips it, and any tap on a row in that section clears
     * it.
     */
    boolean sddAllSelected;
    boolean returnsAllSelected;
    /**
     * Copied from the partial-return response; it decides whether tick controls are shown and
     * whether submit sends only ticked entries or every entry.
     */
    boolean partialReturnAllowed;
    String screenName = AnalyticsTracker.myAccountContentType;
    String baseUrl = AnalyticsTracker.myAccountPageName;
    /**
     * Filled by showEntries. sddSelected and returnSelected hold one flag per entry at the same
     * index, and the row-view lists grow in the same order as rows are added, so index i means the
     * same entry in all three lists of a section.
     */
    ArrayList<Entry> sddEntries;
    ArrayList<Entry> returnEntries;
    ArrayList<Boolean> returnSelected = new ArrayList<>();
    ArrayList<Boolean> sddSelected = new ArrayList<>();
    ArrayList<View> returnRowViews = new ArrayList<>();
    ArrayList<View> sddRowViews = new ArrayList<>();
    /**
     * Shared by the refund-name, bank-number and account-name fields and by the two bank pickers,
     * so every edit re-checks whether submit may be enabled.
     */
    TextWatcher formWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enabling and disabling are both done here, so clearing a field after the form was
            // complete disables submit again.
            if (isFormIncomplete()) {
                btnSubmit.setDisable(true);
            } else {
                btnSubmit.setDisable(false);
            }
        }
    };

    /**
     * Rebuilds the whole entry list: it splits entries by isSDD into the two sections, resets
     * every flag to false, and draws a header followed by its rows for each non-empty section.
     */
    public void showEntries(ArrayList<Entry> entries) {
        // Everything is cleared first because onResume reaches this method again through onEvent;
        // without the reset, rows and flags would pile up and indexes would stop matching.
        llProductAddView.removeAllViews();
        returnSelected.clear();
        sddSelected.clear();
        returnRowViews.clear();
        sddRowViews.clear();
        sddEntries = new ArrayList<>();
        returnEntries = new ArrayList<>();
        // Entries [A, B(SDD), C] give returnEntries [A, C] with returnSelected [false, false], and
        // sddEntries [B] with sddSelected [false].
        for (Entry entry : entries) {
            if (entry.getProduct().isSDD()) {
                sddEntries.add(entry);
                sddSelected.add(false);
            } else {
                returnEntries.add(entry);
                returnSelected.add(false);
            }
        }

        // The Lorrevo-delivered section is always drawn before the SDD section, whatever order the
        // entries arrive in.
        if (returnEntries.size() > 0) {
            addSectionHeader(getString(R.string.myAccount_orderHistory_detail_returns_label_deliveryByLorrevo), false);
            addProductRows(returnEntries);
        }
        if (sddEntries.size() > 0) {
            addSectionHeader(getString(R.string.myAccount_orderHistory_detail_returns_label_supplierDirectDelivery), true);
            addProductRows(sddEntries);
        }
    }

    /**
     * Only starts the request. The result comes back as a PartialReturnEvent, whose handler hides
     * the loading indicator again.
     */
    public void loadPartialReturn() {
        showLoading();
        WebServiceModel.getInstance(getBaseActivity()).getPartialReturn(orderDetails.getCode());
    }

    /**
     * Returns true at the first missing requirement, checked in this order: refund name, bank and
     * branch (cash payment only), bank number, account name, and the terms checkbox.
     */
    public boolean isFormIncomplete() {
        if (TextUtils.isEmpty(edtWHRefundName.getText())) {
            return true;
        }

        // A bank and a branch are required only when paymentType is 0, which bindPartialReturn
        // sets for cash payment; otherwise both pickers are skipped.
        if (paymentType == 0) {
            if (TextUtils.isEmpty(cpRefundBank.getSelectedKey())) {
                return true;
            }
            if (TextUtils.isEmpty(cpRefundBankAdress.getSelectedKey())) {
                return true;
            }
        }
        if (TextUtils.isEmpty(edtWHBankNo.getText())) {
            return true;
        }
        if (TextUtils.isEmpty(edtWHAccountName.getText())) {
            return true;
        }
        if (!cbxTandC.isChecked()) {
            return true;
        }
        return false;
    }

    /**
     * Called on every resume; it sets up the toolbar, wires the terms checkbox to the same
     * validation as the text fields, and turns the terms phrase into a link.
     */
    public void setupViews() {
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.order_history_refund_title));
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        // Ticking or unticking the terms box is one of the requirements in isFormIncomplete, so
        // the submit state is re-checked here.
        cbxTandC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isFormIncomplete()) {
                    btnSubmit.setDisable(true);
                } else {
                    btnSubmit.setDisable(false);
                }
            }
        });
        // If setting the span throws, for example because the link phrase is missing from the
        // text, the failure is logged and the rest of the screen is still set up.
        try {
            setupTncLinks();
        } catch (Exception e) {
            LogUtil.logDebug("BaseFragment", "Issue occurred when setting word span");
        }
    }

    /**
     * Makes the terms phrase inside tvTnC clickable, opening the APP_TNC statement. The span runs
     * from the phrase's first index for the length of the phrase. If the phrase is absent, indexOf
     * returns -1 and setSpan throws, which setupViews catches.
     */
    public void setupTncLinks() {
        String string = tvTnC.getText().toString();
        Spannable wordToSpan = new SpannableString(tvTnC.getText().toString());
        // The link colour is set in updateDrawState, and LinkMovementMethod is set on tvTnC below
        // so that taps on the span reach onClick.
        wordToSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openStatementPage(AppState.privacyStatement, "APP_TNC");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                // Through reflection it tries a two-argument setUnderlineText taking a colour and
                // a thickness, to draw a green underline 1 unit thick; if the lookup or the call
                // throws, a plain underline is used instead.
                try {
                    TextPaint.class.getMethod("setUnderlineText", int.class, float.class).invoke(ds, getResources().getColor(R.color.watson_main_green), 1f);
                } catch (Exception e) {
                    ds.setUnderlineText(true);
                }
            }
        }, string.indexOf(getString(R.string.order_history_refund_t_and_c_span)),
                string.indexOf(getString(R.string.order_history_refund_t_and_c_span)) + getString(R.string.order_history_refund_t_and_c_span).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());
        LogUtil.logDebug("BaseFragment", "wordToSpan:" + wordToSpan.toString());
        tvTnC.setText(wordToSpan);
        // Builds a second clickable span that opens MemberBaseActivity with type_fragment set to
        // type_my_account. It covers the text from the first index of the reminder phrase to the
        // end of the string.
        String string1 = getString(R.string.reg_eshopper_profile_login_now);
        Spannable wordToSpan1 = new SpannableString(string1);
        wordToSpan1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getBaseActivity(), MemberBaseActivity.class);
                intent.putExtra("type_fragment", "type_my_account");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                try {
                    TextPaint.class.getMethod("setUnderlineText", int.class, float.class).invoke(ds, getResources().getColor(R.color.watson_main_green), 1f);
                } catch (Exception e) {
                    ds.setUnderlineText(true);
                }
            }
        }, string1.indexOf(getString(R.string.reg_eshopper_profile_remind_2)),
                string1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The inflated view is cached in rootView, so later calls return the same view and the
     * ButterKnife binding and the field state inside it are kept.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_history_refund_layout, container, false);
            ButterKnife.bind(OrderHistoryRefundFragment.this, rootView);
        }
        return rootView;
    }

    /**
     * The form is bound before the entries are drawn because bindPartialReturn sets
     * partialReturnAllowed, which the header and row builders read to show or hide the tick
     * controls.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PartialReturnEvent partialReturnEvent) {
        hideLoading();
        if (partialReturnEvent.getSuccess()) {
            bindPartialReturn(partialReturnEvent);
            showEntries(orderDetails.getEntries());
        } else {
            showErrorDialog(partialReturnEvent.getErrorType(), partialReturnEvent.getErrorCode(), "", partialReturnEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Each resume tracks the screen view, sets up the views again and then loads or replays the
     * partial-return data, so the entry list is rebuilt every time.
     */
    @Override
    public void onResume() {
        super.onResume();
        String screenPath = baseUrl + "/order-history/order-details/view-items/refund";
        AnalyticsTracker.trackScreenView(getActivity(), screenName, screenPath);
        setupViews();
        // A cached response is wrapped in a successful event and passed straight to onEvent, which
        // skips the network call and any loading indicator.
        if (partialReturn == null) {
            loadPartialReturn();
        } else {
            PartialReturnEvent partialReturnEvent = new PartialReturnEvent();
            partialReturnEvent.setSuccess(true);
            partialReturnEvent.setPartialReturnResponse(partialReturn);
            onEvent(partialReturnEvent);
        }
    }

    /**
     * Does nothing while the button is disabled, so an incomplete form is never sent. The result
     * comes back as a RefundEvent.
     */
    @OnClick
    public void submit() {
        if (btnSubmit.isDisable()) {
            return;
        }
        String bankKey = null;
        String bankName = null;
        String branchKey = null;
        String branchName = null;
        // Without cash payment, bank and branch are sent as null, while account number, account
        // name and holder are still read from their fields.
        if (paymentType == 1) {
            bankKey = null;
            bankName = null;
        } else {
            bankKey = cpRefundBank.getSelectedKey();
            bankName = cpRefundBank.getText();
            branchName = cpRefundBankAdress.getText();
            branchKey = cpRefundBankAdress.getSelectedKey();
        }

        String accountNum = edtWHBankNo.getText();
        String accountName = edtWHAccountName.getText();
        // A missing reason or an empty comment is sent as an empty string rather than null.
        String refundReason = TextUtils.isEmpty(cpRefundReason.getSelectedKey()) ? "" : cpRefundReason.getSelectedKey();
        String comments = TextUtils.isEmpty(edt_refund_comment.getText().toString()) ? "" : edt_refund_comment.getText().toString();
        String accountHolder = edtWHRefundName.getText();

        // With partial return, if SDD row 0 and Lorrevo row 1 are ticked out of entries [A, C] and
        // [B], the list is [B code, C code]. Without it, every code is sent, SDD first.
        ArrayList<String> returnEntries = new ArrayList<>();
        // With partial return allowed, only ticked entries are sent, SDD codes before
        // Lorrevo-delivered codes. If nothing is ticked, the list is sent empty.
        if (partialReturnAllowed) {
            for (int i = 0; i < sddEntries.size(); i++) {
                if (sddSelected.get(i)) {
                    returnEntries.add(sddEntries.get(i).getProduct().getCode());
                }
            }
            for (int i = 0; i < this.returnEntries.size(); i++) {
                if (returnSelected.get(i)) {
                    returnEntries.add(this.returnEntries.get(i).getProduct().getCode());
                }
            }
        } else {
            for (int i = 0; i < sddEntries.size(); i++) {
                returnEntries.add(sddEntries.get(i).getProduct().getCode());
            }
            for (int i = 0; i < this.returnEntries.size(); i++) {
                returnEntries.add(this.returnEntries.get(i).getProduct().getCode());
            }
        }
        LogUtil.logDebug("BaseFragment", "returnEntries:" + new Gson().toJson(returnEntries));
        // The holder comes from the refund-name field, and the account name from its own field.
        SubmitRefundFormRequest request = new SubmitRefundFormRequest(orderDetails.getCode(), refundReason,
                bankKey, bankName, branchKey, branchName, accountHolder, accountNum, accountName, returnEntries, comments);
        WebServiceModel.getInstance(getBaseActivity()).refund(request);
    }

    /**
     * Applies the partial-return response to the form: the partial-return flag, the validation
     * watchers, bank pickers or their absence by payment type, and the translated reason list.
     */
    public void bindPartialReturn(PartialReturnEvent partialReturnEvent) {
        partialReturnAllowed = partialReturnEvent.getPartialReturnResponse().isIsPartialReturnAllowed();
        // Each call adds the watcher again, and onResume reaches this method on every resume.
        edtWHRefundName.addTextChangedListener(formWatcher);

        edtWHBankNo.addTextChangedListener(formWatcher);
        edtWHAccountName.addTextChangedListener(formWatcher);
        // Cash payment shows the bank block, fills the bank picker and sets paymentType to 0. Any
        // other payment type hides the block and sets paymentType to 1, so isFormIncomplete skips
        // bank and branch.
        if (partialReturnEvent.getPartialReturnResponse().getReturnFormBean().isIsCashPayment()) {
            llBank.setVisibility(View.VISIBLE);
            // Names and codes go into two arrays of the same length at the same index, so the
            // picker's selected key is the bank code of the shown name.
            String valueArray[] = new String[partialReturnEvent.getPartialReturnResponse().getBanks().size()];
            String keyArray[] = new String[partialReturnEvent.getPartialReturnResponse().getBanks().size()];
            for (int i = 0; i < partialReturnEvent.getPartialReturnResponse().getBanks().size(); i++) {
                valueArray[i] = partialReturnEvent.getPartialReturnResponse().getBanks().get(i).getName();
                keyArray[i] = partialReturnEvent.getPartialReturnResponse().getBanks().get(i).getCode();
            }
            cpRefundBank.setValueArray(valueArray);
            cpRefundBank.setKeyArray(keyArray);
            cpRefundBank.setEnable(true);
            tv_refund_method.setText(getString(R.string.order_history_refund_method) + getString(R.string.order_history_refund_method_1));
            paymentType = 0;
            // As soon as a bank with a non-empty key is picked, its branches are requested; the
            // response fills cpRefundBankAdress in the GetBranchBanksByBankCodeEvent handler.
            cpRefundBank.setTextListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(cpRefundBank.getSelectedKey())) {
                        showLoading();
                        WebServiceModel.getInstance(getBaseActivity()).getBranchBanksByBankCode(cpRefundBank.getSelectedKey());
                    }
                }
            });
            cpRefundBank.setTextListener(formWatcher);
            cpRefundBankAdress.setTextListener(formWatcher);
            // The branch picker stays disabled and faded to 40 percent opacity until a branch list
            // has been received for the chosen bank.
            cpRefundBankAdress.setEnable(false);
            cpRefundBankAdress.setAlpha(.4f);
        } else {
            llBank.setVisibility(View.GONE);
            tv_refund_method.setText(getString(R.string.order_history_refund_method) + getString(R.string.order_history_refund_method_2));
            paymentType = 1;
        }
        // Builds key and label arrays the same length as the server's reason list, replacing each
        // known code's label with a localized string while keeping the code as the key.
        String valueArray[] = new String[partialReturnEvent.getPartialReturnResponse().getReturnReasonList().size()];
        String keyArray[] = new String[partialReturnEvent.getPartialReturnResponse().getReturnReasonList().size()];
        for (int i = 0; i < partialReturnEvent.getPartialReturnResponse().getReturnReasonList().size(); i++) {
            // A reason with code IWA_DAMAGED gets key IWA_DAMAGED and the localized IWA_DAMAGED
            // label.
            switch (partialReturnEvent.getPartialReturnResponse().getReturnReasonList().get(i).getCode()) {
                case "IWA_SLOW_DELIVERY":
                    keyArray[i] = partialReturnEvent.getPartialReturnResponse().getReturnReasonList().get(i).getCode();
                    valueArray[i] = getString(R.string.IWA_SLOW_DELIVERY);
                    break;
                case "IWA_EXPENSIVE":
                    keyArray[i] = partialReturnEvent.getPartialReturnResponse().getReturnReasonList().get(i).getCode();
                    valueArray[i] = getString(R.string.IWA_EXPENSIVE);
                    break;
                case "IWA_NOT_DESIRABLE":
                    keyArray[i] = partialReturnEvent.getPartialReturnResponse().getReturnReasonList().get(i).getCode();
                    valueArray[i] = getString(R.string.IWA_NOT_DESIRABLE);
                    break;
                case "IWA_RENEWED":
                    keyArray[i] = partialReturnEvent.getPartialReturnResponse().getReturnReasonList().get(i).getCode();
                    valueArray[i] = getString(R.string.IWA_RENEWED);
                    break;
                case "IWA_DIFFERENT_FROM":
                    keyArray[i] = partialReturnEvent.getPartialReturnResponse().getReturnReasonList().get(i).getCode();
                    valueArray[i] = getString(R.string.IWA_DIFFERENT_FROM);
                    break;
                case "IWA_SHORT_VALIDITY_PERIOD":
                    keyArray[i] = partialReturnEvent.getPartialReturnResponse().getReturnReasonList().get(i).getCode();
                    valueArray[i] = getString(R.string.IWA_SHORT_VALIDITY_PERIOD);
                    break;
                case "IWA_DAMAGED":
                    keyArray[i] = partialReturnEvent.getPartialReturnResponse().getReturnReasonList().get(i).getCode();
                    valueArray[i] = getString(R.string.IWA_DAMAGED);
                    break;
                case "IWA_OTHER":
                    keyArray[i] = partialReturnEvent.getPartialReturnResponse().getReturnReasonList().get(i).getCode();
                    valueArray[i] = getString(R.string.IWA_OTHER);
                    break;
                case "IWA_RETURN_RECEIVED":
                    keyArray[i] = partialReturnEvent.getPartialReturnResponse().getReturnReasonList().get(i).getCode();
                    valueArray[i] = getString(R.string.IWA_RETURN_RECEIVED);
                    break;
                case "IWA_RETURN_DEFECT":
                    keyArray[i] = partialReturnEvent.getPartialReturnResponse().getReturnReasonList().get(i).getCode();
                    valueArray[i] = getString(R.string.IWA_RETURN_DEFECT);
                    break;
                // An unrecognised code still takes its slot, with an empty key and an empty label,
                // so the arrays stay the same length as the list. For example, [IWA_OTHER, XYZ]
                // gives keys [IWA_OTHER, ""].
                default:
                    keyArray[i] = "";
                    valueArray[i] = "";
                    break;
            }

        }
        cpRefundReason.setValueArray(valueArray);
        cpRefundReason.setKeyArray(keyArray);
        cpRefundReason.setEnable(true);
    }

    /**
     * Fills the branch picker with names as labels and codes as keys, in matching order, then
     * enables it at full opacity.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(GetBranchBanksByBankCodeEvent getBranchBanksByBankCodeEvent) {
        hideLoading();
        if (getBranchBanksByBankCodeEvent.getSuccess()) {
            // A null or empty branch list leaves the picker as it was, still disabled and faded
            // after a first bank choice.
            if (getBranchBanksByBankCodeEvent.getGetBranchBanksByBankCodeResponse() != null && getBranchBanksByBankCodeEvent.getGetBranchBanksByBankCodeResponse().size() > 0) {
                String valueArray[] = new String[getBranchBanksByBankCodeEvent.getGetBranchBanksByBankCodeResponse().size()];
                String keyArray[] = new String[getBranchBanksByBankCodeEvent.getGetBranchBanksByBankCodeResponse().size()];
                for (int i = 0; i < getBranchBanksByBankCodeEvent.getGetBranchBanksByBankCodeResponse().size(); i++) {
                    valueArray[i] = getBranchBanksByBankCodeEvent.getGetBranchBanksByBankCodeResponse().get(i).getName();
                    keyArray[i] = getBranchBanksByBankCodeEvent.getGetBranchBanksByBankCodeResponse().get(i).getCode();
                }
                cpRefundBankAdress.setKeyArray(keyArray);
                cpRefundBankAdress.setValueArray(valueArray);
                cpRefundBankAdress.setEnable(true);
                cpRefundBankAdress.setAlpha(1f);
            }
        } else {
            showErrorDialog(getBranchBanksByBankCodeEvent.getErrorType(), getBranchBanksByBankCodeEvent.getErrorCode(), "", getBranchBanksByBankCodeEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * On success it shows a two-button popup. The top button opens the FAQ screen with
     * backPressCount 2 in this fragment's container, and the other button goes back. On failure it
     * shows the server's error.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(RefundEvent refundEvent) {
        hideLoading();
        if (refundEvent.getSuccess()) {
            showPopupGeneralTopBottomDialog(getString(R.string.order_history_refund_success_pop_up_title),
                    getString(R.string.order_history_refund_success_pop_up_msg),
                    getString(R.string.order_history_refund_success_pop_up_btn_top),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MoreFaqFragment faqFragment = new MoreFaqFragment();
                            faqFragment.containerId = OrderHistoryRefundFragment.this.containerId;
                            faqFragment.backPressCount = 2;
                            placeFragmentWithBackStack(faqFragment, faqFragment.containerId);
                        }
                    }, getString(R.string.button_apply), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
        } else {
            showErrorDialog(refundEvent.getErrorType(), refundEvent.getErrorCode(), "", refundEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Opens the first statement whose key equals the given key in a WebViewFragment placed in
     * containerId. A null statement, null data or empty data returns without navigating.
     */
    public void openStatementPage(StatementResponse statementResponses, String key) {
        LogUtil.logDebug("goTNCPage", "goTNCPage:" + (statementResponses == null || statementResponses.getData() == null || statementResponses.getData().size() == 0));
        if (statementResponses == null || statementResponses.getData() == null || statementResponses.getData().size() == 0) {
            return;
        }
        for (int i = 0; i < statementResponses.getData().size(); i++) {
            // Keys are compared exactly here, but case-insensitively when the title is chosen
            // below.
            if (statementResponses.getData().get(i).getKey().equals(key)) {
                WebViewFragment webViewFragment = new WebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("container_id", containerId);
                // APP_TNC and APP_PRIVACY_POLICY get localized titles; any other key uses the
                // statement's own name.
                bundle.putString("title", statementResponses.getData().get(i).getKey().equalsIgnoreCase("APP_TNC") ? getString(R.string.order_history_refund_t_and_c_span) : statementResponses.getData().get(i).getKey().equalsIgnoreCase("APP_PRIVACY_POLICY") ? getString(R.string.reg_imember_privacy_policy) : statementResponses.getData().get(i).getName());
                // A content type of URL passes the content as a url to load; any other type passes
                // it as inline HTML.
                if (statementResponses.getData().get(i).getContentType().equals("URL")) {
                    bundle.putString("url", statementResponses.getData().get(i).getContent());
                } else {
                    bundle.putString("htmlData", statementResponses.getData().get(i).getContent());
                }
                webViewFragment.setArguments(bundle);
                placeFragmentWithBackStack(webViewFragment, containerId);
                break;
            }
        }
    }


    /**
     * Inflates a section header, records it as the SDD or Lorrevo header, and appends it to the
     * list before its rows. Its tick icon appears only when partial return is allowed.
     */
    public void addSectionHeader(String supplierName, boolean sdd) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View sectionHeaderView = inflater.inflate(R.layout.view_order_history_reorder_product_item_header, null, false);
        TextView txtSupplier = sectionHeaderView.findViewById(R.id.txtSupplier);
        ImageView ivSelect = sectionHeaderView.findViewById(R.id.ivSelect);

        txtSupplier.setText(supplierName);
        // A later header for the same section replaces the stored reference, and row taps reset
        // the icon of whichever header was stored last.
        if (sdd) {
            sddHeaderView = sectionHeaderView;
        } else {
            returnsHeaderView = sectionHeaderView;
        }
        ivSelect.setVisibility(partialReturnAllowed ? View.VISIBLE : View.GONE);
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A header tap flips the section flag, copies it to every entry flag of that
                // section, and sets every row icon to match, so one tap ticks or unticks the whole
                // section.
                if (sdd) {
                    if (sddAllSelected) {
                        sddAllSelected = false;
                        ivSelect.setImageResource(R.mipmap.lorrevo_tick_unselected);
                    } else {
                        sddAllSelected = true;
                        ivSelect.setImageResource(R.mipmap.lorrevo_tick_selected);
                    }
                    for (int i = 0; i < sddSelected.size(); i++) {
                        sddSelected.set(i, sddAllSelected);
                    }

                    // The row views and flags share indexes, so every stored row gets the icon for
                    // its flag.
                    for (int i = 0; i < sddRowViews.size(); i++) {
                        ImageView ivSelectRow = sddRowViews.get(i).findViewById(R.id.img_select_btn_right);
                        if (sddAllSelected) {
                            ivSelectRow.setImageResource(R.mipmap.lorrevo_tick_selected);
                        } else {
                            ivSelectRow.setImageResource(R.mipmap.lorrevo_tick_unselected);
                        }
                    }

                    boolean allSelected = true;
                    for (int i = 0; i < sddSelected.size(); i++) {
                        if (sddSelected.get(i) == false) {
                            allSelected = false;
                            break;
                        }
                    }

                } else {
                    if (returnsAllSelected) {
                        returnsAllSelected = false;
                        ivSelect.setImageResource(R.mipmap.lorrevo_tick_unselected);
                    } else {
                        returnsAllSelected = true;
                        ivSelect.setImageResource(R.mipmap.lorrevo_tick_selected);
                    }
                    for (int i = 0; i < returnSelected.size(); i++) {
                        returnSelected.set(i, returnsAllSelected);
                    }

                    for (int i = 0; i < returnRowViews.size(); i++) {
                        ImageView ivSelectRow = returnRowViews.get(i).findViewById(R.id.img_select_btn_right);
                        if (returnsAllSelected) {
                            ivSelectRow.setImageResource(R.mipmap.lorrevo_tick_selected);
                        } else {
                            ivSelectRow.setImageResource(R.mipmap.lorrevo_tick_unselected);
                        }
                    }

                    boolean allSelected = true;
                    for (int i = 0; i < returnSelected.size(); i++) {
                        if (returnSelected.get(i) == false) {
                            allSelected = false;
                            break;
                        }
                    }
                }
            }
        });

        llProductAddView.addView(sectionHeaderView);

    }

    /**
     * Draws one row per entry with image, names, prices, total, quantity, promotions and a tick
     * control. Each row is appended to the list and to its section's row-view list. It expects
     * entries to be exactly one section list, because row k is looked up as flag k.
     */
    public void addProductRows(ArrayList<Entry> entries) {
        for (int k = 0; k < entries.size(); k++) {
            final Entry entry = entries.get(k);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View product_item_View = inflater.inflate(R.layout.view_my_bag_product_item_with_swipe, null, false);
            // Tagging the row with the product code ties the view back to its product.
            product_item_View.setTag(entry.getProduct().getCode());
            SwipeLayout sl_bingo_coffee = product_item_View.findViewById(R.id.swipe_layout);
            RelativeLayout ll_root_view = product_item_View.findViewById(R.id.ll_root_view);
            ImageView img_rank_icon = product_item_View.findViewById(R.id.img_rank_icon);
            ImageView img_view = product_item_View.findViewById(R.id.img_view);
            ImageView imgHomeDelivery = product_item_View.findViewById(R.id.imgHomeDelivery);

            TextView tv_product_name = product_item_View.findViewById(R.id.tv_product_name);
            TextView tv_brand_name = product_item_View.findViewById(R.id.tv_brand_name);
            LinearLayout llIcons = product_item_View.findViewById(R.id.llIcons);
            TextView tv_price = product_item_View.findViewById(R.id.tv_price);
            TextView tv_original_price = product_item_View.findViewById(R.id.tv_original_price);
            LinearLayout btnSaveForLater = product_item_View.findViewById(R.id.btnSaveForLater);
            LinearLayout btnAddWishList = product_item_View.findViewById(R.id.btnAddWishList);
            LinearLayout btnDelete = product_item_View.findViewById(R.id.btnDelete);

            TextView tvPromotionTitle = product_item_View.findViewById(R.id.tvPromotionTitle);
            LinearLayout llPromotionAddView = product_item_View.findViewById(R.id.llPromotionAddView);

            LinearLayout llMismatchPromotion = product_item_View.findViewById(R.id.llMismatchPromotion);
            LinearLayout llMismatchPromotionAddView = product_item_View.findViewById(R.id.llMismatchPromotionAddView);
            TextView txtQuantity = product_item_View.findViewById(R.id.txtQuantity);
            TextView txtQuantityText = product_item_View.findViewById(R.id.txtQuantityText);
            TextView txtDeliveryDate = product_item_View.findViewById(R.id.txtDeliveryDate);
            TextView tvTotal = product_item_View.findViewById(R.id.tvTotal);

            ImageView imgExpandArrow = product_item_View.findViewById(R.id.imgExpandArrow);

            RelativeLayout rlSupplierDelivery = product_item_View.findViewById(R.id.rlSupplierDelivery);

            RelativeLayout rl_select_btn_right = product_item_View.findViewById(R.id.rl_select_btn_right);

            ImageView img_select_btn_right = product_item_View.findViewById(R.id.img_select_btn_right);

            // The tick control appears only when partial return is allowed; otherwise submit sends
            // every entry anyway.
            rl_select_btn_right.setVisibility(partialReturnAllowed ? View.VISIBLE : View.GONE);

            // A copy of the loop index is kept for the click listener; it matches this entry's
            // slot in its section's flag list because entries is that section's list.
            final int rowIndex = k;

            // An SDD row's icon follows its flag, and so does a Lorrevo-delivered row's icon.
            if (entry.getProduct().isSDD()) {
                // Right after showEntries every flag is false, so rows start unticked.
                if (sddSelected.get(k)) {
                    img_select_btn_right.setImageResource(R.mipmap.lorrevo_tick_selected);
                } else {
                    sddSelected.set(k, false);
                    img_select_btn_right.setImageResource(R.mipmap.lorrevo_tick_unselected);
                }
            } else {
                if (returnSelected.get(k)) {
                    img_select_btn_right.setImageResource(R.mipmap.lorrevo_tick_selected);
                } else {
                    img_select_btn_right.setImageResource(R.mipmap.lorrevo_tick_unselected);
                }
            }

            String imageUrl = entry.getProduct().getImageUrl();
            GlideApp.with(getContext())
                    .load(UrlUtils.toAbsoluteUrl(imageUrl))
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(img_view);
            // Swiping is turned off, so the row's save, wishlist and delete actions stay hidden.
            sl_bingo_coffee.setSwipeEnabled(false);

            // Only promotions that have a description add a line. The promotion title is shown
            // when at least one line was added, so a list of promotions without descriptions still
            // hides it.
            if (entry.getAppliedIwaPromotions() != null && entry.getAppliedIwaPromotions().size() > 0) {
                boolean showPromotionTitle = true;
                for (int i = 0; i < entry.getAppliedIwaPromotions().size(); i++) {
                    Promotion promotion = entry.getAppliedIwaPromotions().get(i);
                    if (promotion.getRewardType() != null || promotion.getPromotionDescription() != null || promotion.getRewardAmount() != 0 || promotion.getPromotionNumber() != null) {
                        if (promotion.getPromotionDescription() != null) {
                            View promotionItemView = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_product_item_promotion, null, false);
                            TextView txtPromo = promotionItemView.findViewById(R.id.txtPromo);
                            txtPromo.setText(promotion.getPromotionDescription());
                            llPromotionAddView.addView(promotionItemView);
                            showPromotionTitle = false;
                        }
                    }
                }
                if (showPromotionTitle) {
                    tvPromotionTitle.setVisibility(View.GONE);
                } else {
                    tvPromotionTitle.setVisibility(View.VISIBLE);
                }
            } else {
                tvPromotionTitle.setVisibility(View.GONE);
            }

            llIcons.setVisibility(View.GONE);
            // The total shows the entry's final price as formatted by the server.
            tvTotal.setText(entry.getFinalEntryPrice().getFormattedValue());

            if (entry.getProduct().isSDD()) {
                rlSupplierDelivery.setVisibility(View.VISIBLE);
            } else {
                rlSupplierDelivery.setVisibility(View.GONE);
            }

            llMismatchPromotion.setVisibility(View.GONE);
            // Each missed promotion adds a line under its section, which starts visible only when
            // there is at least one.
            if (entry.getMissedPromotions() != null && entry.getMissedPromotions().size() > 0) {
                llMismatchPromotion.setVisibility(View.VISIBLE);
                for (int i = 0; i < entry.getMissedPromotions().size(); i++) {
                    View missedPromotionItem = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_product_item_mismatch_prmotion, null, false);
                    TextView txtMisMatchPromo = missedPromotionItem.findViewById(R.id.txtMisMatchPromo);
                    txtMisMatchPromo.setText(entry.getMissedPromotions().get(i).getPromotionDescription());
                    llMismatchPromotionAddView.addView(missedPromotionItem);
                }
            }

            final Product product = entry.getProduct();
            LogUtil.log("productIdweq:" + product.getName());
            tv_product_name.setText(product.getName());
            tv_brand_name.setText(product.getIgcBrandName());
            tv_price.setTextColor(getResources().getColor(R.color.watson_main_purple));
            // The prices from getPrice(false) and getPrice(true) are passed to the shared style
            // helper, which renders the base price and the marked-down price in the two price
            // views.
            Product.setBasePriceMarkDownPriceStyle(tv_original_price, tv_price, product.getPrice(false),
                    product.getPrice(true));
            // Quantity is shown as read-only text ("label quantity"), while the picker view is
            // hidden but still holds the number.
            txtQuantity.setVisibility(View.GONE);
            txtQuantityText.setVisibility(View.VISIBLE);
            txtDeliveryDate.setVisibility(View.GONE);
            txtQuantityText.setText(getString(R.string.order_history_details_quantity) + " " + entry.getQuantity());
            txtQuantity.setText("" + entry.getQuantity());

            // Each tap toggles the missed-promotion list with an animation and flips the arrow to
            // match its new state.
            imgExpandArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (llMismatchPromotionAddView.getVisibility() == View.VISIBLE) {
                        AnimationHelper.collapse(llMismatchPromotionAddView);
                        imgExpandArrow.setImageResource(R.mipmap.icon_arrow_down);
                    } else {
                        AnimationHelper.expand(llMismatchPromotionAddView);
                        imgExpandArrow.setImageResource(R.mipmap.icon_arrow_up);
                    }
                }
            });

            // A row tap flips only that entry's flag and icon and marks the section as not
            // all-selected. Two separate taps ticking both SDD rows still leave the header
            // unticked, and the next header tap ticks all of them.
            rl_select_btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entry.getProduct().isSDD()) {
                        sddAllSelected = false;
                        if (sddSelected.get(rowIndex)) {
                            sddSelected.set(rowIndex, false);
                            img_select_btn_right.setImageResource(R.mipmap.lorrevo_tick_unselected);
                        } else {
                            sddSelected.set(rowIndex, true);
                            img_select_btn_right.setImageResource(R.mipmap.lorrevo_tick_selected);
                        }

                        // The header icon is reset on every row tap, whether the row was ticked or
                        // unticked.
                        ImageView headerSelect = sddHeaderView.findViewById(R.id.ivSelect);
                        headerSelect.setImageResource(R.mipmap.lorrevo_tick_unselected);

                        boolean allSelected = true;
                        for (int i = 0; i < sddSelected.size(); i++) {
                            if (sddSelected.get(i) == false) {
                                allSelected = false;
                                break;
                            }
                        }
                    } else {
                        returnsAllSelected = false;
                        if (returnSelected.get(rowIndex)) {
                            returnSelected.set(rowIndex, false);
                            img_select_btn_right.setImageResource(R.mipmap.lorrevo_tick_unselected);
                        } else {
                            returnSelected.set(rowIndex, true);
                            img_select_btn_right.setImageResource(R.mipmap.lorrevo_tick_selected);
                        }

                        ImageView headerSelect = returnsHeaderView.findViewById(R.id.ivSelect);
                        headerSelect.setImageResource(R.mipmap.lorrevo_tick_unselected);

                        boolean allSelected = true;
                        for (int i = 0; i < returnSelected.size(); i++) {
                            if (returnSelected.get(i) == false) {
                                allSelected = false;
                                break;
                            }
                        }
                    }
                }
            });

            // Opens a number picker preset to the current quantity. A chosen value updates the
            // view and calls adjustQuantityInCart for this entry's number.
            txtQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimpleNumberPickerDialogFragment picker = new SimpleNumberPickerDialogFragment();
                    picker.show(getSupportFragmentManager(), "");
                    picker.setSelectedIndex(Integer.valueOf(txtQuantity.getText().toString().toString()));
                    picker.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The 6+ choice closes the picker and opens a free-text dialog, and
                            // the typed text becomes the quantity instead.
                            if (picker.getSelectedValue().equalsIgnoreCase("6+")) {
                                picker.dismiss();
                                SimpleInputDialogFragment inputDialog = new SimpleInputDialogFragment();

                                inputDialog.setConfirmClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        inputDialog.dismiss();
                                        txtQuantity.setText(inputDialog.getInputText());
                                        showLoading();
                                        WebServiceModel.getInstance(getActivity()).adjustQuantityInCart(entry.getEntryNumber(), inputDialog.getInputText());
                                    }
                                });
                                inputDialog.show(getSupportFragmentManager(), "");
                            } else {
                                picker.dismiss();
                                txtQuantity.setText(picker.getSelectedValue());
                                showLoading();
                                WebServiceModel.getInstance(getActivity()).adjustQuantityInCart(entry.getEntryNumber(), picker.getSelectedValue());
                            }
                        }
                    });
                }
            });

            // A tap elsewhere on the row posts a ProductListOnItemClickEvent with the product and
            // its code on the application event bus for any subscriber to handle.
            ll_root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductListOnItemClickEvent productListOnItemClickEvent = new ProductListOnItemClickEvent();
                    productListOnItemClickEvent.setProductId(entry.getProduct().getCode());
                    productListOnItemClickEvent.setProduct(entry.getProduct());
                    MyApplication.getInstance().eventBus.post(productListOnItemClickEvent);
                }
            });

            llProductAddView.addView(product_item_View);

            // Rows are stored in the same order as their flags, which the header toggle relies on
            // when it updates row icons by index.
            if (entry.getProduct().isSDD()) {
                sddRowViews.add(product_item_View);
            } else {
                returnRowViews.add(product_item_View);
            }
        }
    }
}
