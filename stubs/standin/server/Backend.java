// Stand-in for the app's backend server (https://api.example/app/), which can't be had here: a JDK
// HttpServer on loopback that keeps its data in memory and answers the app's endpoints in their
// envelope {code, message, data}. Run it on its own with `main`, or in-process with `start`.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class Backend {

    /** Answers a request with the data of the envelope; throw Fail for any other code. */
    public interface Handler {
        Object handle(Request request);
    }

    /** An answer with a code other than 0. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Data answered with a message of its own instead of "成功". */
    public static class Said {
        final String message;
        final Object data;

        public Said(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    static final Gson GSON = new Gson();

    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;
    /** Everything the server knows, under one lock: requests are handled one at a time. */
    public final Store store = new Store();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/app/", this::serve);
        server.setExecutor(Executors.newSingleThreadExecutor());
        Accounts.register(this);
        Home.register(this);
        Social.register(this);
        Dynamics.register(this);
        Messages.register(this);
        Calls.register(this);
        Wallet.register(this);
        Invites.register(this);
        Support.register(this);
    }

    /** Starts a server on the loopback port (0 = any free one). */
    public static Backend start(int port) {
        try {
            Backend backend = new Backend(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's AppConfig takes as its host. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static void main(String[] args) throws InterruptedException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("listening on " + backend.url());
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[stand-in backend] " + line);
    }

    /** A fixed catalogue: the JSON file of that name beside these classes. */
    static JsonElement catalogue(String name) {
        return JsonParser.parseReader(new InputStreamReader(Backend.class.getResourceAsStream(name), StandardCharsets.UTF_8));
    }

    /** A plain PNG of one colour. */
    static byte[] png(int width, int height, Color color) {
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, color.getRGB());
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/app/".length());
        try {
            if (path.startsWith("files/")) {
                byte[] file = store.upload(path.substring("files/".length()));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, new byte[0]);
                return;
            }
            Request request = new Request(this, exchange);
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (store) {
                    data = handler.handle(request);
                }
                envelope.put("code", 0);
                envelope.put("message", data instanceof Said ? ((Said) data).message : "成功");
                envelope.put("data", data instanceof Said ? ((Said) data).data : data);
            } catch (Fail fail) {
                envelope.put("code", fail.code);
                envelope.put("message", fail.getMessage());
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, 200, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: the headers, the params (query, JSON body or multipart text parts) and files. */
    public static class Request {
        private final Backend backend;
        private final Map<String, String> headers = new HashMap<>();
        public final JsonObject params = new JsonObject();
        /** Uploaded files in part order. */
        public final List<byte[]> files = new ArrayList<>();
        public final List<String> fileNames = new ArrayList<>();

        Request(Backend backend, HttpExchange exchange) throws IOException {
            this.backend = backend;
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
            String type = headers.getOrDefault("content-type", "");
            byte[] body = readAll(exchange.getRequestBody());
            if (type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), this);
            } else if (body.length > 0 && type.contains("json")) {
                JsonElement json = JsonParser.parseReader(new InputStreamReader(
                        new java.io.ByteArrayInputStream(body), StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
                }
            }
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The user the token belongs to; answers -2 when there is none. */
        public User user() {
            User user = backend.store.userByToken(header("token"));
            if (user == null) {
                throw new Fail(-2, "登录已过期，请重新登录");
            }
            return user;
        }

        public String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int integer(String name, int fallback) {
            String value = str(name);
            return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        }

        /** One page of the rows: pageNum from 1 (1 unless given), pageSize 10 unless given as more than 0. */
        public <T> List<T> page(List<T> rows) {
            int size = integer("pageSize", 10) > 0 ? integer("pageSize", 10) : 10;
            int from = Math.min(rows.size(), (integer("pageNum", 1) - 1) * size);
            return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
        }

        /** Base URL of this server, for the files it serves back. */
        public String baseUrl() {
            return backend.url();
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
