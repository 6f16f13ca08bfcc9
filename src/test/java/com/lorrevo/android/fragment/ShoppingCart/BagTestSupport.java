package com.lorrevo.android.fragment.ShoppingCart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.utils.CheckoutState;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopserver.ServerControl;
import shopserver.ShopServer;

/**
 * Starts the shop server
 * stand-in and MainActivity the way the app starts, and waits for the app's own requests.
 */
public final class BagTestSupport {
    public static ShopServer server;

    public static void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("lorrevo.server.url", server.url());
        // the app keeps one shop client per process: the next request builds it for this server (a new port each test)
        com.lorrevo.android.setting.AppState.featureEnabled = true;
    }

    public static void stopServer() {
        if (server != null) server.stop();
        System.clearProperty("lorrevo.server.url");
    }

    /** The MainActivity controllers startMain() built in this test, destroyed after it. */
    private static final java.util.List<ActivityController<MainActivity>> started = new java.util.ArrayList<>();

    /**
     * The bag tests' set-up, as a rule: a shop server stand-in for each test (lorrevo.server.url names it),
     * stopped after it, with the app's checkout state cleared. The app's static gates start open as in a fresh
     * process (an app-config request still out when the last test ended would keep QueueItState's flag set, and
     * tapBasket would wait forever), and the activities startMain() started are destroyed after the test, so their
     * bag's observers on QueueItState's static LiveData don't react in the next one.
     */
    public static TestRule shop() {
        return shop(false);
    }

    /** Like shop(), with the app config choosing the classic bag and checkout rather than the one-page one. */
    public static TestRule classicShop() {
        return shop(true);
    }

    private static TestRule shop(boolean classic) {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                com.lorrevo.android.QueueItState.isConfigRequested = false;
                com.lorrevo.android.fragment.login.MemberSupport.freshGates();
                startServer();
                if (classic) ServerControl.setAppConfig(server, "ENABLE_ONE_PAGE_CHECK_OUT", "false");
            }

            @Override
            protected void after() {
                com.lorrevo.android.fragment.AppScreens.finishAppWork();
                for (ActivityController<MainActivity> main : started) main.close();
                started.clear();
                stopServer();
                CheckoutState.reset();
            }
        };
    }

    public static MainActivity startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(main);
        return main.get();
    }

    /** Whether a payment method's details row is open in the picker's list. */
    public static boolean paymentDetailsShown(androidx.recyclerview.widget.RecyclerView methods) {
        for (int i = 0; i < methods.getChildCount(); i++) {
            androidx.databinding.ViewDataBinding row = androidx.databinding.DataBindingUtil.getBinding(methods.getChildAt(i));
            if (row instanceof com.lorrevo.android.databinding.CardFilterBinding
                    && ((com.lorrevo.android.databinding.CardFilterBinding) row).llRoot.getVisibility() == android.view.View.VISIBLE) return true;
        }
        return false;
    }

    /** Puts qty of the product in the bag through the app's own add-to-bag call and waits for its answer. */
    public static com.lorrevo.android.model.AddProductToCartModel addToBag(MainActivity main, String code, String qty) throws InterruptedException {
        androidx.lifecycle.MutableLiveData<com.lorrevo.android.model.AddProductToCartModel> added = new androidx.lifecycle.MutableLiveData<>();
        com.lorrevo.android.rest.WebServiceModel.getInstance(main).addProductToCart(code, qty, added);
        waitFor(() -> added.getValue() != null);
        return added.getValue();
    }

    /**
     * Waits until the one-page bag shows its own cart with that many units (the badge's cart request may fill
     * CheckoutState.cart before the bag has loaded, and the bag ignores a checkout tap until then).
     */
    public static com.lorrevo.android.databinding.MyBagOnePageMainBinding onePageBagShown(BaseFragment bag, int units) throws InterruptedException {
        com.lorrevo.android.databinding.MyBagOnePageMainBinding page = androidx.databinding.DataBindingUtil.findBinding(bag.getView());
        String count = bag.getString(com.lorrevo.vn.android.R.string.checkoutOnePage_label_orderSummaryTotalItemCount) + " " + units;
        waitFor(() -> page.subtotalText.length() > 0 && count.contentEquals(page.itemCountText.getText()));
        return page;
    }

    /** Runs the main looper until the condition holds (network answers come on OkHttp threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        com.lorrevo.android.fragment.AppScreens.waitFor(done);
    }

    /** Waits until a screen of that type is on top, naming what is shown instead when it is not. */
    public static <T extends BaseFragment> T until(MainActivity main, Class<T> type) throws InterruptedException {
        try {
            waitFor(() -> type.isInstance(main.getCurrentFragment()) && main.getCurrentFragment().isResumed());
        } catch (AssertionError e) {
            throw new AssertionError("waiting for " + type.getSimpleName() + ", shown: " + main.getCurrentFragment()
                    + " dialogs: " + dialogs(main));
        }
        return type.cast(main.getCurrentFragment());
    }

    /**
     * ButterKnife's clicks close a static gate that a post on the tapped view reopens; when that
     * view leaves the screen at once (the next step replaces it), the gate stays closed.
     */
    public static void reopenClickGate() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lays a list out at full length, as scrolling it on a device would bind every row. */
    public static void layOutFully(android.view.View list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** Taps the button with that text in the dialog shown. */
    public static void clickInDialog(androidx.fragment.app.FragmentActivity activity, String text) throws InterruptedException {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                android.view.View b = withText(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                if (b != null) {
                    while (!b.hasOnClickListeners() && b.getParent() instanceof android.view.View) b = (android.view.View) b.getParent();
                    b.performClick();
                    settleUntil(() -> true);
                    return;
                }
            }
        throw new AssertionError("no dialog button " + text + " in " + dialogs(activity));
    }

    private static android.view.View withText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The texts of the dialogs the activity shows. */
    public static String dialogs(androidx.fragment.app.FragmentActivity activity) {
        StringBuilder out = new StringBuilder();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing())
                out.append(com.lorrevo.android.fragment.AppScreens.text(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView()));
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (latest != null && latest.isShowing()) out.append(com.lorrevo.android.fragment.AppScreens.text(latest.getWindow().getDecorView()));
        return out.toString().replace("\n", "|");
    }

    /** Taps the basket icon on Home, which opens the classic or the one-page bag as the app config says. */
    public static BaseFragment tapBasket(MainActivity main) throws InterruptedException {
        waitFor(() -> !com.lorrevo.android.QueueItState.isConfigRequested && main.findViewById(com.lorrevo.vn.android.R.id.rl_basket) != null);
        main.findViewById(com.lorrevo.vn.android.R.id.rl_basket).performClick();
        waitFor(() -> main.getCurrentFragment() != null && main.getCurrentFragment().isResumed()
                && main.getCurrentFragment().getClass().getSimpleName().startsWith("MyBag"));
        return main.getCurrentFragment();
    }

    /** Opens a bag screen the way the add-to-bag snackbar's "view" action does. */
    public static <T extends BaseFragment> T open(MainActivity main, T fragment) throws InterruptedException {
        main.placeFragmentWithBackStack(fragment, main.getContainerID());
        waitFor(() -> fragment.isResumed());
        return fragment;
    }

    /** Logs the seeded member in through the login host's form, as LoginTest does. */
    public static void logIn() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.lorrevo.android.activity.MemberBaseActivity.class);
        intent.putExtra("type_fragment", "type_my_account");
        org.robolectric.android.controller.ActivityController<com.lorrevo.android.activity.MemberBaseActivity> host =
                Robolectric.buildActivity(com.lorrevo.android.activity.MemberBaseActivity.class, intent).setup();
        com.lorrevo.android.activity.MemberBaseActivity mba = host.get();
        shadowOf(Looper.getMainLooper()).idle();
        mba.findViewById(com.lorrevo.vn.android.R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((com.lorrevo.android.view.EditTextWithHeader) mba.findViewById(com.lorrevo.vn.android.R.id.edtUserId)).setText("lan.nguyen@example.vn");
        ((com.lorrevo.android.view.EditTextWithHeader) mba.findViewById(com.lorrevo.vn.android.R.id.edtPassword)).setText("Matkhau123");
        mba.findViewById(com.lorrevo.vn.android.R.id.btn_login).performClick();
        settleUntil(mba::isFinishing);
        // the finished host goes away as on a device
        host.pause().stop().destroy();
        // ButterKnife's click gate reopens from a post on the login button, gone with the host
        enabled.setBoolean(null, true);
        // the app is started afresh with the login kept: the Account-tab switch of the login is not carried over
        com.lorrevo.android.setting.AppState.switchContainerEvent = null;
    }

    /** Like waitFor, letting delayed posts on the main looper run too. */
    public static void settleUntil(BooleanSupplier done) throws InterruptedException {
        com.lorrevo.android.fragment.AppScreens.waitFor("the condition", java.time.Duration.ofMillis(50), done);
    }

    /** Waits until the app has no request out and has handled every answer (the looper stays quiet three rounds). */
    public static void requestsDone() throws Exception {
        java.lang.reflect.Field builder = com.lorrevo.android.rest.WebServiceModel.class.getDeclaredField("okHttpBuilder");
        builder.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient.Builder) builder.get(null)).build().dispatcher();
        int[] quiet = {0};
        settleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && !com.lorrevo.android.QueueItState.isConfigRequested ? ++quiet[0] >= 3 : (quiet[0] = 0) > 0);
    }

    /**
     * On the classic payment step: the payment picker, the method of that name tapped and
     * confirmed, then the terms ticked and Next, which places the order: its thank-you page.
     */
    public static CheckoutPaymentThankYouFragment payWith(MainActivity main, CheckoutPaymentMethodFragment payment, String method) throws Exception {
        reopenClickGate();
        payment.getView().findViewById(com.lorrevo.vn.android.R.id.rl_btn_payment).performClick();
        CheckoutSelectPaymentMethodFragment picker = until(main, CheckoutSelectPaymentMethodFragment.class);
        layOutFully(picker.rvPayment);
        android.view.View row = null;
        for (int i = 0; row == null && i < picker.rvPayment.getChildCount(); i++)
            if (com.lorrevo.android.fragment.AppScreens.text(picker.rvPayment.getChildAt(i)).contains(method)) row = clickable(picker.rvPayment.getChildAt(i));
        if (row == null) throw new AssertionError("no payment method " + method + " in " + com.lorrevo.android.fragment.AppScreens.text(picker.rvPayment));
        row.performClick();
        layOutFully(picker.rvPayment);
        settleUntil(() -> picker.selectedPaymentOption != null);
        reopenClickGate();
        picker.getView().findViewById(com.lorrevo.vn.android.R.id.btnConfirm).performClick();
        until(main, CheckoutPaymentMethodFragment.class);
        ((android.widget.CompoundButton) payment.getView().findViewById(com.lorrevo.vn.android.R.id.cbxTNC)).setChecked(true);
        reopenClickGate();
        payment.getView().findViewById(com.lorrevo.vn.android.R.id.btnNext).performClick();
        return until(main, CheckoutPaymentThankYouFragment.class);
    }

    /** The view itself or the first view inside it that takes clicks, or null. */
    private static android.view.View clickable(android.view.View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View c = clickable(((android.view.ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    /** From the classic bag shown, "Next" through home delivery (the member's address ticked) to the payment step. */
    public static CheckoutPaymentMethodFragment toPaymentStep(MainActivity main, MyBagMainFragment bag) throws Exception {
        bag.getView().findViewById(com.lorrevo.vn.android.R.id.btnNext).performClick();
        CheckoutHomeDeliveryFragment delivery = until(main, CheckoutHomeDeliveryFragment.class);
        waitFor(() -> com.lorrevo.android.fragment.AppScreens.text(delivery.getView()).contains("12 Lê Lợi"));
        layOutFully(delivery.rvBillingAddress);
        settleUntil(() -> true);
        reopenClickGate();
        delivery.getView().findViewById(com.lorrevo.vn.android.R.id.btnNext).performClick();
        return until(main, CheckoutPaymentMethodFragment.class);
    }
}
