/*
 * Binds PromotionOfferFragment's list, empty-state and label views and attaches a debouncing click
 * listener on ll_promotion_all that calls PromotionOnClick; unbind nulls those fields and detaches
 * the listener.
 */
package com.lorrevo.android.fragment.promotion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class PromotionOfferFragment_ViewBinding implements Unbinder {
		private PromotionOfferFragment target;

		/**
		 * Kept so unbind can remove the click listener it set.
		 */
		private View promotionAllView;

		public PromotionOfferFragment_ViewBinding(final PromotionOfferFragment target, View source) {
				this.target = target;

				target.rv_promotion_list = Utils.findRequiredViewAsType(source, R.id.rv_promotion_list, "field 'rv_promotion_list'", RecyclerView.class);
				target.ll_item_not_found = Utils.findRequiredViewAsType(source, R.id.ll_item_not_found, "field 'll_item_not_found'", LinearLayout.class);
				target.tv_promotion_all = Utils.findRequiredViewAsType(source, R.id.tv_promotion_all, "field 'tv_promotion_all'", TextView.class);

				View view;
				view = Utils.findRequiredView(source, R.id.ll_promotion_all, "method 'PromotionOnClick'");
				promotionAllView = view;
				// ButterKnife's debouncing listener drops a click that comes too soon after
				// another, so rapid taps do not fire repeat requests.
				view.setOnClickListener(new DebouncingOnClickListener() {
						@Override
						public void doClick(View clickedView) {
								target.PromotionOnClick();
						}
				});
		}

		@Override
		public void unbind() {
				PromotionOfferFragment target = this.target;
				// Unbinding works once; a second call throws.
				if (target == null) throw new IllegalStateException("Bindings already cleared.");
				this.target = null;

				target.rv_promotion_list = null;
				target.ll_item_not_found = null;
				target.tv_promotion_all = null;

				// Removing the listener stops later clicks from reaching a fragment whose views
				// have been released.
				promotionAllView.setOnClickListener(null);
				promotionAllView = null;
		}
}
