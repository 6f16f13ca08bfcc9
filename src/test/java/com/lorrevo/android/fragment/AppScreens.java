package com.lorrevo.android.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.vn.android.R;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import shopserver.ShopServer;

/** How the More, store locator and chat tests reach their screens: the app's MainActivity and its tabs. */
public final class AppScreens {
    private AppScreens() {
    }

    /** The shop server stand-in shop() starts. */
    public static ShopServer server;

    /**
     * The shop server stand-in as a rule: started for the class's first test and kept for the others, as the app
     * keeps its shop clients in the process; lorrevo.server.url names it.
     */
    public static TestRule shop() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                if (server == null) server = startServer();
            }

            @Override
            protected void after() {
                finishAppWork();
            }
        };
    }

    /**
     * Ends a test with none of the app's work still out. Robolectric empties the main looper when a test ends, and
     * what another thread posts to it later (the answer to a shop call the test did not wait for, a database
     * refresh, an image) would run during the next test's set-up, with no application. So this waits for the shop
     * client's calls, the database's background queries and Glide's image loads, running their answers (which may
     * ask for more, as a layout pass may start a load). Glide keeps running, so the screens still shown can load
     * images while the rules close them. The tests' rules call it.
     */
    public static void finishAppWork() {
        try {
            // the one dispatcher of the shop client: every client built from WebServiceModel's builder shares it
            OkHttpClient.Builder builder = (OkHttpClient.Builder) field(WebServiceModel.class, null, "okHttpBuilder");
            Dispatcher shopCalls = builder.build().dispatcher();
            // Room's queries run on the architecture components' disk pool
            Object taskExecutor = field(ArchTaskExecutor.class, ArchTaskExecutor.getInstance(), "mDefaultTaskExecutor");
            ThreadPoolExecutor queries = (ThreadPoolExecutor) field(taskExecutor.getClass(), taskExecutor, "mDiskIO");
            // quiet for two rounds in a row: a call posts its answer just before it counts as finished
            boolean[] quietBefore = {false};
            waitFor("the app's shop calls, database queries and image loads", Duration.ZERO, () -> {
                boolean quiet = shopCalls.runningCallsCount() + shopCalls.queuedCallsCount() == 0;
                for (ThreadPoolExecutor pool : appPools(queries)) {
                    quiet &= pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
                }
                boolean done = quiet && quietBefore[0];
                quietBefore[0] = quiet;
                return done;
            });
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The database's pool and, once the app has started Glide, the pools of Glide's engine that load images. */
    private static List<ThreadPoolExecutor> appPools(ThreadPoolExecutor queries) {
        List<ThreadPoolExecutor> pools = new ArrayList<>(List.of(queries));
        try {
            Object glide = field(Glide.class, null, "glide");
            if (glide == null) return pools;
            Object engine = field(Glide.class, glide, "engine");
            Object jobs = field(engine.getClass(), engine, "engineJobFactory");
            for (String name : List.of("diskCacheExecutor", "sourceExecutor", "sourceUnlimitedExecutor",
                    "animationExecutor")) {
                Object executor = field(jobs.getClass(), jobs, name);
                pools.add((ThreadPoolExecutor) field(executor.getClass(), executor, "delegate"));
            }
            return pools;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    public static ShopServer startServer() throws Exception {
        ShopServer server = ShopServer.start(0);
        System.setProperty("lorrevo.server.url", server.url());
        return server;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies from the server stand-in come back on it). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor("the condition", Duration.ZERO, condition);
    }

    /**
     * The one wait of the tests: runs the main looper until the condition holds, for at most 60 s (replies from
     * the server stand-in come back on it). clockStep moves the looper clock on each round, so delayed posts
     * (layout passes, short delays) run too; zero runs only what is due.
     */
    public static void waitFor(String what, Duration clockStep, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            if (clockStep.isZero()) idle();
            else shadowOf(Looper.getMainLooper()).idleFor(clockStep);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // with a clock step, the looper clock moves about as fast as the wall clock
                Thread.sleep(clockStep.isZero() ? 10 : 20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the replies already asked for arrive. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    public static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Taps the More tab in the footer. */
    public static void openMoreTab(MainActivity main) {
        main.findViewById(R.id.footer_menu).performClick();
        settle();
    }

    /** The last added fragment of that class anywhere in the activity (tabs keep child managers). */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        if (found == null) throw new AssertionError(type.getSimpleName() + " is not shown");
        return found;
    }

    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        T found = null;
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) found = type.cast(f);
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) found = inner;
            }
        }
        return found;
    }

    public static String text(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView) out.append(((TextView) root).getText()).append('\n');
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(text(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    /** Texts of the dialogs the screen shows. */
    public static String dialogText(FragmentActivity activity) {
        idle();
        StringBuilder out = new StringBuilder();
        collectDialogs(activity.getSupportFragmentManager(), out);
        return out.toString();
    }

    private static void collectDialogs(FragmentManager manager, StringBuilder out) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                out.append(text(((DialogFragment) f).getDialog().getWindow().getDecorView()));
            }
            if (f.isAdded()) collectDialogs(f.getChildFragmentManager(), out);
        }
    }

    /** Taps the dialog button with that label. */
    public static void clickDialogButton(FragmentActivity activity, String label) {
        View button = findDialogView(activity.getSupportFragmentManager(), label);
        if (button == null) throw new AssertionError("no dialog button " + label);
        button.performClick();
        idle();
    }

    private static View findDialogView(FragmentManager manager, String label) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                View v = findText(((DialogFragment) f).getDialog().getWindow().getDecorView(), label);
                if (v != null) return v;
            }
            if (f.isAdded()) {
                View v = findDialogView(f.getChildFragmentManager(), label);
                if (v != null) return v;
            }
        }
        return null;
    }

    public static View findText(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), label);
                if (v != null) return v;
            }
        }
        return null;
    }
}
