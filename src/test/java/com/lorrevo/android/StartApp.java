package com.lorrevo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Not a test (the name does not end in Test): "starts" the app under Robolectric, the way a user
 * does, from the launcher entry. StartMain runs it with the shop server stand-in already up.
 * The app's key/value store is kept between runs in <build dir>/start-state (start.state), so a second run
 * skips the tutorial as a second launch on a device would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static final long STEP_MS = 50;

    @Test
    public void start() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // a device always has an ANDROID_ID; Robolectric's settings start without one
        android.provider.Settings.Secure.putString(ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5a1e0c2b9d7f4e63");
        File state = stateFile();
        restore(ctx, state);

        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (launch == null) throw new IllegalStateException("no LAUNCHER entry in the manifest");
        String name = activityClassOf(ctx, launch.getComponent());
        System.out.println("launcher: " + launch.getComponent().getClassName() + " -> " + name);

        Driver driver = new Driver();
        driver.launch(name, launch, -1);
        long seconds = Long.getLong("start.seconds", 3L);
        Activity main = driver.runUntil("com.lorrevo.android.activity.MainActivity", 60_000);
        if (main == null) {
            System.out.println("MainActivity was not reached; activities seen: " + driver.seen);
            dump(driver.top().getWindow().getDecorView(), "");
            throw new AssertionError("MainActivity was not reached");
        }
        driver.idleFor(seconds * 1000);
        save(ctx, state);
        System.out.println("activities: " + driver.seen);
        System.out.println("screen: " + main.getClass().getName() + " \"" + main.getTitle() + "\"");
        dump(main.getWindow().getDecorView(), "");
    }

    /**
     * Builds each activity the app starts, hands results back, and idles the main looper. As the
     * host does, a covered activity is paused and stopped (and comes back when it is on top again),
     * one that finished below the top is destroyed, and SINGLE_TOP / CLEAR_TOP reuse a running one.
     */
    static final class Driver {
        final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        final List<Integer> requestCodes = new ArrayList<>();
        final List<String> seen = new ArrayList<>();
        /** Whether it presses the tutorial's button itself, as StartApp's person does. */
        boolean pressTutorial = true;

        void launch(String className, Intent intent, int requestCode) throws ClassNotFoundException {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(className);
            // as the host does: CLEAR_TOP finishes what is above a running one of that class, which (and, with
            // SINGLE_TOP, one already on top) gets the intent in onNewIntent instead of a new instance
            int at = stack.size() - 1;
            while (at >= 0 && stack.get(at).get().getClass() != cls) at--;
            boolean top = at >= 0 && at == stack.size() - 1;
            if (at >= 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                    || top && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                if (!top) stack.get(stack.size() - 1).pause().stop();
                while (stack.size() > at + 1) {
                    requestCodes.remove(stack.size() - 1);
                    stack.remove(stack.size() - 1).destroy();
                }
                (top ? stack.get(at).pause() : stack.get(at).restart()).newIntent(intent).resume();
                return;
            }
            ActivityController<? extends Activity> covered = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (covered != null) covered.pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            if (covered != null) {
                covered.stop();
                if (covered.get().isFinishing()) { // it finished as it started this one
                    requestCodes.remove(stack.size() - 1);
                    stack.remove(stack.size() - 1).destroy();
                }
            }
            stack.add(c);
            requestCodes.add(requestCode);
            seen.add(cls.getSimpleName());
        }

        Activity top() {
            return stack.get(stack.size() - 1).get();
        }

        /** One step: run what falls due on the main looper in the step's time, then follow a started or finished activity. */
        void step() throws Exception {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    requestCodes.remove(i);
                    stack.remove(i).destroy();
                }
            }
            Activity top = top();
            ShadowActivity shadow = shadowOf(top);
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                String cls = activityClassOf(top, next.intent.getComponent());
                launch(cls, next.intent, next.requestCode);
                return;
            }
            if (top.isFinishing() && stack.size() > 1) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                int requestCode = requestCodes.remove(requestCodes.size() - 1);
                ShadowActivity doneShadow = shadowOf(done.get());
                done.pause();
                ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                back.restart();
                if (requestCode >= 0) {
                    shadowOf(top()).callOnActivityResult(requestCode, doneShadow.getResultCode(), doneShadow.getResultIntent());
                }
                back.resume();
                done.stop().destroy();
            }
            if (pressTutorial && top.getClass().getSimpleName().equals("TutorialActivity")) {
                pressTutorialButton(top);
            }
        }

        /** A person on the tutorial presses "next" page by page, and "start" on the last page. */
        private void pressTutorialButton(Activity tutorial) {
            int id = tutorial.getResources().getIdentifier("btnStart", "id", tutorial.getPackageName());
            View start = tutorial.findViewById(id);
            if (start != null && start.isShown()) {
                start.performClick();
            }
        }

        Activity runUntil(String className, long timeoutMs) throws Exception {
            long end = System.currentTimeMillis() + timeoutMs;
            while (System.currentTimeMillis() < end) {
                step();
                Activity top = top();
                if (top.getClass().getName().equals(className) && !top.isFinishing()) {
                    return top;
                }
                Thread.sleep(STEP_MS);
            }
            return null;
        }

        void idleFor(long ms) throws Exception {
            long end = System.currentTimeMillis() + ms;
            do {
                step();
                Thread.sleep(STEP_MS);
            } while (System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** An activity-alias (the launcher icon entries) stands for its target activity. */
    static String activityClassOf(Context ctx, ComponentName component) throws Exception {
        ActivityInfo info = ctx.getPackageManager().getActivityInfo(component, 0);
        return info.targetActivity != null ? info.targetActivity : component.getClassName();
    }

    private static File stateFile() {
        return new File(System.getProperty("start.state", "target/start-state"), "preferences.properties");
    }

    private static SharedPreferences store(Context ctx) {
        return ctx.getSharedPreferences("Hawk2", Context.MODE_PRIVATE); // the file Hawk keeps its values in
    }

    private static void restore(Context ctx, File file) throws Exception {
        if (!file.isFile()) {
            System.out.println("first run (no saved app state)");
            return;
        }
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        SharedPreferences.Editor e = store(ctx).edit();
        for (String k : p.stringPropertyNames()) e.putString(k, p.getProperty(k));
        e.commit();
        System.out.println("later run: app state restored from " + file);
    }

    private static void save(Context ctx, File file) throws Exception {
        Properties p = new Properties();
        for (Map.Entry<String, ?> e : store(ctx).getAll().entrySet()) {
            if (e.getValue() instanceof String) p.setProperty(e.getKey(), (String) e.getValue());
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            p.store(out, "the app's key/value store after the last start run");
        }
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() == View.GONE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " id=" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = String.format(" id=0x%08x", v.getId());
            }
        }
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0
                ? " \"" + ((TextView) v).getText() + "\"" : "";
        String vis = v.getVisibility() == View.INVISIBLE ? " (invisible)" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + vis);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
