/*
 * STAND-IN for the vendor's cloud platform (device, user, message, cloud-record, firmware and
 * sign-in services), its HTTP DNS service and the analytics collector. The real platform commands
 * the cameras and is not rebuilt; this is a small plain HTTP server on 127.0.0.1 that answers the
 * paths the SDK's Retrofit service interfaces post to, by the "cmd" field of the JSON body, and
 * keeps what it is sent (devices, settings, plans, messages, events) so that what a job sets reads
 * back. The purchase side always answers unpaid.
 *
 * Use: String url = CloudStandIn.start();  System.setProperty("velravik.cloud.url", url);
 * (the property com.velravik.sdk.http.okhttp.okhttpclient.CloudEndpoint.PROPERTY; every SDK and
 * analytics request then goes to this server).
 */
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

public final class CloudStandIn {

    private static CloudStandIn running;

    private final HttpServer server;
    private final CloudState state = new CloudState();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<String>());

    private CloudStandIn(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts the stand-in once per process (later calls return the same server) on a free port of
     * 127.0.0.1 and returns its base URL, e.g. "http://127.0.0.1:41234".
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
                CloudStandIn standIn = new CloudStandIn(server);
                server.createContext("/", standIn.new Handler());
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "cloud-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                running = standIn;
            } catch (IOException e) {
                throw new IllegalStateException("cloud stand-in cannot start", e);
            }
        }
        return running.baseUrl();
    }

    /**
     * The running stand-in, for a test to seed data or read back what the app sent.
     */
    public static synchronized CloudStandIn get() {
        if (running == null) {
            start();
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public CloudState state() {
        return state;
    }

    /**
     * "METHOD path cmd" of every request served, oldest first.
     */
    public List<String> requestLog() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    private final class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                byte[] body = readAll(exchange.getRequestBody());
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getRawQuery();
                JsonObject reply = dispatch(path, query, body);
                byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, out.length);
                OutputStream os = exchange.getResponseBody();
                os.write(out);
                os.close();
            } catch (RuntimeException e) {
                byte[] out = ("{\"code\":-1,\"msg\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(500, out.length);
                exchange.getResponseBody().write(out);
                exchange.close();
            }
        }
    }

    JsonObject dispatch(String path, String query, byte[] raw) {
        JsonObject request = parseObject(raw);
        String cmd = request != null && request.has("cmd") && request.get("cmd").isJsonPrimitive()
                ? request.get("cmd").getAsString() : null;
        requestLog.add("POST " + path + (cmd == null ? "" : " " + cmd));
        if (path.endsWith(CloudState.COLLECT_PATH)) {
            return state.collectEvents(raw);
        }
        if (path.endsWith(CloudState.UPLOAD_PATH)) {
            return state.storeUpload(query, raw);
        }
        if (path.endsWith("/getClientToken")) {
            return state.clientToken();
        }
        if (cmd == null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 400);
            reply.addProperty("msg", "no cmd in request body");
            return reply;
        }
        return state.handle(cmd, request, baseUrl(), query);
    }

    private static JsonObject parseObject(byte[] raw) {
        if (raw == null || raw.length == 0) {
            return null;
        }
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
