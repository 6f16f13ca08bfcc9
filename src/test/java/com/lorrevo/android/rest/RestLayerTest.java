/*
 * Runs WebServiceModel requests against a ShopServer started fresh for each test and checks the
 * events they post on the app's bus. setUp points the app's server setting at that server and
 * clears the session token, the recall queue and the stored login token. It then registers a
 * Recorder, which collects every posted event. Each test makes a call, then uses await to take the
 * first recorded event of the expected type. Member reads must follow login(), which stores the
 * token they send. tearDown undoes the bus registration, read timeout, property and feature flag,
 * then stops the server.
 */
package com.lorrevo.android.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.rest.internal.event.StatementEvent;
import com.lorrevo.android.rest.internal.event.TimeOutEvent;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.event.BaseLoginExpiredEvent;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.CartTotalUnitCountEvent;
import com.lorrevo.android.rest.lorrevo.event.DynamicLandingComponentEvent;
import com.lorrevo.android.rest.lorrevo.event.GetStoreListEvent;
import com.lorrevo.android.rest.lorrevo.event.GetWishListProductCodesEvent;
import com.lorrevo.android.rest.lorrevo.event.LoginEvent;
import com.lorrevo.android.rest.lorrevo.event.MaintenancePageErrorEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductListResultEvent;
import com.lorrevo.android.rest.lorrevo.event.SessionTokenEvent;
import com.lorrevo.android.rest.lorrevo.event.SessionTokenInvalidEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AppPreferences;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import shopserver.ShopServer;

/**
 * The REST layer against the shop server stand-in: one request per endpoint family through
 * WebServiceModel, each checked by the event its screen receives on the app's bus, then the error
 * paths the layer handles itself.
 */
@RunWith(RobolectricTestRunner.class)
public class RestLayerTest {
    /**
     * A new server is started in setUp and stopped in tearDown, so server-side state such as the
     * bag or maintenance mode never carries into the next test.
     */
    private ShopServer server;
    private final Recorder recorder = new Recorder();

    /**
     * Collects every event the app's bus hands it. Tests consume these events in order through
     * await rather than reading them directly.
     */
    public static class Recorder {
        /**
         * Copy-on-write because the bus can add events while await iterates the list and removes
         * the match from it; the iterator works on a snapshot, so neither side breaks the other.
         */
        final List<Object> events = new CopyOnWriteArrayList<>();

        /**
         * Subscribes to Object so that any posted event type can match it.
         */
        @Subscribe
        public void on(Object event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        // The URL is read back from the server in the next line rather than built from a fixed
        // number.
        server = ShopServer.start(0);
        useServer(server.url());
        // Shared static state is emptied so that a token or a queued recall left by an earlier
        // test cannot change this test's requests.
        AppState.sessionToken = "";
        AppState.recallModels.clear();
        AppPreferences.setToken("");
        // Registered only after the state is reset, so any event it records comes from this test's
        // own calls.
        MyApplication.getInstance().eventBus.register(recorder);
    }

    @After
    public void tearDown() {
        MyApplication.getInstance().eventBus.unregister(recorder);
        // The builder is static and shared, so the 300 ms read timeout set by the time-out test
        // would otherwise stay for every later test.
        WebServiceModel.okHttpBuilder.readTimeout(120, TimeUnit.SECONDS);
        // Cleared so the next test's useServer call is the only source of the server URL.
        System.clearProperty(ServerSetting.PROPERTY);
        AppState.featureEnabled = true;
        server.stop();
    }

    private static void useServer(String url) {
        System.setProperty(ServerSetting.PROPERTY, url);
        AppState.featureEnabled = true;
    }

    private WebServiceModel api() {
        return WebServiceModel.getInstance(MyApplication.getInstance());
    }

    /**
     * Polls until a recorded event of the given type exists, removes it and returns it. A
     * one-element array carries the match out of the lambda, which can only capture effectively
     * final locals. If two StatementEvents arrive, the first await takes the earlier one and
     * leaves the later one for the next await. AppScreens.waitFor reports a timeout as an
     * AssertionError, which is turned into a failure listing what did arrive.
     */
    private <T> T await(Class<T> type) throws InterruptedException {
        Object[] got = new Object[1];
        try {
            AppScreens.waitFor(type.getSimpleName(), Duration.ZERO, () -> {
                for (Object e : recorder.events) {
                    if (type.isInstance(e)) {
                        // Removing the match lets a test await the same type twice and get two
                        // distinct events.
                        recorder.events.remove(e);
                        got[0] = e;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError timedOut) {
            fail("no " + type.getSimpleName() + " arrived; got " + recorder.events);
        }
        return type.cast(got[0]);
    }

    /**
     * Logs in with fixed test credentials and fails the test if the login does not succeed. It
     * writes the returned token into AppPreferences, so the member calls made afterwards run with
     * it, and returns that token.
     */
    private String login() throws InterruptedException {
        api().getLogin("lan.nguyen@example.vn", "Matkhau123");
        LoginEvent event = await(LoginEvent.class);
        assertTrue(event.getSuccess());
        AppPreferences.setToken(event.getLoginResponse().getToken());
        return event.getLoginResponse().getToken();
    }

    // ---- endpoint families

    @Test
    public void backOfficeSessionTokenThenStatements() throws Exception {
        api().getSessionToken();
        SessionTokenEvent token = await(SessionTokenEvent.class);
        assertTrue(token.getSuccess());
        // The token is copied into AppState by hand; nothing else in this test stores it before
        // the statement request is made.
        AppState.sessionToken = token.getSessionTokenResponse().getData().getToken();

        api().getStatementList();
        StatementEvent statements = await(StatementEvent.class);
        assertTrue(statements.getSuccess());
        assertFalse(statements.getStatementResponse().getData().isEmpty());
    }

    @Test
    public void loginGivesTokenAndMemberReadsWithIt() throws Exception {
        // The call runs first so the wish-list read below is made with a stored member token.
        assertFalse(login().isEmpty());

        api().getWishListProductCodes();
        GetWishListProductCodesEvent codes = await(GetWishListProductCodesEvent.class);
        assertTrue(codes.getSuccess());
        assertNotNull(codes.getGetWishListProductCodesResponse().getProductCode());
    }

    @Test
    public void keywordSearchListsProducts() throws Exception {
        // Keyword "Serum", page "0", with every other filter left empty.
        api().getProductListByKeyword("Serum", "0", "", "", "", "");
        ProductListResultEvent event = await(ProductListResultEvent.class);
        assertTrue(event.getSuccess());
        assertTrue(event.getResultResponse().getPagination().getTotalNumberOfResults() > 0);
    }

    @Test
    public void addToBagThenBagCount() throws Exception {
        // The bag is read first so it exists before the add. Because the server is new for each
        // test, the bag starts empty, and adding quantity "2" gives a unit count of exactly 2.
        api().getCart(false);
        assertTrue(await(CartResponseEvent.class).getSuccess());
        api().addProductToCart("P1001", "2", null, false);
        assertTrue(await(AddProductToCartEvent.class).getSuccess());

        api().getCartTotalUnitCount();
        CartTotalUnitCountEvent count = await(CartTotalUnitCountEvent.class);
        assertTrue(count.getSuccess());
        assertEquals(2, count.getResponse().getReturnInteger());
    }

    @Test
    public void storeListByType() throws Exception {
        // "ClickCollect" is the store type requested; the server must return at least one store of
        // that type.
        api().getStoreList("ClickCollect");
        GetStoreListEvent event = await(GetStoreListEvent.class);
        assertTrue(event.getSuccess());
        assertFalse(event.getStoreListResponse().getStores().isEmpty());
    }

    // ---- error paths

    @Test
    public void unknownLoginTokenPostsLoginExpired() throws Exception {
        // A login token the server does not know; the layer answers with BaseLoginExpiredEvent
        // carrying the raw response, whose body holds the code E100003.
        AppPreferences.setToken("no-such-token");
        api().getProfile();
        BaseLoginExpiredEvent event = await(BaseLoginExpiredEvent.class);
        assertTrue(event.getResponseStr().contains("E100003"));
    }

    @Test
    public void maintenancePostsMaintenancePage() throws Exception {
        // With maintenance on, the statement call is answered with a redirect under the server's
        // own URL. The failed call stays queued as the single entry in recallModels.
        server.setMaintenance(true);
        api().getStatementList();
        MaintenancePageErrorEvent event = await(MaintenancePageErrorEvent.class);
        assertTrue(event.getRedirectUrl().startsWith(server.url()));
        assertEquals(1, AppState.recallModels.size());
    }

    @Test
    public void invalidSessionTokenGetsNewTokenAndSendsQueuedCallAgain() throws Exception {
        // A screen is registered on the bus so its handlers take part. With it, the invalid-token
        // event is followed by a replayed statement call, a new token, and an empty recall queue.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).get();
        MyApplication.getInstance().registerToEventBus(screen);
        try {
            // A token value the server rejects as invalid, which starts the renewal path.
            AppState.sessionToken = "st.expired";
            api().getStatementList();
            await(SessionTokenInvalidEvent.class);
            StatementEvent replayed = await(StatementEvent.class);
            assertTrue(replayed.getSuccess());
            assertFalse(AppState.sessionToken.equals("st.expired") || AppState.sessionToken.isEmpty());
            assertTrue(AppState.recallModels.isEmpty());
        } finally {
            // Unregistered in finally so the screen's handlers cannot react to events in later
            // tests, even when an assertion fails.
            MyApplication.getInstance().unregisterFromEventBus(screen);
        }
    }

    @Test
    public void timeOutIsRetriedOnceWithItsHeaders() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // A listener on a free local port that reads each request head and never answers. The
        // client's read therefore runs into its timeout.
        ServerSocket silent = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
        List<Socket> open = new ArrayList<>();
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    Socket s = silent.accept();
                    // Accepted sockets are kept open until the finally block; the client waits for
                    // a reply instead of seeing the connection end.
                    open.add(s);
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                    StringBuilder head = new StringBuilder();
                    // Reads header lines up to the blank line that ends the request head, or until
                    // the stream ends.
                    for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) head.append(line).append('\n');
                    requests.add(head.toString());
                }
            } catch (Exception ignored) {
            }
        });
        // A daemon thread cannot keep the JVM alive. Closing the server socket in finally makes
        // accept throw, which ends the loop through the ignored exception.
        acceptor.setDaemon(true);
        acceptor.start();
        try {
            useServer("http://127.0.0.1:" + silent.getLocalPort());
            // 300 ms keeps both attempts short; tearDown restores 120 seconds.
            WebServiceModel.okHttpBuilder.readTimeout(300, TimeUnit.MILLISECONDS);
            api().getHomePage();
            await(TimeOutEvent.class);
            // After the single TimeOutEvent, the retried call fails too, and the screen's event
            // carries error code "599".
            DynamicLandingComponentEvent failed = await(DynamicLandingComponentEvent.class);
            assertEquals("599", failed.getErrorCode());
            // Two recorded request heads means the original request plus exactly one retry; the
            // second still carries the app version header.
            assertEquals(2, requests.size());
            assertTrue(requests.get(1).contains("X-App-Version: 1.8.0"));
            // The first TimeOutEvent was removed by await, so any TimeOutEvent still recorded
            // would mean the retry also posted one.
            for (Object e : recorder.events) assertFalse(e instanceof TimeOutEvent);
        } finally {
            silent.close();
            for (Socket s : open) s.close();
        }
    }
}
