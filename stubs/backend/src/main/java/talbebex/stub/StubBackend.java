/*
 * STAND-IN for the Talbebex app's REST backend, for runs and tests on this machine only; it is not
 * the real service and no part of the app. A plain JDK HTTP server (com.sun.net.httpserver) with
 * Gson that serves every endpoint of the app's Retrofit interfaces (data/api/api/*.kt) under /api/,
 * on in-memory state loaded at start from the data file talbebex/stub/data.json (or the file named
 * by -Dtalbebex.stub.data). The work itself is in Backend.
 *
 * Command line: java -cp stubs/backend/target/classes:<gson-2.8.9.jar> talbebex.stub.StubBackend <port>
 *           or: mvn -q -pl stubs/backend compile exec:java -Dexec.args=<port>
 * Embedded (tests): int port = StubBackend.start(0); ... StubBackend.url() ... StubBackend.stop();
 * The app reaches it through -Dtalbebex.api.url=http://127.0.0.1:<port>/api/
 * Beside the API it serves the stand-ins for Stripe's servers (/stripe/, StubStripe; card setups and
 * payments declined unless cardOutcome("PAY") is called) and Branch's link service (/branch/, StubBranch).
 */
package talbebex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class StubBackend {
    private static HttpServer server;
    private static Backend backend;
    private static java.util.concurrent.ExecutorService executor;

    private StubBackend() {
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with fresh state; returns the bound port. */
    public static synchronized int start(int port) {
        stop();
        try {
            backend = new Backend();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
            server.createContext("/api/", ex -> handle(ex, "/api/", r -> backend.dispatch(r)));
            server.createContext("/stripe/", ex -> handle(ex, "/stripe/", r -> backend.stripe.dispatch(r)));
            server.createContext("/branch/", ex -> handle(ex, "/branch/", r -> backend.branch.dispatch(r)));
            executor = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "stub-backend");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.start();
            backend.baseUrl = url();
            return server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend could not start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            executor.shutdownNow();
        }
    }

    /** Base URL incl. the /api/ path, as the app's talbebex.api.url setting wants it. */
    public static synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The X-Talbebex-Token value the stand-in accepts. */
    public static synchronized String apiKey() {
        return backend.apiKey;
    }

    /** Lets every issued access token run out (refresh tokens stay valid). */
    public static synchronized void expireAccessTokens() {
        backend.expireAccessTokens();
    }

    /** What the stand-in keeps with no endpoint to read it back (breach reports, invitations, gym requests), as JSON. */
    public static synchronized java.util.List<String> reports() {
        synchronized (backend) {
            return backend.reports.stream().map(String::valueOf).collect(java.util.stream.Collectors.toList());
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Talbebex stand-in backend on " + url() + " (API key " + apiKey() + ")");
        Thread.currentThread().join();
    }

    /**
     * Sets how the Stripe stand-in (StubStripe) answers card setups and payments until the next
     * start: DECLINE (the default), PAY, or AUTHENTICATE (3-D Secure first, then paid).
     */
    public static synchronized void cardOutcome(String outcome) {
        synchronized (backend) {
            backend.stripe.outcome = StubStripe.Outcome.valueOf(outcome);
        }
    }

    /** Sets a feature flag the backend answers (v3/info/feature-flags) until the next start. */
    public static synchronized void featureFlag(String name, boolean enabled) {
        synchronized (backend) {
            backend.data.getAsJsonObject("featureFlags").addProperty(name, enabled);
        }
    }

    private static void handle(HttpExchange ex, String prefix, java.util.function.Function<Backend.Req, Backend.Resp> to) throws IOException {
        Backend.Resp resp;
        try {
            Backend.Req r = new Backend.Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath().substring(prefix.length());
            r.rawQuery = ex.getRequestURI().getRawQuery();
            parseForm(r.rawQuery, r.query);
            r.headers = ex.getRequestHeaders();
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(r.body, StandardCharsets.UTF_8), r.form);
            }
            resp = to.apply(r);
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = Backend.error(500, 500, "Server problem", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        if (resp.location != null) ex.getResponseHeaders().set("Location", resp.location);
        byte[] out = resp.body;
        ex.sendResponseHeaders(resp.status, out == null || out.length == 0 ? -1 : out.length);
        if (out != null && out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    static void parseForm(String s, java.util.Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
