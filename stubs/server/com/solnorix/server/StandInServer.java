// Stands in for the plug-in's back-end server, which can't be had here. It listens on
// 127.0.0.1:18923 (the address the hosts strings name for every host type) and speaks the wire
// format of the host's HTTP client stand-in (WlqqTask): POST /v2.0/mobile/dispatch.do with
// {"hostType","action","params",...}, replying {"status":"OK","content":...} or
// {"status":"ERROR","errorCode":...,"errorMsg":...}. It also serves uploaded files (/files/<name>)
// and placeholder avatar images (/avatars/<name>.png). Tests and the start example run it in-process.
package com.solnorix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The back-end stand-in: {@link #start()} it (once per JVM/class loader), read what it received
 * from {@link #requests}, {@link #applications}, {@link #actions} and {@link #lastCode(long)}.
 */
public final class StandInServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18923;
    public static final String BASE_URL = "http://" + HOST + ":" + PORT;
    public static final String DISPATCH_PATH = "/v2.0/mobile/dispatch.do";

    /** One dispatch request as received; params as sent (an uploaded file as {"fileName","base64"}). */
    public static final class RecordedRequest {
        public final String hostType;
        /** The action without its query, e.g. "/mobile/consignor/detail". */
        public final String action;
        public final JsonObject params;
        /** From the body, or from the action's "?sid=..&st=.." query; null when absent. */
        public final String sid;
        public final String st;

        RecordedRequest(String hostType, String action, JsonObject params, String sid, String st) {
            this.hostType = hostType;
            this.action = action;
            this.params = params;
            this.sid = sid;
            this.st = st;
        }

        /** A param as text (a number as written in the JSON), or null when absent. */
        public String param(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        @Override
        public String toString() {
            return hostType + " " + action + " " + params;
        }
    }

    /** A pay-freight application as accepted; photos are the upload URLs. */
    public static final class Application {
        public final long userId;
        public final long domainId;
        public final List<String> photos;
        public final String remark;
        /** Whether the last code sent to the user had been validated before the application. */
        public final boolean verified;
        public final LocalDateTime time;

        Application(long userId, long domainId, List<String> photos, String remark, boolean verified, LocalDateTime time) {
            this.userId = userId;
            this.domainId = domainId;
            this.photos = Collections.unmodifiableList(new ArrayList<>(photos));
            this.remark = remark;
            this.verified = verified;
            this.time = time;
        }

        @Override
        public String toString() {
            return "Application{userId=" + userId + ", photos=" + photos + ", remark='" + remark + "', verified=" + verified + "}";
        }
    }

    /** An operation record pushed by the plug-in (ConsignorReporter). */
    public static final class PushedAction {
        public final String type;
        public final String actionInfo;
        public final String remark;

        PushedAction(String type, String actionInfo, String remark) {
            this.type = type;
            this.actionInfo = actionInfo;
            this.remark = remark;
        }

        @Override
        public String toString() {
            return "PushedAction{type=" + type + ", actionInfo=" + actionInfo + ", remark=" + remark + "}";
        }
    }

    private static StandInServer running;

    /** Every dispatch request, in arrival order. */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /** Every accepted pay-freight application. */
    public final List<Application> applications = new CopyOnWriteArrayList<>();
    /** Every pushed operation record. */
    public final List<PushedAction> actions = new CopyOnWriteArrayList<>();

    final Map<Long, String> codes = new ConcurrentHashMap<>();
    final Set<Long> verified = ConcurrentHashMap.newKeySet();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final DispatchActions dispatcher = new DispatchActions(this);
    private final HttpServer http;
    private final ExecutorService executor;
    private final CountDownLatch stopped = new CountDownLatch(1);
    private volatile StandInData data;

    private StandInServer() throws IOException {
        data = StandInData.load();
        http = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts the server, or returns the one already running in this JVM (class loader). */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                StandInServer server = new StandInServer();
                server.http.start();
                running = server;
            } catch (IOException e) {
                throw new UncheckedIOException("Stand-in server: cannot listen on " + HOST + ":" + PORT, e);
            }
        }
        return running;
    }

    /** Stops listening; a later {@link #start()} makes a fresh server. */
    public void stop() {
        synchronized (StandInServer.class) {
            http.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
        stopped.countDown();
    }

    /** Reloads the data file and forgets the records, codes, uploads and changed states. */
    public synchronized void reset() {
        data = StandInData.load();
        requests.clear();
        applications.clear();
        actions.clear();
        codes.clear();
        verified.clear();
        uploads.clear();
    }

    /** The last verification code sent to the user (send-verify), or null. */
    public String lastCode(long userId) {
        return codes.get(userId);
    }

    /** The bytes of an uploaded file by its name (the last part of its URL), or null. */
    public byte[] uploadedFile(String name) {
        return uploads.get(name);
    }

    /** The user's current pay-freight state code (PayFreightStatus: -1 .. 3), or null for an unknown user. */
    public synchronized Integer payFreightStatus(long userId) {
        JsonObject c = data.consignor(userId, null);
        return c == null ? null : data.payFreightOf(c).get("status").getAsInt();
    }

    StandInData data() {
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (DISPATCH_PATH.equals(path)) {
                if (!"POST".equals(method)) {
                    send(exchange, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
                } else {
                    String reply = gson.toJson(dispatch(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
                    send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
                }
            } else if ("GET".equals(method) && path.startsWith("/files/") && uploads.containsKey(path.substring(7))) {
                send(exchange, 200, contentType(path), uploads.get(path.substring(7)));
            } else if ("GET".equals(method) && path.startsWith("/avatars/") && path.length() > 9) {
                send(exchange, 200, "image/png", PlaceholderPng.of(path.substring(9)));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject dispatch(String body) {
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject();
        } catch (JsonSyntaxException | IllegalStateException e) {
            return error("BAD_REQUEST", "The body is not a JSON object");
        }
        String hostType = text(request, "hostType");
        String action = text(request, "action");
        if (action == null) {
            return error("BAD_REQUEST", "The request has no action");
        }
        String sid = text(request, "sid");
        String st = text(request, "st");
        int query = action.indexOf('?');
        if (query >= 0) {
            for (String pair : action.substring(query + 1).split("&")) {
                if (pair.startsWith("sid=") && sid == null) {
                    sid = pair.substring(4);
                } else if (pair.startsWith("st=") && st == null) {
                    st = pair.substring(3);
                }
            }
            action = action.substring(0, query);
        }
        JsonObject params = request.has("params") && request.get("params").isJsonObject()
                ? request.getAsJsonObject("params") : new JsonObject();
        requests.add(new RecordedRequest(hostType, action, params, sid, st));
        try {
            JsonElement content;
            synchronized (this) {
                content = dispatcher.dispatch(hostType, action, params);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "OK");
            reply.add("content", content);
            return reply;
        } catch (DispatchActions.Failure f) {
            return error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error("SERVER_ERROR", "The stand-in server failed on " + action + ": " + e);
        }
    }

    private static JsonObject error(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ERROR");
        reply.addProperty("errorCode", code);
        reply.addProperty("errorMsg", message);
        return reply;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String contentType(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server until the process is ended. */
    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start();
        System.out.println("[stand-in server] listening on " + BASE_URL + DISPATCH_PATH);
        server.stopped.await();
    }
}
