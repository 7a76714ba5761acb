/*
 * STAND-IN for the vendor's cloud platform (device, user, message, cloud-record, firmware and
 * sign-in services), its HTTP DNS service and the analytics collector. The real platform commands
 * the cameras and is not rebuilt; this is a small plain HTTP server on 127.0.0.1 that answers the
 * paths the SDK's Retrofit service interfaces post to, by the "cmd" field of the JSON body, and
 * keeps what it is sent (devices, settings, plans, messages, events) so that what a job sets reads
 * back; the pictures the app uploads are served back under /blob/. The purchase side always
 * answers unpaid.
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

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CloudStandIn {

    private static CloudStandIn running;

    /**
     * A plain HTTP/1.1 listener: the SDK sends some URLs with an unfilled "%1s" in the query
     * (before sign-in), which a strict URI parser refuses, so the request line is taken as sent.
     */
    private final ServerSocket server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cloud-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final CloudState state = new CloudState();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<String>());

    private CloudStandIn(ServerSocket server) {
        this.server = server;
    }

    /**
     * Starts the stand-in once per process (later calls return the same server) on a free port of
     * 127.0.0.1 and returns its base URL, e.g. "http://127.0.0.1:41234".
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                CloudStandIn standIn = new CloudStandIn(new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")));
                standIn.pool.execute(standIn::acceptLoop);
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
            try {
                running.server.close();
            } catch (IOException ignored) {
                // already closed
            }
            for (Socket s : running.open) {
                try {
                    s.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
            running.pool.shutdownNow();
            running = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getLocalPort();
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

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                open.add(socket);
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            } catch (java.util.concurrent.RejectedExecutionException e) {
                return;
            }
        }
    }

    /** Answers the requests of one connection (kept alive until the client closes it). */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                String requestLine = readLine(in);
                if (requestLine == null || requestLine.isEmpty()) {
                    return;
                }
                String[] parts = requestLine.split(" ");
                String target = parts.length > 1 ? parts[1] : "/";
                Map<String, String> headers = new HashMap<>();
                String line;
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                    }
                }
                byte[] body = readBody(in, headers);
                int q = target.indexOf('?');
                String path = q < 0 ? target : target.substring(0, q);
                String query = q < 0 ? null : target.substring(q + 1);
                int status = 200;
                byte[] reply;
                String type = "application/json; charset=utf-8";
                try {
                    if (path.startsWith(CloudState.BLOB_PATH)) {
                        // a picture the app uploaded, read back by its URL
                        requestLog.add(parts[0] + " " + path);
                        reply = state.blob(path.substring(CloudState.BLOB_PATH.length()));
                        type = "application/octet-stream";
                        if (reply == null) {
                            status = 404;
                            reply = new byte[0];
                        } else if (headers.containsKey("range")) {
                            // a part of a recording file: bytes=first-last
                            String[] range = headers.get("range").replace("bytes=", "").split("-");
                            int first = Math.min(Integer.parseInt(range[0].trim()), reply.length);
                            int last = range.length > 1 ? Math.min(Integer.parseInt(range[1].trim()), reply.length - 1) : reply.length - 1;
                            reply = java.util.Arrays.copyOfRange(reply, first, Math.max(first, last + 1));
                            status = 206;
                        }
                    } else {
                        reply = new Gson().toJson(dispatch(path, query, body)).getBytes(StandardCharsets.UTF_8);
                    }
                } catch (RuntimeException e) {
                    status = 500;
                    reply = ("{\"code\":-1,\"msg\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
                }
                boolean close = "close".equalsIgnoreCase(headers.get("connection"));
                String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : status == 206 ? " Partial Content" : status == 404 ? " Not Found" : " Internal Server Error") + "\r\n"
                        + "Content-Type: " + type + "\r\n"
                        + "Content-Length: " + reply.length + "\r\n"
                        + (close ? "Connection: close\r\n" : "") + "\r\n";
                out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                out.write(reply);
                out.flush();
                if (close) {
                    return;
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            open.remove(socket);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            String size;
            while ((size = readLine(in)) != null) {
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    while ((size = readLine(in)) != null && !size.isEmpty()) {
                        // trailer lines
                    }
                    break;
                }
                copy(in, body, n);
                readLine(in);
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, body, Integer.parseInt(headers.get("content-length")));
        }
        return body.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream to, int n) throws IOException {
        byte[] buf = new byte[8192];
        while (n > 0) {
            int r = in.read(buf, 0, Math.min(buf.length, n));
            if (r == -1) {
                throw new IOException("body cut short");
            }
            to.write(buf, 0, r);
            n -= r;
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
}
