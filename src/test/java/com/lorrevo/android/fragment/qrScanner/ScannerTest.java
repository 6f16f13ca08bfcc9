package com.lorrevo.android.fragment.qrScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.activity.ScannerActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.login.register.imember.RegisterImemberMainFragment;
import com.lorrevo.android.fragment.product.ProductCategoriesMainFragment;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.fragment.product.ProductTestSupport;
import com.lorrevo.android.fragment.qrScanner.camera.CameraManager;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;

/** The camera screens. The camera is Robolectric's shadow camera; the test plays the frames and photo it would deliver. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    private static ShopServer server;
    private ActivityController<?> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("lorrevo.server.url", server.url());
        com.lorrevo.android.setting.AppState.featureEnabled = true; // the next request builds its client for this server
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void tearDown() {
        AppScreens.finishAppWork();
        // leaving the screen closes the one camera the scanner's CameraManager holds
        if (controller != null) controller.pause().stop().destroy();
    }

    /** A landscape preview frame that, turned upright as the scanner shows it, holds the barcode in the frame. */
    private static byte[] frameWithBarcode(String ean, int width, int height, Rect rect) throws Exception {
        BitMatrix code = new EAN13Writer().encode(ean, BarcodeFormat.EAN_13, rect.width() - 4, rect.height() / 2);
        byte[] upright = new byte[width * height]; // height columns x width rows once turned
        Arrays.fill(upright, (byte) 255);
        int left = rect.left + (rect.width() - code.getWidth()) / 2;
        int top = rect.top + rect.height() / 4;
        for (int y = 0; y < code.getHeight(); y++)
            for (int x = 0; x < code.getWidth(); x++)
                if (code.get(x, y)) upright[(top + y) * height + left + x] = 0;
        byte[] data = new byte[width * height];
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                data[x + y * width] = upright[x * height + height - y - 1];
        return data;
    }

    private static Camera camera(CameraManager cameraManager) {
        return ReflectionHelpers.getField(cameraManager, "camera");
    }

    /** Shows the barcode to the scanner's camera once the scan loop waits for a frame. */
    private static void showBarcode(String ean) throws Exception {
        CameraManager cameraManager = CameraManager.get();
        AppScreens.waitFor(() -> ReflectionHelpers.getField(cameraManager, "previewHandler") != null);
        Camera.Size size = camera(cameraManager).getParameters().getPreviewSize();
        shadowOf(camera(cameraManager)).invokePreviewCallback(frameWithBarcode(ean, size.width, size.height, cameraManager.getFramingRectInPreview()));
    }

    /** Time passes on the main looper as on a device, the server's replies arriving meanwhile. */
    private static void runFor(Duration time) throws InterruptedException {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private MainActivity openCameraFromProductsTab(int tab) throws Exception {
        // the device has one back camera
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = (MainActivity) controller.get();
        main.findViewById(R.id.footer_product).performClick();
        ProductCategoriesMainFragment products = ProductTestSupport.waitForScreen(main, ProductCategoriesMainFragment.class);
        products.getView().findViewById(R.id.ivBtnCamera).performClick();
        ProductTestSupport.waitFor(() -> AppScreens.find(main.getSupportFragmentManager(), ImageSearchAndScanBarcodeFragment.class) != null);
        ImageSearchAndScanBarcodeFragment host = AppScreens.find(main.getSupportFragmentManager(), ImageSearchAndScanBarcodeFragment.class);
        ((androidx.viewpager.widget.ViewPager) host.getView().findViewById(R.id.vpCamera)).setCurrentItem(tab);
        // the pages switch a moment after the tab changes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return main;
    }

    /** The card form's scanner icon, a member-card barcode, the card number in the form. */
    @Test
    public void memberCardScanFillsTheCardForm() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent linkCard = new Intent(RuntimeEnvironment.getApplication(), MemberBaseActivity.class).putExtra("type_fragment", "type_link_card_fragment");
        MemberBaseActivity member = Robolectric.buildActivity(MemberBaseActivity.class, linkCard).setup().get();
        RegisterImemberMainFragment form = AppScreens.find(member.getSupportFragmentManager(), RegisterImemberMainFragment.class);
        form.getView().findViewById(R.id.imgScanner).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(member).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), asked.intent.getComponent().getClassName());

        controller = Robolectric.buildActivity(ScannerActivity.class, asked.intent).setup();
        ScannerActivity scannerActivity = (ScannerActivity) controller.get();
        ScannerFragment scanner = (ScannerFragment) scannerActivity.getSupportFragmentManager().findFragmentById(R.id.rlFragmentContainer);
        assertEquals(scannerActivity.getString(R.string.scanner_msg_2), scanner.tvHint.getText().toString());

        // the preview surface appears: the camera opens and previews
        scanner.surfaceCreated(((SurfaceView) scanner.getView().findViewById(R.id.preview_view)).getHolder());
        CameraManager cameraManager = CameraManager.get();
        assertTrue(shadowOf(camera(cameraManager)).isPreviewing());

        // the torch button turns the torch on and off
        scannerActivity.findViewById(R.id.ll_right).performClick();
        assertTrue(cameraManager.isFlashOn());
        shadowOf(Looper.getMainLooper()).idle(); // the button takes one tap per frame
        scannerActivity.findViewById(R.id.ll_right).performClick();
        assertFalse(cameraManager.isFlashOn());

        // a frame without a barcode: the loop asks for the next frame
        Camera.Size size = camera(cameraManager).getParameters().getPreviewSize();
        byte[] blank = new byte[size.width * size.height];
        Arrays.fill(blank, (byte) 255);
        AppScreens.waitFor(() -> ReflectionHelpers.getField(cameraManager, "previewHandler") != null);
        shadowOf(camera(cameraManager)).invokePreviewCallback(blank);
        showBarcode("9918400123452");
        AppScreens.waitFor(scannerActivity::isFinishing);
        ShadowActivity shadow = shadowOf(scannerActivity);
        assertEquals(1001, shadow.getResultCode());
        assertEquals("9918400123452", shadow.getResultIntent().getStringExtra("barcode"));

        // the form takes the card number out of the code
        shadowOf(member).receiveResult(asked.intent, shadow.getResultCode(), shadow.getResultIntent());
        EditTextWithHeader cardNo = form.getView().findViewById(R.id.edtWHCardNo);
        assertEquals("8400123452", cardNo.getEditTextView().getText().toString());
    }

    /** The member-card barcode rule: "991" is removed; a 13-digit code loses its first two and last digit; others keep at most 11. */
    @Test
    public void cardFormTrimsScannedCodes() {
        Intent linkCard = new Intent(RuntimeEnvironment.getApplication(), MemberBaseActivity.class).putExtra("type_fragment", "type_link_card_fragment");
        MemberBaseActivity member = Robolectric.buildActivity(MemberBaseActivity.class, linkCard).setup().get();
        RegisterImemberMainFragment form = AppScreens.find(member.getSupportFragmentManager(), RegisterImemberMainFragment.class);
        EditTextWithHeader cardNo = form.getView().findViewById(R.id.edtWHCardNo);
        form.onActivityResult(1001, 1001, new Intent().putExtra("barcode", "2840012345678"));
        assertEquals("4001234567", cardNo.getEditTextView().getText().toString());
        form.onActivityResult(1001, 1001, new Intent().putExtra("barcode", "84001234567890"));
        assertEquals("84001234567", cardNo.getEditTextView().getText().toString());
    }

    /** Products tab, camera icon, scanner tab, a product's barcode opens its detail page. */
    @Test
    public void productBarcodeOpensItsDetail() throws Exception {
        MainActivity main = openCameraFromProductsTab(1);
        ScannerFragment scanner = AppScreens.find(main.getSupportFragmentManager(), ScannerFragment.class);
        scanner.surfaceCreated(((SurfaceView) scanner.getView().findViewById(R.id.preview_view)).getHolder());
        CameraManager cameraManager = CameraManager.get();
        assertTrue(cameraManager.isOpen());
        ImageSearchAndScanBarcodeFragment host = AppScreens.find(main.getSupportFragmentManager(), ImageSearchAndScanBarcodeFragment.class);
        host.getView().findViewById(R.id.ivBtnCustomRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cameraManager.isFlashOn());

        showBarcode("8930000000019");
        ProductDetailFragment detail = ProductTestSupport.waitForScreen(main, ProductDetailFragment.class);
        assertEquals("P1001", detail.productId);
    }

    /** The barcode scanner after a break: the app is left for a moment and comes back; the scanner opens the camera again. */
    @Test
    public void scannerReopensTheCameraAfterAPause() throws Exception {
        MainActivity main = openCameraFromProductsTab(1);
        ScannerFragment scanner = AppScreens.find(main.getSupportFragmentManager(), ScannerFragment.class);
        scanner.surfaceCreated(((SurfaceView) scanner.getView().findViewById(R.id.preview_view)).getHolder());
        CameraManager cameraManager = CameraManager.get();
        assertTrue(cameraManager.isOpen());
        controller.pause();
        assertFalse(cameraManager.isOpen());
        controller.resume();
        assertTrue(cameraManager.isOpen());
    }

    /** An unknown barcode shows the not-found message and stays on the scanner. */
    @Test
    public void unknownBarcodeSaysNotFound() throws Exception {
        MainActivity main = openCameraFromProductsTab(1);
        ScannerFragment scanner = AppScreens.find(main.getSupportFragmentManager(), ScannerFragment.class);
        scanner.surfaceCreated(((SurfaceView) scanner.getView().findViewById(R.id.preview_view)).getHolder());
        showBarcode("8930000009999");
        ProductTestSupport.waitFor(() -> !AppScreens.dialogText(main).isEmpty() || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertTrue(ProductTestSupport.shown(main, ProductDetailFragment.class) == null);
    }

    /** The torch lights; a photo taken goes to image search, whose keyword opens its result list. */
    @Test
    public void photoSearchOpensTheResultList() throws Exception {
        MainActivity main = openCameraFromProductsTab(0);
        CameraFragment cameraPage = AppScreens.find(main.getSupportFragmentManager(), CameraFragment.class);
        assertNotNull(cameraPage.camera);
        // on the camera tab: the toolbar's torch icon lights the photo camera
        ImageSearchAndScanBarcodeFragment host = AppScreens.find(main.getSupportFragmentManager(), ImageSearchAndScanBarcodeFragment.class);
        host.getView().findViewById(R.id.ivBtnCustomRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, cameraPage.camera.getParameters().getFlashMode());
        cameraPage.getView().findViewById(R.id.capture_image_button).performClick();
        // the camera delivers the JPEG to the callback the app gave it
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        cameraPage.onPictureTaken(jpeg.toByteArray(), cameraPage.camera);

        ProductListFragment list = ProductTestSupport.waitForScreen(main, ProductListFragment.class);
        assertEquals(6, list.listType);
        assertTrue(list.searchKeyword.length() > 0);
        assertNotNull(list.searchImage);
    }

    /** Image search from the gallery: a picked photo goes to image search as a taken one does, its keyword opens the result list, and Back returns to the camera once. */
    @Test
    public void galleryPhotoSearchOpensTheResultList() throws Exception {
        MainActivity main = openCameraFromProductsTab(0);
        CameraFragment cameraPage = AppScreens.find(main.getSupportFragmentManager(), CameraFragment.class);
        cameraPage.getView().findViewById(R.id.btnGallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the gallery covers the main screen, which gets the pick as it comes back, as on a device
        controller.pause().stop();
        // the gallery hands back the photo the user picked
        File picked = new File(main.getCacheDir(), "picked.jpg");
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        controller.restart();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        controller.resume();

        AppScreens.waitFor("the result list", Duration.ofMillis(100), () -> ProductTestSupport.shown(main, ProductListFragment.class) != null);
        ProductListFragment list = ProductTestSupport.shown(main, ProductListFragment.class);
        assertEquals(6, list.listType);
        assertTrue(list.searchKeyword.length() > 0);
        assertNotNull(list.searchImage);
        // past the pager's 1 s and 1.5 s timers, Back leaves the list once, for the camera screen
        runFor(Duration.ofSeconds(3));
        androidx.fragment.app.FragmentManager tab = list.getParentFragmentManager();
        int depth = tab.getBackStackEntryCount();
        main.onBackPressed();
        runFor(Duration.ofSeconds(3));
        assertEquals(depth - 1, tab.getBackStackEntryCount());
        assertNotNull(ProductTestSupport.shown(main, ImageSearchAndScanBarcodeFragment.class));
    }

    /** On a phone the camera page's preview keeps the camera's 4:3 inside its space, the photo buttons below it on the screen. */
    @Test
    @Config(qualifiers = "w360dp-h740dp-port-xhdpi")
    public void cameraPreviewFitsAboveThePhotoButtons() throws Exception {
        MainActivity main = openCameraFromProductsTab(0);
        android.view.View page = AppScreens.find(main.getSupportFragmentManager(), CameraFragment.class).getView();
        android.view.View preview = page.findViewById(R.id.camera_preview_view);
        android.view.View buttons = (android.view.View) page.findViewById(R.id.capture_image_button).getParent();
        assertEquals(page.getHeight(), buttons.getBottom());
        assertEquals(buttons.getTop(), preview.getHeight());
        assertEquals(4 * preview.getWidth(), 3 * preview.getHeight(), 4);
    }
}
