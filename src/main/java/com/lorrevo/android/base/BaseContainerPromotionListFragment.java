/*
 * Inflates the host layout for the promotion list tab and, when no child fragment exists yet,
 * places a PromotionMainFragment into the container id from getContainerID(). onPause and onResume
 * log under CLASSTAG.
 */
package com.lorrevo.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.lorrevo.android.fragment.promotion.PromotionMainFragment;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

public class BaseContainerPromotionListFragment extends BaseFragment {
    public static final String CLASSTAG= "BaseContainerPromotionListFragment";
    /**
     * Kept for the life of this instance, so the null check below creates and places the child
     * only once.
     */
    PromotionMainFragment promotionMainFragment;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_container_promotion_list, container, false);
        ButterKnife.bind(this,view);
        if (promotionMainFragment == null) {
            promotionMainFragment = new PromotionMainFragment();
            // The fragment manager setup precedes placeFragment and uses the same container id.
            setContainerFragmentManager(this,getContainerID());
            placeFragment(promotionMainFragment, getContainerID());
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Logs before super.onPause(), while onResume logs after super.onResume().
        LogUtil.logDebug(CLASSTAG,"onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logDebug(CLASSTAG,"BaseContainerPromotionListFragment onResume");
    }

    public int getContainerID() {
        return R.id.rlFragmentContainerPromotionList;
    }
}
