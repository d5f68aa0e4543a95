/*
 * Part of the host stand-ins (tests only; no part of the app): posts JSON to a stand-in served by the
 * stand-in backend (stubs/backend) and reads its JSON answer.
 */
package talbebex.stub.hosts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * POSTs body as UTF-8 JSON and parses the reply as a JSONObject; a status of 400 or above throws
 * IOException with the error body.
 */
final class StandInHttp {
    private StandInHttp() {
    }

    static JSONObject post(String url, JSONObject body) throws IOException, JSONException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(10_000);
            c.setReadTimeout(30_000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                if (in != null) in.transferTo(b);
            }
            if (code >= 400) throw new IOException("HTTP " + code + ": " + b.toString(StandardCharsets.UTF_8));
            return new JSONObject(b.toString(StandardCharsets.UTF_8));
        } finally {
            c.disconnect();
        }
    }
}
