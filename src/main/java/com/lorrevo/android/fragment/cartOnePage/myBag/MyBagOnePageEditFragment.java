/*
 * Shows an editable copy of the shopping bag, where items can be selected and then deleted, saved
 * for later or added to the wish list. updateCartList splits the cart from the activity-scoped
 * checkout view model into a supplier-delivery section and a regular section. Each section has an
 * entry list, a view list and a checked-flag list, all with matching indexes. Row taps, the two
 * section select-all boxes and the bottom select-all box all update the same flags, and guard
 * booleans stop their change listeners from looping back into each other. Bulk actions read
 * getSelectedEntries and finish in LiveData observers, where save-for-later sends one request per
 * response.
 */
package com.lorrevo.android.fragment.cartOnePage.myBag;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.base.BaseEventHandler;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.databinding.MyBagOnePageEditBinding;
import com.lorrevo.android.fragment.dialog.SimpleInputDialogFragment;
import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;
import com.lorrevo.android.model.CartDataModel;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.ProductListAddToWishListEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.Promotion;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.android.viewmodel.CartItemViewHelper;
import com.lorrevo.android.viewmodel.CartViewModel;
import com.lorrevo.android.viewmodel.CheckoutViewModel;
import com.lorrevo.android.viewmodel.ProductActionViewModel;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;

public class MyBagOnePageEditFragment extends BaseFragment {
    /**
     * Inflated once in onCreateView and kept for the life of the fragment, so every method that
     * touches views expects onCreateView to have run already.
     */
    MyBagOnePageEditBinding binding;
    /**
     * Passed to each page-change event fired from a missed-promotion link, so the target page
     * opens in this container.
     */
    public int containerId;
    /**
     * Activity-scoped, so its wish-list result LiveData reports adds started from any screen; the
     * counters below only track adds started here.
     */
    ProductActionViewModel wishListViewModel;
    CartViewModel saveForLaterViewModel;
    CheckoutViewModel cartViewModel;
    /**
     * Set only by the cart observer; deleteSelected compares its entry count with the selection
     * before removing.
     */
    public CartResponse cartResponse;

    /**
     * Listener on the regular section's select-all box; it applies the box's new state to every
     * regular item unless updateRegularSelectAll is the one changing the box.
     */
    CompoundButton.OnCheckedChangeListener regularItemsCheckListener;
    CompoundButton.OnCheckedChangeListener sddItemsCheckListener;
    /**
     * Row views for each section, kept so setRegularItemsChecked and setSddItemsChecked can
     * repaint every tick icon.
     */
    ArrayList<View> regularItemViews = new ArrayList<>();
    ArrayList<View> sddItemViews = new ArrayList<>();
    /**
     * Selection flags that match sddEntries and regularEntries index for index; updateCartList
     * resets every flag to false each time it rebuilds the lists.
     */
    ArrayList<Boolean> regularItemChecked = new ArrayList<>();
    ArrayList<Boolean> sddItemChecked = new ArrayList<>();
    /**
     * These list objects are cleared and refilled, never replaced, so row click handlers that hold
     * a reference still index into the current data.
     */
    ArrayList<Entry> sddEntries = new ArrayList<>();
    ArrayList<Entry> regularEntries = new ArrayList<>();
    /**
     * Set by toggleSelectAll so that syncSelectAllCheckbox does nothing while the section boxes
     * cascade; the other two flags keep each section's listener from firing when its box is set in
     * code.
     */
    Boolean isSyncingSelectAll = false;
    Boolean isRegularSelectAllSyncing = false;
    Boolean isSddSelectAllSyncing = false;
    /**
     * Save-for-later progress: pendingDeleteCount is how many selected entries to send, and
     * deletedCount is how many have been sent.
     */
    int pendingDeleteCount = 0;
    int deletedCount = 0;

    /**
     * Wish-list progress: the analytics event fires once wishListAddedCount reaches
     * pendingWishListAddCount, and then both reset to zero.
     */
    int pendingWishListAddCount = 0;
    int wishListAddedCount = 0;

    /**
     * Rebuilds both sections from the view model's cart, not from the cartResponse field, and
     * clears every selection. Runs on first view creation and after every cart result, including
     * failed ones.
     */
    private void updateCartList() {
        // This local shadows the field, so the fragment's cartResponse is neither read nor changed
        // here.
        CartResponse cartResponse = cartViewModel.getCartResponse();

        //free shipping info
        if (cartResponse.isFreeShippingFlag()) {
            binding.lorrevoSpendMoreText.setVisibility(View.GONE);
        } else {
            // The remaining amount comes from CheckoutState; the spend-more banner only shows
            // while that amount is above zero.
            Double remainingFreeDelivery = CheckoutState.getRemainingForFreeDelivery(cartResponse);
            if (remainingFreeDelivery > 0) {
                String remainingStr;
                if (remainingFreeDelivery <= 0) {
                    remainingStr = "";
                } else {
                    remainingStr = CommonUtils.formatPrice(remainingFreeDelivery.doubleValue());
                }
                binding.lorrevoSpendMoreText.setVisibility(View.VISIBLE);
                // Used only in the branches without the delivery template, where it is the text to
                // highlight in place of the formatted amount.
                String remainingWithoutPlus = CommonUtils.normalizePrice(remainingStr);
                // The string resource holds an {R1} placeholder that is replaced with the
                // formatted remaining amount.
                String fullText = getString(R.string.myBagOnePage_label_spendMoreEnjoyFreeDelivery).replace("{R1}", remainingStr);
                // A delivery description saved in Hawk under DELIVERY_MODE_DESC adds a second
                // line, but only if it has at least one of the three placeholders.
                if (!TextUtils.isEmpty(Hawk.get("DELIVERY_MODE_DESC", ""))) {
                    String generalTxt = Hawk.get("DELIVERY_MODE_DESC", "");
                    // For example, with a stored "Via {deliveryTypeName}: ${dummyItemPrice}",
                    // promoCode "X" and a formatted delivery cost "Y", the second line reads "Via
                    // X: Y".
                    if (generalTxt.contains("{deliveryTypeName}") || generalTxt.contains("${dummyItemPrice}") || generalTxt.contains("${theDeliveryTypeHurdle}")) {
                        String deliverTypeNameInfo = "";
                        String dummyItemInfo = "";
                        String hurdle = "";
                        // Any placeholder whose source value is empty is replaced with an empty
                        // string rather than left in the text.
                        deliverTypeNameInfo = !TextUtils.isEmpty(CheckoutState.promoCode) ? CheckoutState.promoCode : "";
                        dummyItemInfo = !TextUtils.isEmpty(cartResponse.getDeliveryCost().getFormattedValue()) ? cartResponse.getDeliveryCost().getFormattedValue() : "";
                        // The threshold is kept as a string, parsed to a double and formatted as a
                        // price the same way as the remaining amount.
                        hurdle = !TextUtils.isEmpty(CheckoutState.getFreeDeliveryThreshold()) ? CommonUtils.formatPrice(Double.parseDouble(CheckoutState.getFreeDeliveryThreshold())) : "";

                        // The description is read from Hawk again here rather than reusing
                        // generalTxt; it is the same key with the same default.
                        String bottomStr = Hawk.get("DELIVERY_MODE_DESC", "");
                        bottomStr = bottomStr.replace("{deliveryTypeName}", deliverTypeNameInfo);
                        bottomStr = bottomStr.replace("${dummyItemPrice}", dummyItemInfo);
                        bottomStr = bottomStr.replace("${theDeliveryTypeHurdle}", hurdle);
                        // The banner text is joined to the description with a newline, so the
                        // amount to highlight is located in the joined string.
                        fullText += "\n" + bottomStr;
                        SpannableString ss = new SpannableString(fullText);
                        // Colours the first occurrence of the formatted remaining amount in
                        // shocking pink; the span covers exactly its length, starting at indexOf.
                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.shocking_pink)), fullText.indexOf(remainingStr), fullText.indexOf(remainingStr) + remainingStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        binding.lorrevoSpendMoreText.setText(ss);
                    } else {
                        SpannableString ss = new SpannableString(fullText);
                        // Without the template, the normalized amount is highlighted instead of
                        // the formatted one.
                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.shocking_pink)), fullText.indexOf(remainingWithoutPlus), fullText.indexOf(remainingWithoutPlus) + remainingWithoutPlus.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        binding.lorrevoSpendMoreText.setText(ss);
                        binding.lorrevoSpendMoreText.setVisibility(View.VISIBLE);
                    }
                } else {
                    SpannableString ss = new SpannableString(fullText);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.shocking_pink)), fullText.indexOf(remainingWithoutPlus), fullText.indexOf(remainingWithoutPlus) + remainingWithoutPlus.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    binding.lorrevoSpendMoreText.setText(ss);
                    binding.lorrevoSpendMoreText.setVisibility(View.VISIBLE);
                }
            } else {
                binding.lorrevoSpendMoreText.setVisibility(View.GONE);
            }
        }
        // The supplier-section banner is always hidden here, whatever the cart holds.
        binding.supplierSpendMoreText.setVisibility(View.GONE);

        // Old rows are removed before new ones are added, so the view lists and flag lists hold
        // only the rows built in this call.
        regularItemViews.clear();
        sddItemViews.clear();
        binding.lorrevoProductList.removeAllViews();
        binding.supplierProductList.removeAllViews();

        regularItemChecked.clear();
        sddItemChecked.clear();
        sddEntries.clear();
        regularEntries.clear();
        // Free gifts, pure free gifts, samples and entries without a product are left out, so they
        // can never be selected, and SDD products go to the supplier section. Example: entries [A
        // regular, B gift, C SDD] give regularEntries [A] and sddEntries [C].
        for (Entry entry :
                cartResponse.getEntries()) {
            if (entry.getProduct() != null && !entry.getProduct().isFreeGift()
                    && !entry.getProduct().isPureFreeGift() && !entry.getProduct().isSample()) {
                if (entry.getProduct().isSDD()) {
                    sddEntries.add(entry);
                } else {
                    regularEntries.add(entry);
                }
            }
        }
        // If both lists are empty, neither section layout changes visibility here; the cart
        // observer switches to the empty-cart views in that case.
        if (sddEntries.size() > 0 || regularEntries.size() > 0) {
            for (int i = 0; i < sddEntries.size(); i++) {
                sddItemChecked.add(false);
            }
            for (int i = 0; i < regularEntries.size(); i++) {
                regularItemChecked.add(false);
            }
            // Each section is shown only when it has entries, and its rows are added in cart
            // order.
            if (sddEntries.size() > 0) {
                binding.supplierDeliveryLayout.setVisibility(View.VISIBLE);
                for (Entry entry :
                        sddEntries) {
                    addProductItemView(entry, sddEntries, binding.supplierProductList, true);
                }
            } else {
                binding.supplierDeliveryLayout.setVisibility(View.GONE);
            }
            if (regularEntries.size() > 0) {
                binding.lorrevoDeliveryLayout.setVisibility(View.VISIBLE);
                for (Entry entry :
                        regularEntries) {
                    addProductItemView(entry, regularEntries, binding.lorrevoProductList, false);
                }
            } else {
                binding.lorrevoDeliveryLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Connects each section's select-all box to a listener that applies the box's state to every
     * item in that section and then updates the bottom box.
     */
    private void bindCheckListeners() {
        // Skipped while updateRegularSelectAll sets the box in code; without the guard, unticking
        // one row would clear the section box, fire this listener and untick every other row too.
        regularItemsCheckListener = ((compoundButton, b) -> {
            if (!isRegularSelectAllSyncing) {
                setRegularItemsChecked(b);
                syncSelectAllCheckbox();
            }
        });
        // Same as the regular listener, for the supplier-delivery section, guarded by its own
        // flag.
        sddItemsCheckListener = ((compoundButton, b) -> {
            if (!isSddSelectAllSyncing) {
                setSddItemsChecked(b);
                syncSelectAllCheckbox();
            }
        });

        // Only the section boxes get listeners; the bottom select-all box is driven by
        // toggleSelectAll and syncSelectAllCheckbox.
        binding.selectAllLorrevoCheckBox.setOnCheckedChangeListener(regularItemsCheckListener);
        binding.selectAllSddCheckBox.setOnCheckedChangeListener(sddItemsCheckListener);
    }

    /**
     * Must run before the first observer delivery. LiveData delivers only while the fragment is
     * started, which is after onCreateView has set binding, so the observers can use it.
     */
    private void initViewModels() {
        wishListViewModel = ViewModelProviders.of(requireActivity()).get(ProductActionViewModel.class);
        // Scoped to this fragment, so save-for-later and remove results come only from requests
        // sent here, while the checkout and product-action view models are shared with the
        // activity.
        saveForLaterViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        cartViewModel = ViewModelProviders.of(requireActivity()).get(CheckoutViewModel.class);
        // Each cart result hides the loading indicator, stores the cart on the shared view model
        // when it succeeds, and switches between the item list and the empty-cart views.
        cartViewModel.getGetCartLiveData().observe(this, model -> {
            if (model != null) {
                hideLoading();
                if (model.getSuccess()) {
                    cartResponse = model.getCartResponse();
                    // The shared view model is updated first because updateCartList reads the cart
                    // from it.
                    cartViewModel.setCartResponse(cartResponse);
                    // An empty cart shows the empty views and hides the buttons. Logged-in users
                    // always see the non-login empty view; others see the login prompt only when
                    // AppSettings allows it.
                    if (cartResponse.getEntries().size() > 0) {
                        binding.rootScroll.setVisibility(View.VISIBLE);
                        binding.emptyScroll.setVisibility(View.GONE);
                        binding.buttonView.setVisibility(View.VISIBLE);
                    } else {
                        binding.emptyScroll.setVisibility(View.VISIBLE);
                        binding.rootScroll.setVisibility(View.GONE);
                        binding.buttonView.setVisibility(View.GONE);
                        if (AppPreferences.isLoggedIn()) {
                            binding.emptyWithLoginLayout.setVisibility(View.GONE);
                            binding.emptyWithoutLoginView.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyWithLoginLayout.setVisibility(AppSettings.isEmptyCartLoginShown() ? View.VISIBLE : View.GONE);
                            binding.emptyWithoutLoginView.setVisibility(AppSettings.isEmptyCartLoginShown() ? View.GONE : View.VISIBLE);
                        }
                    }
                }
                // Runs even when the request failed, in which case the list is rebuilt from the
                // cart the view model already holds.
                updateCartList();
            }
        });

        // Continues the save-for-later chain that saveSelectedForLater starts, then refreshes the
        // bag and leaves the screen once the last item is saved.
        saveForLaterViewModel.getSaveForLaterResult().observe(this, model -> {
            if (model != null) {
                hideLoading();
                // Save-for-later runs one request at a time, and each response triggers the next.
                // With 3 selected: saveSelectedForLater sends index 0 and sets deletedCount to 1.
                // The responses then send index 1 and index 2, leaving deletedCount at 3. The
                // fourth response finds 3 > 3 false and finishes. A failed response ends the
                // chain at once and shows the error dialog.
                if (pendingDeleteCount > deletedCount && model.getSuccess()) {
                    // more delete task
                    showLoading();
                    // getSelectedEntries is read again for each step, so the index stays valid
                    // only while the selection flags are unchanged during the chain.
                    Entry currentDelItem = getSelectedEntries().get(deletedCount);
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, currentDelItem.getProduct().getCodeWithBP());
                    bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, currentDelItem.getProduct().getVariantCode());
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, AnalyticsTracker.getItemName(currentDelItem.getProduct()));
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, AnalyticsTracker.getCategoryPath(currentDelItem.getProduct()));
                    bundle.putString(FirebaseAnalytics.Param.PRICE, currentDelItem.getProduct().getPrice().getFormattedValue());
                    bundle.putString(AnalyticsTracker.eventLabelKey, currentDelItem.getProduct().getCodeWithBP());
                    AnalyticsTracker.trackActivityEvent(getBaseActivity(), "kFIREventSaveForLater", bundle);
                    // Each request sends the entry number, the product code and the current
                    // quantity, as strings.
                    saveForLaterViewModel.saveForLater2(currentDelItem.getEntryNumber() + "", currentDelItem.getProduct().getCode(), currentDelItem.getQuantity() + "");
                    deletedCount++;
                } else {
                    // After the last success, the shared cart data is told to show the bag, the
                    // saved-for-later list is reloaded, and the fragment goes back.
                    if (model.getSuccess()) {
                        cartViewModel.getCartDataLiveData().setValue(new CartDataModel(CartDataModel.CartData.MYBAG));
                        cartViewModel.loadSaveForLaterList();
                        onBackPressed();
                    } else {
                        showErrorDialog(model.getErrorType(), model.getErrorCode(), "", model.getMessage(), getString(R.string.btn_dismiss));
                    }
                }
            }
        });
        // After a removal the cart is always requested again, success or not; that reply goes
        // through the cart observer, which rebuilds the lists.
        saveForLaterViewModel.getRemoveFromCartResult().observe(this, status -> {
            hideLoading();
            // The true argument is passed straight to the view model; what it controls is decided
            // there.
            cartViewModel.requestGetCart(true);
            if (status.getSuccess()) {
                // Unchecking a section box that was checked fires its listener, which also
                // unchecks that section's items.
                binding.selectAllCheckBox.setChecked(false);
                binding.selectAllLorrevoCheckBox.setChecked(false);
                binding.selectAllSddCheckBox.setChecked(false);
            }
        });
        // Counts each add result whether or not it succeeded, so a failed add still brings the
        // counter closer to the pending total.
        wishListViewModel.getWishListResult().observe(this, model -> {
            LogUtil.logDebug("BaseFragment", "WishListActionEvent getType:" + model.getType());
            if (model.getType().equalsIgnoreCase("add")) {
                wishListAddedCount++;
            }
            hideLoading();
            if (model.getSuccess()) {
                if (model.getType().equalsIgnoreCase("add")) {
                    // The Create_Wishlist event is logged once per batch, on the success that
                    // brings the count up to the number of products sent. Example: 3 sent, so the
                    // third add result, if it succeeded, logs it.
                    if (pendingWishListAddCount == wishListAddedCount) {
                        pendingWishListAddCount = 0;
                        wishListAddedCount = 0;
                        Bundle bundle = new Bundle();
                        bundle.putString(AnalyticsTracker.eventLabelKey, "");
                        AnalyticsTracker.trackActivityEvent(getBaseActivity(), "Create_Wishlist", bundle);
                    }
                }
            } else {
                showErrorDialog(model.getErrorType(), model.getErrorCode(), getString(R.string.my_acc_personal_info_wish_list),
                        model.getMessage(), getString(R.string.btn_dismiss));
            }
        });
    }

    // Update selectAllSddCheckBox only
    public Boolean updateSddSelectAll() {
        // Raises the guard so the setChecked calls below don't run sddItemsCheckListener, which
        // would overwrite every item flag. An empty list leaves the box checked and returns true.
        isSddSelectAllSyncing = true;
        for (int i = 0; i < sddItemChecked.size(); i++) {
            if (!sddItemChecked.get(i)) {
                binding.selectAllSddCheckBox.setChecked(false);
                syncSelectAllCheckbox();
                isSddSelectAllSyncing = false;
                return false;
            }
        }
        // Reached only when every flag is true; the bottom box is then re-synced against both
        // sections.
        binding.selectAllSddCheckBox.setChecked(true);
        syncSelectAllCheckbox();
        isSddSelectAllSyncing = false;
        return true;
    }

    // Sync the bottom selectAllCheckBox with the item states, unless a select-all toggle is in progress
    public void syncSelectAllCheckbox() {
        // While toggleSelectAll is cascading, the bottom box already holds its target state and
        // must not be recalculated from half-updated flags.
        if (isSyncingSelectAll) {
            return;
        }

        // For regularItemChecked
        for (int i = 0; i < regularItemChecked.size(); i++) {
            // The bottom box is checked only if every flag in both sections is true. Example:
            // regular [true, false] stops here and unchecks it; both lists empty leaves it
            // checked.
            if (!regularItemChecked.get(i)) {
                binding.selectAllCheckBox.setChecked(false);
                return;
            }
        }

        // For sddItemChecked
        for (int i = 0; i < sddItemChecked.size(); i++) {
            if (!sddItemChecked.get(i)) {
                binding.selectAllCheckBox.setChecked(false);
                return;
            }
        }

        // Both regularItemChecked & sddItemChecked are all checked
        binding.selectAllCheckBox.setChecked(true);
    }

    // Update selectAllLorrevoCheckBox only
    public Boolean updateRegularSelectAll() {
        // Same as updateSddSelectAll, for the regular section, its box and its own guard flag.
        isRegularSelectAllSyncing = true;
        for (int i = 0; i < regularItemChecked.size(); i++) {
            if (!regularItemChecked.get(i)) {
                binding.selectAllLorrevoCheckBox.setChecked(false);
                syncSelectAllCheckbox();
                isRegularSelectAllSyncing = false;
                return false;
            }
        }
        binding.selectAllLorrevoCheckBox.setChecked(true);
        syncSelectAllCheckbox();
        isRegularSelectAllSyncing = false;
        return true;
    }

    /**
     * Collects checked regular entries and then checked SDD entries, and reverses the result.
     * Example: regular [A, B] and SDD [C] all checked gives [C, B, A].
     */
    public ArrayList<Entry> getSelectedEntries() {
        ArrayList<Entry> selectedEntries = new ArrayList<>();
        for (int i = 0; i < regularItemChecked.size(); i++) {
            if (regularItemChecked.get(i)) {
                selectedEntries.add(regularEntries.get(i));
            }
        }
        for (int i = 0; i < sddItemChecked.size(); i++) {
            if (sddItemChecked.get(i)) {
                selectedEntries.add(sddEntries.get(i));
            }
        }
        // Every caller, including the save-for-later chain, uses this reversed order.
        Collections.reverse(selectedEntries);
        return selectedEntries;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view only on the first call and reuses the same binding afterwards, so
        // observers and listeners are registered once even if the view is requested again.
        if (binding == null) {
            initViewModels();
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_bag_one_page_edit, container, false);
            // The handler's constructor writes to binding, so it has to be created after the
            // inflate above.
            binding.setHandlers(new MyBagEventHandler());
            bindCheckListeners();
            updateCartList();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the shared loading LiveData to true when the fragment is destroyed, for whichever
        // screen observes the checkout view model next.
        cartViewModel.getLoadingLiveData().setValue(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The footer is hidden each time the fragment resumes, as well as when the handler is
        // built.
        hideFooter();
    }

    /**
     * Sets every regular flag and tick icon to one state, then updates the section box through the
     * guarded updater so its listener doesn't fire again.
     */
    public void setRegularItemsChecked(boolean checked) {
        for (int i = 0; i < regularItemChecked.size(); i++) {
            // The inner loop repaints all regular rows for every flag; the result is the same as
            // repainting them once.
            regularItemChecked.set(i, checked);
            for (View view : regularItemViews) {
                ImageView ivSelectBtn = view.findViewById(R.id.ivSelectBtn);
                if (checked) {
                    ivSelectBtn.setImageResource(R.mipmap.lorrevo_tick_selected);
                } else {
                    ivSelectBtn.setImageResource(R.mipmap.lorrevo_tick_unselected);
                }
            }
        }
        // With no regular items, the update still marks the section box checked, because
        // updateRegularSelectAll treats an empty list as all selected.
        updateRegularSelectAll();
    }

    /**
     * Same as setRegularItemsChecked, for the supplier-delivery items and their select-all box.
     */
    public void setSddItemsChecked(boolean checked) {
        for (int i = 0; i < sddItemChecked.size(); i++) {
            sddItemChecked.set(i, checked);
            for (View view : sddItemViews) {
                ImageView ivSelectBtn = view.findViewById(R.id.ivSelectBtn);
                if (checked) {
                    ivSelectBtn.setImageResource(R.mipmap.lorrevo_tick_selected);
                } else {
                    ivSelectBtn.setImageResource(R.mipmap.lorrevo_tick_unselected);
                }
            }
        }
        updateSddSelectAll();
    }

    /**
     * Puts the free label in the price field only when the entry's total price exists and is
     * exactly zero; otherwise the field is left as it is.
     */
    private void setFreePriceText(TextView price, Entry entry) {
        if (entry.getTotalPrice() != null) {
            if (entry.getTotalPrice().getValue() == 0) {
                price.setText(R.string.my_bag_free);
            }
        }
    }

    /**
     * Inflates one bag row, binds it to the entry, adds it to the container and records it in the
     * view list for its section. listData must be the section list the entry is in, because its
     * index there is the row's selection index.
     */
    private void addProductItemView(Entry entry, ArrayList<Entry> listData, LinearLayout layoutContainer, Boolean isSddProduct) {

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View itemView = inflater.inflate(R.layout.view_my_bag_one_page_product_item_with_swipe, null, false);
        // The product code is stored as the view tag, so a row can be found by code.
        itemView.setTag(entry.getProduct().getCode());
        ConstraintLayout clRootView = itemView.findViewById(R.id.clRootView);
        SwipeLayout swipeLayout = itemView.findViewById(R.id.swipe_layout);
        ImageView ivProductImage = itemView.findViewById(R.id.ivProductImage);
        FlexboxLayout fblPromotionAddView = itemView.findViewById(R.id.fblPromotionAddView);
        FlexboxLayout fblPromotionAddViewHidden = itemView.findViewById(R.id.fblPromotionAddViewHidden);
        LinearLayout llMissedOfferAddView = itemView.findViewById(R.id.llMissedOfferAddView);
        LinearLayout llMissedOfferAddViewHidden = itemView.findViewById(R.id.llMissedOfferAddViewHidden);
        ImageView ivMissedOfferExpand = itemView.findViewById(R.id.ivMissedOfferExpand);
        ConstraintLayout clMissedOffer = itemView.findViewById(R.id.clMissedOffer);

        TextView tvProductName = itemView.findViewById(R.id.tvProductName);
        TextView tvBrandName = itemView.findViewById(R.id.tvBrandName);
        TextView tvPrice = itemView.findViewById(R.id.tvPrice);
        TextView tvOriginalPrice = itemView.findViewById(R.id.tvOriginalPrice);
        TextView tvTotal = itemView.findViewById(R.id.tvTotal);
        ImageView ivAddToWishList = itemView.findViewById(R.id.ivAddToWishList);
        TextView tvAddToWishList = itemView.findViewById(R.id.tvAddToWishList);
        TextView tvQuantity = itemView.findViewById(R.id.tvQuantity);
        TextView tvQuantityText = itemView.findViewById(R.id.tvQuantityText);
        ConstraintLayout clRootProduct = itemView.findViewById(R.id.clProductRoot);
        ImageView ivSelectBtn = itemView.findViewById(R.id.ivSelectBtn);

        ImageView ivStoreTag = itemView.findViewById(R.id.imgLorrevoIcon);
        ImageView ivOversea = itemView.findViewById(R.id.ivOversea);
        LinearLayout llPromoAndQuantity = itemView.findViewById(R.id.llPromoAndQuantity);
        RelativeLayout rlSupplierDelivery = itemView.findViewById(R.id.rlSupplierDelivery);

        // The tick icon is always visible in this edit screen, and the extra left padding keeps
        // the promotion and quantity area clear of it.
        ivSelectBtn.setVisibility(View.VISIBLE);
        llPromoAndQuantity.setPadding(AndroidUtils.dpToPx(60.0F, requireContext()), AndroidUtils.dpToPx(5.0F, requireContext()), AndroidUtils.dpToPx(15.0F, requireContext()), AndroidUtils.dpToPx(5.0F, requireContext()));

        // Tapping a row flips only that row's flag and icon, then updates the section box and the
        // bottom box without changing the other rows.
        clRootProduct.setOnClickListener(view -> {
            if (entry.getProduct().isSDD()) {
                // The index is looked up when the row is tapped, in the list that updateCartList
                // refills in place, so it matches the flag list built in the same pass.
                int index = listData.indexOf(entry);
                sddItemChecked.set(index, !sddItemChecked.get(index));
                if (sddItemChecked.get(index)) {
                    ivSelectBtn.setImageResource(R.mipmap.lorrevo_tick_selected);
                } else {
                    ivSelectBtn.setImageResource(R.mipmap.lorrevo_tick_unselected);
                }
                updateSddSelectAll();
            } else {
                int index = listData.indexOf(entry);
                regularItemChecked.set(index, !regularItemChecked.get(index));
                if (regularItemChecked.get(index)) {
                    ivSelectBtn.setImageResource(R.mipmap.lorrevo_tick_selected);
                } else {
                    ivSelectBtn.setImageResource(R.mipmap.lorrevo_tick_unselected);
                }
                updateRegularSelectAll();
            }
        });

        // The original price is always drawn with a strike-through line.
        tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        Product product = entry.getProduct();

        // Swiping is turned off, so the swipe actions in the layout can't be reached on this
        // screen.
        swipeLayout.setSwipeEnabled(false);
        if (product.getImages() != null && product.getImages().size() > 0) {
            ArrayList<Product.Image> images = (ArrayList<Product.Image>) product.getImages();
            for (int i = 0; i < images.size(); i++) {
                // Loads each image that is both PRIMARY and prodcat from the shop host. If more
                // than one matches, a later load replaces the earlier one on the same ImageView.
                if (images.get(i).getImageType().equalsIgnoreCase("PRIMARY") && "prodcat".equalsIgnoreCase(images.get(i).getFormat())) {
                    GlideApp.with(requireContext())
                            .load("https://www.shop.example" + images.get(i).getUrl())
                            .placeholder(R.mipmap.lorrevo_default_product_image)
                            .into(ivProductImage);
                }
            }
        }

        if (product.isSDD()) {
            rlSupplierDelivery.setVisibility(View.VISIBLE);
        } else {
            rlSupplierDelivery.setVisibility(View.GONE);
        }

        // The row's position and the section size are passed to the card background helper, which
        // is only called from Lollipop up.
        int totalSize = listData.size();
        int currentIndex = listData.indexOf(entry);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CartItemViewHelper.applyCardBackground(requireContext(), clRootView, currentIndex, totalSize);
        }
        // Applied-promotion tags are split between a shown flexbox and a hidden one by the helper.
        CartItemViewHelper.addPromotionTags(requireContext(), fblPromotionAddView, fblPromotionAddViewHidden, entry.getAppliedPromotionsDescription());

        // The expand arrow shows only when there is more than one missed promotion, since the
        // first one is always visible.
        if (entry.getMissedPromotions() != null && entry.getMissedPromotions().size() > 0) {
            if (entry.getMissedPromotions().size() > 1) {
                ivMissedOfferExpand.setVisibility(View.VISIBLE);
            } else {
                ivMissedOfferExpand.setVisibility(View.GONE);
            }
        }
        // Toggles the hidden missed-offer list with an animation and flips the arrow icon to
        // match.
        ivMissedOfferExpand.setOnClickListener(v -> {
            if (llMissedOfferAddViewHidden.getVisibility() == View.VISIBLE) {
                AnimationHelper.collapse(llMissedOfferAddViewHidden);
                ivMissedOfferExpand.setImageResource(R.mipmap.ic_arrow_down);
            } else {
                AnimationHelper.expand(llMissedOfferAddViewHidden);
                ivMissedOfferExpand.setImageResource(R.mipmap.ic_arrow_up);
            }
        });

        // The first missed promotion goes into the visible list and the rest into the hidden one.
        // Example: 3 promotions give 1 shown and 2 behind the arrow.
        if (entry.getMissedPromotions() != null && entry.getMissedPromotions().size() > 0) {
            llMissedOfferAddView.setVisibility(View.VISIBLE);
            clMissedOffer.setVisibility(View.VISIBLE);
            for (int i = 0; i < entry.getMissedPromotions().size(); i++) {
                // The link and description are copied into locals for each promotion, so each
                // row's click handler opens its own page.
                String link = ((Promotion) entry.getMissedPromotions().get(i)).getLink();
                String title = ((Promotion) entry.getMissedPromotions().get(i)).getDescription();
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_bag_one_page_product_item_mismatch_promotion, null, false);
                TextView tvMisMatchPromo = view.findViewById(R.id.tvMisMatchPromo);
                tvMisMatchPromo.setText(((Promotion) entry.getMissedPromotions().get(i)).getDescription());
                tvMisMatchPromo.setOnClickListener(v -> {
                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                    event.setContainerId(containerId);
                    event.setContentType(link);
                    event.setPageName(title);
                    handlePatternPageChange(event, containerId, "", "");
                });
                // Only index 0 counts as visible here, which matches the arrow rule above.
                if (i < 1) {
                    llMissedOfferAddView.addView(view);
                } else {
                    llMissedOfferAddViewHidden.addView(view);
                }
            }
        } else {
            clMissedOffer.setVisibility(View.GONE);
        }

        // The brand uses the IGC name when it is set and falls back to the GTM brand name; if
        // neither is set it is blank.
        String brand = "";
        if (!TextUtils.isEmpty(product.getIgcBrandName())) {
            brand = product.getIgcBrandName();
        } else if (!TextUtils.isEmpty(product.getGtmBrandName())) {
            brand = product.getGtmBrandName();
        }

        // The name falls back in the same way, from the product name to the GTM base product name.
        String name = "";
        if (!TextUtils.isEmpty(product.getName())) {
            name = product.getName();
        } else if (!TextUtils.isEmpty(product.getGtmBaseProductName())) {
            name = product.getGtmBaseProductName();
        }
        tvProductName.setText(name);
        tvBrandName.setText(brand);
        // The zero-total free label is set first; the branch below may write the price field
        // again.
        setFreePriceText(tvPrice, entry);

        LogUtil.logDebug("Price:", "getPrice: " + product.getPrice(false) + " getPrice2: " + product.getPrice(true));
        // A total formatted as "Free", compared without case, is shown as it is and the
        // struck-through original price is hidden; otherwise the helper sets both prices from the
        // non-marked-down and marked-down values.
        if (entry.getTotalPrice() != null && entry.getTotalPrice().getFormattedValue().equalsIgnoreCase("Free")) {
            tvPrice.setText(entry.getTotalPrice().getFormattedValue());
            tvOriginalPrice.setVisibility(View.GONE);
        } else {
            Product.setBasePriceMarkDownPriceStyle(tvOriginalPrice, tvPrice, product.getPrice(false), product.getPrice(true));
        }

        // When the final price text equals the localized free label, the total shows "0" instead;
        // either way the total is bold.
        if (entry.getFinalEntryPrice().getFormattedValue().equals(getString(R.string.my_bag_free))) {
            tvTotal.setText(0 + "");
            tvTotal.setTypeface(null, Typeface.BOLD);
        } else {
            tvTotal.setText(entry.getFinalEntryPrice().getFormattedValue());
            tvTotal.setTypeface(null, Typeface.BOLD);
        }

        // Wish-list state comes from WishListHelper by product code; the selected heart has its
        // colour filter cleared so it shows in its own colours.
        if (WishListHelper.isInWishList(product.getCode())) {
            ivAddToWishList.setImageResource(R.mipmap.icon_product_heart_selected);
            ivAddToWishList.getDrawable().clearColorFilter();
            tvAddToWishList.setText(getString(R.string.my_bag_product_item_has_added_wish_list));
        } else {
            ivAddToWishList.setImageResource(R.mipmap.icon_product_heart_unselected_white);
            tvAddToWishList.setText(getString(R.string.my_bag_product_item_add_to_wish_list));
        }

        if (entry.getProduct().isPureFreeGift()) {
            tvQuantity.setVisibility(View.GONE);
            tvQuantityText.setVisibility(View.VISIBLE);
            tvQuantityText.setText(getString(R.string.myBagOnePage_label_quantity) + " " + entry.getQuantity());
        } else {
            tvQuantity.setVisibility(View.VISIBLE);
            tvQuantityText.setVisibility(View.GONE);
            tvQuantity.setText(entry.getQuantity() + "");
        }

        // block logic for Store Tag display
        if (entry.getProduct().isIwaStorePickupAllowed()) {
            // Shown only for products that allow store pickup.
            ivStoreTag.setVisibility(View.VISIBLE);
        } else {
            ivStoreTag.setVisibility(View.GONE);
        }

        // block oversea tag display
        if (entry.getProduct().getIwaXBorderDeliveryRegion() != null) {
            // Shown whenever the product has any cross-border delivery region.
            ivOversea.setVisibility(View.VISIBLE);
        } else {
            ivOversea.setVisibility(View.GONE);
        }

        // edit
        tvQuantity.setOnClickListener(v -> {
            // The picker is shown first and configured after, with the starting value read from
            // the quantity text this method set.
            SimpleNumberPickerDialogFragment simpleNumberPickerDialogFragment = new SimpleNumberPickerDialogFragment();
            simpleNumberPickerDialogFragment.show(getSupportFragmentManager(), "");
            // Integer.valueOf needs the quantity text to be a plain integer, which it is after it
            // is set from the entry or from a picker value.
            int initialIndex = Integer.valueOf(tvQuantity.getText().toString());
            simpleNumberPickerDialogFragment.setSelectedIndex(initialIndex);
            simpleNumberPickerDialogFragment.setClickListener(view1 -> {
                // The "6+" choice swaps the picker for a free-entry dialog, limited to the
                // product's maximum order quantity and starting at the current quantity.
                if (simpleNumberPickerDialogFragment.getSelectedValue().equalsIgnoreCase("6+")) {
                    simpleNumberPickerDialogFragment.dismiss();

                    SimpleInputDialogFragment simpleInputDialogFragment = new SimpleInputDialogFragment();
                    simpleInputDialogFragment.setTitle(getString(R.string.product_detail_bottom_panel_add_quantity_title));
                    simpleInputDialogFragment.setInitialText(initialIndex + "");
                    // Sets the upper limit for the free-entry dialog; the dialog applies that
                    // limit itself.
                    simpleInputDialogFragment.setMaxValue(product.getMaxOrderQuality());
                    simpleInputDialogFragment.setConfirmClickListener(view2 -> {
                        simpleInputDialogFragment.dismiss();
                        // The row shows the new quantity at once and a blocking loader covers the
                        // screen while the cart update request runs.
                        tvQuantity.setText(simpleInputDialogFragment.getInputText());
                        showLockLoading();
                        cartViewModel.adjustQuantityInCart(entry.getEntryNumber(), simpleInputDialogFragment.getInputText());
                    });
                    simpleInputDialogFragment.show(getSupportFragmentManager(), "");
                } else {
                    // For values up to 5, the picked value is shown and sent as the new quantity
                    // in the same way.
                    simpleNumberPickerDialogFragment.dismiss();
                    tvQuantity.setText(simpleNumberPickerDialogFragment.getSelectedValue());
                    showLockLoading();
                    cartViewModel.adjustQuantityInCart(entry.getEntryNumber(), simpleNumberPickerDialogFragment.getSelectedValue());
                }
            });
        });
        // The row is added to the container and the view list in the same order as its entry in
        // listData, so view, flag and entry indexes stay in step.
        layoutContainer.addView(itemView);
        if (isSddProduct) {
            sddItemViews.add(itemView);
        } else {
            regularItemViews.add(itemView);
        }
    }

    /**
     * Data-binding handler for the toolbar and the bottom action buttons; its actions work on the
     * fragment's selection state.
     */
    public class MyBagEventHandler extends BaseEventHandler {
        /**
         * Sets the toolbar for edit mode: logo hidden, title, back button and a right-hand reset
         * action, which onTvRightClick handles.
         */
        public MyBagEventHandler() {
            hideFooter();
            getIvLogoVisibility().set(false);
            getTvTitleVisibility().set(true);
            getTvRightVisibility().set(true);
            getBtnBackVisibility().set(true);
            getTvTitleText().set(R.string.myBagOnePage_title);
            // This reads binding, which is why the handler can only be built after the layout is
            // inflated.
            binding.toolbarLayout.tvRight.setText(getString(R.string.product_list_filter_reset));
        }

        /**
         * Does nothing when nothing is selected or no cart is loaded. When the selection count
         * equals the cart's entry count, the user must confirm first; a smaller selection is
         * removed at once.
         */
        public void deleteSelected() {
            if (getSelectedEntries().size() == 0) {
                return;
            }

            if (cartResponse == null || cartResponse.getEntries() == null) {
                return;
            }

            // The cart's entries also include free gifts and samples, which are never shown as
            // rows, so the confirmation only appears when every entry in the cart is a selected
            // row.
            if (cartResponse.getEntries().size() == getSelectedEntries().size()) {
                showPopupGeneralLeftRightDialog("", getString(R.string.myBagOnePage_alertMessage_delete),
                        getString(R.string.button_cancel_upper),
                        getString(R.string.button_confirm_upper), (v -> {
                            showLoading();
                            saveForLaterViewModel.removeSelectedProductsFromCart2(getSelectedEntries());
                        }));
                return;
            } else {
                // The whole selection goes in one removal request; the remove observer reloads the
                // cart and clears the boxes.
                showLoading();
                saveForLaterViewModel.removeSelectedProductsFromCart2(getSelectedEntries());
            }
        }

        /**
         * Starts the one-at-a-time save-for-later chain by sending the first selected entry; the
         * observer sends the rest.
         */
        public void saveSelectedForLater() {
            if (getSelectedEntries().size() == 0) {
                return;
            }

            showLoading();
            // The counter is incremented before the first request is sent, so when its response
            // arrives it already points at the next entry.
            pendingDeleteCount = getSelectedEntries().size();
            deletedCount = 0;
            if (pendingDeleteCount > 0) {
                // first delete task
                deletedCount++;
                // Index 0 of the reversed selection, so the chain starts with the last checked
                // supplier-delivery entry, or with the last checked regular entry when no
                // supplier-delivery entry is checked.
                Entry currentDelItem = getSelectedEntries().get(0);

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, currentDelItem.getProduct().getCodeWithBP());
                bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, currentDelItem.getProduct().getVariantCode());
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, AnalyticsTracker.getItemName(currentDelItem.getProduct()));
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, AnalyticsTracker.getCategoryPath(currentDelItem.getProduct()));
                bundle.putString(FirebaseAnalytics.Param.PRICE, currentDelItem.getProduct().getPrice().getFormattedValue());
                bundle.putString(AnalyticsTracker.eventLabelKey, currentDelItem.getProduct().getCodeWithBP());
                AnalyticsTracker.trackActivityEvent(getBaseActivity(), "kFIREventSaveForLater", bundle);
                saveForLaterViewModel.saveForLater2(currentDelItem.getEntryNumber() + "", currentDelItem.getProduct().getCode(), currentDelItem.getQuantity() + "");
            }
        }

        /**
         * Opens the member activity in bag mode; the result comes back to the host activity under
         * request code 8001, not to this fragment.
         */
        public void openLoginForResult() {
            Intent intent = new Intent(getActivity(), MemberBaseActivity.class);
            intent.putExtra("type_fragment", "type_my_bag");
            // getActivity is not null-checked here, so the fragment has to be attached when this
            // runs.
            getActivity().startActivityForResult(intent, 8001);
        }

        /**
         * Flips the bottom box and copies its new state to both section boxes, whose listeners
         * then set every item flag.
         */
        public void toggleSelectAll() {
            // The flag stops syncSelectAllCheckbox during the cascade. Example: selecting all with
            // SDD items unticked, setting the regular box would otherwise see the unticked SDD
            // flags and clear the bottom box before the SDD box copies it.
            isSyncingSelectAll = true;
            if (binding.selectAllCheckBox.isChecked()) {
                binding.selectAllCheckBox.setChecked(false);
            } else {
                binding.selectAllCheckBox.setChecked(true);
            }
            // A section box that already has the target state doesn't fire its listener, so its
            // items keep their current flags.
            binding.selectAllLorrevoCheckBox.setChecked(binding.selectAllCheckBox.isChecked());
            binding.selectAllSddCheckBox.setChecked(binding.selectAllCheckBox.isChecked());
            // The bottom box is not re-synced after the flag is lowered; it keeps the state set at
            // the start of this method.
            isSyncingSelectAll = false;
        }

        @Override
        public void onBackPressed() {
            MyBagOnePageEditFragment.this.onBackPressed();
        }

        @Override
        public void onTvRightClick() {
            // Reset clears both sections; each call also unchecks its section box and re-syncs the
            // bottom box.
            setRegularItemsChecked(false);
            setSddItemsChecked(false);
        }

        /**
         * Posts one add event per selected product on the app event bus and records how many adds
         * to wait for; the wish-list observer counts the results.
         */
        public void addSelectedToWishList() {
            if (getSelectedEntries().size() == 0) {
                return;
            }

            // The counters reset for each batch, so results still coming in from an earlier batch
            // are counted toward the new one.
            pendingWishListAddCount = getSelectedEntries().size();
            wishListAddedCount = 0;

            ArrayList<String> productIds = new ArrayList<>();
            ArrayList<Product> products = new ArrayList<>();
            // getSelectedEntries builds a new list for every size check and get in this loop, all
            // with the same order.
            for (int i = 0; i < getSelectedEntries().size(); i++) {
                Entry entry = getSelectedEntries().get(i);
                productIds.add(entry.getProduct().getCode());
                products.add(entry.getProduct());
            }

            if (productIds.size() > 0) {
                for (Product product :
                        products) {
                    ProductListAddToWishListEvent wishListActionEvent = new ProductListAddToWishListEvent();
                    wishListActionEvent.setProductId(product.getCode());
                    wishListActionEvent.setProduct(product);
                    LogUtil.log("productId:" + product.getCode());
                    // Each event holds the product and its code; whoever receives it on the bus
                    // sends the request, and the result comes back through the shared wish-list
                    // LiveData.
                    MyApplication.getInstance().eventBus.post(wishListActionEvent);
                }
            }
        }
    }
}
