/*
 * Stand-in for the log collector server, which cannot be had here. It knows the app keys it was
 * given, accepts logs at POST /v2/log (a log of an unknown app key is refused), prints each accepted
 * log as one JSON line and serves each app key's settings at GET /v2/appkeys/<appKey>/settings.
 *
 * Run alone: java stubs/collector/CollectorStub.java <port> <appKey>[=<settings.json>]...
 * Tests start it in process on a free port (port 0) and read what it received.
 */
package collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CollectorStub {

    private static final Pattern PROJECT_NAME = Pattern.compile("\"projectName\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern SETTINGS_PATH = Pattern.compile("/v2/appkeys/([^/]+)/settings");

    public static void main(final String[] args) throws IOException {
        final CollectorStub stub = new CollectorStub(Integer.parseInt(args[0]));
        for (int i = 1; i < args.length; i++) {
            final String[] keyAndFile = args[i].split("=", 2);
            stub.addAppKey(keyAndFile[0], keyAndFile.length > 1
                    ? new String(Files.readAllBytes(Paths.get(keyAndFile[1])), StandardCharsets.UTF_8) : "{}");
        }
        System.err.println("Log collector stand-in listening on http://127.0.0.1:" + stub.getPort());
    }

    private final HttpServer server;
    private final Map<String, String> settingsByAppKey = new ConcurrentHashMap<>();
    private final List<String> received = new ArrayList<>();

    public CollectorStub(final int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/v2/log", this::log);
        this.server.createContext("/v2/appkeys/", this::settings);
        this.server.start();
    }

    /** Makes the stand-in know the app key and serve the given settings JSON for it. */
    public void addAppKey(final String appKey, final String settingsJson) {
        this.settingsByAppKey.put(appKey, settingsJson);
    }

    public int getPort() {
        return this.server.getAddress().getPort();
    }

    /** The accepted logs so far, one JSON object a line, oldest first. */
    public synchronized List<String> received() {
        return new ArrayList<>(this.received);
    }

    public void stop() {
        this.server.stop(0);
    }

    private void log(final HttpExchange exchange) throws IOException {
        final String log = read(exchange.getRequestBody()).replace("\r", "").replace("\n", "");
        final Matcher projectName = PROJECT_NAME.matcher(log);
        if (!"POST".equals(exchange.getRequestMethod()) || !projectName.find()
                || !this.settingsByAppKey.containsKey(projectName.group(1))) {
            reply(exchange, 200, "{\"header\":{\"isSuccessful\":false,\"resultCode\":-1,"
                    + "\"resultMessage\":\"Unknown app key.\"}}");
            return;
        }
        synchronized (this) {
            this.received.add(log);
        }
        System.out.println(log);
        reply(exchange, 200, "{\"header\":{\"isSuccessful\":true,\"resultCode\":0,\"resultMessage\":\"Success\"}}");
    }

    private void settings(final HttpExchange exchange) throws IOException {
        final Matcher path = SETTINGS_PATH.matcher(exchange.getRequestURI().getPath());
        if (!path.matches()) {
            reply(exchange, 404, "{}");
            return;
        }
        reply(exchange, 200, this.settingsByAppKey.getOrDefault(path.group(1), "{}"));
    }

    private static String read(final InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(final HttpExchange exchange, final int status, final String body) throws IOException {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
