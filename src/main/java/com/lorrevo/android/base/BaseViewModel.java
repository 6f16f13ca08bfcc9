/*
 * Base view model for screens. It holds session strings (token, uid, invite code) and lazily
 * created LiveData for the cart and the product list, which WebServiceModel fills. It also tracks
 * the loading indicator with a pair of counters: callers call addLoadingCount once per started
 * request and processHideLoading once per finished one, and toggleLoading is set to false when the
 * finished count reaches the started count. toggleLoading is not created here, so it must be
 * assigned before any processHideLoading callback runs.
 */
package com.lorrevo.android.base;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorrevo.android.model.CartModel;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.response.InboxCountResponse;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.LogUtil;

public class BaseViewModel extends AndroidViewModel {
    public static final String CLASSTAG = "BaseViewModel";
    private MutableLiveData<CartModel> getCartLiveData;
    public String inviteCode;
    private MutableLiveData<ProductListResultResponse> productListResultResponseLiveData;
    public MutableLiveData<Boolean> toggleLoading;
    public String token;
    public String uid;
    /**
     * loadingCount counts started requests and loadingDone counts finished ones; resetLoading sets
     * both back to zero together.
     */
    int loadingCount = 0;
    int loadingDone = 0;

    /**
     * Unread inbox count from the last setTotalInbox call, or 0 before that.
     */
    int totalInbox = 0;

    public BaseViewModel(Application application) {
        super(application);
    }

    /**
     * Synchronized with processHideLoading so that increments from different threads are not lost.
     */
    public synchronized void addLoadingCount() {
        loadingCount++;
    }

    /**
     * Created on first use and then returned as the same instance, so observers and requestGetCart
     * share one LiveData.
     */
    public MutableLiveData<CartModel> getGetCartLiveData() {
        if (getCartLiveData == null) {
            getCartLiveData = new MutableLiveData<>();
        }
        return getCartLiveData;
    }

    public String getInviteCode() {
        return this.inviteCode;
    }

    public MutableLiveData<ProductListResultResponse> getProductListResultResponseLiveData() {
        if (productListResultResponseLiveData == null) {
            productListResultResponseLiveData = new MutableLiveData<>();
        }
        return productListResultResponseLiveData;
    }

    public String getToken() {
        return this.token;
    }

    public int getTotalInbox() {
        return totalInbox;
    }

    public String getUid() {
        return this.uid;
    }

    /**
     * True only when logged in and a stored member profile has a non-null uid.
     */
    public boolean hasMemberProfileUid() {
        return AppPreferences.isLoggedIn() && AppPreferences.getMemberProfile() != null && AppPreferences.getMemberProfile().getUid() != null;
    }

    /**
     * Must run on a thread with a Looper, in practice the main thread, because the Handler posts
     * to the caller's looper and setValue needs the main thread. Example: two requests start
     * (count 2). The first one ends (done 1), and the check 2 <= 1 fails, so loading stays. The
     * second one ends (done 2), 2 <= 2 holds, and the counters reset and loading hides. The check
     * runs 50 ms later, so a request started within that window keeps the indicator up.
     */
    public synchronized void processHideLoading() {
        loadingDone++;
        LogUtil.logDebug(CLASSTAG, "loadingCount:" + loadingCount + " loadingDone:" + loadingDone);
        // Hide the loading indicator only once every started request has finished
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingCount <= loadingDone) {
                    resetLoading();
                    LogUtil.logDebug(CLASSTAG, "HideLoading");
                    toggleLoading.setValue(false);
                }
            }
        }, 50);
    }

    /**
     * The result is delivered into the shared cart LiveData; the flag is passed through unchanged.
     */
    public void requestGetCart(boolean isMyBadyScreen) {
        WebServiceModel.getInstance(getApplication()).getCart(getGetCartLiveData(), isMyBadyScreen);
    }

    /**
     * ids and moment go to the service unchanged, and the result lands in the product list
     * LiveData.
     */
    public void requestProductList(String ids, String moment) {
        WebServiceModel.getInstance(getApplication()).getProductListByIds(ids, getProductListResultResponseLiveData(), moment);
    }

    public void resetLoading() {
        this.loadingCount = 0;
        this.loadingDone = 0;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Keeps the count of the last "read" and the last "unread" entry, matched case-insensitively,
     * and ignores other statuses. Only unread is stored. Example: [read 3, UNREAD 5] gives
     * totalInbox 5; a list with no unread entry gives 0.
     */
    public void setTotalInbox(InboxCountResponse inboxCountResponse) {
        int unread = 0;
        int read = 0;
        for (int i = 0; i < inboxCountResponse.getData().size(); i++) {
            if (inboxCountResponse.getData().get(i).getStatus().equalsIgnoreCase("read")) {
                read = inboxCountResponse.getData().get(i).getCount();
            } else if (inboxCountResponse.getData().get(i).getStatus().equalsIgnoreCase("unread")) {
                unread = inboxCountResponse.getData().get(i).getCount();
            }
        }

        LogUtil.logDebug(BaseViewModel.CLASSTAG, "unreadunread :" + unread + ", read:" + read);

        totalInbox = unread;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
