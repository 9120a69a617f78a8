package com.pelvedex.www;

import org.junit.rules.ExternalResource;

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
}
