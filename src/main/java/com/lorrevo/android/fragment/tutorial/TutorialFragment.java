/*
 * An empty BaseFragment subclass with only a public no-argument constructor.
 */
package com.lorrevo.android.fragment.tutorial;

import com.lorrevo.android.base.BaseFragment;

public class TutorialFragment extends BaseFragment {

    public TutorialFragment() {
    }
}
