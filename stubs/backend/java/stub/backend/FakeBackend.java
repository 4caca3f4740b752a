/*
 * Stand-in for the app's backend (the five API hosts and ip-api.com), for tests and the start
 * command: an okhttp MockWebServer on this machine that answers the endpoints the app calls from
 * in-memory state seeded by the files in stubs/backend/data. The app reaches it through the one
 * setting app.api.BackendHost reads (system property fantasy.backend).
 */
package stub.backend;

import java.io.IOException;

import app.api.BackendHost;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class FakeBackend {

    public final State state = new State();
    private final Router router = new Router();
    private final MockWebServer server = new MockWebServer();

    private FakeBackend() {
        Routes.registerAll(router, state);
    }

    /** Starts a backend with fresh state and points the app at it. */
    public static FakeBackend start() {
        FakeBackend backend = new FakeBackend();
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return backend.router.dispatch(request);
            }
        });
        try {
            backend.server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(BackendHost.PROPERTY, backend.baseUrl());
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** URL of a path on one of the stand-in's hosts, as the app would see it after the rewrite. */
    public String url(String hostAndPath) {
        return baseUrl() + "/" + hostAndPath;
    }

    public void stop() {
        System.clearProperty(BackendHost.PROPERTY);
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }
}
