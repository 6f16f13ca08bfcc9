/*
 * Binds PromotionMainFragment's views for ButterKnife: the constructor looks each id up in the
 * inflated source view and stores it in the fragment's field, and unbind clears those fields
 * again.
 */
package com.lorrevo.android.fragment.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.vn.android.R;

public class PromotionMainFragment_ViewBinding implements Unbinder {
		private PromotionMainFragment target;

		public PromotionMainFragment_ViewBinding(PromotionMainFragment target, View source) {
				this.target = target;

				// A missing id or a view of another type makes the lookup throw, and the quoted
				// field name appears in that error.
				target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
				target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
				target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
				target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
				target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
				target.ivBtnSearch = Utils.findRequiredViewAsType(source, R.id.ivBtnSearch, "field 'ivBtnSearch'", ImageView.class);
				target.vpDiscountList = Utils.findRequiredViewAsType(source, R.id.vpDiscountList, "field 'vpDiscountList'", ViewPager.class);
				target.tlDiscountTab = Utils.findRequiredViewAsType(source, R.id.tlDiscountTab, "field 'tlDiscountTab'", TabLayout.class);
		}

		@Override
		public void unbind() {
				PromotionMainFragment target = this.target;
				// Unbinding works once; a second call throws because target was already cleared.
				if (target == null) throw new IllegalStateException("Bindings already cleared.");
				this.target = null;

				// After this, fragment code that reads these fields sees null, so it must not run
				// once the bindings are released.
				target.tvTitle = null;
				target.ivLogo = null;
				target.ivBtnBack = null;
				target.rl_basket = null;
				target.tvBasketCount = null;
				target.ivBtnSearch = null;
				target.vpDiscountList = null;
				target.tlDiscountTab = null;
		}
}
