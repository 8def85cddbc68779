// Stand-in for the app's backend server (the "SCF" API, its OAuth sign-in and the pages its URLs point at): a
// MockWebServer on 127.0.0.1 whose Dispatcher (Routes) answers from an in-memory Store seeded with a made-up town.
// Used by the app's start command and by the tests: start(), point the app at url(), assert on store().
package backend;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;

public final class Backend {

    /** MockWebServer logs every request at INFO; kept referenced so the level sticks. */
    private static final Logger SERVER_LOG = Logger.getLogger("okhttp3.mockwebserver.MockWebServer");

    private final Store store;
    private MockWebServer server;
    private Routes routes;
    private String url;

    public Backend() {
        this(new Store());
    }

    public Backend(Store store) {
        this.store = store;
    }

    /** Starts the server on 127.0.0.1 on a free port. */
    public synchronized Backend start() throws IOException {
        if (server != null) return this;
        SERVER_LOG.setLevel(Level.WARNING);
        MockWebServer s = new MockWebServer();
        s.start(InetAddress.getByName("127.0.0.1"), 0);
        // MockWebServer names its host "localhost", which may resolve to ::1 first; it listens on 127.0.0.1
        url = s.url("/").newBuilder().host("127.0.0.1").build().toString();
        routes = new Routes(store, url);
        s.setDispatcher(routes);
        server = s;
        return this;
    }

    /** The base URL, ending in "/" (e.g. http://127.0.0.1:40123/). */
    public String url() {
        if (url == null) throw new IllegalStateException("Backend not started");
        return url;
    }

    public synchronized void shutdown() {
        if (server == null) return;
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // the port is released either way
        }
        server = null;
    }

    public Store store() {
        return store;
    }

    /** A valid bearer token of the user with this login (alice, bob, dana, sam), e-mail or name. */
    public String tokenFor(String userName) {
        Store.User user = store.user(userName);
        if (user == null) throw new IllegalArgumentException("No user " + userName);
        return store.tokenFor(user);
    }

    /** "METHOD path?query" of every request the server got, in order. */
    public List<String> requests() {
        return routes == null ? java.util.Collections.emptyList() : routes.log();
    }

    /** The underlying MockWebServer (request count, takeRequest). */
    public MockWebServer server() {
        return server;
    }

    /** Runs the stand-in on its own until killed: prints its URL and the seeded users' tokens. */
    public static void main(String[] args) throws Exception {
        Backend backend = new Backend().start();
        System.out.println("Backend stand-in at " + backend.url());
        for (Store.User u : backend.store().users()) {
            System.out.println("  " + u.login + " (" + u.name + "): " + backend.tokenFor(u.login));
        }
        Thread.currentThread().join();
    }
}
