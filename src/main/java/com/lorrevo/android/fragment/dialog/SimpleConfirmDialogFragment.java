/*
 * A configurable message dialog. Callers store the title, message, icon, button texts, click
 * listeners and button mode through setters, then call show. onCreateDialog inflates the layout,
 * binds the views with ButterKnife and calls applyContent. applyContent copies each non-empty
 * stored value onto its view and ends with bindButtonClicks, which makes one button row visible
 * according to buttonMode. The stored values are read only there, so setters called after the
 * dialog is built change nothing on screen unless applyContent runs again.
 */
package com.lorrevo.android.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class SimpleConfirmDialogFragment extends DialogFragment {
    /**
     * Each text is applied only when it is non-empty; a null or empty value leaves the layout's
     * own text in place.
     */
    String title, message, leftText, rightText, topText, middleText, bottomText, confirmText;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnLeft) GeneralButton btnLeft;
    @BindView(R.id.btnRight) GeneralButton btnRight;
    @BindView(R.id.btnTop) GeneralButton btnTop;
    @BindView(R.id.btnMiddle) GeneralButton btnMiddle;
    @BindView(R.id.btnBottom) GeneralButton btnBottom;
    @BindView(R.id.btnConfirm) GeneralButton btnConfirm;
    @BindView(R.id.ll_btnTopAndMiddleAndBottom) LinearLayout ll_btnTopAndMiddleAndBottom;
    @BindView(R.id.ll_btnLeftAndRight) LinearLayout ll_btnLeftAndRight;
    @BindView(R.id.ll_btnOneButton) LinearLayout ll_btnOneButton;

    View.OnClickListener leftClickListener, rightClickListener;
    View.OnClickListener topClickListener, middleClickListener, bottomClickListener;
    View.OnClickListener confirmClickListener;

    /**
     * Defaults to false, so the back key and taps outside do not close the dialog unless
     * setCancelableOption(true) is called.
     */
    boolean cancelable = false;
    /**
     * buttonMode 0 selects the left/right row. iconRes 0 means no icon. messageGravity 0 keeps the
     * layout's gravity. An icon size of -1 keeps the layout's size.
     */
    int buttonMode = 0, iconRes = 0, messageGravity = 0, iconWidth = -1, iconHeight = -1;
    @BindView(R.id.ivImage)
    ImageView ivImage;


    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setButtonMode(int buttonMode) {
        this.buttonMode = buttonMode;
    }

    /**
     * Writes to the bound views, so it can only run after ButterKnife.bind has filled them.
     */
    public void applyContent() {
        if (iconRes != 0) {
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(iconRes);
            // The size is applied only when both values were given through setIconSize; they go
            // straight into the layout params and are therefore in pixels.
            if (iconWidth != -1 && iconHeight != -1) {
                ivImage.getLayoutParams().width = iconWidth;
                ivImage.getLayoutParams().height = iconHeight;

            }
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            // Without a title the message gets a 10 dp top margin, computed through
            // CommonUtils.dpToPx.
            if (TextUtils.isEmpty(title)) {
                //title does not exist, add margin top
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
                layoutParams.setMargins(0, CommonUtils.dpToPx(10, getContext()), 0, 0);
                tvMsg.setLayoutParams(layoutParams);
                tvMsg.requestLayout();
            }
            tvMsg.setText(message);
        }
        if (!TextUtils.isEmpty(leftText)) {
            btnLeft.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            btnRight.setText(rightText);
        }
        if (!TextUtils.isEmpty(topText)) {
            btnTop.setText(topText);
        }
        if (!TextUtils.isEmpty(middleText)) {
            btnMiddle.setText(middleText);
        }
        if (!TextUtils.isEmpty(bottomText)) {
            btnBottom.setText(bottomText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            btnConfirm.setText(confirmText);
        }
        if (messageGravity != 0)
            tvMsg.setGravity(messageGravity);
        // Reapplies the stored flag so a value set before creation takes effect on the new dialog.
        setCancelableOption(cancelable);
        bindButtonClicks();

    }


    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }


    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }


    /**
     * Modes: 0 is left and right; 1 is top and bottom with the middle button hidden; 2 is top,
     * middle and bottom; 3 is the single confirm button. Any other value makes no row visible
     * here. A mode's listeners are attached only when all of them are non-null, so setting just
     * one of the two attaches neither.
     */
    public void bindButtonClicks() {
        switch (buttonMode) {
            case 0:
                ll_btnLeftAndRight.setVisibility(View.VISIBLE);
                if (leftClickListener != null && rightClickListener != null) {
                    btnLeft.setOnClickListener(leftClickListener);
                    btnRight.setOnClickListener(rightClickListener);
                }
                break;
            case 1:
                ll_btnTopAndMiddleAndBottom.setVisibility(View.VISIBLE);
                btnMiddle.setVisibility(View.GONE);
                if (topClickListener != null && bottomClickListener != null) {
                    btnTop.setOnClickListener(topClickListener);
                    btnBottom.setOnClickListener(bottomClickListener);
                }
                break;
            case 2:
                ll_btnTopAndMiddleAndBottom.setVisibility(View.VISIBLE);
                btnMiddle.setVisibility(View.VISIBLE);
                if (topClickListener != null && middleClickListener != null && bottomClickListener != null) {
                    btnTop.setOnClickListener(topClickListener);
                    btnMiddle.setOnClickListener(middleClickListener);
                    btnBottom.setOnClickListener(bottomClickListener);
                }
                break;
            case 3:
                ll_btnOneButton.setVisibility(View.VISIBLE);
                if (confirmClickListener != null)
                    btnConfirm.setOnClickListener(confirmClickListener);
                break;
        }
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View v = inflater.inflate(R.layout.fragment_simple_dialog, null);
        ButterKnife.bind(this, v);
        applyContent();
        builder.setView(v);
        Dialog dialog = builder.create();
        // Removes the title bar and makes the window background transparent, so only what the
        // inflated layout draws is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
        return dialog;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, null);
        ft.commit();
    }

    public void setBottomClickListener(View.OnClickListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setTopClickListener(View.OnClickListener topClickListener) {
        this.topClickListener = topClickListener;
    }

    /**
     * Stores the flag and applies it to the fragment at once; applyContent applies the stored flag
     * again.
     */
    public void setCancelableOption(boolean cancelable) {
        this.cancelable = cancelable;
        this.setCancelable(cancelable);
    }

    public void setConfirmClickListener(View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setMessageGravity(int messageGravity) {
        this.messageGravity = messageGravity;
    }

    /**
     * Values are in pixels, and both must differ from -1 for applyContent to use them.
     */
    public void setIconSize(int iconWidth, int iconHeight) {
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
    }

    public void setMiddleText(String middleText) {
        this.middleText = middleText;
    }

    public void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMiddleClickListener(View.OnClickListener middleClickListener) {
        this.middleClickListener = middleClickListener;
    }
}
