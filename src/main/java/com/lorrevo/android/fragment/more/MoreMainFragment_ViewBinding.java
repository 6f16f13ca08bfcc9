/*
 * Binds the more-menu fragment's views to its fields and connects three views to its handler
 * methods; unbind undoes the field binding. The constructor looks up each id under the given
 * inflated root using Butter Knife's required-view helpers. These helpers throw if a view is
 * missing or has the wrong type, so the layout must be inflated before this runs. Three views are
 * also kept in this object's own fields so unbind can release them. unbind nulls the target's
 * fields and can succeed only once.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class MoreMainFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; a null value here means the bindings are
     * already cleared.
     */
    private MoreMainFragment target;

    /**
     * These three views get listeners below and are kept so unbind can drop its references to them
     * along with the target's fields.
     */
    private View specialOfferView;
    private View selverelView;
    private View inboxView;

    /**
     * source is the inflated root and every lookup searches under it by id. The quoted description
     * names the field or method in the exception raised when an id is absent or the cast fails.
     */
    public MoreMainFragment_ViewBinding(MoreMainFragment target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
        target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
        target.tvInbox = Utils.findRequiredViewAsType(source, R.id.tvInbox, "field 'tvInbox'", TextView.class);
        // These rows use the app's GeneralTitleView, so the layout must declare that type for
        // these ids or the typed lookup throws.
        target.tv_more_language = Utils.findRequiredViewAsType(source, R.id.tv_more_language, "field 'tv_more_language'", GeneralTitleView.class);
        target.tv_more_bmi = Utils.findRequiredViewAsType(source, R.id.tv_more_bmi, "field 'tv_more_bmi'", GeneralTitleView.class);
        target.ll_touchId = Utils.findRequiredViewAsType(source, R.id.ll_touchId, "field 'll_touchId'", LinearLayout.class);
        target.swTouchID = Utils.findRequiredViewAsType(source, R.id.swTouchID, "field 'swTouchID'", SwitchCompat.class);
        target.tv_more_confrim_shop = Utils.findRequiredViewAsType(source, R.id.tv_more_confrim_shop, "field 'tv_more_confrim_shop'", GeneralTitleView.class);
        target.tv_more_share_video = Utils.findRequiredViewAsType(source, R.id.tv_more_share_video, "field 'tv_more_share_video'", GeneralTitleView.class);
        target.tv_more_blog = Utils.findRequiredViewAsType(source, R.id.tv_more_blog, "field 'tv_more_blog'", GeneralTitleView.class);
        target.tv_more_latest_catalog = Utils.findRequiredViewAsType(source, R.id.tv_more_latest_catalog, "field 'tv_more_latest_catalog'", GeneralTitleView.class);
        target.tv_more_path_campaign = Utils.findRequiredViewAsType(source, R.id.tv_more_path_campaign, "field 'tv_more_path_campaign'", GeneralTitleView.class);
        target.tv_more_follow_us = Utils.findRequiredViewAsType(source, R.id.tv_more_follow_us, "field 'tv_more_follow_us'", GeneralTitleView.class);
        target.tv_store_locator = Utils.findRequiredViewAsType(source, R.id.tv_store_locator, "field 'tv_store_locator'", GeneralTitleView.class);
        target.tv_more_faq = Utils.findRequiredViewAsType(source, R.id.tv_more_faq, "field 'tv_more_faq'", GeneralTitleView.class);
        target.tv_more_rate_in_app_store = Utils.findRequiredViewAsType(source, R.id.tv_more_rate_in_app_store, "field 'tv_more_rate_in_app_store'", GeneralTitleView.class);
        target.tv_more_version = Utils.findRequiredViewAsType(source, R.id.tv_more_version, "field 'tv_more_version'", GeneralTitleView.class);

        // The switch is found once as a plain View so the same instance can be cast for the field
        // and also given the listener. The description names both the field and checkedChanged
        // because both depend on this id.
        View specialOfferSwitch = Utils.findRequiredView(source, R.id.sc_special_offer, "field 'sc_special_offer' and method 'checkedChanged'");
        target.sc_special_offer = Utils.castView(specialOfferSwitch, R.id.sc_special_offer, "field 'sc_special_offer'", SwitchCompat.class);
        specialOfferView = specialOfferSwitch;
        ((CompoundButton) specialOfferView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new checked value is dropped, so checkedChanged must read sc_special_offer
                // to learn it. A CompoundButton change listener also fires when the state is
                // changed from code through setChecked.
                target.checkedChanged();
            }
        });
        target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'tvNotification'", TextView.class);
        target.tvNotifiAndAnnounce = Utils.findRequiredViewAsType(source, R.id.tvNotifiAndAnnounce, "field 'tvNotifiAndAnnounce'", TextView.class);

        // Same pattern as the switch: one lookup feeds both the tvMoreSelverel field and the click
        // listener.
        View selverelButton = Utils.findRequiredView(source, R.id.tv_more_selverel, "field 'tvMoreSelverel' and method 'onSelverelClick'");
        target.tvMoreSelverel = Utils.castView(selverelButton, R.id.tv_more_selverel, "field 'tvMoreSelverel'", GeneralTitleView.class);
        selverelView = selverelButton;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread runs its
        // queued re-enable, so a fast double tap calls onSelverelClick once.
        selverelView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onSelverelClick();
            }
        });
        // The inbox row is bound only for its click and the fragment has no field for it, so the
        // description names just the method.
        inboxView = Utils.findRequiredView(source, R.id.ll_inbox, "method 'llInboxClick'");
        inboxView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.llInboxClick();
            }
        });
    }

    @Override
    public void unbind() {
        MoreMainFragment target = this.target;
        // A second unbind throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The guard field is cleared before the target's fields, so any later call trips the check
        // above.
        this.target = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.rl_basket = null;
        target.tvBasketCount = null;
        target.tvInbox = null;
        target.tv_more_language = null;
        target.tv_more_bmi = null;
        target.ll_touchId = null;
        target.swTouchID = null;
        target.tv_more_confrim_shop = null;
        target.tv_more_share_video = null;
        target.tv_more_blog = null;
        target.tv_more_latest_catalog = null;
        target.tv_more_path_campaign = null;
        target.tv_more_follow_us = null;
        target.tv_store_locator = null;
        target.tv_more_faq = null;
        target.tv_more_rate_in_app_store = null;
        target.tv_more_version = null;
        target.sc_special_offer = null;
        target.tvNotification = null;
        target.tvNotifiAndAnnounce = null;
        target.tvMoreSelverel = null;
        // The listeners stay attached to these views; nulling the references only stops this
        // binding object from holding the views.
        specialOfferView = null;
        selverelView = null;
        inboxView = null;
    }
}
