/*
 * Tests the bag's CheckoutState helpers on models parsed by Gson from small JSON strings. The
 * free-delivery threshold is read from the site level parameters kept in Hawk. The coupons and
 * vouchers on offer are filtered from the static evoucherList. tearDown clears both stores, so
 * neither test depends on the other's leftovers.
 */
package com.lorrevo.android.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.EvoucherEcouponList;
import com.lorrevo.android.rest.lorrevo.response.SiteLevelParametersListResponse;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * What the bag computes for the spend-more hint, and which e-coupons and e-vouchers it offers.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutStateTest {
    /** The key the bag keeps the site level parameters under. */
    private static final String SITE_LEVEL_PARAMS = "SITE_LEVEL_PARAMS";
    private final Gson gson = new Gson();

    @After
    public void tearDown() {
        // Storing null clears the key, so the next test starts with no threshold.
        Hawk.put(SITE_LEVEL_PARAMS, null);
        // Empties the static list, so coupons set by one test are not offered in the next.
        CheckoutState.reset();
    }

    @Test
    public void remainingForFreeDeliveryIsThresholdLessSubTotal() {
        CartResponse cart = gson.fromJson("{\"subTotal\":{\"value\":250000}}", CartResponse.class);
        // With no stored parameters the remaining amount is 0 and the threshold is the empty
        // string, rather than an exception.
        assertEquals(0.0, CheckoutState.getRemainingForFreeDelivery(cart), 0.0);
        assertEquals("", CheckoutState.getFreeDeliveryThreshold());

        Hawk.put(SITE_LEVEL_PARAMS,
                gson.fromJson("{\"freeDeliveryAmount\":\"300000\"}", SiteLevelParametersListResponse.class));
        assertEquals("300000", CheckoutState.getFreeDeliveryThreshold());
        // 300000 threshold minus 250000 subtotal gives 50000.
        assertEquals(50000.0, CheckoutState.getRemainingForFreeDelivery(cart), 0.0);
        CartResponse bigCart = gson.fromJson("{\"subTotal\":{\"value\":320000}}", CartResponse.class);
        // The result is not clamped: 300000 − 320000 = −20000, so a negative value means the
        // subtotal is already past the threshold.
        assertEquals(-20000.0, CheckoutState.getRemainingForFreeDelivery(bigCart), 0.0);
    }

    @Test
    public void couponsAndVouchersOnOfferLeaveOutUsedOnes() {
        // Type is matched without regard to case. A status of "used" in any case is left out,
        // while "Expired", null or "" stay on offer. A "Gift" item is in neither list. Coupons are
        // therefore C1 and C3, vouchers V1, in list order.
        CheckoutState.evoucherList = new ArrayList<>(Arrays.asList(
                item("C1", "Coupon", null), item("C2", "COUPON", "Used"), item("C3", "coupon", "Expired"),
                item("V1", "Voucher", ""), item("V2", "VOUCHER", "used"), item("G1", "Gift", null)));
        assertEquals(Arrays.asList("C1", "C3"), codes(CheckoutState.getCoupons()));
        assertEquals(Arrays.asList("V1"), codes(CheckoutState.getVouchers()));

        CheckoutState.reset();
        // After reset, no coupons are on offer, so an empty list is returned.
        assertEquals(0, CheckoutState.getCoupons().size());
    }

    /**
     * Builds one list item with the given code, type and status; the status may be null.
     */
    private EvoucherEcouponList item(String code, String type, String status) {
        EvoucherEcouponList item = gson.fromJson("{\"code\":\"" + code + "\"}", EvoucherEcouponList.class);
        item.setType(type);
        item.setStatus(status);
        return item;
    }

    /**
     * Maps items to their codes, so order and membership can be compared with a plain list.
     */
    private static ArrayList<String> codes(ArrayList<EvoucherEcouponList> items) {
        ArrayList<String> codes = new ArrayList<>();
        for (EvoucherEcouponList item : items) {
            codes.add(item.getCode());
        }
        return codes;
    }
}
