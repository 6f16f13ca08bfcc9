/*
 * ViewModel with no state or actions of its own, for screens that need only what BaseViewModel
 * provides.
 */
package com.lorrevo.android.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrevo.android.base.BaseViewModel;

public class DefaultViewModel extends BaseViewModel {

    public DefaultViewModel(@NonNull Application application) {
        super(application);
    }
}
