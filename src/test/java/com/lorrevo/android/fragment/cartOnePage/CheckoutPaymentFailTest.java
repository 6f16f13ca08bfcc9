/*
 * Drives a logged-in member through the real MainActivity from bag to the LINE Pay gateway screen,
 * then checks two outcomes of that screen. linePayGateway adds a product, opens the one-page bag
 * and checkout, picks LINE Pay, ticks the terms and places the order, returning the resumed
 * PaymentGatewayFragment. The decline test reads the gateway's private payment response for its
 * pay id and builds a return link with the app's own scheme, found by appScheme. It routes that
 * link through DeepLinkActivity into MainActivity and expects the failed screen. The rebuild test
 * opens chat from the gateway, recreates the activity and goes back, waiting until the restored
 * gateway has set up its web view again.
 */
package com.lorrevo.android.fragment.cartOnePage;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.lorrevo.android.activity.DeepLinkActivity;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.databinding.CheckoutOnePageMainBinding;
import com.lorrevo.android.databinding.CheckoutPaymentMethodBinding;
import com.lorrevo.android.databinding.PaymentMethodItemBinding;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.ShoppingCart.BagTestSupport;
import com.lorrevo.android.fragment.ShoppingCart.CheckoutPaymentFailFragment;
import com.lorrevo.android.fragment.ShoppingCart.CheckoutPaymentThankYouFragment;
import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageMainFragment;
import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageSelectPaymentMethodFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.fragment.webview.PaymentGatewayFragment;
import com.lorrevo.android.rest.lorrevo.response.PaymentGatewayResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A LINE Pay payment the shop stand-in declines ends on the payment-failed screen; a gateway the system rebuilds opens its page again. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutPaymentFailTest {
    /**
     * The rule from BagTestSupport wraps every test here; the checkout flows below need the shop
     * server it prepares.
     */
    @Rule
    public final TestRule shop = BagTestSupport.shop();

    @Test
    public void declinedLinePayPaymentShowsPaymentFailed() throws Exception {
        // Logs in before the activity is built, so linePayGateway runs the checkout as a member
        // rather than a guest.
        BagTestSupport.logIn();
        // setup() takes MainActivity through create, start and resume; the controller is kept so a
        // new intent can be handed to this same instance later.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = host.get();
        PaymentGatewayFragment gateway = linePayGateway(main);
        // paymentResponse is private, so it is read by reflection; renaming that field makes
        // getDeclaredField throw NoSuchFieldException and fails the test. Its pay id is the
        // transaction id the return link must carry.
        java.lang.reflect.Field f = PaymentGatewayFragment.class.getDeclaredField("paymentResponse");
        f.setAccessible(true);
        String tx = ((PaymentGatewayResponse) f.get(gateway)).getPayId();

        // LINE Pay hands back to the app through its link; the stand-in declines the payment
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(appScheme(main) + "://linepaySuccess?transactionId=" + tx));
        // setPackage limits the intent to this app's own components.
        back.setPackage(main.getPackageName());
        // Robolectric records the activity DeepLinkActivity starts instead of launching it, so
        // getNextStartedActivity fetches that intent and host.newIntent delivers it to the
        // MainActivity already running.
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class, back).setup().get();
        host.newIntent(shadowOf(link).getNextStartedActivity());
        // Requests a layout pass so views changed by the new intent are measured while the loop
        // below waits.
        main.getWindow().getDecorView().requestLayout();
        BagTestSupport.waitFor(() -> AppScreens.find(main.getSupportFragmentManager(), CheckoutPaymentFailFragment.class) != null);
        // The link's path names success, so this check proves the server's decline, not the path,
        // decides the result.
        assertNull(AppScreens.find(main.getSupportFragmentManager(), CheckoutPaymentThankYouFragment.class));
    }

    @Test
    public void gatewayRebuiltBySystemOpensThePaymentPageAgain() throws Exception {
        BagTestSupport.logIn();
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        PaymentGatewayFragment gateway = linePayGateway(host.get());
        // The message button opens live chat on top of the gateway, leaving the gateway behind it.
        gateway.getView().findViewById(R.id.ivBtnMessage).performClick();
        BagTestSupport.until(host.get(), LiveChatMainFragment.class);

        // rotated; back from the chat brings back the gateway the system rebuilt, which opens the page again
        host.recreate();
        // host.get() now returns the new activity instance, so back is pressed on the rebuilt
        // screen.
        host.get().onBackPressed();
        // A resumed fragment whose WebView has a WebViewClient again shows that the rebuilt
        // gateway set up its page, not just that it exists.
        BagTestSupport.settleUntil(() -> {
            PaymentGatewayFragment rebuilt = AppScreens.find(host.get().getSupportFragmentManager(), PaymentGatewayFragment.class);
            return rebuilt != null && rebuilt.isResumed()
                    && shadowOf((WebView) rebuilt.getView().findViewById(R.id.wv)).getWebViewClient() != null;
        });
    }

    /** Bag, checkout, LINE Pay picked, terms ticked, order placed: the stand-in opens LINE Pay's page. */
    private static PaymentGatewayFragment linePayGateway(MainActivity main) throws Exception {
        // The quantity goes in as a string; onePageBagShown later expects these 2 units.
        BagTestSupport.addToBag(main, "P1001", "2");
        // HomeEntriesTest picks the one-page bag when autoRefreshEnabled is set, so waiting for it
        // here makes tapBasket open the one-page bag.
        BagTestSupport.waitFor(() -> AppState.autoRefreshEnabled);

        BaseFragment bag = BagTestSupport.tapBasket(main);
        // Tapping the total area is what moves from the bag to checkout.
        BagTestSupport.onePageBagShown(bag, 2).totalLayout.performClick();
        CheckoutOnePageMainFragment checkout = BagTestSupport.until(main, CheckoutOnePageMainFragment.class);
        // Waits until the member's saved address shows, meaning checkout finished loading from the
        // server.
        BagTestSupport.waitFor(() -> AppScreens.text(checkout.getView()).contains("12 Lê Lợi"));

        checkout.getView().findViewWithTag("tvPaymentType").performClick();
        BaseFragment picker = BagTestSupport.until(main, CheckoutOnePageSelectPaymentMethodFragment.class);
        BagTestSupport.settleUntil(() -> AppScreens.text(picker.getView()).contains("LINE Pay"));
        // The payment methods list comes from the picker's data binding; layOutFully binds its
        // rows as children before they are scanned.
        androidx.recyclerview.widget.RecyclerView methods = DataBindingUtil.<CheckoutPaymentMethodBinding>findBinding(picker.getView()).paymentList;
        BagTestSupport.layOutFully(methods);
        // Rows whose binding is not a payment item are skipped; each row named exactly "LINE Pay"
        // is tapped. If none matches, nothing is tapped and the following wait fails.
        for (int i = 0; i < methods.getChildCount(); i++) {
            androidx.databinding.ViewDataBinding row = DataBindingUtil.getBinding(methods.getChildAt(i));
            if (row instanceof PaymentMethodItemBinding && "LINE Pay".contentEquals(((PaymentMethodItemBinding) row).tvPaymentName.getText()))
                ((PaymentMethodItemBinding) row).layoutPayment.performClick();
        }
        // the picker's delayed pass has opened the chosen method's details
        BagTestSupport.settleUntil(() -> BagTestSupport.paymentDetailsShown(methods));
        // Back returns to checkout, which must be resumed and current before its binding is used.
        main.onBackPressed();
        BagTestSupport.waitFor(() -> main.getCurrentFragment() == checkout && checkout.isResumed());
        // Waits out pending requests so the order is placed against a fully loaded checkout.
        BagTestSupport.requestsDone();
        CheckoutOnePageMainBinding page = DataBindingUtil.findBinding(checkout.getView());
        // termsBox comes from CheckoutOnePageTest; the box is ticked before the place-order tap.
        CheckoutOnePageTest.termsBox(page.contentLayout).performClick();
        page.placeOrderLayout.performClick();
        // the stand-in reserves an order and sends the buyer to LINE Pay's page
        return BagTestSupport.until(main, PaymentGatewayFragment.class);
    }

    /** The app's own link scheme, as the manifest's DeepLinkActivity filter names it. */
    private static String appScheme(MainActivity main) {
        // The shadow package manager lists the intent filters the manifest gives DeepLinkActivity.
        // Only each filter's first scheme is checked, and the first filter whose first scheme is
        // not https wins. If no filter qualifies, an AssertionError stops the test.
        for (android.content.IntentFilter f : shadowOf(main.getPackageManager()).getIntentFiltersForActivity(
                new android.content.ComponentName(main, DeepLinkActivity.class)))
            if (f.countDataSchemes() > 0 && !"https".equals(f.getDataScheme(0))) return f.getDataScheme(0);
        throw new AssertionError("no app link scheme");
    }

}
