// Stand-in for the app's backend: an HTTP server on the JDK's com.sun.net.httpserver that speaks the app's protocol (net/ellazo ApiClient).
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Requests are form POSTs to "/apixxx" whose fields arrive as one field {@code params}
 * (AES/ECB/PKCS5Padding, key "AES_KEY_16_CHARS", Base64 with line breaks, of the JSON of the fields)
 * plus {@code token} = the logged-in user's mobile. Multipart bodies (avatar upload) carry plain parts.
 * The answer is {@code {code, msg, time, data}}; on code 1 {@code data} is the same encryption of the
 * JSON of the payload. State lives in memory (see {@link Store}) for the life of the server.
 *
 * <p>By hand: {@code java -cp <classes>:<gson.jar>:stubs/api-server/data apiserver.ApiServer 8080}.
 * In a JVM: {@code ApiServer.start(0)} returns the bound port; {@code ApiServer.stop()}.
 */
public final class ApiServer {

    static final String AES_KEY = "AES_KEY_16_CHARS";

    /** One route: answers the payload of a code-1 reply, or throws {@link Refusal}. */
    interface Route {
        JsonElement handle(Req req) throws Refusal;
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    static {
        AccountRoutes.register(ROUTES);
        GameRoutes.register(ROUTES);
        CouponRoutes.register(ROUTES);
        PayRoutes.register(ROUTES);
        InfoRoutes.register(ROUTES);
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;
    private static int boundPort;

    private ApiServer() {
    }

    /** Starts the server on 127.0.0.1 (0 = a free port) with fresh data; returns the bound port. */
    public static synchronized int start(int port) {
        stop();
        try {
            store = Store.load();
            HttpServer created = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            executor = Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "api-server");
                thread.setDaemon(true);
                return thread;
            });
            created.setExecutor(executor);
            created.createContext("/", ApiServer::serve);
            created.start();
            server = created;
            boundPort = created.getAddress().getPort();
            store.setHost("http://127.0.0.1:" + boundPort);
            log("listening on http://127.0.0.1:" + boundPort + " (" + ROUTES.size() + " routes)");
            return boundPort;
        } catch (IOException e) {
            throw new IllegalStateException("api-server: cannot bind port " + port, e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            log("stopped");
        }
        server = null;
        executor = null;
        boundPort = 0;
    }

    /** The bound port, 0 when stopped. */
    public static synchronized int port() {
        return boundPort;
    }

    /** Throws away all changes: reloads the data file. */
    public static synchronized void reset() {
        if (store != null) {
            Store fresh = Store.load();
            fresh.setHost(store.host());
            store = fresh;
        }
    }

    /** The live data tree (the JSON file as changed by the requests so far), e.g. to set app_version in a test. */
    public static synchronized JsonObject data() {
        return store == null ? null : store.root();
    }

    /** The last SMS code the server "sent" to this mobile (also written to the log), or null. */
    public static synchronized String lastSmsCode(String mobile) {
        return store == null ? null : store.lastSmsCode(mobile);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Store current;
            synchronized (ApiServer.class) {
                current = store;
            }
            String method = exchange.getRequestMethod();
            if (("GET".equals(method) || "HEAD".equals(method)) && serveFile(exchange, current, path)) {
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            Route route = ROUTES.get(name);
            if (route == null || current == null) {
                log(exchange.getRequestMethod() + " " + path + " -> 404");
                send(exchange, 404, "text/plain; charset=utf-8", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply = new JsonObject();
            Req req = null;
            try {
                req = Req.parse(exchange, current, name);
                JsonElement payload;
                synchronized (current) {
                    payload = route.handle(req);
                }
                String json = payload == null ? "" : current.hostify(Store.GSON.toJson(payload));
                reply.addProperty("code", 1);
                reply.addProperty("msg", req.okMsg);
                reply.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000L));
                reply.addProperty("data", encrypt(json));
                log(name + " " + req + " -> 1 " + req.okMsg);
            } catch (Refusal refusal) {
                reply.addProperty("code", refusal.code);
                reply.addProperty("msg", refusal.getMessage());
                reply.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000L));
                reply.addProperty("data", "");
                log(name + " " + (req == null ? "" : req) + " -> " + refusal.code + " " + refusal.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Files the data points at: images, uploads, download packages, H5 and web pages (the backend's CDN). */
    private static boolean serveFile(HttpExchange exchange, Store current, String path) throws IOException {
        if (path.startsWith("/img/")) {
            send(exchange, 200, "image/png", png(path.hashCode()));
            return true;
        }
        if (path.startsWith("/uploads/") && current != null) {
            byte[] bytes = current.upload(path.substring("/uploads/".length()));
            if (bytes == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "application/octet-stream", bytes);
            }
            return true;
        }
        if (path.startsWith("/download/")) {
            // As a download host: "Range: bytes=N-" or "bytes=N-M" gets 206 with just that part.
            byte[] bytes = ("stand-in package " + path).getBytes(StandardCharsets.UTF_8);
            String range = exchange.getRequestHeaders().getFirst("Range");
            Matcher part = RANGE.matcher(range == null ? "" : range);
            int status = 200;
            if (part.matches()) {
                int start = Integer.parseInt(part.group(1));
                int end = part.group(2).isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(part.group(2)), bytes.length - 1);
                status = start > end ? 416 : 206;
                exchange.getResponseHeaders().set("Content-Range", (status == 416 ? "bytes *" : "bytes " + start + "-" + end) + "/" + bytes.length);
                bytes = status == 416 ? new byte[0] : Arrays.copyOfRange(bytes, start, end + 1);
            }
            log(exchange.getRequestMethod() + " " + path + (range == null ? "" : " " + range) + " -> " + status);
            send(exchange, status, "application/vnd.android.package-archive", bytes);
            return true;
        }
        if (path.startsWith("/h5/") || path.startsWith("/page/") || path.startsWith("/addons/")) {
            String title = path.substring(path.lastIndexOf('/') + 1);
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                    + "<body><h3>" + title + "</h3><p>API server stand-in page.</p></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return true;
        }
        return false;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (head) {
            // The JDK server sends no length for HEAD unless the header is set; no body follows.
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        }
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> fields = new HashMap<>();
        if (body == null || body.isEmpty()) {
            return fields;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.put(key, value);
        }
        return fields;
    }

    // ---------------------------------------------------------------- AES as AesCipher does it

    /** AES/ECB/PKCS5Padding, then Base64 as android.util.Base64.DEFAULT writes it (76-char lines, '\n'). */
    static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(encrypted) + "\n";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The decrypted {@code params} field as a JSON object, or null when it is not one. */
    static JsonObject decryptParams(String params) {
        String json = decrypt(params);
        if (json == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- placeholder images

    private static final Map<Integer, byte[]> PNG_CACHE = new HashMap<>();

    /** A 96x96 PNG of one solid colour picked from the path, so every picture shows as a plain tile. */
    private static synchronized byte[] png(int seed) {
        return PNG_CACHE.computeIfAbsent(seed, s -> {
            int size = 96;
            int rgb = 0x404040 | (s & 0xBFBFBF);
            byte[] raw = new byte[size * (size * 3 + 1)];
            for (int y = 0, i = 0; y < size; y++) {
                raw[i++] = 0;
                for (int x = 0; x < size; x++) {
                    raw[i++] = (byte) (rgb >> 16);
                    raw[i++] = (byte) (rgb >> 8);
                    raw[i++] = (byte) rgb;
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (!deflater.finished()) {
                idat.write(buffer, 0, deflater.deflate(buffer));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", header);
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        });
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int length = data.length;
        out.writeBytes(new byte[]{(byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length});
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        long value = crc.getValue();
        out.writeBytes(new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }

    static void log(String line) {
        System.out.println("[api-server] " + line);
    }
}
