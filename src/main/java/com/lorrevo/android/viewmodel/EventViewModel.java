/*
 * Turns product clicks into events for an observer: each handler fills the shared EventModel with
 * a type string and the product, plus the two views for wishlist clicks, and posts it on
 * eventResult. The request calls inherited from ProductActionViewModel stay available to the same
 * screen.
 */
package com.lorrevo.android.viewmodel;

import android.app.Application;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.lorrevo.android.base.OneShotLiveData;
import com.lorrevo.android.model.EventModel;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.LogUtil;

public class EventViewModel extends ProductActionViewModel {

    private EventModel event;
    private OneShotLiveData<EventModel> eventResult;

    public EventViewModel(@NonNull Application application) {
        super(application);
        new ObservableBoolean(false);
        new ObservableBoolean(false);
        new ObservableBoolean(false);
        // One EventModel is reused for every click. Fields set by one click stay on it for later
        // posts unless a later handler overwrites them.
        event = new EventModel();
    }

    /**
     * eventResult is created only by getEventResult, so that getter must have been called before
     * either click handler runs.
     */
    public void onProductClick(Product product) {
        LogUtil.logDebug("EventViewModel", "productOnClick productCode: " + product.getCode());
        event.setType("type_go_to_pdp");
        event.setProduct(product);
        // postValue hands the event to observers on the main thread, so it can be called from any
        // thread.
        eventResult.postValue(event);
    }

    public MutableLiveData<EventModel> getEventResult() {

        if (null == eventResult) {
            // Created on first call, and the same instance is returned afterwards.
            eventResult = new OneShotLiveData<>();
        }

        return eventResult;
    }

    public void onAddWishListClick(ImageView imageView, TextView textView, Product product) {

        LogUtil.logDebug("EventViewModel", "AddWishListOnClick productCode: " + product.getCode());
        event.setType("type_wishlist_add");
        event.setProduct(product);
        event.setImageView(imageView);
        event.setTextView(textView);
        eventResult.postValue(event);
    }
}
