/*
 * Lets a logged-in user pick a delivery method for the cart and submits it, handling stock and
 * unsupported-item errors along the way. onCreateView registers the LiveData observers and calls
 * loadPaymentOptions, which fills the country picker from the cached payment list; a picker change
 * event rebuilds the delivery checkbox group through populateDeliveryPicker. onConfirmClick either
 * sends a logged-out user to MemberBaseActivity (the result is stored in onActivityResult and
 * replayed in onResume) or shows a stock dialog and then calls setDeliveryModes. The observers pop
 * the screen on success, or offer save-for-later or a HomeDelivery fallback. The fields
 * pendingApiCalls/completedApiCalls, stockIssuesHandled and popOnSuccess carry state between the
 * click handlers and the observers.
 */
package com.lorrevo.android.fragment.cartOnePage.myBag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.adapter.MyBagNoSupportRegionItemRecyclerViewAdapter;
import com.lorrevo.android.base.BaseEventHandler;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.GeneralDialogFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.model.DialogItem;
import com.lorrevo.android.databinding.MyBagOnePageSelectDeliveryMethodBinding;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.rest.internal.response.StaticContentResponse;
import com.lorrevo.android.rest.updateEvent.EditTextHeaderTextChangeEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.viewmodel.CheckoutViewModel;
import com.lorrevo.android.viewmodel.CartViewModel;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBagOnePageSelectDeliveryMethodFragment extends BaseFragment {

    /**
     * Created once in onCreateView and kept for the fragment's life, so returning from the back
     * stack reuses the same view and handler.
     */
    MyBagOnePageSelectDeliveryMethodBinding binding;
    /**
     * Entries of this cart feed the unsupported-item dialogs, and a non-null value enables screen
     * tracking in onResume.
     */
    public CartResponse cartResponse;
    /**
     * When false, a successful delivery-mode response leaves the user on this screen instead of
     * calling onBackPressed; onConfirmClick sets it back to true before each submit.
     */
    public boolean popOnSuccess = true;
    /**
     * Fragment-scoped model used for static content, save-for-later, quantity changes and the
     * updateDeliveryModes call.
     */
    CartViewModel deliveryViewModel;
    /**
     * Activity-scoped model, so its cart LiveData is shared with other screens of the same
     * activity.
     */
    CheckoutViewModel cartViewModel;
    /**
     * Last chosen delivery code; also pre-selects a checkbox when loadPaymentOptions runs with it
     * already set.
     */
    public String selectedDeliveryCode = "";
    /**
     * pendingApiCalls counts requests sent from the dialogs, and completedApiCalls counts
     * save-for-later results; when they are equal the confirm is retried and both are reset to 0.
     */
    int pendingApiCalls = 0;
    int completedApiCalls = 0;
    /**
     * Set just before the automatic re-confirm so that one confirm skips the stock dialog;
     * onConfirmClick clears it again on each use.
     */
    boolean stockIssuesHandled = false;
    /**
     * Filled by onActivityResult after login and consumed by onResume; returnActionType is cleared
     * after use, returnDeliveryCode is kept.
     */
    public String returnActionType = "";
    public String returnDeliveryCode = "";
    /**
     * Set by loadPaymentOptions and read by populateDeliveryPicker, which therefore must run after
     * it.
     */
    ArrayList<PaymentListResponse.CustomFilterPaymentListByTitle> paymentListByTitle;
    /**
     * View container into which the delivery fee web page is placed.
     */
    public int containerId;

    /**
     * Returns true when a stock dialog was shown, telling onConfirmClick to stop; the confirm then
     * resumes from the save-for-later observer once the dialog's requests return.
     */
    private boolean showStockIssueDialog() {
        // An empty list means no stock problem, so the method returns false and the delivery mode
        // is sent right away.
        ArrayList<DialogItem> dialogItems = deliveryViewModel.buildCartDialogItems(cartResponse);

        if (!dialogItems.isEmpty()) {
            StringBuilder title = new StringBuilder();
            StringBuilder messageText = new StringBuilder();
            String actionText = "";

            // One title, message and button text are shown for the whole list. The out-of-stock
            // texts are used when any item is out of stock.
            boolean hasOutOfStock = false;
            for (DialogItem dialogItem : dialogItems) {
                // type 2: out of stock, otherwise insufficient stock
                if (dialogItem.getType() == 2) {
                    hasOutOfStock = true;
                }
            }
            if (hasOutOfStock) {
                title.append(getString(R.string.myBagOnePage_alertTitle_OutOfStock));
                messageText.append(getString(R.string.myBagOnePage_alertMessage_outOfStock));
                actionText = getString(R.string.myBagOnePage_label_saveForLater).toUpperCase();
            } else {
                title.append(getString(R.string.myBagOnePage_alertTitle_InsufficientStock));
                messageText.append(getString(R.string.myBagOnePage_alertMessage_InsufficientStock));
                actionText = getString(R.string.button_confirm_upper).toUpperCase();
            }

            MyBagNoSupportRegionItemRecyclerViewAdapter adapter =
                    new MyBagNoSupportRegionItemRecyclerViewAdapter(this, dialogItems);
            GeneralDialogFragment dialog = new GeneralDialogFragment();
            dialog.setImageResource(R.mipmap.icon_outofstock);
            dialog.setTopText(actionText);
            dialog.setTitle(title.toString());
            dialog.setMessageText(messageText.toString());
            dialog.setBottomText(getString(R.string.button_cancel_upper));
            // Confirm button: handles every row of the dialog, counting each request in
            // pendingApiCalls before it is sent.
            dialog.setTopClickListener(view -> {
                showLoading();
                dialog.dismiss();

                for (DialogItem dialogItem : adapter.getDialogItems()) {
                    Entry cartEntry = dialogItem.getEntry();

                    // Items whose stock status code is outOfStock (case-insensitive) are moved to
                    // save-for-later with their full cart quantity; any other item is reduced to
                    // the quantity chosen in its dialog row, e.g. an entry of 5 set to 3 sends
                    // adjustQuantityInCart2(entryNumber, "3").
                    if (cartEntry.getProduct().getStock().getStockLevelStatus().getCode().equalsIgnoreCase("outOfStock")) {
                        pendingApiCalls++;
                        deliveryViewModel.saveForLater2("" + cartEntry.getEntryNumber(), cartEntry.getProduct().getCode(), String.valueOf(cartEntry.getQuantity()));
                    } else {
                        LogUtil.logError("qunatity", String.valueOf(dialogItem.getSelectedItemQuantity()));
                        pendingApiCalls++;
                        deliveryViewModel.adjustQuantityInCart2(cartEntry.getEntryNumber(), String.valueOf(dialogItem.getSelectedItemQuantity()));
                    }
                }
            });
            dialog.setBottomClickListener((view) -> dialog.dismiss());
            dialog.setProductAdapter(adapter);
            dialog.show(getSupportFragmentManager(), "");
            return true;
        }

        return false;
    }

    public void observeViewModels() {
        // CartViewModel is scoped to this fragment and CheckoutViewModel to the activity, so the
        // second survives this screen.
        deliveryViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        cartViewModel = ViewModelProviders.of(requireActivity()).get(CheckoutViewModel.class);
        // Clears the shared cart value before observing it, because LiveData hands its last value
        // to a new observer and an old response would otherwise pop this screen or open a dialog.
        cartViewModel.getGetCartLiveData().setValue(null);

        // Opens the delivery fee page only for a successful response with a type and at least one
        // data item; the first item's content is used as the URL. The request comes from the
        // tvDeliveryFee click set in loadPaymentOptions.
        deliveryViewModel.getStaticContentResult().observe(this, staticContentModel -> {
            if (staticContentModel != null && staticContentModel.getSuccess() && staticContentModel.getType() != null
                    && staticContentModel.getStaticContentResponse().getData() != null
                    && staticContentModel.getStaticContentResponse().getData().size() != 0) {
                StaticContentResponse.StaticContentData contentData = staticContentModel.getStaticContentResponse().getData().get(0);
                String webViewUrl = contentData.getContent();
                WebViewFragment deliveryCalculationsFrag = new WebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("footer", true);
                bundle.putString("title", getString(R.string.myBagOnePage_label_calculateDeliveryFee));
                bundle.putString("url", webViewUrl);
                bundle.putBoolean("basket", true);
                deliveryCalculationsFrag.setArguments(bundle);
                placeFragmentWithBackStack(deliveryCalculationsFrag, containerId);

            }
        });

        // Each save-for-later result counts one finished call and reloads the save-for-later list.
        // Example: three rows saved give pendingApiCalls 3, and only the third result makes 3 ==
        // 3, which resets both to 0 and re-runs the confirm.
        deliveryViewModel.getSaveForLaterResult().observe(this, cartResponseModel -> {
            completedApiCalls++;
            cartViewModel.loadSaveForLaterList();
            LogUtil.logDebug("MyBagOnePageSelectDeliveryMethodFragment", "apiCall:" + pendingApiCalls + " apiDone:" + completedApiCalls);
            // once every pending call has returned, retry confirming the delivery method
            if (pendingApiCalls == completedApiCalls) {
                pendingApiCalls = 0;
                completedApiCalls = 0;
                // Runs the confirm again, skipping the stock check since those items were already
                // handled, and then sends the delivery mode.
                stockIssuesHandled = true;
                binding.getData().onConfirmClick();
            }
        });

        // Handles the result of updateDeliveryModes, with the same success, unsupported-item and
        // generic error branches as the shared cart observer below.
        deliveryViewModel.getDeliveryModesResult().observe(this, (cartResponseModel) -> {
            if (cartResponseModel != null) {
                hideLoading();
                if (cartResponseModel.getSuccess()) {
                    // After the user picked the HomeDelivery fallback, a success only hides the
                    // loading and keeps the screen open.
                    if (!popOnSuccess) {
                        return;
                    }

                    LogUtil.logWithTag("success", "delivey test successful");
                    onBackPressed();

                } else if (cartResponseModel.getErrorCode().equals("E111061") ||
                        cartResponseModel.getErrorCode().equals("E111021") || cartResponseModel.getErrorCode().equals("E111067") || cartResponseModel.getErrorCode().equals("E111068")) {
                    ArrayList<DialogItem> dialogItems = new ArrayList<>();
                    String[] unsupportedItemIds = null;
                    // The test is on the nested cart response message, but the ids are parsed from
                    // the model's own message. Example: "No pickup on product.:P1, P2" becomes
                    // ["P1", "P2"] after removing the prefix and spaces and splitting on commas.
                    if (cartResponseModel.getCartResponse().getMessage().contains("No pickup on product")){
                        unsupportedItemIds = cartResponseModel.getMessage().replace("No pickup on product.:", "").replace(" ", "").split(",");
                    }

                    if (unsupportedItemIds != null) {
                        // Matching uses contains on the product code, so an entry matching several
                        // ids is added once per match.
                        for (Entry cartEntry : cartResponse.getEntries()) {
                            for (String id : unsupportedItemIds) {
                                if (cartEntry.getProduct().getCode().contains(id)) {
                                    dialogItems.add(new DialogItem(1, cartEntry));
                                }
                            }
                        }

                    } else {
                        // Without an id list, every entry whose getIwaXBorderDeliveryRegion is
                        // null is listed.
                        for (Entry cartEntry : cartResponse.getEntries()) {
                            if (cartEntry.getProduct().getIwaXBorderDeliveryRegion() == null) {
                                dialogItems.add(new DialogItem(1, cartEntry));
                            }
                        }

                    }
                    MyBagNoSupportRegionItemRecyclerViewAdapter dialogItemAdapter = new MyBagNoSupportRegionItemRecyclerViewAdapter(this, dialogItems);

                    GeneralDialogFragment generalDialogFragment = new GeneralDialogFragment();
                    generalDialogFragment.setImageResource(R.mipmap.icon_nosupportregionpurchased);

                    String messageText;
                    String titleText;
                    switch (cartResponseModel.getErrorCode()) {
                        case "E111021":
                            messageText = getString(R.string.my_bag_dialog_test_E111021);
                            titleText = getString(R.string.my_bag_dialog_test_title_E111021);
                            break;
                        case "E111068":
                            messageText = getString(R.string.my_bag_dialog_error_e111068_msg);
                            titleText = getString(R.string.my_bag_dialog_error_e111068_title);
                            break;
                        default:
                            messageText = getString(R.string.my_bag_dialog_no_support_region_msg);
                            titleText = getString(R.string.my_bag_dialog_no_support_region_title);
                            break;
                    }
                    generalDialogFragment.setTitle(titleText);
                    generalDialogFragment.setMessageText(messageText);
                    generalDialogFragment.setTopText(getString(R.string.mybag_deliveryMethod_alertButton_saveForLater));
                    generalDialogFragment.setBottomText(getString(R.string.my_bag_dialog_no_support_buy_next_time));
                    generalDialogFragment.setProductAdapter(dialogItemAdapter);
                    // Save-for-later button: all rows are counted in pendingApiCalls at once,
                    // before any result arrives, so the observer waits for every one of them.
                    generalDialogFragment.setTopClickListener((view) -> {
                        showLoading();
                        for (int i = 0; i < dialogItemAdapter.getItemCount(); i++) {
                            pendingApiCalls++;
                            final int position = i;
                            // Requests are spaced 1000 ms apart by row index: row 0 runs at once,
                            // row 1 after 1 s, row 2 after 2 s.
                            new Handler().postDelayed(() -> {
                                deliveryViewModel.saveForLater2("" + dialogItemAdapter.getEntry2(position).getEntryNumber(), dialogItemAdapter.getEntry2(position).getProduct().getCode(), "" + dialogItemAdapter.getEntry2(position).getQuantity());
                            }, i * 1000);
                        }
                        // With no rows no result will ever arrive, so the loading indicator is
                        // hidden here.
                        if (dialogItemAdapter.getItemCount() == 0) {
                            hideLoading();
                        }
                        generalDialogFragment.dismiss();
                    });

                    // The other button keeps the user here (popOnSuccess false); for E111067 it
                    // only does that and closes the dialog.
                    generalDialogFragment.setBottomClickListener((view) -> {
                        generalDialogFragment.dismiss();
                        popOnSuccess = false;
                        if (cartResponseModel.getErrorCode().equals("E111061") || cartResponseModel.getErrorCode().equals("E111021") || cartResponseModel.getErrorCode().equals("E111068")) {
                            showLoading();
                            // Leaves only the HomeDelivery checkbox checked so the screen shows
                            // the mode that is being requested.
                            String[] keyArray = binding.checkBoxGroup.getKeyArray();
                            int pos = 0;
                            for (String key : keyArray) {
                                if (key.equals("HomeDelivery")) {
                                    binding.checkBoxGroup.setCheckedByPosition(pos);
                                } else {
                                    binding.checkBoxGroup.setUnCheckedByPosition(pos);
                                }
                                pos++;

                            }
                            deliveryViewModel.updateDeliveryModes("HomeDelivery");
                        }
                    });

                    generalDialogFragment.show(getSupportFragmentManager(), "");
                } else {
                    // Any other error code falls through to the generic error dialog with the
                    // server message.
                    showErrorDialog(cartResponseModel.getErrorType(), cartResponseModel.getErrorCode(), "", cartResponseModel.getMessage(), getString(R.string.btn_dismiss));
                }
            }
        });

        // Acts only on responses whose type is set_delivery_mode, since other screens can post
        // different cart results to this shared LiveData.
        cartViewModel.getGetCartLiveData().observe(this, cartResponseModel -> {
            if (cartResponseModel != null) {
                hideLoading();
                if (cartResponseModel.getType().equalsIgnoreCase("set_delivery_mode")) {
                    if (cartResponseModel.getSuccess()) {
                        if (!popOnSuccess) {
                            return;
                        }

                        // The type is blanked and the value posted again so no observer of the
                        // shared LiveData handles it as a delivery-mode result a second time; this
                        // observer skips it on the next delivery.
                        cartResponseModel.setType("");
                        cartViewModel.getGetCartLiveData().setValue(cartResponseModel);
                        LogUtil.logWithTag("success", "delivey test successful");
                        onBackPressed();
                    } else if (cartResponseModel.getErrorCode().equals("E111061") ||
                            cartResponseModel.getErrorCode().equals("E111021") || cartResponseModel.getErrorCode().equals("E111067") || cartResponseModel.getErrorCode().equals("E111068")) {
                        ArrayList<DialogItem> dialogItems = new ArrayList<>();
                        String[] unsupportedItemIds = null;
                        if (cartResponseModel.getCartResponse().getMessage().contains("No pickup on product")){
                            unsupportedItemIds = cartResponseModel.getMessage().replace("No pickup on product.:", "").replace(" ", "").split(",");
                        }

                        if (unsupportedItemIds != null) {
                            for (Entry cartEntry : cartResponse.getEntries()) {
                                for (String id : unsupportedItemIds) {
                                    if (cartEntry.getProduct().getCode().contains(id)) {
                                        dialogItems.add(new DialogItem(1, cartEntry));
                                    }
                                }
                            }

                        } else {
                            for (Entry cartEntry : cartResponse.getEntries()) {
                                if (cartEntry.getProduct().getIwaXBorderDeliveryRegion() == null) {
                                    dialogItems.add(new DialogItem(1, cartEntry));
                                }
                            }

                        }
                        MyBagNoSupportRegionItemRecyclerViewAdapter dialogItemAdapter = new MyBagNoSupportRegionItemRecyclerViewAdapter(this, dialogItems);

                        GeneralDialogFragment generalDialogFragment = new GeneralDialogFragment();
                        generalDialogFragment.setImageResource(R.mipmap.icon_nosupportregionpurchased);

                        String messageText;
                        String titleText;
                        switch (cartResponseModel.getErrorCode()) {
                            case "E111021":
                                messageText = getString(R.string.my_bag_dialog_test_E111021);
                                titleText = getString(R.string.my_bag_dialog_test_title_E111021);
                                break;
                            case "E111068":
                                messageText = getString(R.string.my_bag_dialog_error_e111068_msg);
                                titleText = getString(R.string.my_bag_dialog_error_e111068_title);
                                break;
                            default:
                                messageText = getString(R.string.my_bag_dialog_no_support_region_msg);
                                titleText = getString(R.string.my_bag_dialog_no_support_region_title);
                                break;
                        }
                        generalDialogFragment.setTitle(titleText);
                        generalDialogFragment.setMessageText(messageText);
                        generalDialogFragment.setTopText(getString(R.string.mybag_deliveryMethod_alertButton_saveForLater));
                        generalDialogFragment.setBottomText(getString(R.string.my_bag_dialog_no_support_buy_next_time));
                        generalDialogFragment.setProductAdapter(dialogItemAdapter);
                        // Same staggered save-for-later flow as in the updateDeliveryModes
                        // observer; results arrive at the save-for-later observer, which re-runs
                        // the confirm.
                        generalDialogFragment.setTopClickListener((view) -> {
                            showLoading();
                            for (int i = 0; i < dialogItemAdapter.getItemCount(); i++) {
                                pendingApiCalls++;
                                final int position = i;
                                new Handler().postDelayed(() -> {
                                    deliveryViewModel.saveForLater2("" + dialogItemAdapter.getEntry2(position).getEntryNumber(), dialogItemAdapter.getEntry2(position).getProduct().getCode(), "" + dialogItemAdapter.getEntry2(position).getQuantity());
                                }, i * 1000);
                            }
                            if (dialogItemAdapter.getItemCount() == 0) {
                                hideLoading();
                            }
                            generalDialogFragment.dismiss();
                        });

                        generalDialogFragment.setBottomClickListener((view) -> {
                            generalDialogFragment.dismiss();
                            popOnSuccess = false;
                            if (cartResponseModel.getErrorCode().equals("E111061") || cartResponseModel.getErrorCode().equals("E111021") || cartResponseModel.getErrorCode().equals("E111068")) {
                                showLoading();
                                String[] keyArray = binding.checkBoxGroup.getKeyArray();
                                int pos = 0;
                                for (String key : keyArray) {
                                    if (key.equals("HomeDelivery")) {
                                        binding.checkBoxGroup.setCheckedByPosition(pos);
                                    } else {
                                        binding.checkBoxGroup.setUnCheckedByPosition(pos);
                                    }
                                    pos++;

                                }
                                // The fallback is sent through the activity-scoped model, so its
                                // result returns to this same observer.
                                cartViewModel.setDeliveryModes("HomeDelivery", false);
                            }
                        });

                        generalDialogFragment.show(getSupportFragmentManager(), "");
                    } else {
                        showErrorDialog(cartResponseModel.getErrorType(), cartResponseModel.getErrorCode(), "", cartResponseModel.getMessage(), getString(R.string.btn_dismiss));
                    }
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.logDebug("MyBagOnePageSelectDeliveryMethodFragment", "requestCode:" + requestCode);
        // 8001 is the request code used by onConfirmClick for the login screen; other codes and
        // cancelled results are ignored.
        if (requestCode == 8001 && resultCode == Activity.RESULT_OK) {
            String returnAction = data.getStringExtra("type_fragment");
            LogUtil.logDebug("MyBagOnePageSelectDeliveryMethodFragment", "returnAction:" + returnAction);
            if (returnAction.equalsIgnoreCase("type_my_bag")) {
                String actionType = data.getExtras().getString("type_data", "");
                // The code is stored only when the return is for this screen, the action matches
                // selectDeliveryParam, and the code is non-empty; onResume then replays the
                // confirm.
                if (actionType.equalsIgnoreCase(AppState.selectDeliveryParam)) {
                    String deliveryCode = data.getExtras().getString(AppState.selectNumberParam, "");
                    if (!TextUtils.isEmpty(deliveryCode)) {
                        returnActionType = actionType;
                        returnDeliveryCode = deliveryCode;
                    }
                }

            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Observers and payment options are set up only on the first view creation, so coming back
        // from the back stack does not register observers a second time.
        if (binding == null) {
            observeViewModels();
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_bag_one_page_select_delivery_method, container, false);
            binding.setData(new MyBagOnePageSelectDeliveryMethodFragment.DeliveryMethodEventHandler());
            // Must follow setData because loadPaymentOptions writes to the bound views and the
            // handler is read through binding.getData().
            binding.getData().loadPaymentOptions();
        }
        return binding.getRoot();
    }

    public class DeliveryMethodEventHandler extends BaseEventHandler {
        public void loadPaymentOptions() {
            // Reads the payment list cached under "payment_list", or an empty PaymentListResponse
            // when the key is absent.
            PaymentListResponse paymentListResponse = Hawk.get("payment_list", new PaymentListResponse());

            paymentListByTitle = paymentListResponse.getPaymentListByTitle();
            LogUtil.logDebug("MyBagOnePageSelectDeliveryMethodFragment", "customFilterPaymentListByTitle size:" + paymentListByTitle.size());

            // One entry per title; the same array serves as keys and labels, so the picker's
            // selected key is the delivery country text itself.
            String[] customFilterNameList = new String[paymentListByTitle.size()];
            for (int i = 0; i < paymentListByTitle.size(); i++) {
                customFilterNameList[i] = paymentListByTitle.get(i).getDeliveryCountry();
                LogUtil.logDebug("MyBagOnePageSelectDeliveryMethodFragment", "getDeliveryCountry:" + paymentListByTitle.get(i).getDeliveryCountry());
            }
            binding.picker.setValueArray(customFilterNameList);
            binding.picker.setKeyArray(customFilterNameList);
            binding.picker.setDrawableBackground(R.drawable.rounded_grey_bg);
            binding.picker.setTextSize(AndroidUtils.dpToPx(18.0F, getBaseActivity()));
            binding.tvDeliveryFee.setOnClickListener(view -> {
                deliveryViewModel.loadStaticContent("deliveryCalculations", getTabCurrentPage());
            });
            // Restores the checkbox list with the earlier choice checked when a delivery code is
            // already known.
            if(!TextUtils.isEmpty(selectedDeliveryCode)){
                populateDeliveryPicker(selectedDeliveryCode);
            }
            binding.tvDeliveryFee.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        }


        public void onBackClick() {
            onBackPressed();
        }

        /**
         * Picks the checked code, sends a logged-out user to log in first, otherwise runs the
         * stock check and submits the delivery mode.
         */
        public void onConfirmClick() {

            // If more than one key were checked the last one would win; an empty list keeps the
            // earlier value.
            ArrayList<String> keyList = new ArrayList<>(binding.checkBoxGroup.getCheckedKeyList());
            for (int i = 0; i < keyList.size(); i++) {
                LogUtil.logDebug("MyBagOnePageSelectDeliveryMethodFragment", "keyList :" + keyList.get(i));
                selectedDeliveryCode = keyList.get(i);
            }
            // The code is cleared only when nothing is checked and no code came back from the
            // login screen, so a replayed confirm from onResume keeps the returned code.
            if(keyList.size()==0 && TextUtils.isEmpty(returnDeliveryCode)){
                selectedDeliveryCode = "";
            }

            LogUtil.logDebug("MyBagOnePageSelectDeliveryMethodFragment", "selectedDeliveryCode:" + selectedDeliveryCode);

            // The chosen code travels with the intent and comes back in the result, letting
            // onResume finish the confirm after login.
            if (!AppPreferences.isLoggedIn()) {
                Intent memberIntent = new Intent(getActivity(), MemberBaseActivity.class);
                memberIntent.putExtra("type_fragment", "type_my_bag");
                memberIntent.putExtra("type_data", AppState.selectDeliveryParam);
                memberIntent.putExtra(AppState.selectNumberParam, selectedDeliveryCode);
                startActivityForResult(memberIntent, 8001);
            } else {
                // The flag is read and reset together so the skip applies to one confirm only;
                // later taps run the stock check again.
                boolean skipStockCheck = stockIssuesHandled;
                stockIssuesHandled = false;
                if(!skipStockCheck && showStockIssueDialog()){
                    return;
                }
                popOnSuccess = true;
                if (!TextUtils.isEmpty(selectedDeliveryCode)) {
                    showLoading();
                    cartViewModel.setDeliveryModes(selectedDeliveryCode, false);
                } else {
                    hideLoading();
                    // No delivery code is selected, so the user is asked to choose one instead of
                    // sending a request.
                    showPopupGeneralDialog("", getString(R.string.myBagOnePage_deliveryMethod_alertMessage_selectDeliveryMethod), getString(R.string.btn_try_again));
                }
            }
        }

        public String getCountryName() {
            return getString(R.string.country_vietnam);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCustomPickerTextChangeEvent(EditTextHeaderTextChangeEvent event) {
        // Any EditTextHeaderTextChangeEvent rebuilds the checkbox list, pre-checking the key now
        // chosen in the picker.
        LogUtil.logDebug("MyBagOnePageSelectDeliveryMethodFragment", "selectedKey:" + binding.picker.getSelectedKey());
        populateDeliveryPicker(binding.picker.getSelectedKey());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the confirm that was interrupted by the login screen, and clears the action so
        // it runs once per return.
        if(!TextUtils.isEmpty(returnActionType)){
            showLoading();
            if(returnActionType.equalsIgnoreCase(AppState.selectDeliveryParam)){
                selectedDeliveryCode = returnDeliveryCode;
                binding.getData().onConfirmClick();
                returnActionType = "";
            }
        }
        if (cartResponse != null) {
            String fullPageName = AnalyticsTracker.checkoutPageName + "/delivery-method";
            AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.checkoutContentType, fullPageName);
        }
        hideFooter();
    }

    /**
     * Collects the code and name of every filter item from all titles, not just the selected one,
     * into parallel key and label arrays, then checks the row whose code equals selectedKey
     * ignoring case.
     */
    public void populateDeliveryPicker(String selectedKey) {
        ArrayList<String> deliveryCodeList = new ArrayList<>();
        ArrayList<String> deliveryValueList = new ArrayList<>();

        PaymentListResponse.CustomFilterPaymentListByTitle customFilterPaymentListByTitle;
        for (int i = 0; i < paymentListByTitle.size(); i++) {
            customFilterPaymentListByTitle = paymentListByTitle.get(i);

            for (int j = 0; j < customFilterPaymentListByTitle.getFilterList().size(); j++) {
                PaymentListResponse.Data item = customFilterPaymentListByTitle.getFilterList().get(j);
                deliveryCodeList.add(item.getCode());
                deliveryValueList.add(item.getName());
            }
        }

        String[] keys;
        String[] values;

        keys = deliveryCodeList.toArray(new String[0]);
        values = deliveryValueList.toArray(new String[0]);

        // With no delivery items the checkbox group is left as it was.
        if (keys.length == 0 && values.length == 0) return;
        binding.checkBoxGroup.setCheckBoxPosition("right");
        binding.checkBoxGroup.setTextSize(AndroidUtils.dpToPx(14.0F, getBaseActivity()));
        binding.checkBoxGroup.setIsShowBottomLine(true);
        binding.checkBoxGroup.setKeyArray(keys);
        binding.checkBoxGroup.setValueArray(values);
        binding.checkBoxGroup.setSingleClick();

        for (int k = 0; k < keys.length; k++) {
            String code = keys[k];
            // An empty selectedKey leaves every row unchecked.
            if (!TextUtils.isEmpty(selectedKey)) {
                if (code.equalsIgnoreCase(selectedKey)) {
                    binding.checkBoxGroup.setCheckedByPosition(k);
                }
            }
        }
    }

}
