package com.lorrevo.selverel;

import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.idle;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.selverel.MyLandingFragment;
import com.lorrevo.android.fragment.selverel.MySelverelArFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.selverel.item.MakeupProduct;
import com.lorrevo.vn.android.R;
import com.selverel.mfemakeupkit.effects.MFEMakeupLook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;


/** AR try-on through MainActivity against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelverelJobsTest {
    @Rule
    public final TestRule shop = AppScreens.shop();

    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    /** Each test's screens stop listening when it ends (the AR event bus outlives the activity). */
    @org.junit.After
    public void closeMain() {
        if (controller != null) controller.pause().stop().destroy();
        idle();
    }

    /** MainActivity with the stand-in's app config applied (it enables the try-on). */
    private MainActivity mainWithConfig() {
        controller = SelverelScreens.startMain();
        return controller.get();
    }

    /** The try-on opens only while the app config enables it, on the make-up landing (this build's method). */
    @Test
    public void tryOnOpensOnlyWhenTheConfigEnablesIt() {
        MainActivity main = mainWithConfig();
        AppState.isSelverelEnabled = false;
        main.navigateToSelverelPage(main, main.getContainerID());
        idle();
        assertNull(find(main, MyLandingFragment.class));
        assertNull(find(main, MySelverelArFragment.class));

        AppState.isSelverelEnabled = true;
        main.navigateToSelverelPage(main, main.getContainerID());
        waitFor("the landing", () -> find(main, MyLandingFragment.class) != null);
        MyLandingFragment landing = find(main, MyLandingFragment.class);
        assertEquals(main.getContainerID(), landing.getContainerId());
        assertEquals("makeup", landing.getArguments().getString("landing_type"));
    }

    /** A lipstick colour picked in the lipstick bar becomes the lip layer of the engine's look. */
    @Test
    public void pickedLipstickColourIsTheEnginesLipLayer() {
        MainActivity main = mainWithConfig();
        MySelverelArFragment ar = SelverelScreens.openTryOn(main);

        MakeupProduct picked = SelverelScreens.pickFirstLipstick(main);
        waitFor("the look on the engine", () -> {
            MFEMakeupLook look = ar.getMakeupEngine().getMakeupLook();
            return look != null && look.getLipLayer() != null;
        });
        assertEquals(picked.getColorInt(), ar.getMakeupEngine().getMakeupLook().getLipLayer().getProduct().getColor());

        // the product of the look is listed under the preview; its bag button adds it to the shop's bag.
        RecyclerView selected = ar.requireView().findViewById(app.resources2.IdResources.selectedProductsRecyclerView);
        waitFor("the look's products", () -> selected.getChildCount() > 0);
        AppState.cartBadgeCount = 0;
        selected.getChildAt(0).findViewById(app.resources2.IdResources.bagButton).performClick();
        waitFor("the bag count from the stand-in", () -> AppState.cartBadgeCount == 1);

        // its heart asks a guest to log in first; "log in" opens the member screens
        selected.getChildAt(0).findViewById(app.resources2.IdResources.favouriteButton).performClick();
        waitFor("the log-in question", () -> find(main, com.lorrevo.selverel.fragment.dialog.SimpleConfirmDialogFragment.class) != null);
        find(main, com.lorrevo.selverel.fragment.dialog.SimpleConfirmDialogFragment.class).requireView()
                .findViewById(app.resources2.IdResources.positiveButton).performClick();
        idle();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(com.lorrevo.android.activity.MemberBaseActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Snap-to-try counts ten frames with a face, then scans the face's colours into the live scan result. */
    @Test
    public void snapToTryScansTheFaceIntoTheResult() {
        MainActivity main = mainWithConfig();
        // the landing's snap-to-try tile
        SelverelScreens.openLanding(main).requireView().findViewById(R.id.snapToTryImageView).performClick();
        waitFor("the snap-to-try screen", () -> find(main, com.lorrevo.android.fragment.selverel.MySnapToTryFragment.class) != null);
        com.lorrevo.android.fragment.selverel.MySnapToTryFragment snap =
                find(main, com.lorrevo.android.fragment.selverel.MySnapToTryFragment.class);
        android.graphics.Bitmap face = face();
        com.selverel.mfemakeupkit.camera.CameraFeed camera = snap.getMakeupEngine().getCameraFeed();
        // frames count once the intro has gone (3 s)
        final int[] frames = {0};
        waitFor("the live scan result", () -> {
            if (frames[0]++ % 5 == 0) camera.setFrame(face);
            return find(main, com.lorrevo.android.fragment.selverel.MyLiveScanResultFragment.class) != null;
        });
        com.lorrevo.android.fragment.selverel.MyLiveScanResultFragment result =
                find(main, com.lorrevo.android.fragment.selverel.MyLiveScanResultFragment.class);
        assertEquals(String.valueOf(LIPS), result.getArguments().getString("lipstick_color"));
        // the products matched to the face are listed under it
        RecyclerView products = result.requireView().findViewById(app.resources2.IdResources.selectedProductsRecyclerView);
        waitFor("the result's products", () -> products.getChildCount() > 0 && products.getChildAt(0).getHeight() > 0);
        products.getChildAt(0).findViewById(app.resources2.IdResources.clProductViewRoot).performClick();
        waitFor("the product page", () -> find(main, com.lorrevo.android.fragment.product.ProductDetailFragment.class) != null);
    }

    /** A face picked from the gallery is scanned into the result too; leaving snap-to-try afterwards closes it. */
    @Test
    public void snapToTryFromAGalleryPhotoAndLeaving() throws Exception {
        MainActivity main = mainWithConfig();
        SelverelScreens.openLanding(main).requireView().findViewById(R.id.snapToTryImageView).performClick();
        waitFor("the snap-to-try screen", () -> find(main, com.lorrevo.android.fragment.selverel.MySnapToTryFragment.class) != null);
        java.io.File photo = new java.io.File(main.getCacheDir(), "face.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            face().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        find(main, com.lorrevo.android.fragment.selverel.MySnapToTryFragment.class).requireView()
                .findViewById(app.resources2.IdResources.pickPhotoButton).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(main).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(main).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        waitFor("the live scan result", () -> find(main, com.lorrevo.android.fragment.selverel.MyLiveScanResultFragment.class) != null);
        assertEquals(String.valueOf(LIPS), find(main, com.lorrevo.android.fragment.selverel.MyLiveScanResultFragment.class)
                .getArguments().getString("lipstick_color"));

        // back to snap-to-try, and back again to the landing
        main.onBackPressed();
        waitFor("snap-to-try again", () -> find(main, com.lorrevo.android.fragment.selverel.MySnapToTryFragment.class) != null);
        main.onBackPressed();
        waitFor("the landing again", () -> find(main, MyLandingFragment.class) != null);
        idle();
    }

    private static final int LIPS = 0xFFC03040;

    /** A face: skin in the middle, red lips below it, a dark background. */
    private static android.graphics.Bitmap face() {
        android.graphics.Bitmap face = android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                boolean edge = x < 15 || y < 15 || x >= 85 || y >= 85;
                boolean lip = x >= 40 && x < 60 && y >= 66 && y < 78;
                face.setPixel(x, y, edge ? 0xFF202020 : lip ? LIPS : 0xFFE0B090);
            }
        }
        return face;
    }
}
