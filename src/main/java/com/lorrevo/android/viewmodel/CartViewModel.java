/*
 * ViewModel for the shopping cart screen. Each action forwards to the WebServiceModel singleton
 * along with a LiveData, and the service delivers its result into that LiveData; the UI observes
 * the same objects through the getters. Every getter creates its LiveData on first call and
 * returns that same instance afterwards, so observing before or after starting a request uses one
 * object. buildCartDialogItems makes no network call: it groups cart entries with stock problems
 * into sections for a dialog.
 */
package com.lorrevo.android.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.base.BaseViewModel;
import com.lorrevo.android.base.OneShotLiveData;
import com.lorrevo.android.model.CartModel;
import com.lorrevo.android.model.CartRedemptionModel;
import com.lorrevo.android.model.DialogItem;
import com.lorrevo.android.model.SaveForLaterModel;
import com.lorrevo.android.model.StaticContentModel;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class CartViewModel extends BaseViewModel {

    public CartViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each field stays null until its getter is first called.
     */
    private OneShotLiveData<SaveForLaterModel> saveForLaterResult;
    private OneShotLiveData<CartModel> adjustQuantityResult;
    private OneShotLiveData<CartRedemptionModel> cartRedemptionResult;
    private OneShotLiveData<SaveForLaterModel> moveToBagResult;
    private MutableLiveData<BaseStatus> removeFromCartResult;
    private MutableLiveData<StaticContentModel> staticContentResult;
    private OneShotLiveData<CartModel> deliveryModesResult;

    public OneShotLiveData<SaveForLaterModel> getSaveForLaterResult() {

        if (null == saveForLaterResult) {
            saveForLaterResult = new OneShotLiveData();
        }

        return saveForLaterResult;
    }

    public OneShotLiveData<CartModel> getAdjustQuantityResult() {

        if (null == adjustQuantityResult) {
            adjustQuantityResult = new OneShotLiveData();
        }

        return adjustQuantityResult;
    }

    public OneShotLiveData<CartRedemptionModel> getCartRedemptionResult() {

        if (null == cartRedemptionResult) {
            cartRedemptionResult = new OneShotLiveData<>();
        }

        return cartRedemptionResult;
    }

    public MutableLiveData<StaticContentModel> getStaticContentResult() {

        if (null == staticContentResult) {
            staticContentResult = new MutableLiveData<>();
        }

        return staticContentResult;
    }

    public OneShotLiveData<SaveForLaterModel> getMoveToBagResult() {

        if (null == moveToBagResult) {
            moveToBagResult = new OneShotLiveData<>();
        }

        return moveToBagResult;
    }

    public MutableLiveData<BaseStatus> getRemoveFromCartResult() {

        if (null == removeFromCartResult) {
            removeFromCartResult = new MutableLiveData<>();
        }

        return removeFromCartResult;
    }

    public OneShotLiveData<CartModel> getDeliveryModesResult() {

        if (null == deliveryModesResult) {
            deliveryModesResult = new OneShotLiveData<>();
        }

        return deliveryModesResult;
    }

    /**
     * Fetch Redemption Products
     */
    public void fetchCartRedemptionProducts() {

        // The result is delivered into the object returned by getCartRedemptionResult.
        WebServiceModel.getInstance(getApplication()).getCartRedemptionProducts(getCartRedemptionResult());
    }

    /**
     * Static Content Page
     *
     * @param contentUid
     * @param contentType
     */
    public void loadStaticContent(String contentUid, int contentType) {

        WebServiceModel.getInstance(getApplication()).getStaticContent(contentUid, contentType, getStaticContentResult());
    }


    /**
     * update delivery modes
     *
     * @param mode
     */
    public void updateDeliveryModes(String mode) {

        WebServiceModel.getInstance(getApplication()).setDeliveryModes(mode, getDeliveryModesResult());
    }

    /**
     * Save this product for later
     *
     * @param productKey
     * @param productCode
     * @param productName
     */
    public void saveForLater2(String productKey, String productCode, String productName) {

        // Concatenating with "" leaves a non-null string as it is and turns null into the text
        // "null".
        WebServiceModel.getInstance(getApplication()).saveForLater(productKey + "", productCode, productName + "", getSaveForLaterResult());
    }

    /**
     * Adjust Quantity in cart
     *
     * @param entryNumber
     * @param quantity
     */
    public void adjustQuantityInCart2(int entryNumber, String quantity) {

        // The entry number selects the cart line; the quantity is passed through as a string.
        WebServiceModel.getInstance(getApplication()).adjustQuantityInCart(entryNumber, quantity, getAdjustQuantityResult());
    }

    /**
     * Move Save for later to My bag
     *
     * @param cartCode
     */
    public void moveSaveForLaterToBag2(String cartCode) {

        WebServiceModel.getInstance(getApplication()).moveSaveForLaterToBag(cartCode, getMoveToBagResult());
    }

    /**
     * Remove selected products from cart
     *
     * @param removeFromCart
     */
    public void removeSelectedProductsFromCart2(ArrayList<Entry> removeFromCart) {

        // The entry list is passed as given, and the outcome arrives as a BaseStatus.
        WebServiceModel.getInstance(getApplication()).removeSelectedProductsFromCart(removeFromCart, getRemoveFromCartResult());
    }

    /**
     * Build Cart Dialog Items
     *
     * @param cartResponse
     */
    public ArrayList<DialogItem> buildCartDialogItems(CartResponse cartResponse) {

        // Returns the out-of-stock section first and the insufficient-stock section second, each
        // led by one header item only when it has entries. If nothing has a stock problem the list
        // is empty.
        ArrayList<DialogItem> list = new ArrayList<>();

        ArrayList<DialogItem> outOfStockList = new ArrayList<>();
        ArrayList<DialogItem> insufficientStockList = new ArrayList<>();

        boolean isOutOfStockSectionTitleAdded = false;
        boolean isInsufficientStockSectionTitle = false;

        // Trace: A out of stock, B with quantity 5 and stock 3, and C out of stock give
        // [out-of-stock header, A, C, insufficient header, B].
        for (Entry entry : cartResponse.getEntries()) {

            // The status code is compared ignoring case. Because the next branch is an else-if, an
            // out-of-stock entry is never also listed as insufficient.
            if (entry.getProduct().getStockLevelStatus().getCode().equalsIgnoreCase("outOfStock")) {

                if (!isOutOfStockSectionTitleAdded) {

                    // The header is built with 0 and the same number, 2, that this section's entry
                    // items take as their first argument.
                    DialogItem item = new DialogItem(0, 2
                            , getApplication().getString(R.string.out_of_stock));

                    outOfStockList.add(item);

                    isOutOfStockSectionTitleAdded = true;
                }

                DialogItem item = new DialogItem(2, entry);
                outOfStockList.add(item);

            } else if (entry.getQuantity() > entry.getProduct().getStock().getStockLevel()) {

                if (!isInsufficientStockSectionTitle) {

                    DialogItem item = new DialogItem(0, 3
                            , getApplication().getString(R.string.my_bag_dialog_insufficient_stock_title));
                    insufficientStockList.add(item);

                    isInsufficientStockSectionTitle = true;
                }

                DialogItem item = new DialogItem(3, entry);
                // The available stock is stored as text on the item, for example "3".
                item.setStock(String.valueOf(entry.getProduct().getStock().getStockLevel()));
                insufficientStockList.add(item);
            }
        }

        // Appending the lists in this order is what puts every out-of-stock item ahead of every
        // insufficient-stock item.
        if (outOfStockList.size() > 0) {
            list.addAll(outOfStockList);
        }

        if (insufficientStockList.size() > 0) {
            list.addAll(insufficientStockList);
        }

        return list;
    }

}
