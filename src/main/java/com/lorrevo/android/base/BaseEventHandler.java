/*
 * Holds the observable state of a toolbar and offers click callbacks plus static helpers that
 * apply values to views. Each visibility, title, image or count lives in an Observable field whose
 * getter returns the same instance, so callers change the UI by setting that object rather than
 * replacing it. The callbacks do nothing unless a subclass overrides them. The static helpers skip
 * their update when given a resource id of 0 or a null string.
 */
package com.lorrevo.android.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lorrevo.android.GlideApp;
import com.lorrevo.vn.android.R;

public abstract class BaseEventHandler {
    /**
     * Only the toolbar itself starts visible; every other element starts hidden until its flag is
     * set.
     */
    private ObservableBoolean toolBarVisibility = new ObservableBoolean(true);
    private ObservableBoolean btnBackVisibility = new ObservableBoolean(false);
    private ObservableBoolean btnLocatorVisibility = new ObservableBoolean(false);
    private ObservableBoolean btnCustomLeftVisibility = new ObservableBoolean(false);
    private ObservableBoolean tvLeftVisibility = new ObservableBoolean(false);
    private ObservableBoolean searchPanelVisibility = new ObservableBoolean(false);
    private ObservableBoolean tvTitleVisibility = new ObservableBoolean(false);
    private ObservableBoolean ivLogoVisibility = new ObservableBoolean(false);
    private ObservableBoolean ivEditVisibility = new ObservableBoolean(false);
    private ObservableBoolean btnSearchVisibility = new ObservableBoolean(false);
    private ObservableBoolean tvRightVisibility = new ObservableBoolean(false);
    private ObservableBoolean btnCustomRightVisibility = new ObservableBoolean(false);
    private ObservableBoolean basketVisibility = new ObservableBoolean(false);
    private ObservableBoolean btnCloseVisibility = new ObservableBoolean(false);
    private ObservableBoolean btnLiveChatVisibility = new ObservableBoolean(false);
    /**
     * The title starts as the app name resource; tvTitleTextString starts null, which
     * setTitleTextString ignores.
     */
    private ObservableInt tvTitleText = new ObservableInt(R.string.app_name);
    private ObservableField<String> tvTitleTextString = new ObservableField<>();
    /**
     * The basket count starts at 0, a value changeBasketCount hides; both custom button images
     * below default to the btn_close mipmap.
     */
    private ObservableInt basketCount = new ObservableInt(0);
    private ObservableInt btnCustomRightImg = new ObservableInt(R.mipmap.btn_close);
    private ObservableInt btnCustomLeftImg = new ObservableInt(R.mipmap.btn_close);

    /**
     * Each toolbar control has an empty callback; a click has no effect unless a subclass
     * overrides the matching method.
     */
    public void onBackPressed() {
    }

    public void onBtnBasketClick() {
    }

    public void onLiveChatBtnClick() {
    }

    public void onBtnSearchClick() {
    }

    public void onIvEditClick() {
    }


    public void onBtnCloseClick() {
    }

    public void onBtnCustomRightClick() {
    }

    public void onBtnCustomLeftClick() {
    }

    public void onBtnNextClick() {
    }

    public void onTvRightClick() {
    }

    public void onBtnEdtCloseClick() {

    }

    public void onMoreInfoArrowClick() {
    }

    public static void toggleVisibility(View view, boolean state) {
        // A false state uses GONE, so the view also gives up its layout space rather than leaving
        // a gap as INVISIBLE would.
        view.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    /**
     * A utility method to set the image src
     */
    public static void setImageSrc(ImageView imageView, int imgRes) {
        // Resource id 0 is skipped, leaving the current image in place.
        if (imgRes != 0)
            imageView.setImageResource(imgRes);
    }

    /**
     * A utility method to set the Text by resid
     */
    public static void setTitleText(TextView textView, int resId) {
        // An id of 0 leaves the existing text unchanged.
        if (resId != 0)
            textView.setText(resId);
    }

    /**
     * Sets a literal title string; null is skipped, so the unset default field leaves the text
     * view as it was.
     */
    public static void setTitleTextString(TextView textView, String value) {
        if (value != null)
            textView.setText(value);
    }

    public static void genericLoadImage(ImageView iv, String url) {
        // Loads through Glide, using the image view's own context, straight into that view.
        GlideApp.with(iv.getContext()).load(url).into(iv);
    }

    public static void changeBasketCount(TextView tvBasketCount, int itemCount) {
        // The text always shows the count, but the view is visible only for positive counts: 3
        // shows "3", while 0 or -1 sets the text and hides it.
        tvBasketCount.setText(String.valueOf(itemCount));
        tvBasketCount.setVisibility(itemCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Getters hand out the live observable, so set() on the returned object updates anything
     * observing it.
     */
    public ObservableBoolean getBasketVisibility() {
        return basketVisibility;
    }

    public ObservableBoolean getBtnCloseVisibility() {
        return btnCloseVisibility;
    }

    public ObservableBoolean getBtnLiveChatVisibility() {
        return btnLiveChatVisibility;
    }

    public ObservableBoolean getToolBarVisibility() {
        return toolBarVisibility;
    }

    public ObservableBoolean getBtnBackVisibility() {
        return btnBackVisibility;
    }

    public ObservableBoolean getBtnLocatorVisibility() {
        return btnLocatorVisibility;
    }

    public ObservableBoolean getBtnCustomLeftVisibility() {
        return btnCustomLeftVisibility;
    }

    public ObservableBoolean getTvLeftVisibility() {
        return tvLeftVisibility;
    }

    public ObservableBoolean getSearchPanelVisibility() {
        return searchPanelVisibility;
    }

    public ObservableBoolean getTvTitleVisibility() {
        return tvTitleVisibility;
    }

    public ObservableBoolean getIvLogoVisibility() {
        return ivLogoVisibility;
    }

    public ObservableBoolean getIvEditVisibility() {
        return ivEditVisibility;
    }

    public ObservableBoolean getBtnSearchVisibility() {
        return btnSearchVisibility;
    }

    public ObservableBoolean getTvRightVisibility() {
        return tvRightVisibility;
    }

    public ObservableBoolean getBtnCustomRightVisibility() {
        return btnCustomRightVisibility;
    }

    public ObservableInt getTvTitleText() {
        return tvTitleText;
    }

    public ObservableField<String> getTvTitleTextString() {
        return tvTitleTextString;
    }

    public ObservableInt getBasketCount() {
        return basketCount;
    }

    public ObservableInt getBtnCustomRightImg() {
        return btnCustomRightImg;
    }

    public ObservableInt getBtnCustomLeftImg() {
        return btnCustomLeftImg;
    }
}
