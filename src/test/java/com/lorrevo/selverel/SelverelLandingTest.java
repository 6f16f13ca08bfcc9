package com.lorrevo.selverel;

import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.idle;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.selverel.MyColorPickerFragment;
import com.lorrevo.android.fragment.selverel.MyColorPickerResultFragment;
import com.lorrevo.android.fragment.selverel.MyLandingFragment;
import com.lorrevo.android.fragment.selverel.MySelverelArFragment;
import com.lorrevo.selverel.database.SelverelDatabase;
import com.lorrevo.selverel.fragment.main.HotLookBottomBarFragment;
import com.lorrevo.selverel.fragment.main.LipstickBottomBarFragment;
import com.lorrevo.selverel.item.LookItem;
import com.lorrevo.selverel.item.MakeupProduct;
import com.lorrevo.selverel.widget.adapter.ColorAdapter;
import com.lorrevo.vn.android.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import app.dialogs.DataStore;

/** The AR landing with its hot looks tile and colour picker, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelverelLandingTest {
    private ActivityController<MainActivity> controller;

    @Rule
    public final TestRule shop = AppScreens.shop();

    @After
    public void closeMain() {
        if (controller != null) controller.pause().stop().destroy();
        idle();
    }

    private MyLandingFragment openLanding() {
        controller = SelverelScreens.startMain();
        return SelverelScreens.openLanding(controller.get());
    }

    /** The landing shows its CMS tiles; "hot looks" opens the try-on on the hot looks bar. */
    @Test
    public void hotLooksTileListsTheServersLooksAndAppliesOne() {
        // one saved make-up look and one saved hair look
        android.app.Application app = RuntimeEnvironment.getApplication();
        LookItem mine = new LookItem();
        mine.lipstick = "P2001-02";
        mine.products = new String[]{"P2001-02"};
        LookItem hair = new LookItem();
        hair.isHairMode = true;
        SelverelDatabase.Companion.getDatabase(app).lookItemDao().saveLookItem(mine);
        SelverelDatabase.Companion.getDatabase(app).lookItemDao().saveLookItem(hair);

        MyLandingFragment landing = openLanding();
        MainActivity main = (MainActivity) landing.requireActivity();
        // the tile pictures come from the app config; a make-up landing has no hair tile
        waitFor("the tile pictures", () -> {
            String picture = DataStore.getInstance().getLookImage().getValue();
            return picture != null && picture.contains("ar-product");
        });
        assertEquals(View.GONE, landing.requireView().findViewById(R.id.hairImageView).getVisibility());

        landing.requireView().findViewById(R.id.hotLooksTextView).performClick();
        waitFor("the hot looks bar", () -> find(main, HotLookBottomBarFragment.class) != null);
        RecyclerView looks = find(main, HotLookBottomBarFragment.class).requireView().findViewById(R.id.recyclerView);
        // the original, the two hot looks of the stand-in, then the saved make-up look (the hair look is left out)
        waitFor("the hot looks and my looks", () -> looks.getAdapter().getItemCount() == 4);
        View original = SelverelScreens.row(looks, 0), first = SelverelScreens.row(looks, 1), myLook = SelverelScreens.row(looks, 3);
        assertEquals("Đỏ quyến rũ", ((android.widget.TextView) first.findViewById(R.id.lookNameTextView)).getText().toString());
        // the app config turns the new badge on for the server's hot looks only
        assertEquals(View.VISIBLE, first.findViewById(R.id.newCircleImageView).getVisibility());
        assertEquals(View.GONE, original.findViewById(R.id.newCircleImageView).getVisibility());
        assertEquals(View.GONE, myLook.findViewById(R.id.newCircleImageView).getVisibility());
        assertEquals("01", ((android.widget.TextView) myLook.findViewById(R.id.lookNameTextView)).getText().toString());

        // picking the hot look puts its lipstick on the face
        first.performClick();
        MySelverelArFragment ar = find(main, MySelverelArFragment.class);
        waitFor("the hot look on the engine", () -> ar.getMakeupEngine().getMakeupLook() != null
                && ar.getMakeupEngine().getMakeupLook().getLipLayer() != null);
        assertEquals(0xFFB0103A, ar.getMakeupEngine().getMakeupLook().getLipLayer().getProduct().getColor());
    }

    /** The colour picker photographs, picks the colour at the cursor and opens its matching products. */
    @Test
    public void colourPickerOpensTheProductsOfThePickedColour() {
        MyLandingFragment landing = openLanding();
        MainActivity main = (MainActivity) landing.requireActivity();
        landing.requireView().findViewById(R.id.colorPickerImageView).performClick();
        waitFor("the colour picker", () -> find(main, MyColorPickerFragment.class) != null);
        MyColorPickerFragment picker = find(main, MyColorPickerFragment.class);
        View mainButton = picker.requireView().findViewById(R.id.mainButton);
        // the intro goes after 3 s; the catalogue arrives meanwhile
        waitFor("the live view", () -> mainButton.hasOnClickListeners()
                && DataStore.getInstance().getAllProducts().getValue() != null);

        // the camera sees a ruby red surface
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFB0103A);
        picker.getMakeupEngine().getCameraFeed().setFrame(red);
        mainButton.performClick();
        // the photo is processed (3 s), then the colour is chosen
        View hint = picker.requireView().findViewById(R.id.hintTextView);
        waitFor("the shade selection", () -> hint.getVisibility() == View.VISIBLE);
        mainButton.performClick();

        waitFor("the colour picker result", () -> find(main, MyColorPickerResultFragment.class) != null);
        MyColorPickerResultFragment result = find(main, MyColorPickerResultFragment.class);
        int[] colours = result.getArguments().getIntArray("color_picker_result_color");
        assertEquals(0xFFB0103A, colours[0]);
        // the result opens on the category of the best match, listing only the matching colours
        waitFor("the lipstick bar", () -> {
            LipstickBottomBarFragment bar = find(main, LipstickBottomBarFragment.class);
            if (bar == null) return false;
            RecyclerView list = bar.requireView().findViewById(app.resources2.IdResources.colorRecyclerView);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        ColorAdapter matches = (ColorAdapter) ((RecyclerView) find(main, LipstickBottomBarFragment.class).requireView()
                .findViewById(app.resources2.IdResources.colorRecyclerView)).getAdapter();
        boolean ruby = false;
        for (int i = 0; i < matches.getItemCount(); i++) {
            MakeupProduct p = (MakeupProduct) matches.getItem(i);
            ruby |= "P2001-01".equals(p.productCode);
            boolean picked = false;
            for (int c : colours) picked |= c == p.getColorInt();
            assertTrue("only the picked colours are listed", picked);
        }
        assertTrue(ruby);
    }

    /** A make-up landing rebuilt from its saved state, as Android rebuilds a fragment, stays a make-up landing. */
    @Test
    public void makeupLandingRebuiltFromItsSavedStateKeepsItsType() {
        MyLandingFragment landing = openLanding();
        androidx.fragment.app.FragmentManager tab = landing.getParentFragmentManager();
        MyLandingFragment rebuilt = new MyLandingFragment();
        rebuilt.setArguments(landing.getArguments());
        rebuilt.setInitialSavedState(tab.saveFragmentInstanceState(landing));
        tab.beginTransaction().replace(landing.getId(), rebuilt).commitNow();
        assertEquals(View.GONE, rebuilt.requireView().findViewById(R.id.hairImageView).getVisibility());
    }
}
