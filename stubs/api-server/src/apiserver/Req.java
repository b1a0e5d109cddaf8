// Stand-in for the app's backend: one decoded request (fields from the AES "params", plain form fields, multipart parts, the token).
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

final class Req {

    final String route;
    final Store store;
    final Map<String, String> fields = new TreeMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    String token;
    /** The msg of a code-1 reply; a route may set it. */
    String okMsg = "操作成功";

    private Req(String route, Store store) {
        this.route = route;
        this.store = store;
    }

    static Req parse(HttpExchange exchange, Store store, String route) throws IOException, Refusal {
        Req req = new Req(route, store);
        String query = exchange.getRequestURI().getRawQuery();
        req.putAll(ApiServer.parseForm(query));
        byte[] body = ApiServer.readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            req.parseMultipart(type, body);
        } else {
            req.putAll(ApiServer.parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        String token = req.fields.remove("token");
        req.token = token == null || token.isBlank() ? null : token.trim();
        return req;
    }

    private void putAll(Map<String, String> form) throws Refusal {
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if ("params".equals(entry.getKey())) {
                JsonObject params = ApiServer.decryptParams(entry.getValue());
                if (params == null) {
                    throw new Refusal("参数解密失败");
                }
                for (Map.Entry<String, JsonElement> p : params.entrySet()) {
                    JsonElement v = p.getValue();
                    fields.put(p.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                fields.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    files.put(name, content);
                    fileNames.put(name, filename);
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String param) {
        String lower = headers.toLowerCase();
        int at = lower.indexOf("; " + param + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + param.length() + 4;
        int end = headers.indexOf('"', start);
        return end < 0 ? null : headers.substring(start, end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- field access

    boolean has(String key) {
        String v = fields.get(key);
        return v != null && !v.isBlank();
    }

    String str(String key) {
        String v = fields.get(key);
        return v == null ? "" : v.trim();
    }

    /** The first of the given fields that is present (callers name some fields in more than one way). */
    String str(String... keys) {
        for (String key : keys) {
            if (has(key)) {
                return str(key);
            }
        }
        return "";
    }

    int num(String key, int fallback) {
        if (!has(key)) {
            return fallback;
        }
        try {
            return new BigDecimal(str(key)).intValue();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    BigDecimal money(String key) throws Refusal {
        try {
            return new BigDecimal(has(key) ? str(key) : "0");
        } catch (NumberFormatException e) {
            throw new Refusal("金额格式不正确");
        }
    }

    int page() {
        return Math.max(1, num("page", 1));
    }

    String require(String key, String msg) throws Refusal {
        if (!has(key)) {
            throw new Refusal(msg);
        }
        return str(key);
    }

    /** The account the token names; refuses with 401 when there is none (logged out, or the account is gone). */
    JsonObject user() throws Refusal {
        JsonObject account = token == null ? null : store.accountByMobile(token);
        if (account == null) {
            throw new Refusal(Refusal.NOT_LOGGED_IN, "请先登录");
        }
        if (Store.b(account, "login_changed")) {
            throw new Refusal(Refusal.LOGIN_CHANGED, "您的账号已在其他设备登录，请重新登录");
        }
        return account;
    }

    /** The account the token names, or null for a guest. */
    JsonObject optUser() {
        return token == null ? null : store.accountByMobile(token);
    }

    @Override
    public String toString() {
        Map<String, String> shown = new TreeMap<>(fields);
        for (String secret : new String[]{"password", "old_password", "newpassword", "newpasswords", "new_password", "account_password"}) {
            if (shown.containsKey(secret)) {
                shown.put(secret, "***");
            }
        }
        return (token == null ? "" : "token=" + token + " ") + shown + (files.isEmpty() ? "" : " files=" + fileNames.values());
    }
}
