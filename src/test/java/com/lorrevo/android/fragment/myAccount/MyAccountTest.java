package com.lorrevo.android.fragment.myAccount;

import static com.lorrevo.android.fragment.login.MemberSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrevo.android.fragment.ShoppingCart.AddressFormFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.vn.android.R;

import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import shopserver.ServerControl;

/** My Account: the Account tab of a logged-in member, its card, points, address book and one-click cards. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyAccountTest {
    @Rule
    public final TestRule shop = shop();

    /**
     * Logs in with the seeded EMAIL and PASSWORD and returns the My Account home fragment.
     */
    private static MyAccountMainFragment account() {
        logIn(EMAIL, PASSWORD);
        return myAccount();
    }

    private static void tap(MyAccountMainFragment home, int row) {
        // Finds the row in the home fragment's view. The idle() call is needed because the paused
        // looper holds the click's posted work until then.
        home.getView().findViewById(row).performClick();
        idle();
    }

    /**
     * Looks the id up in the whole activity and casts the view to TextView.
     */
    private static String shownText(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void home_showsTheMembersCardAndPoints() {
        MyAccountMainFragment home = account();
        assertTrue(text(home.getView()).contains("840012345678"));
        // Points are shown with a thousands separator, so the seeded balance reads 25,000.
        assertEquals("25,000", ((TextView) home.getView().findViewById(R.id.tvPoint)).getText().toString());
        // the greeting carries the member's last name from the stored profile
        assertTrue(((TextView) home.getView().findViewById(R.id.tvTitle_my_acc)).getText().toString().contains("Nguyễn"));
    }

    @Test
    public void logout_clearsTheSession() {
        MyAccountMainFragment home = account();
        // The token is captured before logout so the test can show that a session existed.
        String token = AppPreferences.getToken();
        tap(home, R.id.btnLogout);
        // Logout asks for confirmation, and the dialog button carries the same btn_logout label.
        tapDialog(home.getActivity(), home.getString(R.string.btn_logout));
        waitFor("logged out", () -> !AppPreferences.isLoggedIn());
        // An absent token and an empty token both count as cleared.
        assertTrue(AppPreferences.getToken() == null || AppPreferences.getToken().isEmpty());
        assertFalse(token.isEmpty());
        // the requests the logout started end here, not in the next test
        settle();
    }

    @Test
    public void memberCard_showsCardNumberAndBalance() {
        MyAccountMainFragment home = account();
        tap(home, R.id.btnShowBarCode);
        MyAccountMemberCardFragment card = waitForScreen(home.getActivity(), MyAccountMemberCardFragment.class);
        // The balance can show up after the screen does, so the test waits for it instead of
        // checking at once.
        waitFor("the balance", () -> text(card.getView()).contains("25,000"));
        assertTrue(text(card.getView()).contains("840012345678"));
    }

    @Test
    public void pointTransactions_listTheMembersHistory() {
        MyAccountMainFragment home = account();
        tap(home, R.id.gtvBtnPointBalanceOrTransaction);
        PointTransactionFragment tx = waitForScreen(home.getActivity(), PointTransactionFragment.class);
        RecyclerView list = tx.getView().findViewById(R.id.rv_point_transaction_item);
        waitFor("the transactions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Robolectric does not lay views out on its own, and a RecyclerView only binds rows during
        // layout, so the list is measured and laid out on a 1080 by 4000 area before its text is
        // read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertTrue(text(list).contains("540"));
    }

    @Test
    public void addressBook_listsAndDeletes() {
        MyAccountMainFragment home = account();
        // A deep copy of the first stored address is kept so it can be put back after the delete
        // removes it.
        JsonObject kept = ServerControl.member(server, EMAIL).getAsJsonArray("_addresses").get(0).getAsJsonObject().deepCopy();
        tap(home, R.id.gtvBtnAddressBook);
        DeliveryAddressBookFragment book = waitForScreen(home.getActivity(), DeliveryAddressBookFragment.class);
        RecyclerView list = book.getView().findViewById(R.id.rv_delivery_address_book);
        waitFor("the addresses", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Laid out the same way as the point list, so the address rows exist before their text and
        // delete button are looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertTrue(text(list).contains("Lê Lợi"));
        // findViewById returns the first btnDelete among the laid-out rows, so this deletes the
        // first address shown.
        list.findViewById(R.id.btnDelete).performClick();
        // the book is empty now: the add form opens with default shipping chosen
        AddressFormFragment form = waitForScreen(home.getActivity(), AddressFormFragment.class);
        assertTrue(form.defaultShippingSelected);
        // The server record's _addresses array must be empty after the delete.
        assertEquals(0, ServerControl.member(server, EMAIL).getAsJsonArray("_addresses").size());
        ServerControl.member(server, EMAIL).getAsJsonArray("_addresses").add(kept);
    }

    @Test
    public void oneClickPayment_expandsOnlyWithSavedCards() {
        // Set before logging in, so the home screen is built with this flag already on.
        AppState.reviewRequired = true;
        JsonObject card = new JsonObject();
        card.addProperty("cardName", "Visa");
        card.addProperty("maskedCardNumber", "4111********1111");
        card.addProperty("token", "t1");
        // The card is written into the server record before login so the cards the app loads
        // include it.
        ServerControl.member(server, EMAIL).getAsJsonArray("_cards").add(card);
        MyAccountMainFragment home = account();
        View row = home.getView().findViewById(R.id.gtvBtnOneClickPayment);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The row is visible before the cards arrive, so it is only tapped once hasOneClickCards
        // turns true.
        waitFor("the cards", () -> home.hasOneClickCards);
        tap(home, R.id.gtvBtnOneClickPayment);
        settle();
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.ll_one_click_payment_expand).getVisibility());
        // Takes the first entry of _cards back out after the checks.
        ServerControl.member(server, EMAIL).getAsJsonArray("_cards").remove(0);
    }
}
