/*
 * Delivers each value at most once, so an observer that subscribes again (for example after a
 * configuration change) does not receive a value it already handled. setValue raises an atomic
 * pending flag, and the wrapped observer clears it with compareAndSet before forwarding, so with
 * several observers only one of them gets each value. call() emits null as an event with no
 * payload.
 */
package com.lorrevo.android.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lorrevo.android.utils.LogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class OneShotLiveData<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    public void call() {
        setValue(null);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {

        // Only logs; the new observer is still registered.
        if (hasActiveObservers()) {
            LogUtil.logError("", "Multiple observers is not allowed");
        }

        // Deliver each value only once, to whichever observer receives it first
        super.observe(owner, t -> {
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T t) {
        // The flag must be raised before super.setValue, because setValue dispatches synchronously
        // to active observers, which check the flag.
        mPending.set(true);
        super.setValue(t);
    }
}
