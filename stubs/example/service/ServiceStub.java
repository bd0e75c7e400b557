package example.service;

import com.selrorex.crypt.Crypt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the config service (config.service.example) and the user service
 * (us.service.example), over HTTPS on this machine: the test JVM's hosts file names it for both,
 * its key store (service.p12) holds their certificate.
 *
 * GET /config                  the "config" of service.json
 * GET /user?device=ID          the device's type, referrals and the total that makes it premium
 * GET /user?device=ID&type=T   sets the device's type (only a test's or a try's own call)
 * GET /install?referrer=R      an install made through a referrer link, as the store reports
 *                              it: R is the app's encoding of the referring device's id
 */
public final class ServiceStub implements HttpHandler {
    private final JSONObject data;
    private final Map<String, JSONObject> users = new HashMap<>();

    private ServiceStub(JSONObject data) {
        this.data = data;
    }

    /**
     * Serves on 127.0.0.1:port; false when the port is taken, by an earlier start among others.
     */
    public static boolean start(int port) throws Exception {
        final HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            return false;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", new ServiceStub(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/example/service/service.json")), "UTF-8"))));
        server.start();
        return true;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        final Map<String, String> query = new HashMap<>();
        final String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw != null ? raw.split("&") : new String[0]) {
            final int at = pair.indexOf('=');
            query.put(pair.substring(0, Math.max(at, 0)), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
        }
        final String path = exchange.getRequestURI().getPath();
        String body;
        int status = 200;
        try {
            if ("/config".equals(path)) {
                body = data.getJSONObject("config").toString();
            } else if ("/install".equals(path)) {
                body = user(new Crypt().decode(query.get("referrer")), 1, null).toString();
            } else {
                body = user(query.get("device"), 0, query.get("type")).toString();
            }
        } catch (JSONException | RuntimeException e) {
            status = 400;
            body = "{}";
        }
        final byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JSONObject user(String device, int installs, String type) throws JSONException {
        if (device == null) {
            throw new IllegalArgumentException("no device");
        }
        JSONObject user = users.get(device);
        if (user == null) {
            user = new JSONObject().put("type", "FREE").put("current", 0).put("total", data.getInt("referrals_total"));
            users.put(device, user);
        }
        user.put("current", user.getInt("current") + installs);
        if (type != null) {
            user.put("type", type);
        } else if (user.getInt("current") >= user.getInt("total")) {
            user.put("type", "PREMIUM");
        }
        return user;
    }
}
