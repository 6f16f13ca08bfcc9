/*
 * Builds a configurable alert dialog with an image, title, message, up to two buttons and an
 * optional product list. Callers set values through the setters, which only store them in fields.
 * onCreateDialog then inflates and binds the layout and calls updateViews, which copies each value
 * that is set into the views. A value of zero, or empty text, leaves the layout's default in
 * place. When a product adapter is given, the list's height is measured after layout and capped at
 * 250dp.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LineItemDecoration;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class GeneralDialogFragment extends DialogFragment {
    @BindView(R.id.tvTitle)
    TextView tvMsg, tvTitle;
    @BindView(R.id.imgImage)
    ImageView imgImage;
    @BindView(R.id.rvProducts)
    RecyclerView rvProducts;
    @BindView(R.id.btnBottom)
    GeneralButton btnTop, btnBottom;

    /**
     * These values reach the views only when updateViews runs, which onCreateDialog does once, so
     * the setters must be called before the dialog is created.
     */
    String titleText, messageText, topButtonText, bottomButtonText;

    boolean cancelable = false;
    /**
     * Zero means unset for each of these: updateViews skips it, so the layout's own image, colour,
     * size, background or gravity stays.
     */
    int imageRes = 0, titleColor = 0, messageColor = 0, titleSize = 0,
            bottomButtonBackground = 0, messageGravity = 0, bottomButtonTextColor = 0;
    View.OnClickListener topClickListener, bottomClickListener;

    RecyclerView.Adapter<RecyclerView.ViewHolder> productAdapter;

    public void setBottomText(String bottomButtonText) {
        this.bottomButtonText = bottomButtonText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setTopText(String topButtonText) {
        this.topButtonText = topButtonText;
    }

    public void updateViews() {
        if (imageRes != 0)
            imgImage.setImageResource(imageRes);

        if (!TextUtils.isEmpty(titleText))
            tvTitle.setText(titleText);
        if (titleColor != 0)
            tvTitle.setTextColor(titleColor);
        if (titleSize != 0)
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);

        if (!TextUtils.isEmpty(messageText))
            tvMsg.setText(messageText);
        if (messageColor != 0)
            tvMsg.setTextColor(messageColor);

        // The top button is hidden when it has no text, which turns the dialog into a
        // single-button dialog; the bottom button always stays visible.
        if (!TextUtils.isEmpty(topButtonText))
            btnTop.setText(topButtonText);
        else btnTop.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(bottomButtonText))
            btnBottom.setText(bottomButtonText);
        if (bottomButtonBackground != 0)
            btnBottom.setBtnBackground(bottomButtonBackground);
        if (bottomButtonTextColor != 0)
            btnBottom.setTextColor(bottomButtonTextColor);

        if (messageGravity != 0)
            tvMsg.setGravity(messageGravity);

        if (productAdapter != null) {
            LinearLayoutManager lm = new LinearLayoutManager(getActivity());
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            LineItemDecoration mLineItemDecoration = new LineItemDecoration(getActivity(), (int) getResources().getColor(R.color.watson_sub_grey), 1.0F);
            rvProducts.addItemDecoration(mLineItemDecoration);
            rvProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvProducts.setHasFixedSize(true);
            rvProducts.setAdapter(productAdapter);
            // The 10 ms delay gives the RecyclerView time to lay out its rows. Only rows that
            // already have a view holder are counted; each is measured at its natural height and
            // the heights are summed.
            rvProducts.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //adjust height
                    int Height = 0;
                    for (int i = 0; i < productAdapter.getItemCount(); i++) {
                        if (rvProducts.findViewHolderForAdapterPosition(i) != null) {
                            View view = rvProducts.findViewHolderForAdapterPosition(i).itemView;

                            // Each row keeps its laid-out width exactly and is measured at its
                            // natural height, so wrapped text counts in full.
                            int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
                            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                            view.measure(widthSpec, heightSpec);

                            int itemHeight = view.getMeasuredHeight();

                            Height = Height + itemHeight;
                        }
                    }

                    // The list is capped only when the rows are too tall; otherwise it keeps the
                    // height from the layout. For example, four rows of 80dp add up to 320dp,
                    // which is over 250dp, so the list is set to 250dp and scrolls.
                    if (Height > CommonUtils.dpToPx(250f, getActivity())) {
                        ViewGroup.LayoutParams params = rvProducts.getLayoutParams();
                        params.height = CommonUtils.dpToPx(250f, getActivity());
                        rvProducts.setLayoutParams(params);
                    }
                }
            }, 10);
        }

        // The stored cancelable flag is applied to the fragment here, so a value set before
        // creation takes effect; the listeners are attached last.
        setCancelable2(cancelable);
        bindClickListeners();
    }

    @Override
    public void dismiss() {
        // Both dismiss paths go through dismissAllowingStateLoss, so dismissing after the activity
        // has saved its state does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    public void bindClickListeners() {
        if (topClickListener != null)
            btnTop.setOnClickListener(topClickListener);
        if (bottomClickListener != null)
            btnBottom.setOnClickListener(bottomClickListener);
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The layout is inflated without a parent, and bound and configured before it is handed to
        // the builder, so the dialog is created with its final content.
        View view = inflater.inflate(R.layout.fragment_my_bag_alert_dialog, null);
        ButterKnife.bind(this, view);
        updateViews();
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle state) {
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, state);
    }

    public void setTitle(String titleText) {
        this.titleText = titleText;
    }

    @Override
    public void show(FragmentManager fm, String title) {
        // The dialog is added in its own transaction, with the title argument used as the fragment
        // tag.
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, title);
        ft.commit();
    }

    public void setBottomBackground(int bottomButtonBackground) {
        this.bottomButtonBackground = bottomButtonBackground;
    }

    public void setBottomTextColor(int bottomButtonTextColor) {
        this.bottomButtonTextColor = bottomButtonTextColor;
    }

    public void setMessageColor(int messageColor) {
        this.messageColor = messageColor;
    }

    public void setBottomClickListener(View.OnClickListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }

    public void setTopClickListener(View.OnClickListener topClickListener) {
        this.topClickListener = topClickListener;
    }

    /**
     * This both stores the flag, so updateViews can apply it again, and applies it to the fragment
     * at once.
     */
    public void setCancelable2(boolean cancelable) {
        this.cancelable = cancelable;
        setCancelable(cancelable);
    }

    public void setProductAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> productAdapter) {
        this.productAdapter = productAdapter;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setImageResource(int imageRes) {
        this.imageRes = imageRes;
    }
}
