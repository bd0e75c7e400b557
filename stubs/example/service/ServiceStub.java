package example.service;

import com.selrorex.crypt.Crypt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the two web services, on this machine: the config service
 * (config.service.example) serves the "config" of service.json; the user service
 * (us.service.example) keeps each device's type and referral count. The app reaches it as its
 * HTTP proxy (http.proxyHost, http.proxyPort), so the host names in the app stay.
 *
 * GET /config                  the config
 * GET /user?device=ID          the device's type, referrals and the total needed
 * GET /user?device=ID&type=T   sets the device's type (only a test's or a try's own call)
 * GET /install?referrer=R      an install made through a referrer link, as the store reports
 *                              it: R is the app's encoding of the referring device's id
 */
public final class ServiceStub implements HttpHandler {
    private static final String DATA = "stubs/example/service/service.json";

    private final JSONObject data;
    private final Map<String, String> types = new HashMap<>();
    private final Map<String, Integer> referrals = new HashMap<>();

    private ServiceStub(JSONObject data) {
        this.data = data;
    }

    /**
     * Serves on 127.0.0.1:port; false when that port is taken, by an earlier start among them.
     */
    public static boolean start(int port) throws IOException, JSONException {
        final String json = new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8);
        final HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (java.net.BindException e) {
            return false;
        }
        server.createContext("/", new ServiceStub(new JSONObject(json)));
        server.start();
        return true;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        final Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String body;
        int status = 200;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/config":
                    body = data.getJSONObject("config").toString();
                    break;
                case "/user":
                    body = user(query.get("device"), query.get("type")).toString();
                    break;
                case "/install":
                    body = install(new Crypt().decode(query.get("referrer"))).toString();
                    break;
                default:
                    status = 404;
                    body = "{}";
            }
        } catch (JSONException | RuntimeException e) {
            status = 400;
            body = "{\"error\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JSONObject user(String device, String type) throws JSONException {
        if (device == null) {
            throw new IllegalArgumentException("device");
        }
        if (type != null) {
            types.put(device, type);
        }
        final String current = types.get(device);
        return new JSONObject()
                .put("type", current != null ? current : "FREE")
                .put("current", referrals.containsKey(device) ? referrals.get(device) : 0)
                .put("total", data.getInt("referrals_total"));
    }

    private synchronized JSONObject install(String referrer) throws JSONException {
        final int count = (referrals.containsKey(referrer) ? referrals.get(referrer) : 0) + 1;
        referrals.put(referrer, count);
        if (count >= data.getInt("referrals_total")) {
            types.put(referrer, "PREMIUM");
        }
        return user(referrer, null);
    }

    private static Map<String, String> parse(String query) throws IOException {
        final Map<String, String> values = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                final int at = pair.indexOf('=');
                if (at > 0) {
                    values.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
                }
            }
        }
        return values;
    }
}
