/*
 * Supplies toolbar helpers for member screens. Every helper finds its view on the host activity
 * with findViewById on each call and caches nothing, so the fragment must be attached
 * (getActivity() non-null) and the activity layout must contain these ids with the cast types.
 * hideAllItem resets the toolbar by hiding its items, hiding the toolbar root and installing the
 * default click handlers. Screens then show only the items they need and may replace those
 * handlers. Of the default handlers, back and close go to onBackPressed, and message opens live
 * chat in the container given by getFragmentID.
 */
package com.lorrevo.android.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.vn.android.R;

public class BaseMemberFragment extends BaseFragment {

    /**
     * Container id that the default message handler in setOnClick places fragments into; a
     * subclass that overrides this changes where live chat opens.
     */
    public int getFragmentID() {
        return R.id.rlFragmentContainerMemberBase;
    }

    /**
     * Looked up on every call and returns null if the activity layout has no ivBtnMessage.
     */
    public ImageView getMessageButton() {
        return getActivity().findViewById(R.id.ivBtnMessage);
    }

    /**
     * Order matters: setOnClick runs last and replaces any listener set earlier on back, close or
     * message, so custom listeners must be set after this call.
     */
    public void hideAllItem() {
        hideAllToolbarItem();
        hideToolbar();
        setOnClick();
    }

    /**
     * Hides each item this class controls but not tool_bar_root itself; GONE also frees the item's
     * layout space.
     */
    public void hideAllToolbarItem() {
        getActivity().findViewById(R.id.ivBtnBack).setVisibility(View.GONE);

        getActivity().findViewById(R.id.ivBtnCustomLeft).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvLeft).setVisibility(View.GONE);

        getActivity().findViewById(R.id.ivLogo).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvTitle).setVisibility(View.GONE);

        getActivity().findViewById(R.id.ivBtnClose).setVisibility(View.GONE);

        getActivity().findViewById(R.id.ivBtnCustomRight).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ivBtnMessage).setVisibility(View.GONE);
        getActivity().findViewById(R.id.tvRight).setVisibility(View.GONE);
    }

    /**
     * Each hide* sets GONE and its show* counterpart sets VISIBLE on the same view; the casts fail
     * if the layout gives the id a different view type.
     */
    public void hideBackButton() {
        ((ImageView) getActivity().findViewById(R.id.ivBtnBack)).setVisibility(View.GONE);
    }

    public void hideCloseButton() {
        ((ImageView) getActivity().findViewById(R.id.ivBtnClose)).setVisibility(View.GONE);
    }

    public void hideCustomLeftButton() {
        ((ImageView) getActivity().findViewById(R.id.ivBtnCustomLeft)).setVisibility(View.GONE);
    }

    public void hideCustomRightButton() {
        ((ImageView) getActivity().findViewById(R.id.ivBtnCustomRight)).setVisibility(View.GONE);
    }

    public void hideLeftText() {
        ((TextView) getActivity().findViewById(R.id.tvLeft)).setVisibility(View.GONE);
    }

    public void hideLogo() {
        ((ImageView) getActivity().findViewById(R.id.ivLogo)).setVisibility(View.GONE);
    }

    public void hideMessageButton() {
        ((ImageView) getActivity().findViewById(R.id.ivBtnMessage)).setVisibility(View.GONE);
    }

    public void hideRightText() {
        ((TextView) getActivity().findViewById(R.id.tvRight)).setVisibility(View.GONE);
    }

    public void hideTitle() {
        ((TextView) getActivity().findViewById(R.id.tvTitle)).setVisibility(View.GONE);
    }

    /**
     * Hides the whole toolbar while its items keep their own visibility, so showToolbar brings
     * them back as they were.
     */
    public void hideToolbar() {
        ((Toolbar) getActivity().findViewById(R.id.tool_bar_root)).setVisibility(View.GONE);
    }

    /**
     * Overrides the default onBackPressed handler from setOnClick; a later hideAllItem or
     * setOnClick call puts the default back.
     */
    public void setBackButtonOnClickListener(View.OnClickListener onClickListener) {
        ((ImageView) getActivity().findViewById(R.id.ivBtnBack)).setOnClickListener(onClickListener);
    }

    public void setCloseButtonOnClickListener(View.OnClickListener onClickListener) {
        ((ImageView) getActivity().findViewById(R.id.ivBtnClose)).setOnClickListener(onClickListener);
    }

    /**
     * drawableItem is a drawable resource id; the icon changes but visibility does not, so
     * showCustomLeftButton is still needed.
     */
    public void setCustomLeftButtonIcon(int drawableItem) {
        ((ImageView) getActivity().findViewById(R.id.ivBtnCustomLeft)).setImageResource(drawableItem);
    }

    public void setCustomLeftButtonOnClickListener(View.OnClickListener onClickListener) {
        ((ImageView) getActivity().findViewById(R.id.ivBtnCustomLeft)).setOnClickListener(onClickListener);
    }

    public void setCustomRightButtonIcon(int drawableItem) {
        ((ImageView) getActivity().findViewById(R.id.ivBtnCustomRight)).setImageResource(drawableItem);
    }

    public void setCustomRightButtonOnClickListener(View.OnClickListener onClickListener) {
        ((ImageView) getActivity().findViewById(R.id.ivBtnCustomRight)).setOnClickListener(onClickListener);
    }

    /**
     * Sets text only; tvLeft stays hidden after hideAllToolbarItem until showLeftText is called.
     */
    public void setLeftText(String text) {
        ((TextView) getActivity().findViewById(R.id.tvLeft)).setText(text);
    }

    public void setLeftTextOnClickListener(View.OnClickListener onClickListener) {
        ((TextView) getActivity().findViewById(R.id.tvLeft)).setOnClickListener(onClickListener);
    }

    /**
     * Installs the default handlers on back, close and message; the left, right and custom buttons
     * keep whatever listeners they already had.
     */
    public void setOnClick() {
        getActivity().findViewById(R.id.ivBtnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // BaseMemberFragment.this names the fragment rather than the anonymous listener,
                // so the fragment's own back handling runs.
                BaseMemberFragment.this.onBackPressed();
            }
        });

        getActivity().findViewById(R.id.ivBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseMemberFragment.this.onBackPressed();
            }
        });

        getActivity().findViewById(R.id.ivBtnMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new live chat fragment is built on each tap and added with a back stack entry,
                // so going back returns to this screen.
                LiveChatMainFragment liveChatMainFragment = new LiveChatMainFragment();
                getFragmentID();
                placeFragmentWithBackStack(liveChatMainFragment, getFragmentID());
            }
        });
    }

    public void setRightText(String text) {
        ((TextView) getActivity().findViewById(R.id.tvRight)).setText(text);
    }

    public void setRightTextOnClickListener(View.OnClickListener onClickListener) {
        ((TextView) getActivity().findViewById(R.id.tvRight)).setOnClickListener(onClickListener);
    }

    /**
     * Changes the text only; the title shows after showTitle if hideAllToolbarItem hid it.
     */
    public void setTitle(String title) {
        ((TextView) getActivity().findViewById(R.id.tvTitle)).setText(title);
    }

    public void showBackButton() {
        ((ImageView) getActivity().findViewById(R.id.ivBtnBack)).setVisibility(View.VISIBLE);
    }

    public void showCloseButton() {
        ((ImageView) getActivity().findViewById(R.id.ivBtnClose)).setVisibility(View.VISIBLE);
    }

    public void showCustomLeftButton() {
        ((ImageView) getActivity().findViewById(R.id.ivBtnCustomLeft)).setVisibility(View.VISIBLE);
    }

    public void showCustomRightButton() {
        ((ImageView) getActivity().findViewById(R.id.ivBtnCustomRight)).setVisibility(View.VISIBLE);
    }

    public void showLeftText() {
        ((TextView) getActivity().findViewById(R.id.tvLeft)).setVisibility(View.VISIBLE);
    }

    public void showLogo() {
        ((ImageView) getActivity().findViewById(R.id.ivLogo)).setVisibility(View.VISIBLE);
    }

    public void showMessageButton() {
        ImageView imageView = getActivity().findViewById(R.id.ivBtnMessage);
    }

    public void showRightText() {
        ((TextView) getActivity().findViewById(R.id.tvRight)).setVisibility(View.VISIBLE);
    }

    public void showTitle() {
        ((TextView) getActivity().findViewById(R.id.tvTitle)).setVisibility(View.VISIBLE);
    }

    public void showToolbar() {
        ((Toolbar) getActivity().findViewById(R.id.tool_bar_root)).setVisibility(View.VISIBLE);
    }
}
