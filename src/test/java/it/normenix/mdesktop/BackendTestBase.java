package it.normenix.mdesktop;

import org.junit.After;
import org.junit.Before;

import backend.BackendServer;

/** Starts the back-end stand-in, pointed at by the app, before each test and stops it after. */
public abstract class BackendTestBase {
    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = AppHost.backend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }
}
