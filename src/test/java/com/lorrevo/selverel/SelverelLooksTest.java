/*
 * Drives the AR try-on screens through MainActivity under Robolectric with a paused main looper,
 * and checks the looks they store in the Room database that My Looks reads back. Two tests
 * photograph a camera frame fed to the engine, then act on the saved look (album, share, retake,
 * remove, bag, product page); the third works on the look DAO alone. Each UI test keeps its
 * activity controller in a field so the @After method can tear it down, and value() turns the
 * DAO's LiveData queries into plain values by waiting on the main looper.
 */
package com.lorrevo.selverel;

import static org.junit.Assert.assertArrayEquals;
import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.idle;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.selverel.MyMyLooksFragment;
import com.lorrevo.android.fragment.selverel.MySelverelArFragment;
import com.lorrevo.selverel.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.selverel.fragment.main.LipstickBottomBarFragment;
import com.lorrevo.selverel.fragment.main.MainBottomBarFragment;
import com.lorrevo.selverel.item.MakeupProduct;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;
import app.dialogs.SelverelStorage;
import app.resources2.IdResources;

import androidx.lifecycle.LiveData;

import com.lorrevo.selverel.database.LookItemDao;
import com.lorrevo.selverel.database.SelverelDatabase;
import com.lorrevo.selverel.item.LookItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.List;

/** The looks the try-on screens save (Room, selverel_database) and My Looks reads back. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelverelLooksTest {
    /**
     * Set by startMain in the UI tests; the DAO-only test never sets it, so it stays null there.
     */
    private org.robolectric.android.controller.ActivityController<com.lorrevo.android.activity.MainActivity> controller;

    @Rule
    public final TestRule shop = AppScreens.shop();

    @org.junit.After
    public void closeMain() {
        // Lifecycle order pause, stop, destroy; skipped when no activity was started.
        if (controller != null) controller.pause().stop().destroy();
        // With the looper paused, work posted during teardown only runs here, before the next test
        // starts.
        idle();
    }

    /**
     * Registers an observer that stores each emitted value in box, then lets await run the main
     * looper until box is non-null; an empty list counts as a value, so an empty table still
     * returns.
     */
    private static <T> T value(LiveData<T> live) throws InterruptedException {
        final Object[] box = new Object[1];
        live.observeForever(v -> box[0] = v);
        // The cast is unchecked because box holds Object.
        @SuppressWarnings("unchecked") T t = (T) SelverelScreens.await(() -> box[0]);
        return t;
    }

    /** The camera button keeps the photo as a look; My Looks shows it, saves it to the album, shares it, retakes it, and "remove" deletes it with its files. */
    @Test
    public void takenPhotoIsShownInMyLooksAndRemoved() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        controller = SelverelScreens.startMain();
        MainActivity main = controller.get();
        MySelverelArFragment ar = SelverelScreens.openTryOn(main);
        // A 40×40 frame of a single colour is enough for the engine to have a picture to
        // photograph.
        Bitmap frame = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFFE0B090);
        ar.getMakeupEngine().getCameraFeed().setFrame(frame);

        waitFor("the camera button", () -> find(main, MainBottomBarFragment.class) != null);
        // midbtn is the main bar's camera button; pressing it saves the look and opens My Looks.
        find(main, MainBottomBarFragment.class).requireView().findViewById(IdResources.midbtn).performClick();
        waitFor("My Looks", () -> find(main, MyMyLooksFragment.class) != null);
        MyMyLooksFragment myLooks = find(main, MyMyLooksFragment.class);
        RecyclerView list = myLooks.requireView().findViewById(R.id.myLooksRecyclerView);
        // Waits for a laid-out child too, so getChildAt(0) is not null when tapped.
        waitFor("the look in the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        SelverelScreens.tap(main, list.getChildAt(0));
        LookItemDao dao = SelverelDatabase.Companion.getDatabase(app).lookItemDao();
        // Reads the rows straight from Room to learn the paths of the photo and its watermarked
        // copy.
        List<LookItem> looks = value(dao.getAllLookItems());
        assertEquals(1, looks.size());
        File photo = new File(looks.get(0).thumbnail), watermarked = new File(looks.get(0).watermarkedFile);
        assertTrue(photo.exists() && watermarked.exists());

        // "save to album" copies the photo into the pictures folder (storage allowed)
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SelverelScreens.tap(main, myLooks.requireView().findViewById(R.id.saveButton));
        File album = SelverelStorage.getPicturesSelverelDirectory();
        // listFiles is null until the folder exists, so it is checked before its length.
        waitFor("the photo in the album", () -> album.listFiles() != null && album.listFiles().length == 1);

        // "share" sends the look's photo through this app's file provider
        SelverelScreens.tap(main, myLooks.requireView().findViewById(R.id.ivBtnClose));
        // The share button starts a chooser; the ACTION_SEND intent is carried inside it as
        // EXTRA_INTENT.
        android.content.Intent chooser = shadowOf(main).getNextStartedActivity();
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
        android.net.Uri shared = send.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // The file provider's authority is the package name, and the shared file is the thumbnail,
        // not the watermarked copy.
        assertEquals(app.getPackageName(), shared.getAuthority());
        assertEquals(photo.getName(), shared.getLastPathSegment());

        // "retake" opens the camera on this look; its photo replaces the look's files
        myLooks.requireView().findViewById(R.id.retakeButton).performClick();
        waitFor("the camera", () -> find(main, com.lorrevo.android.fragment.selverel.MyCameraFragment.class) != null);
        com.lorrevo.android.fragment.selverel.MyCameraFragment camera = find(main, com.lorrevo.android.fragment.selverel.MyCameraFragment.class);
        camera.getMakeupEngine().getCameraFeed().setFrame(frame);
        camera.requireView().findViewById(IdResources.takePhotoButton).performClick();
        // The retake is done once the camera screen has closed and the old thumbnail file is
        // deleted.
        waitFor("the retaken look", () -> find(main, com.lorrevo.android.fragment.selverel.MyCameraFragment.class) == null && !photo.exists());
        looks = value(dao.getAllLookItems());
        assertEquals(1, looks.size());
        File retaken = new File(looks.get(0).thumbnail), retakenMark = new File(looks.get(0).watermarkedFile);
        // Still one row, with new files and the old ones gone: a retake replaces the look rather
        // than adding one.
        assertTrue(retaken.exists() && retakenMark.exists() && !watermarked.exists());
        // Looked up again after the camera closes instead of reusing the earlier reference.
        myLooks = find(main, MyMyLooksFragment.class);

        SelverelScreens.tap(main, myLooks.requireView().findViewById(R.id.removeButton));
        waitFor("the delete question", () -> find(main, SimpleConfirmDialogFragment.class) != null);
        // Confirms the delete question with its positive button.
        find(main, SimpleConfirmDialogFragment.class).requireView().findViewById(IdResources.positiveButton).performClick();
        // the last look gone, My Looks closes
        waitFor("My Looks closed", () -> find(main, MyMyLooksFragment.class) == null);
        assertTrue(value(dao.getAllLookItems()).isEmpty());
        // Removing the look also deletes its photo and watermarked copy.
        assertFalse(retaken.exists() || retakenMark.exists());
    }

    /** A look built in the try-on screen lists its products on My Looks; from there they go to the bag and to their product page. */
    @Test
    public void savedLookListsItsProductsForTheBagAndTheProductPage() {
        controller = SelverelScreens.startMain();
        MainActivity main = controller.get();
        MySelverelArFragment ar = SelverelScreens.openTryOn(main);
        // Picking a lipstick first gives the saved look one product to list.
        MakeupProduct picked = SelverelScreens.pickFirstLipstick(main);
        Bitmap frame = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ar.getMakeupEngine().getCameraFeed().setFrame(frame);
        // Here the photo is taken from the lipstick bar's own camera button rather than the main
        // bar.
        find(main, LipstickBottomBarFragment.class).requireView().findViewById(IdResources.cameraButton).performClick();
        waitFor("My Looks", () -> find(main, MyMyLooksFragment.class) != null);

        RecyclerView products = find(main, MyMyLooksFragment.class).requireView().findViewById(IdResources.selectedProductsRecyclerView);
        waitFor("the look's products", () -> products.getChildCount() > 0);
        android.view.View row = products.getChildAt(0);
        // Reset so that a count of 1 proves exactly one add from this tap.
        AppState.cartBadgeCount = 0;
        SelverelScreens.tap(main, row.findViewById(IdResources.bagButton));
        waitFor("the bag count from the stand-in", () -> AppState.cartBadgeCount == 1);
        // the bag's snack bars lie over the screen's bottom until they go
        android.view.ViewGroup content = main.findViewById(android.R.id.content);
        waitFor("the snack bars gone", () -> content.getChildCount() == 1);
        SelverelScreens.tap(main, row.findViewById(IdResources.clProductViewRoot));
        waitFor("the product page", () -> find(main, ProductDetailFragment.class) != null);
        // The product page receives the picked product's code in its normalized form as productId.
        assertEquals(com.lorrevo.android.utils.CommonUtils.normalize(picked.productCode), find(main, ProductDetailFragment.class).getArguments().getString("productId"));
    }

    /** The stored looks: ids, creation time kept on a retake, the make-up/hair counts, delete. */
    @Test
    public void savedLooksReadBackReplaceAndDelete() throws Exception {
        // Works on the DAO without an activity, so the controller stays null.
        LookItemDao dao = SelverelDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).lookItemDao();

        LookItem makeup = new LookItem();
        makeup.lipstick = "P2001-01";
        makeup.thumbnail = "/looks/1.jpg";
        makeup.watermarkedFile = "/looks/watermark_1.jpg";
        makeup.mediaType = "image/*";
        makeup.products = new String[]{"P2001-01"};
        dao.saveLookItem(makeup);

        LookItem hair = new LookItem();
        hair.isHairMode = true;
        hair.r = 107;
        dao.saveLookItem(hair);

        List<LookItem> looks = value(dao.getAllLookItems());
        assertEquals(2, looks.size());
        LookItem saved = null;
        // With one make-up and one hair look stored, exactly one row matches.
        for (LookItem l : looks) if (!l.isHairMode) saved = l;
        assertTrue("a new look gets a row id", saved.id > 0);
        assertTrue("a new look gets its creation time", saved.createdAt > 0);
        assertEquals("P2001-01", saved.lipstick);
        assertEquals("/looks/watermark_1.jpg", saved.watermarkedFile);
        assertArrayEquals(new String[]{"P2001-01"}, saved.products);
        // Make-up and hair looks are counted apart (My Looks shows one kind at a time).
        assertEquals(Integer.valueOf(1), value(dao.getTotalQuantity()));
        assertEquals(Integer.valueOf(1), value(dao.getItemCount()));

        // Saving a stored look again replaces its row and keeps its creation time (retake).
        long created = saved.createdAt;
        saved.thumbnail = "/looks/2.jpg";
        // saved carries its row id, so this save replaces that row.
        dao.saveLookItem(saved);
        looks = value(dao.getAllLookItems());
        assertEquals(2, looks.size());
        LookItem retaken = null;
        // Found by id, since the list order is not relied on.
        for (LookItem l : looks) if (l.id == saved.id) retaken = l;
        assertEquals("/looks/2.jpg", retaken.thumbnail);
        assertEquals(created, retaken.createdAt);

        // Deletes by the entity read back, which holds the row id.
        dao.delete(retaken);
        looks = value(dao.getAllLookItems());
        assertEquals(1, looks.size());
        // Only the hair look remains.
        assertTrue(looks.get(0).isHairMode);
    }
}
