/*
 * Lets the shopper choose a delivery method for the bag and submit it. On first inflation,
 * loadPaymentList reads the cached payment list. When a name and code were set beforehand, it
 * calls showDeliveryOptions to fill the single-choice group with that country's methods.
 * btnApplyOnClick sends the checked code, or routes a signed-out user to MemberBaseActivity, and
 * onResume reapplies a pending code once. The server reply reaches setDeliveryMethodEvent, which
 * either closes the screen or, for four error codes, offers to save the affected entries for
 * later. SaveForLaterResponseEvent then drives that chain one entry at a time before applying
 * again.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.adapter.MyBagNoSupportRegionItemRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.model.DialogItem;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.StaticContentEvent;
import com.lorrevo.android.rest.internal.response.Config;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.rest.lorrevo.event.SaveForLaterResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.SetDeliveryModesResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields below are shared by the click handlers, lifecycle callbacks and EventBus subscribers. The
 * subscribers use ThreadMode.POSTING, so they run on whichever thread posts the event.
 */
public class MyBagSelectDeliveryMethodFragment extends BaseFragment {

    @BindView(R.id.tv_delivery_method)
    TextView tv_delivery_method;
    /**
     * Keys in this group are delivery codes and values are display names, both set by
     * showDeliveryOptions.
     */
    @BindView(R.id.cbx_filter_group)
    CustomCheckBoxGroup cbx_filter_group;
    View rootView;
    public int containerId;
    /**
     * Matched case-insensitively against each payment title's delivery country, and the oversea
     * string inside it decides whether the fee link shows. It must be set together with
     * selectedDeliveryCode before the first onCreateView for options to appear.
     */
    public  String selectedDeliveryName = "";
    /**
     * Overwritten from the checked box on every apply. An empty value makes apply show the
     * not-selected error instead of calling the server.
     */
    public  String selectedDeliveryCode = "";
    /**
     * Read by onResume and then cleared together with pendingDeliveryCode. Only a name equal to
     * AppState.selectDeliveryParam triggers an apply with pendingDeliveryCode.
     */
    public  String pendingDeliveryName = "";
    public  String pendingDeliveryCode = "";
    /**
     * Shown only for oversea names; tapping it requests the "deliveryCalculations" static content.
     */
    @BindView(R.id.tvDeliveryFee)
    TextView tvDeliveryFee;
    /**
     * Supplies the entries listed in the error dialog. When it is non-null, onResume records the
     * checkout analytics screen.
     */
    public CartResponse cartResponse;
    /**
     * Filled from the cached payment list in loadPaymentList. showDeliveryOptions reads it, so
     * loading must happen first.
     */
    ArrayList<PaymentListResponse.CustomFilterPaymentListByTitle> paymentTitles;
    /**
     * A queue drained from its end: each save-for-later call removes the last entry, and each
     * SaveForLaterResponseEvent saves the next until the list is empty.
     */
    ArrayList<Entry> savedEntries;
    /**
     * When false, a successful delivery reply leaves the screen open. btnApplyOnClick sets it back
     * to true on the signed-in path.
     */
    boolean closeOnDeliverySet=true;

    @OnClick({R.id.btnApply})
    public void btnApplyOnClick() {
        // Copies the checked keys. If several were checked, the loop leaves the last one as the
        // code, and an empty list clears it below so a code set earlier is not resent.
        ArrayList<String> keyList;
        keyList = new ArrayList<String>();
        for (int i = 0; i < cbx_filter_group.getCheckedKeyList().size(); i++) {
            keyList.add(cbx_filter_group.getCheckedKeyList().get(i));
        }
        for (int j = 0; j < keyList.size(); j++) {
            LogUtil.logDebug("MyBagSelectDeliveryMethodFragment","keyList :"+ keyList.get(j));
            selectedDeliveryCode = keyList.get(j);
        }
        if (keyList.size() == 0) {
            selectedDeliveryCode = "";
        }
        LogUtil.logDebug("MyBagSelectDeliveryMethodFragment", "selectedDeliveryCode:" + selectedDeliveryCode);

        // Signed-out users go to the member screen with the chosen code under
        // AppState.selectNumberParam. Because the request is started through getActivity(), the
        // activity, not this fragment, receives the result for request 8001.
        if (!AppPreferences.isLoggedIn()) {
           Intent intent = new Intent(getActivity(), MemberBaseActivity.class);
            intent.putExtra("type_fragment", "type_my_bag");
            intent.putExtra("type_data", AppState.selectDeliveryParam);
            intent.putExtra(AppState.selectNumberParam, selectedDeliveryCode);
            getActivity().startActivityForResult(intent, 8001);
            return;
        }
        closeOnDeliverySet=true;
        // The reply arrives as SetDeliveryModesResponseEvent, where loading is hidden again.
        if (!TextUtils.isEmpty(selectedDeliveryCode)) {
            showLoading();
            LogUtil.logDebug("4444","-->");
            WebServiceModel.getInstance(getActivity()).setDeliveryModes(selectedDeliveryCode);
        } else {
            hideLoading();
            showPopupGeneralDialog("", getString(R.string.my_bag_delivery_method_not_select_error), getString(R.string.btn_try_again));
        }
    }

    /**
     * Finds the first payment title whose delivery country equals the name ignoring case, copies
     * its methods into parallel key and value arrays, and fills the group. Codes containing
     * "CVSPickUp" are dropped when CVS pickup is not supported, so three methods with one such
     * code yield two options. The parameters shadow the fields of the same name, and neither field
     * is changed here.
     */
    public void showDeliveryOptions(String selectedDeliveryName,String selectedDeliveryCode) {
        LogUtil.logDebug("MyBagSelectDeliveryMethodFragment", "selectedDeliveryName:" + selectedDeliveryName);
        String[] paymentKey = {};
        String[] paymentValue = {};
        // Icons are paired with the values by position in setValueArrayWithImage.
        int myImageList[] = new int[]{R.mipmap.icon_delivery_home_delivery, R.mipmap.icon_delivery_instore_pickup};
        for (int i = 0; i < paymentTitles.size(); i++) {
            PaymentListResponse.CustomFilterPaymentListByTitle customFilterPaymentListByTitle = paymentTitles.get(i);
            if (customFilterPaymentListByTitle.getDeliveryCountry().equalsIgnoreCase(selectedDeliveryName)) {
                ArrayList<String> codeList = new ArrayList<String>();
                ArrayList<String> nameList = new ArrayList<String>();
                for (int j = 0; j < customFilterPaymentListByTitle.getFilterList().size(); j++) {
                    if(!AppSettings.isCvsPickupSupported()) {
                        if (!customFilterPaymentListByTitle.getFilterList().get(j).getCode().contains("CVSPickUp")) {
                            codeList.add(customFilterPaymentListByTitle.getFilterList().get(j).getCode());
                            nameList.add(customFilterPaymentListByTitle.getFilterList().get(j).getName());
                        }
                    }else {
                        codeList.add(customFilterPaymentListByTitle.getFilterList().get(j).getCode());
                        LogUtil.logDebug("paymentKey", "--> Called " + codeList.get(j));
                        nameList.add(customFilterPaymentListByTitle.getFilterList().get(j).getName());
                        LogUtil.logDebug("paymentValue", "--> Called " + nameList.get(j));
                    }
                }
                paymentKey = new String[codeList.size()];
                paymentValue = new String[nameList.size()];
                for (int k = 0; k < paymentKey.length; k++) {
                    paymentKey[k] = codeList.get(k);
                    paymentValue[k] = nameList.get(k);
                }
                // Only the first matching country is used.
                break;
            }
        }
        // If no country matched or every method was filtered out, this returns before the group is
        // touched, so any options shown earlier stay.
        if (paymentKey.length == 0 && paymentValue.length == 0) {
            return;
        }
        cbx_filter_group.setCheckBoxPosition("right");
        cbx_filter_group.setTextSize(AndroidUtils.dpToPx(14.0F, getBaseActivity()));
        cbx_filter_group.setIsShowBottomLine(true);
        cbx_filter_group.setKeyArray(paymentKey);
        cbx_filter_group.setValueArray(paymentValue);
        cbx_filter_group.setValueArrayWithImage(paymentValue, myImageList);
        cbx_filter_group.setSingleClick();
        // Checks the option whose code equals the given code ignoring case; an empty code checks
        // none.
        for (int i = 0; i < paymentKey.length; i++) {
            String payCode = paymentKey[i];
            if(!TextUtils.isEmpty(selectedDeliveryCode)) {
                if (payCode.equalsIgnoreCase(selectedDeliveryCode)) {
                    cbx_filter_group.setCheckedByPosition(i);
                }
            }
        }
        // The fee link appears only when the name contains the oversea string.
        if(selectedDeliveryName.contains(getString(R.string.my_bag_delivery_method_oversea))){
            tvDeliveryFee.setVisibility(View.VISIBLE);
        }else {
            tvDeliveryFee.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivBtnBack, R.id.ivCross})
    public void ivBtnBackOnClick() {
        onBackPressed();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across onCreateView calls, so binding and loadPaymentList
        // run only the first time. Later calls, such as a return from the back stack, get the same
        // view back.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_my_bag_select_delivery_method_layout, container, false);
            ButterKnife.bind(this, rootView);
            loadPaymentList();
        }
        return rootView;
    }

    public void loadPaymentList(){
        // Hawk returns the freshly built default when nothing is stored under "payment_list".
        PaymentListResponse paymentListResponse =  Hawk.get("payment_list",new PaymentListResponse());
        paymentTitles = paymentListResponse.getPaymentListByTitle();
        LogUtil.logDebug("MyBagSelectDeliveryMethodFragment","customFilterPaymentListByTitle size:"+ paymentTitles.size());
        String[] country_name_array = new String[paymentTitles.size()];
        for (int i = 0; i < paymentTitles.size(); i++) {
            country_name_array[i] = paymentTitles.get(i).getDeliveryCountry();
            LogUtil.logDebug("MyBagSelectDeliveryMethodFragment","getDeliveryCountry:"+ paymentTitles.get(i).getDeliveryCountry());
        }


        // The label is fixed to the Vietnam string whatever countries were loaded.
        tv_delivery_method.setText(R.string.country_vietnam);

        // The reply is handled by onStaticContentEvent, which opens the content in a web view.
        tvDeliveryFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebServiceModel.getInstance(getBaseActivity()).getStaticContent("deliveryCalculations", getTabCurrentPage());
            }
        });

        // Options appear at load only when both name and code were set before the view was first
        // created. Later changes need an explicit showDeliveryOptions call.
        if(!TextUtils.isEmpty(selectedDeliveryName) && !TextUtils.isEmpty(selectedDeliveryCode)) {
            showDeliveryOptions(selectedDeliveryName, selectedDeliveryCode);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A pending name makes this resume show loading. When the name equals
        // AppState.selectDeliveryParam, the pending code is copied and applied, and both pending
        // fields are then cleared so the apply runs once.
        if(!TextUtils.isEmpty(pendingDeliveryName)) {
            showLoading();
            if (pendingDeliveryName.equalsIgnoreCase(AppState.selectDeliveryParam)) {
                selectedDeliveryCode=pendingDeliveryCode;
                btnApplyOnClick();
            }
            pendingDeliveryName = "";
            pendingDeliveryCode = "";
        }
        if (cartResponse != null) {
            String screenName = AnalyticsTracker.checkoutPageName + "/delivery-method";
            AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.checkoutContentType, screenName);
        }
        hideFooter();

    }


    /**
     * Any successful event carrying a type and at least one data item is handled; the type's value
     * is not compared. The first item's content becomes the "url" argument of a WebViewFragment
     * placed in containerId with a back-stack entry, so back returns here. containerId must be set
     * before the fee link is tapped.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStaticContentEvent(StaticContentEvent staticContentEvent) {
        if (staticContentEvent.getSuccess() && staticContentEvent.getType() != null) {
            if (staticContentEvent.getStaticContentResponse().getData()!=null && staticContentEvent.getStaticContentResponse().getData().size() !=0){
                String textStr = staticContentEvent.getStaticContentResponse().getData().get(0).getContent();
                WebViewFragment webViewFragment = new WebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("footer", true);
                bundle.putString("title", getString(R.string.myBag_label_calculateDeliveryFee));
                bundle.putString("url", textStr);
                bundle.putBoolean("basket", true);
                webViewFragment.setArguments(bundle);
                placeFragmentWithBackStack(webViewFragment, containerId);
            }
        }
    }

    /**
     * Continues the save-for-later chain started from the dialog. While entries remain, it saves
     * the last one and removes it; once the list is empty or null, it applies the delivery code
     * again. Starting with three entries, the dialog saves index 2, the next two replies save
     * indexes 1 and 0, and the third reply calls btnApplyOnClick. Whether each save succeeded is
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void SaveForLaterResponseEvent(SaveForLaterResponseEvent saveForLaterResponseEvent) {
        if(savedEntries!=null&&savedEntries.size()>0) {
            int pos = savedEntries.size() - 1;
            WebServiceModel.getInstance(getActivity()).saveForLater(savedEntries.get(pos).getEntryNumber() + "", savedEntries.get(pos).getProduct().getCode(), savedEntries.get(pos).getQuantity() + "");
            savedEntries.remove(pos);
        }else {
            btnApplyOnClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void setDeliveryMethodEvent(final SetDeliveryModesResponseEvent setDeliveryEvent) {
        // Loading is hidden on every reply, success or failure.
        hideLoading();
        if (setDeliveryEvent.getSuccess()) {
            if (!closeOnDeliverySet) {
                return;
            }
            LogUtil.logWithTag("success", "delivey test successful");
            onBackPressed();
        } else {
            // These four codes open the unsupported-item dialog; any other failure shows the
            // generic error dialog with the server message.
            if ((setDeliveryEvent.getErrorCode().equals("E111061") || setDeliveryEvent.getErrorCode().equals("E111021"))
                    || setDeliveryEvent.getErrorCode().equals("E111067") || setDeliveryEvent.getErrorCode().equals("E111068")) {
                ArrayList<DialogItem> dialogItems = new ArrayList<>();
                String [] errorProduct=null;
                // A message such as "No pickup on product.: 123, 456" becomes the list ["123",
                // "456"] once the prefix and spaces are removed. The check reads the cart
                // response's message, while the text that is split comes from the event's own
                // message.
                if(setDeliveryEvent.getCartResponse().getMessage().contains("No pickup on product")) {
                    String errorProductAll = setDeliveryEvent.getMessage().replace("No pickup on product.:", "");
                    String errorProductAll2=errorProductAll.replace(" ","");
                    errorProduct = errorProductAll2.toString().split(",");
                }
                if(errorProduct!=null){
                    for(int i=0;i<cartResponse.getEntries().size();i++){
                       for(int k=0;k<errorProduct.length;k++){
                           // Product codes are compared after removing "BP_", so "BP_123" matches
                           // "123". The entries come from this fragment's cartResponse, not from
                           // the event's.
                           if(cartResponse.getEntries().get(i).getProduct().getCode().replace("BP_","").equals(errorProduct[k].toString())){
                               dialogItems.add(new DialogItem(1,cartResponse.getEntries().get(i)));
                           }
                       }
                    }
                }else {
                    // Without a product list, every entry whose cross-border delivery region is
                    // null is listed.
                    for (int i = 0; i < cartResponse.getEntries().size(); i++) {
                        if (cartResponse.getEntries().get(i).getProduct().getIwaXBorderDeliveryRegion() == null) {
                            dialogItems.add(new DialogItem(1, cartResponse.getEntries().get(i)));
                            String productData = new Gson().toJson(cartResponse.getEntries().get(i).getTotalPrice());
                            LogUtil.logDebug("productData","productData123:"+productData);
                        }
                    }
                }

                final MyBagNoSupportRegionItemRecyclerViewAdapter myBagNoSupportRegionItemRecyclerViewAdapter =
                        new MyBagNoSupportRegionItemRecyclerViewAdapter(this,dialogItems);

                final GeneralDialogFragment generalDialogFragment = new GeneralDialogFragment();

                generalDialogFragment.setImageResource(R.mipmap.icon_nosupportregionpurchased);
                String[] errorCodeArray = setDeliveryEvent.getErrorCode().split(",");
                for(int i=0;i<errorCodeArray.length;i++){
                    Config.ConfigMsgVOList configInfo=AppPreferences.getConfig().getConfigByKey(errorCodeArray[i]);
                    if(configInfo==null) {
                        LogUtil.logDebug("MyBagSelectDeliveryMethodFragment","configInfo null");
                        String configInfoData = new Gson().toJson(configInfo);
                        LogUtil.logDebug("MyBagSelectDeliveryMethodFragment","configInfo:"+configInfoData);
                    }
                }
                String title;
                String message;
                // E111021 and E111068 get their own strings; E111061 and E111067 share the
                // no-support-region text.
                if (setDeliveryEvent.getErrorCode().equals("E111021")) {
                    message = getString(R.string.my_bag_dialog_test_E111021);
                    title = getString(R.string.my_bag_dialog_test_title_E111021);
                } else if (setDeliveryEvent.getErrorCode().equals("E111068")) {
                    message = getString(R.string.my_bag_dialog_error_e111068_msg);
                    title = getString(R.string.my_bag_dialog_error_e111068_title);
                } else{
                    message = getString(R.string.my_bag_dialog_no_support_region_msg);
                    title = getString(R.string.my_bag_dialog_no_support_region_title);
                }
                generalDialogFragment.setTitle(title);
                generalDialogFragment.setMessageText(message);
                generalDialogFragment.setTopText(getString(R.string.mybag_deliveryMethod_alertButton_saveForLater));
                generalDialogFragment.setBottomText(getString(R.string.my_bag_dialog_no_support_buy_next_time));
                generalDialogFragment.setProductAdapter(myBagNoSupportRegionItemRecyclerViewAdapter);
                // Starts saving the adapter's entries with the last one and dismisses the dialog.
                // The rest are saved by SaveForLaterResponseEvent, and the delivery code is
                // applied again after the last reply. With an empty adapter nothing is sent and no
                // apply follows.
                generalDialogFragment.setTopClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(myBagNoSupportRegionItemRecyclerViewAdapter.getItemCount()>0) {
                            savedEntries = myBagNoSupportRegionItemRecyclerViewAdapter.getEntries();
                            if (savedEntries != null && savedEntries.size() > 0) {
                                int pos = savedEntries.size() - 1;
                                showLoading();
                                WebServiceModel.getInstance(getActivity()).saveForLater(savedEntries.get(pos).getEntryNumber() + "", savedEntries.get(pos).getProduct().getCode(), savedEntries.get(pos).getQuantity() + "");
                                savedEntries.remove(pos);
                            }
                        }
                        generalDialogFragment.dismiss();

                    }
                });
                // Only dismisses, so the delivery method stays unset and the screen remains open.
                generalDialogFragment.setBottomClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        generalDialogFragment.dismiss();
                    }
                });
                generalDialogFragment.show(getSupportFragmentManager(), "");
            } else {
                showErrorDialog(setDeliveryEvent.getErrorType(), setDeliveryEvent.getErrorCode(), "", setDeliveryEvent.getMessage(), getString(R.string.btn_dismiss));
            }
        }
    }

}
