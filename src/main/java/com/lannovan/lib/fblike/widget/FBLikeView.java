/*
 * Frame layout that shows a Facebook LikeView when the SDK holds an access token and a logged-out
 * view otherwise. It registers itself in LikeViewRegistry while attached to a window and exposes
 * the like view and the text of its TextView.
 */
package com.lannovan.lib.fblike.widget;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.share.widget.LikeView;

import fb.like.view.state.registry.LikeViewRegistry;

public class FBLikeView extends FrameLayout {

    LikeView likeView;
    TextView textView;
    LinearLayout loggedOutView;

    protected FBLikeView() {
        super(null);
    }

    public static boolean isLoggedIn() {
        // Any non-null current token counts as logged in; its expiry is not checked.
        return AccessToken.getCurrentAccessToken() != null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Visibility is chosen only here, so a login or logout while attached shows after the next
        // attach.
        updateVisibility();

        LikeViewRegistry.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Mirrors the registration made in onAttachedToWindow.
        LikeViewRegistry.getInstance().unregister(this);
    }

    private void updateVisibility() {
        // Exactly one of the two views is visible, and the other uses GONE so it takes no layout
        // space.
        if(!isLoggedIn()) {
            loggedOutView.setVisibility(VISIBLE);
            likeView.setVisibility(GONE);
        } else {
            loggedOutView.setVisibility(GONE);
            likeView.setVisibility(VISIBLE);
        }
    }

    public LikeView getLikeView() {
        return likeView;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
