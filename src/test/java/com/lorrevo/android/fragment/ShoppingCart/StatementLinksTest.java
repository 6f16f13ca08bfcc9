package com.lorrevo.android.fragment.ShoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrevo.android.QueueItState;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.databinding.MyBagOnePageMainBinding;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageMainFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import shopserver.ServerControl;

/**
 * The terms texts find their links by looking for one string inside another: on the classic payment
 * step the "Terms and Conditions" and "Privacy Policy" links open the shop's statements in the
 * statement page, and the one-page checkout's terms text carries the same two links.
 */
@RunWith(RobolectricTestRunner.class)
public class StatementLinksTest {
    @Rule
    public final TestRule shop = BagTestSupport.classicShop();

    @Test
    public void termsLinksOpenTheShopsStatements() throws Exception {
        BagTestSupport.logIn();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        BagTestSupport.addToBag(main, "P1001", "2");

        // classic bag -> home delivery -> payment step
        MyBagMainFragment bag = (MyBagMainFragment) BagTestSupport.tapBasket(main);
        BagTestSupport.waitFor(() -> bag.cartResponse != null && "HomeDelivery".equals(bag.deliveryMethodCode));
        CheckoutPaymentMethodFragment payment = BagTestSupport.toPaymentStep(main, bag);
        BagTestSupport.waitFor(() -> AppState.privacyStatement != null && AppState.termsStatement != null);

        TextView paymentTerms = payment.getView().findViewById(R.id.tvTnC);
        assertEquals(main.getString(R.string.checkout_payment_method_TNC), paymentTerms.getText().toString());
        openAndCheck(main, paymentTerms, main.getString(R.string.reg_eshopper_profile_privacy_string_2), "Điều khoản sử dụng");
        main.onBackPressed();
        payment = BagTestSupport.until(main, CheckoutPaymentMethodFragment.class);
        openAndCheck(main, payment.getView().findViewById(R.id.tvTnC), main.getString(R.string.checkout_payment_label_policyAndConditionsR2), "Chính sách bảo mật");

        // the shop turns the one-page flag on once the payment step's last app config question is answered (one is
        // asked at a time); the payment step asks for the app config again on its return
        BagTestSupport.waitFor(() -> !QueueItState.isConfigRequested);
        ServerControl.setAppConfig(BagTestSupport.server, "ENABLE_ONE_PAGE_CHECK_OUT", "true");
        main.onBackPressed();
        BagTestSupport.until(main, CheckoutPaymentMethodFragment.class);
        BagTestSupport.waitFor(() -> AppState.autoRefreshEnabled);
        // the app opened again (a new process keeps no checkout state): the basket leads to the one-page bag and checkout
        first.pause().stop().destroy();
        CheckoutState.reset();
        MainActivity again = BagTestSupport.startMain();
        BaseFragment onePageBag = BagTestSupport.tapBasket(again);
        MyBagOnePageMainBinding onePage = BagTestSupport.onePageBagShown(onePageBag, 2);
        onePage.totalLayout.performClick();
        CheckoutOnePageMainFragment checkout = BagTestSupport.until(again, CheckoutOnePageMainFragment.class);
        // the checkout draws the delivery address and then its terms text
        BagTestSupport.waitFor(() -> AppScreens.text(checkout.getView()).contains("12 Lê Lợi"));
        TextView terms = termsText(checkout.getView());
        assertEquals(again.getString(R.string.checkoutOnePage_label_policyAndConditions), terms.getText().toString());
        openAndCheck(again, terms, again.getString(R.string.checkoutOnePage_label_policyAndConditionsR2), "Điều khoản sử dụng");
        again.onBackPressed();
        BagTestSupport.until(again, CheckoutOnePageMainFragment.class);
        openAndCheck(again, terms, again.getString(R.string.checkoutOnePage_label_policyAndConditionsR1), "Chính sách bảo mật");
    }

    /** Taps the link laid over that phrase; the statement page shows the phrase as its title and the shop's statement. */
    private static void openAndCheck(MainActivity main, TextView text, String phrase, String statement) throws Exception {
        assertTrue("no links in \"" + text.getText() + "\"", text.getText() instanceof Spanned);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan link = null;
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class))
            if (phrase.equals(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString())) link = span;
        if (link == null) throw new AssertionError("no link over \"" + phrase + "\" in \"" + spanned + "\"");
        link.onClick(text);
        WebViewFragment page = BagTestSupport.until(main, WebViewFragment.class);
        WebView web = webView(page.getView());
        BagTestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(statement));
        assertEquals(phrase, ((TextView) page.getView().findViewById(R.id.tvTitle)).getText().toString());
    }

    /** The terms text of the checkout's last section (product rows carry plain views of that id). */
    private static TextView termsText(View v) {
        if (v instanceof TextView && v.getId() == R.id.tvTNC) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = termsText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        return null;
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }
}
