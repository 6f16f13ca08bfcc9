package com.lorrevo.android;

import java.io.File;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import shopserver.ShopServer;

/**
 * java -cp <test class path> com.lorrevo.android.StartMain (mvn -q test-compile exec:exec@start):
 * starts the shop server stand-in on a free 127.0.0.1 port, points the app at it through
 * lorrevo.server.url, and runs StartApp (the app's start under Robolectric).
 */
public final class StartMain {
    public static void main(String[] args) throws Exception {
        // Retrofit hands call results to the main thread only on Android's VM (it checks this name); the
        // app's subscribers rely on that, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        if (System.getProperty("start.state") == null) {
            File testClasses = new File(StartMain.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            System.setProperty("start.state", new File(testClasses.getParentFile(), "start-state").getPath());
        }
        ShopServer server = ShopServer.start(0);
        System.setProperty("lorrevo.server.url", server.url());
        System.out.println("shop server stand-in: " + server.url());
        Result r;
        try {
            r = new JUnitCore().run(StartApp.class);
        } finally {
            server.stop();
        }
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
