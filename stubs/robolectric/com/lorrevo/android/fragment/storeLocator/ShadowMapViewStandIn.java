package com.lorrevo.android.fragment.storeLocator;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Stand-in for the Google map engine under Robolectric. The served play-services-maps only forwards to a
 * renderer that Google Play services loads on a device; this host has none, so getMapAsync would
 * never answer. This shadow answers it with a GoogleMap whose engine accepts every call and draws
 * nothing (markers, icons and camera moves are taken and dropped; no location of its own).
 */
@Implements(MapView.class)
public class ShadowMapViewStandIn extends org.robolectric.shadows.ShadowViewGroup {

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        installFactories();
        GoogleMap map = new GoogleMap(engine(IGoogleMapDelegate.class));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** Icons and camera updates are made by factories the engine installs. */
    private static void installFactories() {
        for (Class<?> factory : new Class<?>[]{BitmapDescriptorFactory.class, CameraUpdateFactory.class}) {
            for (Method m : factory.getMethods()) {
                if (java.lang.reflect.Modifier.isStatic(m.getModifiers()) && m.getReturnType() == void.class
                        && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInterface()) {
                    try {
                        m.invoke(null, engine(m.getParameterTypes()[0]));
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    /** An engine part that takes every call: parts it hands out are engine parts too. */
    @SuppressWarnings("unchecked")
    static <T> T engine(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return "map engine stand-in " + type.getSimpleName();
                default:
                    break;
            }
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r.isInterface()) return engine(r);
            return null;
        });
    }
}
