package com.obsalia.nahuobao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obsalia.repohttpapi.api.RetroFactory;

import java.security.Security;
import java.util.function.BooleanSupplier;

import stubkeystore.DeviceKeyStore;
import stubserver.StubServer;

/**
 * Starts the stand-in server for one test and points the app's root URLs at it, with the device's key store
 * installed as on a phone; waits for answers.
 */
public final class Backend {
    public static final String OWNER = "13800000001";
    public static final String STAFF = "13800000002";
    public static final String PASSWORD = "abc123";

    private Backend() {
    }

    public static StubServer start() {
        Security.addProvider(new DeviceKeyStore());
        StubServer server = StubServer.start(0);
        System.setProperty(RetroFactory.KEY_SERVER, server.baseUrl());
        RetroFactory.INSTANCE.destroy();
        return server;
    }

    /** Runs the main looper until the condition holds: requests answer on the main thread. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("no answer in time", condition.getAsBoolean());
    }
}
