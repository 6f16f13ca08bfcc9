/*
 * Base ViewModel for product actions: payment list, notify-me, wishlist, product detail and
 * add-to-cart. Network actions forward to the WebServiceModel singleton with a LiveData created
 * lazily by its getter, and results arrive there for the UI to observe. The wishlist and detail
 * actions first send analytics for the product. The wishlist action also sends logged-out users to
 * the member screen instead of calling the service.
 */
package com.lorrevo.android.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.base.BaseViewModel;
import com.lorrevo.android.base.OneShotLiveData;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.model.AddProductToCartModel;
import com.lorrevo.android.model.PaymentListModel;
import com.lorrevo.android.model.StaticContentModel;
import com.lorrevo.android.model.WishListActionModel;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;

import java.util.HashMap;
import java.util.Map;

public class ProductActionViewModel extends BaseViewModel {

    /**
     * Each field stays null until its getter is first called, and the getter returns the same
     * instance afterwards.
     */
    private MutableLiveData<PaymentListModel> paymentListResult;
    private MutableLiveData<StaticContentModel> staticContentResult;
    private MutableLiveData<ReturnStringResponse > notifyMeResult;
    private MutableLiveData<WishListActionModel> wishListResult;
    private OneShotLiveData<AddProductToCartModel> addToCartResult;

    public ProductActionViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ReturnStringResponse> getNotifyMeResult() {

        if (null == notifyMeResult) {
            notifyMeResult = new MutableLiveData<>();
        }

        return notifyMeResult;
    }

    public OneShotLiveData<AddProductToCartModel> getAddToCartResult() {

        if (null == addToCartResult) {
            addToCartResult = new OneShotLiveData<>();
        }

        return addToCartResult;
    }

    public MutableLiveData<WishListActionModel> getWishListResult() {

        if (null == wishListResult) {
            wishListResult = new MutableLiveData<>();
        }

        return wishListResult;
    }

    public MutableLiveData<StaticContentModel> getStaticContentResult() {

        if (null == staticContentResult) {
            staticContentResult = new MutableLiveData<>();
        }

        return staticContentResult;
    }

    public MutableLiveData<PaymentListModel> getPaymentListResult() {

        if (null == paymentListResult) {
            paymentListResult = new MutableLiveData<>();
        }

        return paymentListResult;
    }

    /**
     * Selected payment list based on cart clicked
     *
     * @param fromCart
     */
    public void loadPaymentList(Boolean fromCart) {

        // The boxed fromCart flag is passed straight to the service.
        WebServiceModel.getInstance(getApplication())
                .getPaymentList(fromCart, getPaymentListResult());
    }

    /**
     * Add Notify Me
     * @param productCode
     */
    public void addNotifyMe(String productCode) {

        WebServiceModel.getInstance(getApplication()).notifyMeAdd(productCode, getNotifyMeResult());
    }

    /**
     * Add Product to Wishlist
     *
     * @param activity
     * @param product
     * @param imageView
     * @param textView
     */
    public void addProductToWishList(BaseActivity activity, Product product, ImageView imageView, TextView textView) {

        // Analytics run only for a non-null product and before the login check, so the event is
        // tracked even when the user is then sent to log in.
        if (product != null) {

            Bundle params = new Bundle();
            params.putString("item_id", product.getCodeWithBP());
            params.putString("item_variant", product.getVariantCode());
            params.putString("item_name", AnalyticsTracker.getItemName(product));
            params.putString("item_category", AnalyticsTracker.getCategoryPath(product));

            // When the product has no price, the price parameter is sent as an empty string.
            String price = "";

            if (product.getPrice() != null) {
                price = String.valueOf(product.getPrice().getValue());
            }

            params.putString("price", price);
            params.putString(AnalyticsTracker.eventLabelKey, product.getCodeWithBP());

            AnalyticsTracker.trackActivityEvent(
                    activity,
                    "add_to_wishlist",
                    params);


            Map<String,Object> map = new HashMap<>();
            // This event uses getCode, while the Bundle above uses getCodeWithBP.
            map.put("item_id",product.getCode());

            InsiderAnalyticsHelper.getInstance().trackEvent("add_to_favorite",map);
            InsiderAnalyticsHelper.getInstance().sendFavoriteProduct(product);

        }

        // Logged-out users get MemberBaseActivity with extras naming the wishlist event and the
        // product code, started for a result with request code 8001. The method returns without
        // calling the service.
        if (!AppPreferences.isLoggedIn()) { // not logged in

            Intent intent = new Intent(activity, MemberBaseActivity.class);
            intent.putExtra("type_fragment", "type_add_to_wish_list_event");
            intent.putExtra("type_data", product.getCode());
            activity.startActivityForResult(intent, 8001);
            return;
        }

        // The loading indicator is shown before the request starts.
        activity.showLoading();
        // The list name "wishList 1", an empty string, the product code and both views go to the
        // service together with the result LiveData.
        WebServiceModel.getInstance(getApplication()).addToWishList("wishList 1", "", product.getCode(), imageView, textView, getWishListResult());
    }

    /**
     * Open Product Detail Page
     *
     * @param activity
     * @param product
     */
    public void openProductDetail(BaseActivity activity, Product product) {

        // view_item analytics are sent only for a non-null product, while trackProductEvent below
        // runs regardless.
        if (product != null) {

            Bundle params = new Bundle();
            params.putString("item_id", product.getCodeWithBP());
            params.putString("item_variant", product.getVariantCode());
            params.putString("item_name", AnalyticsTracker.getItemName(product));
            params.putString("item_category", AnalyticsTracker.getCategoryPath(product));
            params.putString("travel_class", "product");
            params.putString(AnalyticsTracker.eventLabelKey, product.getCodeWithBP());

            AnalyticsTracker.trackActivityEvent(
                    activity,
                    "view_item",
                    params);
        }

        AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext(), product, AnalyticsTracker.productTickEvent);

        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        // The detail fragment is built from the activity's container id, the product code and an
        // empty string, and is placed in that container on the back stack.
        activity.placeFragmentWithBackStack(
                ProductDetailFragment.newInstance(activity.getContainerID(), product.getCode(),""),
                activity.getContainerID()
        );
    }

    /**
     * Add Product to shopping cart
     *
     * @param product
     * @param quantity
     */
    public void addProductToCart4(Product product, int quantity) {

        // The quantity is passed as a string; for example, 2 becomes "2".
        WebServiceModel.getInstance(getApplication()).addProductToCart(product.getCode(), quantity+"", getAddToCartResult());
    }
}
