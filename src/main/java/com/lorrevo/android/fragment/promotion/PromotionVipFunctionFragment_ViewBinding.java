/*
 * Binds PromotionVipFunctionFragment's RecyclerView for ButterKnife and clears it again on unbind.
 */
package com.lorrevo.android.fragment.promotion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class PromotionVipFunctionFragment_ViewBinding implements Unbinder {
		private PromotionVipFunctionFragment target;

		public PromotionVipFunctionFragment_ViewBinding(PromotionVipFunctionFragment target, View source) {
				this.target = target;

				target.rv_vip_function = Utils.findRequiredViewAsType(source, R.id.rv_vip_function, "field 'rv_vip_function'", RecyclerView.class);
		}

		@Override
		public void unbind() {
				PromotionVipFunctionFragment target = this.target;
				// Unbinding works once; a second call throws because target was already cleared.
				if (target == null) throw new IllegalStateException("Bindings already cleared.");
				this.target = null;

				target.rv_vip_function = null;
		}
}
