package com.pelvedex.www;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import server.GatewayServer;
import server.Store;

/**
 * Starts the stand-in gateway (stubs/server) in-process, freshly seeded, on the port of the
 * {@code shop.gateway} setting that surefire passes, and stops it after the test.
 */
public class TestGateway extends ExternalResource {

    public GatewayServer server;

    @Override
    protected void before() throws Throwable {
        server = new GatewayServer(new Store(GatewayServer.seed())).start(GatewayServer.configuredPort());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Runs the main looper until {@code condition} holds (OkGo's answers come from another thread
     * and are handed to the main looper); fails after 10 s.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
