/*
 * Shows the chosen checkout delivery method with its icon and, below it, either the selected
 * delivery address or a prompt to create one. The constructor inflates the layout into this view
 * and binds the child fields, so the other methods only work after construction. initLayout fills
 * the method row, and updateDeliveryAddress switches between the address block and the prompt.
 * isCreateAddress reads back which of the two the last update left visible.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.rest.lorrevo.response.Address;
import com.lorrevo.android.rest.lorrevo.response.AddressForm;
import com.lorrevo.android.viewmodel.CartSummaryViewModel;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

public class CheckoutDeliveryMethodView extends ConstraintLayout {

    @BindView(R.id.clDeliveryMethod)
    ConstraintLayout clDeliveryMethod;
    @BindView(R.id.imgDeliveryIcon)
    ImageView imgDeliveryIcon;
    @BindView(R.id.txtDeliveryMethod)
    TextView txtDeliveryMethod;
    @BindView(R.id.txtCreateAddress)
    TextView txtCreateAddress;
    @BindView(R.id.clAddress)
    ConstraintLayout clAddress;
    @BindView(R.id.txtDefault)
    TextView txtDefault;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtAddress)
    TextView txtAddress;

    Context mContext;

    private static final String CLASSTAG = CheckoutDeliveryMethodView.class.getSimpleName();


    public CheckoutDeliveryMethodView(Context context) {
        this(context, null);
    }

    public CheckoutDeliveryMethodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CheckoutDeliveryMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.view_checkout_one_page_delivery_method, this);
        ButterKnife.bind(this);
    }

    /**
     * Sets only the left and top margins and zeroes right and bottom. The cast requires the text
     * view to sit directly in a ConstraintLayout.
     */
    private void setMargin(int toLeft, int toTop, TextView textView) {
        // Set the text view margins
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        params.setMargins(toLeft, toTop, 0, 0);
        textView.setLayoutParams(params);
    }

    /**
     * deliveryType must be non-null because its name is logged. Only HOME_DELIVERY changes the
     * icon; other types keep whatever icon is already shown.
     */
    public void initLayout(String deliveryMethod, CartSummaryViewModel.DeliveryType deliveryType) {
        txtDeliveryMethod.setText(deliveryMethod);
        LogUtil.logDebug(CLASSTAG, "deliveryMethod:" + deliveryType.name());
        LogUtil.logDebug(CLASSTAG, "deliveryName:" + deliveryMethod);

        if (deliveryType == CartSummaryViewModel.DeliveryType.HOME_DELIVERY) {
            imgDeliveryIcon.setImageResource(R.mipmap.icon_delivery_home_delivery);
        }
    }

    public void initLayout(String deliveryMethod, int resId) {
        txtDeliveryMethod.setText(deliveryMethod);
        imgDeliveryIcon.setImageResource(resId);
    }

    /**
     * True while the create-address prompt is visible, which updateDeliveryAddress sets when it
     * receives null.
     */
    public boolean isCreateAddress() {
        if (txtCreateAddress.getVisibility() == VISIBLE) {
            return true;
        }

        return false;
    }

    /**
     * Attaches the listener to the delivery-method row only, so taps elsewhere in this view do not
     * trigger it.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        clDeliveryMethod.setOnClickListener(onClickListener);
    }

    /**
     * Accepts an AddressForm or an Address. Any other non-null object still shows the address
     * block, but with an empty name and address and no default badge. alert only matters when
     * object is null: it chooses the alert message over the plain label for the prompt.
     */
    public void updateDeliveryAddress(Object object, boolean alert) {
        String name = "";
        String address = "";
        boolean defaultAddress = false;

        if (object != null) {
            if (object instanceof AddressForm) {
                AddressForm temp = (AddressForm) object;
                name = temp.getFirstName() + " " + temp.getLastName();
                address = temp.getAddress();
                defaultAddress = temp.isDefaultAddress();
            } else if (object instanceof Address) {
                Address temp = (Address) object;
                name = temp.getFirstName() + " " + temp.getLastName();
                address = temp.getAddress();
                defaultAddress = temp.isDefaultAddress();
            }

            txtCreateAddress.setVisibility(View.GONE);
            clAddress.setVisibility(View.VISIBLE);
            txtDefault.setVisibility(defaultAddress ? View.VISIBLE : View.GONE);

            // The default badge sits before the name, so when it shows, the name is shifted right
            // and the address pushed lower. For a default address the name gets a left margin of
            // CommonUtils.toPx(10) and the address a top margin of toPx(20); otherwise they get 0
            // and toPx(10).
            setMargin(defaultAddress ? CommonUtils.toPx(10, mContext) : 0, 0, txtName);
            txtName.setText(name);

            setMargin(0, defaultAddress ? CommonUtils.toPx(20, mContext) : CommonUtils.toPx(10, mContext), txtAddress);
            txtAddress.setText(address);
        } else {
            txtCreateAddress.setText(alert ? mContext.getString(R.string.checkoutOnePage_alertMessage_billingAddress) : mContext.getString(R.string.checkoutOnePage_label_billingAddress));
            txtCreateAddress.setVisibility(View.VISIBLE);
            clAddress.setVisibility(View.GONE);
        }
    }
}
