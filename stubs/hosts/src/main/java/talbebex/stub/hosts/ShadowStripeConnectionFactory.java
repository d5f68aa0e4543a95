/*
 * STAND-IN wiring for Stripe (Robolectric shadow, tests only; no part of the app): the Stripe SDK
 * (stripe-android 16.10.2) builds every URL on the fixed host https://api.stripe.com (analytics on
 * q.stripe.com, fraud signals on m.stripe.com) and opens it in ConnectionFactory.Default, which all
 * its request executors use. This shadow opens those URLs on the Stripe stand-in instead (stubs/backend
 * StubStripe, HostStandIns.stripeUrl(): https://api.stripe.com/v1/x -> <url>api/v1/x) over plain HTTP,
 * behind the HttpsURLConnection the SDK expects. With no stand-in set, connecting fails as with no
 * network.
 */
package talbebex.stub.hosts;

import com.stripe.android.networking.ConnectionFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ConnectionFactory.Default.class)
public class ShadowStripeConnectionFactory {

    @Implementation
    protected HttpsURLConnection openConnection(String url) throws IOException {
        String base = HostStandIns.stripeUrl();
        URL stripe = new URL(url);
        if (base == null) return new Local(stripe, null);
        String local = url.replaceFirst("^https://([a-z0-9]+)\\.stripe\\.com/?", base + "$1/");
        return new Local(stripe, (HttpURLConnection) new URL(local).openConnection());
    }

    /** An HTTPS connection in the SDK's eyes, carried by a plain HTTP one to the stand-in. */
    static final class Local extends HttpsURLConnection {
        private final HttpURLConnection c;

        Local(URL url, HttpURLConnection c) {
            super(url);
            this.c = c;
        }

        private HttpURLConnection c() throws IOException {
            if (c == null) throw new IOException("No Stripe stand-in: set talbebex.api.url or talbebex.stripe.url");
            return c;
        }

        @Override public void connect() throws IOException { c().connect(); }
        @Override public void disconnect() { if (c != null) c.disconnect(); }
        @Override public boolean usingProxy() { return false; }
        /**
         * The cipher suite is a fixed name and the server chain is empty. A real
         * HttpsURLConnection reports the negotiated suite and the server's certificates, and
         * throws IllegalStateException if asked before the connection is established.
         */
        @Override public String getCipherSuite() { return "TLS_STAND_IN"; }
        @Override public Certificate[] getLocalCertificates() { return null; }
        @Override public Certificate[] getServerCertificates() { return new Certificate[0]; }
        @Override public void setConnectTimeout(int t) { if (c != null) c.setConnectTimeout(t); }
        @Override public void setReadTimeout(int t) { if (c != null) c.setReadTimeout(t); }
        @Override public void setUseCaches(boolean u) { if (c != null) c.setUseCaches(u); }
        @Override public void setDoOutput(boolean d) { if (c != null) c.setDoOutput(d); }
        @Override public void setDoInput(boolean d) { if (c != null) c.setDoInput(d); }
        @Override public void setInstanceFollowRedirects(boolean f) { if (c != null) c.setInstanceFollowRedirects(f); }
        @Override public void setRequestProperty(String k, String v) { if (c != null) c.setRequestProperty(k, v); }
        @Override public void addRequestProperty(String k, String v) { if (c != null) c.addRequestProperty(k, v); }
        @Override public String getRequestProperty(String k) { return c == null ? null : c.getRequestProperty(k); }
        @Override public Map<String, List<String>> getRequestProperties() { return c == null ? Map.of() : c.getRequestProperties(); }
        @Override public String getRequestMethod() { return c == null ? super.getRequestMethod() : c.getRequestMethod(); }
        @Override public void setRequestMethod(String m) throws java.net.ProtocolException {
            if (c != null) c.setRequestMethod(m);
        }
        @Override public OutputStream getOutputStream() throws IOException { return c().getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return c().getInputStream(); }
        @Override public InputStream getErrorStream() { return c == null ? null : c.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return c().getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return c().getResponseMessage(); }
        @Override public Map<String, List<String>> getHeaderFields() { return c == null ? Map.of() : c.getHeaderFields(); }
        @Override public String getHeaderField(String name) { return c == null ? null : c.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return c == null ? null : c.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return c == null ? null : c.getHeaderFieldKey(n); }
        @Override public String getContentType() { return c == null ? null : c.getContentType(); }
        @Override public String getContentEncoding() { return c == null ? null : c.getContentEncoding(); }
        @Override public int getContentLength() { return c == null ? -1 : c.getContentLength(); }
    }
}
