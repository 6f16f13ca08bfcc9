/*
 * Each test starts MainActivity through AppDriver with a fresh device id, waits for the home list
 * to load, taps one entry and waits for the screen it should open. The tests run with a paused
 * looper, so AppDriver's idle and waitFor advance the main looper while the shop server answers on
 * other threads. Some tests also read server state through ServerControl or AppState. The camera
 * test plays both permission outcomes, refused and then granted.
 */
package com.lorrevo.android.fragment.home;

import static com.lorrevo.android.fragment.home.AppDriver.homeLoaded;
import static com.lorrevo.android.fragment.home.AppDriver.innerList;
import static com.lorrevo.android.fragment.home.AppDriver.row;
import static com.lorrevo.android.fragment.home.AppDriver.confirmDialog;
import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.idle;
import static com.lorrevo.android.fragment.home.AppDriver.server;
import static com.lorrevo.android.fragment.home.AppDriver.startMain;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.adapter.ProductVerticalItemRecyclerViewAdapter;
import com.lorrevo.android.adapter.LandingCouponListRecycerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.fragment.promotion.DiscountCouponsQrCodeFragment;
import com.lorrevo.android.fragment.qrScanner.ImageSearchAndScanBarcodeFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowCamera;

import shopserver.ServerControl;

/** The home tab's entries to other screens against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeEntriesTest {
    /**
     * AppDriver.shop starts the one shop server shared by the home test classes, points
     * lorrevo.server.url at it, and runs AppScreens.finishAppWork after each test.
     */
    @Rule
    public final TestRule shop = AppDriver.shop();

    /** A carousel tile opens its product's page in the home tab. */
    @Test
    public void carouselTileOpensProduct() {
        // startMain gives each run a new ANDROID_ID, so per-device coupon and inbox state starts
        // fresh.
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        RecyclerView tiles = innerList(home, R.id.rv_product_item, ProductVerticalItemRecyclerViewAdapter.class);
        // The server's home carousel holds 4 tiles, the first being P1002.
        assertEquals(4, tiles.getAdapter().getItemCount());
        row(tiles, 0).itemView.findViewById(R.id.ll_root_view).performClick();
        waitFor("the product page", () -> find(main, ProductDetailFragment.class) != null);
        // The product page gets the tile's product through its productId argument.
        assertEquals("P1002", find(main, ProductDetailFragment.class).getArguments().getString("productId"));
    }

    /** A carousel tile's bag button puts its product in the guest's bag on the stand-in; the badge counts it. */
    @Test
    public void carouselTileAddsToBag() {
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        RecyclerView tiles = innerList(home, R.id.rv_product_item, ProductVerticalItemRecyclerViewAdapter.class);
        // AppState is static and outlives each test in this process, so the badge is reset first
        // and a count of 1 then means exactly this tap.
        AppState.cartBadgeCount = 0;
        row(tiles, 0).itemView.findViewById(R.id.img_add_to_bag).performClick();
        waitFor("the bag count", () -> AppState.cartBadgeCount == 1);
        // The guest bag is looked up by the value stored in Hawk under AppState.defaultSuffix, or
        // null if none is stored.
        JsonObject bag = ServerControl.guestCart(server, Hawk.get(AppState.defaultSuffix, null));
        assertEquals("P1002", bag.getAsJsonArray("entries").get(0).getAsJsonObject().get("code").getAsString());
    }

    /** Redeeming an open coupon from the home coupon strip asks first, then shows its QR. */
    @Test
    public void homeCouponRedeemShowsQr() {
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        // The coupon strip exists only once couponList is loaded, so it is awaited before
        // searching the rows.
        waitFor("the coupon row", () -> home.adapter.couponList != null);
        RecyclerView coupons = innerList(home, R.id.rv_mcoupon_list, LandingCouponListRecycerAdapter.class);
        row(coupons, 0).itemView.findViewById(R.id.ll_Redeem).performClick();
        confirmDialog(main);
        waitFor("the coupon QR", () -> find(main, DiscountCouponsQrCodeFragment.class) != null);
        DiscountCouponsQrCodeFragment qr = find(main, DiscountCouponsQrCodeFragment.class);
        // Coupon 1 is the first coupon in the strip.
        assertEquals(1, qr.coupon.getId());
        assertNotNull(qr.coupon.getRedeemingEndTimeWithTimeZone());
    }

    /** With camera and storage allowed, the camera icon opens image search; refused, it shows the permission error. */
    @Test
    public void cameraSearchFollowsPermission() {
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        home.ivBtnCamera.performClick();
        idle();
        // asked, and refused
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        // Robolectric shows no system prompt, so the result is fed straight to the activity, with
        // one DENIED per entry of the two-entry result array.
        main.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        waitFor("the permission error", () -> find(main, SimpleConfirmDialogFragment.class) != null);
        SimpleConfirmDialogFragment error = find(main, SimpleConfirmDialogFragment.class);
        assertEquals(main.getString(R.string.permission_error_msg), ((TextView) error.getDialog().findViewById(R.id.tvMsg)).getText().toString());
        error.getDialog().findViewById(R.id.btnConfirm).performClick();
        idle();

        // the device has one back camera
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera 0 as back-facing so the app finds one back camera.
        ShadowCamera.addCameraInfo(0, back);
        // Granting both permissions up front means the second tap needs no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.ivBtnCamera.performClick();
        waitFor("image search", () -> find(main, ImageSearchAndScanBarcodeFragment.class) != null);
    }

    /** The basket icon opens the bag (the one-page bag when that flag is on). */
    @Test
    public void basketOpensBag() {
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        home.rl_basket.performClick();
        // The same flag the bag tests wait for decides which bag screen the basket opens.
        Class<? extends BaseFragment> bag = AppState.autoRefreshEnabled ? MyBagOnePageMainFragment.class : MyBagMainFragment.class;
        waitFor("the bag", () -> find(main, bag) != null);
    }
}
