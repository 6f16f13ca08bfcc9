package com.lorrevo.android.fragment.ShoppingCart;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonArray;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ServerControl;

/**
 * Save for later on the classic bag: a row swiped to "save for later" leaves the bag for the saved carousel,
 * and the tile's "add to bag" moves it back. Every step waits on the stand-in's state or on what
 * the screen holds, never on a number of idle rounds. The saved list's own screen ("View all")
 * changes a saved quantity and deletes with select all.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBagSaveForLaterTest {
    private static final String UID = "lan.nguyen@example.vn";

    @Rule
    public final TestRule shop = BagTestSupport.classicShop();

    private static JsonArray saved() {
        JsonArray s = ServerControl.member(BagTestSupport.server, UID).getAsJsonArray("_saved");
        return s == null ? new JsonArray() : s;
    }

    private static int carouselTiles(MyBagMainFragment bag) {
        RecyclerView.Adapter<?> a = bag.rvSaveForLater.getAdapter();
        return bag.llSaveForLater.getVisibility() == View.VISIBLE && a != null ? a.getItemCount() : 0;
    }

    @Test
    public void swipeSaveForLaterThenTileMovesItBack() throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        // P1001 costs 115000 in the stand-in's catalogue
        BagTestSupport.addToBag(main, "P1001", "2");
        MyBagMainFragment bag = (MyBagMainFragment) BagTestSupport.tapBasket(main);
        // every first answer is in (the saved list's among them): no earlier answer can come after the ones below
        BagTestSupport.waitFor(() -> bag.cartResponse != null && bag.productItemViews.size() == 1 && bag.pendingRequestCount == 0);

        // swipe the row open and tap "save for later"
        View row = bag.productItemViews.get(0);
        ((SwipeLayout) row.findViewById(R.id.swipe_layout)).open(false, true);
        row.findViewById(R.id.btnSaveForLater).performClick();
        BagTestSupport.waitFor(() -> saved().size() == 1);
        assertEquals(0, ServerControl.memberBagUnits(BagTestSupport.server, UID));
        assertEquals("P1001", saved().get(0).getAsJsonObject().get("code").getAsString());
        assertEquals(2, saved().get(0).getAsJsonObject().get("qty").getAsInt());

        // the bag reloads both: no rows left, one tile in the saved carousel
        BagTestSupport.waitFor(() -> bag.isCartEmpty && carouselTiles(bag) == 1);
        assertEquals(bag.getString(R.string.my_bag_view_all) + " (1)", bag.txtSaveForLaterViewAll.getText().toString());

        // the tile's "add to bag" moves it back with its quantity
        BagTestSupport.layOutFully(bag.rvSaveForLater);
        bag.rvSaveForLater.getChildAt(0).findViewById(R.id.img_add_to_bag).performClick();
        BagTestSupport.waitFor(() -> saved().size() == 0);
        assertEquals(2, ServerControl.memberBagUnits(BagTestSupport.server, UID));
        BagTestSupport.waitFor(() -> bag.productItemViews.size() == 1 && bag.cartResponse.getTotalUnitCount() == 2
                && bag.llSaveForLater.getVisibility() == View.GONE);
        assertEquals(230000.0, bag.cartResponse.getSubTotal().getValue(), 0.0);
    }

    @Test
    public void viewAllChangesQuantityThenDeletesSelected() throws Exception {
        BagTestSupport.logIn();
        // the member has one unit each of P1001 and P4001 saved for later
        JsonArray list = new JsonArray();
        for (String code : new String[]{"P1001", "P4001"}) {
            com.google.gson.JsonObject kept = new com.google.gson.JsonObject();
            kept.addProperty("code", code);
            kept.addProperty("qty", 1);
            list.add(kept);
        }
        ServerControl.member(BagTestSupport.server, UID).add("_saved", list);
        MainActivity main = BagTestSupport.startMain();
        MyBagMainFragment bag = (MyBagMainFragment) BagTestSupport.tapBasket(main);
        BagTestSupport.waitFor(() -> carouselTiles(bag) == 2);
        BagTestSupport.reopenClickGate();
        bag.txtSaveForLaterViewAll.performClick();
        MyBagSaveForLaterFragment saved = BagTestSupport.until(main, MyBagSaveForLaterFragment.class);
        BagTestSupport.waitFor(() -> saved.rvList.getAdapter() != null && saved.rvList.getAdapter().getItemCount() == 2);

        // quantity cell → picker at 3 → confirm
        RecyclerView.Adapter<?> first = saved.rvList.getAdapter();
        BagTestSupport.layOutFully(saved.rvList);
        saved.rvList.getChildAt(0).findViewById(R.id.txtQuantity).performClick();
        SimpleNumberPickerDialogFragment[] picker = new SimpleNumberPickerDialogFragment[1];
        BagTestSupport.waitFor(() -> (picker[0] = shownPicker(main)) != null);
        picker[0].numberPicker.setValue(3);
        picker[0].getDialog().findViewById(R.id.gbConfirm).performClick();
        BagTestSupport.waitFor(() -> saved().get(0).getAsJsonObject().get("qty").getAsInt() == 3);
        assertEquals(1, saved().get(1).getAsJsonObject().get("qty").getAsInt());
        // the list is loaded afresh from the stand-in
        BagTestSupport.waitFor(() -> saved.rvList.getAdapter() != first && saved.rvList.getAdapter().getItemCount() == 2);
        BagTestSupport.layOutFully(saved.rvList);
        assertEquals("3", ((android.widget.TextView) saved.rvList.getChildAt(0).findViewById(R.id.txtQuantity)).getText().toString());

        // edit → select all → delete
        BagTestSupport.reopenClickGate();
        saved.ivEdit.performClick();
        BagTestSupport.reopenClickGate();
        saved.rlSelectAll.performClick();
        assertEquals(2, saved.adapter.countSelected());
        BagTestSupport.reopenClickGate();
        saved.getView().findViewById(R.id.ivDelete).performClick();
        BagTestSupport.waitFor(() -> saved().size() == 0);
        BagTestSupport.waitFor(() -> saved.rvList.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, saved.vItemNotFound.getVisibility());
        assertEquals(0, ServerControl.memberBagUnits(BagTestSupport.server, UID));
    }

    private static SimpleNumberPickerDialogFragment shownPicker(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof SimpleNumberPickerDialogFragment && ((SimpleNumberPickerDialogFragment) f).getDialog() != null
                    && ((SimpleNumberPickerDialogFragment) f).getDialog().isShowing())
                return (SimpleNumberPickerDialogFragment) f;
        return null;
    }
}
