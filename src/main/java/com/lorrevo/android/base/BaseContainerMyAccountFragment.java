/*
 * Inflates the host layout for the my account tab and, only when no child exists yet, creates a
 * MyAccountMainFragment and places it in the container returned by getContainerID(). onCreateView
 * and onResume log debug lines under CLASSTAG.
 */
package com.lorrevo.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.lorrevo.android.fragment.myAccount.MyAccountMainFragment;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

public class BaseContainerMyAccountFragment extends BaseFragment {
    public static final String CLASSTAG= "BaseContainerMyAccountFragment";
    /**
     * Null until the first onCreateView; kept afterwards so later view recreations skip creating
     * and placing a second child.
     */
    MyAccountMainFragment myAccountMainFragment;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_container_my_account, container, false);
        ButterKnife.bind(this,view);

        LogUtil.logDebug(CLASSTAG,"BaseContainerMyAccountFragment onCreateView");
        if (myAccountMainFragment == null) {
            myAccountMainFragment = new MyAccountMainFragment();
            // Must run before placeFragment with the same id, matching the other container
            // classes.
            setContainerFragmentManager(this,getContainerID());
            placeFragment(myAccountMainFragment,getContainerID());
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logDebug(CLASSTAG,"BaseContainerMyAccountFragment onResume");
    }

    /**
     * Container id inside fragment_container_my_account.
     */
    public int getContainerID() {
        return R.id.rlFragmentContainerMyAccount;
    }
}
