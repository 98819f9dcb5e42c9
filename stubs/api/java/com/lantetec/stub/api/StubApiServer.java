// Stand-in for the LanteTec app's REST API server, which cannot be had here: a small HTTP server
// on 127.0.0.1 that answers the app's /api/v3/ endpoints from seed data and serves test media.
package com.lantetec.stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in API server. {@link #start(int)} loads data/seed.json afresh, so each server starts
 * from the seed and keeps its changes in memory only. The data folder is the system property
 * {@code lantetec.stub.data}, by default {@code stubs/api/data} under the working directory.
 */
public final class StubApiServer {

    private static final String API = "/api/v3/";
    private static final String MEDIA = "/media/";
    private static final int DEFAULT_PORT = 8089;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Path dataDir;
    private final String host;
    /** Bodies of requests that had one, oldest first: {path, body}. */
    private final List<String[]> requestBodies = new ArrayList<>();
    private int requestsInFlight;
    private long lastRequestAt;

    private StubApiServer(HttpServer server, ExecutorService executor, Store store, Path dataDir) {
        this.server = server;
        this.executor = executor;
        this.store = store;
        this.dataDir = dataDir;
        this.host = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port) with fresh seed data. */
    public static StubApiServer start(int port) {
        try {
            Path dataDir = Paths.get(System.getProperty("lantetec.stub.data", "stubs/api/data"));
            Store store = Seed.load(dataDir);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "stub-api");
                thread.setDaemon(true);
                return thread;
            });
            StubApiServer stub = new StubApiServer(http, executor, store, dataDir);
            http.createContext("/", stub::handle);
            http.setExecutor(executor);
            http.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/api/"; the app appends "v3/". */
    public String baseUrl() {
        return host + "/api/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubApiServer stub = start(port);
        System.out.println("Stub API server running at " + stub.baseUrl());
    }

    // ---------------------------------------------------------------- test hooks

    /** Removes the user: users/me (and every other call) then answers 404 for their tokens. */
    public void deleteUser(String userId) {
        store.deleteUser(userId);
    }

    /**
     * Body of the latest request whose path ends with pathSuffix (e.g. "/watched"), "" for one
     * without a body, or null when there was none.
     */
    public synchronized String lastRequestBody(String pathSuffix) {
        for (int i = requestBodies.size() - 1; i >= 0; i--) {
            if (requestBodies.get(i)[0].endsWith(pathSuffix)) return requestBodies.get(i)[1];
        }
        return null;
    }

    /** Id of a student's attempt at an assignment (stable: "att-&lt;assignmentId&gt;-&lt;userId&gt;"). */
    public String attemptId(String assignmentId, String userId) {
        return Store.attemptIdFor(assignmentId, userId);
    }

    /** The stored attempt as the API sends it (answers, timeIntervals, analytics), or null. */
    public String attemptJson(String attemptId) {
        JsonObject attempt = store.attemptJsonById(attemptId);
        return attempt == null ? null : withHost(attempt);
    }

    /** The stored user as the API sends it (e.g. hasAcceptedTerms), or null. */
    public String userJson(String username) {
        JsonObject user = store.userJsonByUsername(username);
        return user == null ? null : withHost(user);
    }

    /**
     * True when no request is being answered and none came for quietMillis: a test stops the
     * server only then, so that no late call of its app reaches the next test's server.
     */
    public synchronized boolean isQuiet(long quietMillis) {
        return requestsInFlight == 0 && System.currentTimeMillis() - lastRequestAt >= quietMillis;
    }

    public boolean isEnrolled(String userId, String classroomId) {
        return store.isEnrolled(userId, classroomId);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        synchronized (this) {
            requestsInFlight++;
            lastRequestAt = System.currentTimeMillis();
        }
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(MEDIA)) {
                serveMedia(exchange, path.substring(MEDIA.length()));
            } else if (path.startsWith(API)) {
                serveApi(exchange, path);
            } else {
                sendError(exchange, 404, "Not found");
            }
        } catch (Store.ApiError e) {
            sendError(exchange, e.status, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendError(exchange, 500, "Internal error: " + e);
        } finally {
            exchange.close();
            synchronized (this) {
                requestsInFlight--;
                lastRequestAt = System.currentTimeMillis();
            }
        }
    }

    private void serveApi(HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        String[] p = path.substring(API.length()).split("/");
        String route = method + " " + String.join("/", p);
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        synchronized (this) {
            requestBodies.add(new String[]{path, body});
        }

        // Calls that need no token.
        switch (route) {
            case "POST users/login":
                sendSession(exchange, store.login(jsonBody(body)));
                return;
            case "POST users":
                sendSession(exchange, store.signUp(jsonBody(body)));
                return;
            case "POST users/google/login":
                sendSession(exchange, store.googleLogin(jsonBody(body)));
                return;
            case "POST users/google":
                sendSession(exchange, store.googleSignUp(jsonBody(body)));
                return;
            case "GET android/config/last":
                send(exchange, 200, store.config());
                return;
            case "GET classrooms/code":
                // the sign-up screen looks the class up before the student has a token
                send(exchange, 200, store.classroomByCode(store.userOf(bearerToken(exchange)), queryParam(exchange, "code")));
                return;
            default:
                break;
        }

        boolean assignments = method.equals("GET") && p.length >= 5 && p.length <= 6
                && p[0].equals("assignments") && p[1].equals("classrooms") && p[3].equals("students")
                && (p.length == 5 || p[5].equals(Store.HISTORY) || p[5].equals(Store.UPCOMING));
        boolean known = assignments
                || route.equals("POST users/terms") || route.equals("GET users/me")
                || route.equals("POST users/logout") || route.equals("GET classrooms")
                || (method.equals("POST") && p.length == 3 && p[0].equals("classrooms") && p[2].equals("students"))
                || (method.equals("PUT") && p.length == 3 && p[0].equals("attempts") && p[2].equals("watched"))
                || (method.equals("POST") && p.length == 3 && p[0].equals("attempts") && p[2].equals("answers"))
                || (method.equals("GET") && p.length == 2 && p[0].equals("audios"));
        if (!known) {
            sendError(exchange, 404, "Not found");
            return;
        }

        String token = bearerToken(exchange);
        String userId = store.authenticate(token);

        if (assignments) {
            String section = p.length == 5 ? Store.DUE : p[5];
            send(exchange, 200, store.assignments(userId, p[2], p[4], section, System.currentTimeMillis()));
        } else if (route.equals("POST users/terms")) {
            send(exchange, 200, store.acceptTerms(userId));
        } else if (route.equals("GET users/me")) {
            send(exchange, 200, store.me(userId));
        } else if (route.equals("POST users/logout")) {
            store.logout(token);
            send(exchange, 200, new JsonObject());
        } else if (route.equals("GET classrooms")) {
            send(exchange, 200, store.classroomsOf(userId));
        } else if (p[0].equals("classrooms")) {
            send(exchange, 200, store.enrol(userId, p[1], jsonBody(body)));
        } else if (p[0].equals("attempts") && p[2].equals("watched")) {
            send(exchange, 200, store.updateWatched(userId, p[1], jsonBody(body)));
        } else if (p[0].equals("attempts")) {
            send(exchange, 200, store.addAnswers(userId, p[1], jsonBody(body)));
        } else {
            send(exchange, 200, store.audio(p[1]));
        }
    }

    /**
     * Media files: video.mp4 and videos/&lt;videoId&gt;.mp4 (the config's LanteTec video URI) are
     * the test video; audio.mp3, audios/&lt;audioId&gt;.mp3 (the LanteTec audio URI) and
     * tracks/&lt;audioId&gt;/stream (the SoundCloud stand-in) are the test tone, for audio ids
     * known to the seed.
     */
    private void serveMedia(HttpExchange exchange, String name) throws IOException {
        String method = exchange.getRequestMethod();
        if (!method.equals("GET") && !method.equals("HEAD")) {
            sendError(exchange, 404, "Not found");
            return;
        }
        String[] p = name.split("/");
        if (name.equals("video.mp4") || (p.length == 2 && p[0].equals("videos") && p[1].endsWith(".mp4"))) {
            serveFile(exchange, dataDir.resolve("video.mp4"), "video/mp4");
        } else if (name.equals("audio.mp3")
                || (p.length == 2 && p[0].equals("audios") && p[1].endsWith(".mp3")
                    && store.hasAudio(p[1].substring(0, p[1].length() - 4)))
                || (p.length == 3 && p[0].equals("tracks") && p[2].equals("stream") && store.hasAudio(p[1]))) {
            serveFile(exchange, dataDir.resolve("audio.mp3"), "audio/mpeg");
        } else {
            sendError(exchange, 404, "Not found");
        }
    }

    /** Sends a file, or one byte range of it when the request asks ("Range: bytes=a-b"). */
    private void serveFile(HttpExchange exchange, Path file, String contentType) throws IOException {
        byte[] data = Files.readAllBytes(file);
        int start = 0, end = data.length - 1, status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            try {
                String[] bounds = range.substring(6).trim().split("-", 2);
                if (bounds[0].isEmpty()) {
                    start = Math.max(0, data.length - Integer.parseInt(bounds[1]));
                } else {
                    start = Integer.parseInt(bounds[0]);
                    if (!bounds[1].isEmpty()) end = Math.min(end, Integer.parseInt(bounds[1]));
                }
            } catch (NumberFormatException e) {
                start = data.length; // unreadable: answered as unsatisfiable below
            }
            if (start >= data.length || start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                sendError(exchange, 416, "Range not satisfiable");
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        }
        int length = end - start + 1;
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data, start, length);
        }
    }

    private void sendSession(HttpExchange exchange, Store.Session session) throws IOException {
        exchange.getResponseHeaders().set("Authorization", "Bearer " + session.token);
        send(exchange, 200, session.user);
    }

    private void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        send(exchange, status, error);
    }

    private void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = withHost(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** JSON text with the seed's {{host}} placeholder filled with this server's address. */
    private String withHost(JsonElement json) {
        return json.toString().replace("{{host}}", host);
    }

    private static JsonObject jsonBody(String body) {
        if (body.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement json = new JsonParser().parse(body);
            if (!json.isJsonObject()) throw new Store.ApiError(400, "Body must be a JSON object");
            return json.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new Store.ApiError(400, "Body is not valid JSON");
        }
    }

    private static String bearerToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null) return null;
        header = header.trim();
        return header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : null;
    }

    private static String queryParam(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8).equals(name)) {
                return keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "";
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
