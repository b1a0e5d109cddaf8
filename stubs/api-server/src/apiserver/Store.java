// Stand-in for the app's backend: its data (api-server-data.json, changed in memory by the requests) and the views the app's models read.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Store {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final String DATA_FILE = "api-server-data.json";
    static final long DAY = 86400L;
    static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject root;
    private String host = "http://127.0.0.1";
    /** mobile -> {code, event, sent-at seconds}: the stand-in for the SMS gateway. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /** users who passed step 1 of changing their mobile (old mobile + password + SMS code). */
    final Set<Integer> mobileChangeVerified = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    private Store(JsonObject root) {
        this.root = root;
    }

    /** Reads the data from -Dapi.server.data=FILE, else the classpath, else stubs/api-server/data/. */
    static Store load() {
        try {
            String property = System.getProperty("api.server.data");
            if (property != null && !property.isBlank()) {
                return fromReader(Files.newBufferedReader(Path.of(property), StandardCharsets.UTF_8));
            }
            InputStream in = Store.class.getResourceAsStream("/" + DATA_FILE);
            if (in != null) {
                return fromReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            Path file = Path.of("stubs", "api-server", "data", DATA_FILE);
            return fromReader(Files.newBufferedReader(file, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("api-server: cannot read " + DATA_FILE, e);
        }
    }

    private static Store fromReader(Reader reader) throws IOException {
        try (Reader r = reader) {
            // lenient parsing: the file opens with a // comment line
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    JsonObject root() {
        return root;
    }

    String host() {
        return host;
    }

    void setHost(String host) {
        this.host = host;
    }

    /** Data URLs are written as {host}/img/...; the reply carries this server's own address. */
    String hostify(String json) {
        return json.replace("{host}", host);
    }

    // ---------------------------------------------------------------- generic access

    JsonArray arr(String name) {
        JsonArray array = root.getAsJsonArray(name);
        if (array == null) {
            array = new JsonArray();
            root.add(name, array);
        }
        return array;
    }

    JsonObject obj(String name) {
        JsonObject object = root.getAsJsonObject(name);
        return object == null ? new JsonObject() : object;
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static long l(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0L : e.getAsLong();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static BigDecimal dec(JsonObject o, String key) {
        String v = s(o, key);
        try {
            return new BigDecimal(v.isEmpty() ? "0" : v.replace("+", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    static String date(long seconds) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault()).format(Instant.ofEpochSecond(seconds));
    }

    List<JsonObject> list(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            JsonObject o = e.getAsJsonObject();
            if (filter.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject find(String name, String key, int value) {
        for (JsonElement e : arr(name)) {
            if (i(e.getAsJsonObject(), key) == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    int nextId(String name, String key) {
        int max = 0;
        for (JsonElement e : arr(name)) {
            max = Math.max(max, i(e.getAsJsonObject(), key));
        }
        return max + 1;
    }

    int pageSize() {
        int size = i(obj("settings"), "page_size");
        return size > 0 ? size : 10;
    }

    /** One page (1-based) of the list, page size from settings. */
    <T> List<T> page(List<T> all, int page) {
        int size = pageSize();
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** The paginator object the backend wraps some lists in: {total, per_page, current_page, last_page, data}. */
    JsonObject pager(List<JsonObject> all, int page) {
        JsonObject out = new JsonObject();
        int size = pageSize();
        out.addProperty("total", all.size());
        out.addProperty("per_page", size);
        out.addProperty("current_page", page);
        out.addProperty("last_page", Math.max(1, (all.size() + size - 1) / size));
        out.add("data", array(page(all, page)));
        return out;
    }

    static JsonArray ints(String csv) {
        JsonArray out = new JsonArray();
        for (String part : csv.split(",")) {
            if (!part.isBlank()) {
                out.add(Integer.parseInt(part.trim()));
            }
        }
        return out;
    }

    static boolean contains(JsonArray array, int value) {
        if (array == null) {
            return false;
        }
        for (JsonElement e : array) {
            if (e.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- accounts

    JsonObject accountByMobile(String mobile) {
        for (JsonElement e : arr("accounts")) {
            if (s(e.getAsJsonObject(), "mobile").equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject accountByLogin(String account) {
        for (JsonElement e : arr("accounts")) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "mobile").equals(account) || s(o, "username").equals(account)) {
                return o;
            }
        }
        return null;
    }

    static int uid(JsonObject account) {
        return i(account, "user_id");
    }

    /** UserDetail as the app reads it; token = mobile, which the app sends back as "token". */
    JsonObject userView(JsonObject account) {
        JsonObject out = account.deepCopy();
        out.remove("password");
        out.addProperty("token", s(account, "mobile"));
        out.addProperty("createtime", String.valueOf(l(account, "createtime")));
        out.addProperty("expiretime", String.valueOf(now() + 30 * DAY));
        out.addProperty("expires_in", String.valueOf(30 * DAY));
        out.addProperty("coupon_count", couponRecords(uid(account), 1).size());
        out.addProperty("notice_red", unreadNotices(account));
        return out;
    }

    /** Marks a task done once and pays its score into the account. */
    void completeTask(JsonObject account, int taskId) {
        int user = uid(account);
        if (taskDone(user, taskId)) {
            return;
        }
        JsonObject task = find("tasks", "id", taskId);
        if (task == null) {
            return;
        }
        JsonObject done = new JsonObject();
        done.addProperty("user_id", user);
        done.addProperty("task_id", taskId);
        done.addProperty("createtime", now());
        arr("task_done").add(done);
        account.addProperty("score", i(account, "score") + i(task, "score_num"));
    }

    boolean taskDone(int user, int taskId) {
        return !list("task_done", o -> i(o, "user_id") == user && i(o, "task_id") == taskId).isEmpty();
    }

    // ---------------------------------------------------------------- SMS gateway stand-in

    String sendSms(String mobile, String event) {
        // No SMS is sent, unlike a real SMS gateway: the code is only kept in memory and written
        // to the server log.
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(mobile, new String[]{code, event, String.valueOf(now())});
        ApiServer.log("SMS to " + mobile + " (event " + (event.isEmpty() ? "-" : event) + "): code " + code);
        return code;
    }

    String lastSmsCode(String mobile) {
        String[] sent = smsCodes.get(mobile);
        return sent == null ? null : sent[0];
    }

    /** Checks the code sent to this mobile (valid 10 minutes); consume = used up by a successful action. */
    void checkSms(String mobile, String captcha, boolean consume) throws Refusal {
        if (captcha.isEmpty()) {
            throw new Refusal("请输入验证码");
        }
        String[] sent = smsCodes.get(mobile);
        if (sent == null) {
            throw new Refusal("请先获取验证码");
        }
        if (now() - Long.parseLong(sent[2]) > 600) {
            smsCodes.remove(mobile);
            throw new Refusal("验证码已过期，请重新获取");
        }
        if (!sent[0].equals(captcha)) {
            throw new Refusal("验证码错误");
        }
        if (consume) {
            smsCodes.remove(mobile);
        }
    }

    // ---------------------------------------------------------------- uploads

    String saveUpload(String originalName, byte[] bytes) {
        int dot = originalName.lastIndexOf('.');
        String ext = dot >= 0 ? originalName.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : ".jpg";
        String name = Long.toHexString(System.nanoTime()) + Integer.toHexString(RANDOM.nextInt(0x10000)) + ext;
        uploads.put(name, bytes);
        return name;
    }

    byte[] upload(String name) {
        return uploads.get(name);
    }

    // ---------------------------------------------------------------- games

    JsonObject game(int id) {
        return find("games", "id", id);
    }

    String categoryName(int id) {
        JsonObject category = find("categories", "id", id);
        return category == null ? "" : s(category, "name");
    }

    JsonObject platform(int id) {
        JsonObject platform = find("platforms", "id", id);
        return platform == null ? new JsonObject() : platform;
    }

    /** {game, platform game} of a platform_game_id, or null. */
    JsonObject[] platformGame(int platformGameId) {
        for (JsonElement e : arr("games")) {
            JsonObject game = e.getAsJsonObject();
            for (JsonElement p : game.getAsJsonArray("platforms")) {
                if (i(p.getAsJsonObject(), "platform_game_id") == platformGameId) {
                    return new JsonObject[]{game, p.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    List<JsonObject> games(Predicate<JsonObject> filter) {
        return list("games", filter);
    }

    List<JsonObject> gamesByIds(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject game = game(id.getAsInt());
            if (game != null) {
                out.add(game);
            }
        }
        return out;
    }

    static Comparator<JsonObject> byClickDesc() {
        return Comparator.comparingInt((JsonObject g) -> i(g, "click")).reversed();
    }

    /** Game: the list row every game list reads. */
    JsonObject gameItem(JsonObject g) {
        JsonObject out = new JsonObject();
        out.addProperty("id", i(g, "id"));
        out.addProperty("game_name", s(g, "game_name"));
        out.addProperty("game_cat", i(g, "game_cat"));
        out.addProperty("cat_name", categoryName(i(g, "game_cat")));
        out.addProperty("server_name", s(g, "server_name"));
        out.addProperty("content_brief", s(g, "content_brief"));
        out.addProperty("discount", s(g, "discount"));
        out.addProperty("game_avatar", s(g, "game_avatar"));
        out.addProperty("game_status", i(g, "game_status"));
        return out;
    }

    JsonArray gameItems(List<JsonObject> games) {
        JsonArray out = new JsonArray();
        games.forEach(g -> out.add(gameItem(g)));
        return out;
    }

    boolean follows(int user, int gameId, int type) {
        return !list("follows", o -> i(o, "user_id") == user && i(o, "game_id") == gameId && i(o, "type") == type).isEmpty();
    }

    // ---------------------------------------------------------------- coupons

    /** The record's status now: 1 unused, 2 used, 3 expired. */
    static int couponStatus(JsonObject record) {
        int status = i(record, "status");
        return status == 1 && l(record, "end_time") < now() ? 3 : status;
    }

    List<JsonObject> couponRecords(int user, int status) {
        List<JsonObject> out = list("coupon_records", o -> i(o, "user_id") == user && (status == 0 || couponStatus(o) == status));
        out.sort(Comparator.comparingLong((JsonObject o) -> l(o, "start_time")).reversed());
        return out;
    }

    static String couponTypeText(int type) {
        return type == 1 ? "全场通用" : "十折游戏";
    }

    String gameNames(String ids) {
        if (ids.isBlank()) {
            return "全部游戏";
        }
        List<String> names = new ArrayList<>();
        for (JsonElement id : ints(ids)) {
            JsonObject game = game(id.getAsInt());
            if (game != null) {
                names.add(s(game, "game_name"));
            }
        }
        return String.join("、", names);
    }

    String platformNames(String ids) {
        if (ids.isBlank()) {
            return "全部平台";
        }
        List<String> names = new ArrayList<>();
        for (JsonElement id : ints(ids)) {
            names.add(s(platform(id.getAsInt()), "name"));
        }
        return String.join("、", names);
    }

    /** Adds a coupon record (a claimed centre coupon or a new-user coupon) to the user. */
    JsonObject grantCoupon(int user, JsonObject coupon, boolean seen, int lookType) {
        long start = now();
        JsonObject record = new JsonObject();
        record.addProperty("id", nextId("coupon_records", "id"));
        record.addProperty("user_id", user);
        record.addProperty("coupon_id", i(coupon, "id"));
        record.addProperty("coupon_name", s(coupon, "coupon_name"));
        record.addProperty("coupon_type", i(coupon, "coupon_type"));
        record.addProperty("coupon_full", s(coupon, "coupon_full"));
        record.addProperty("coupon_reduction", s(coupon, "coupon_reduction"));
        record.addProperty("coupon_order_type", s(coupon, "coupon_order_type"));
        record.addProperty("coupon_game_ids", s(coupon, "coupon_game_ids"));
        record.addProperty("coupon_platform_ids", s(coupon, "coupon_platform_ids"));
        record.addProperty("start_time", start);
        record.addProperty("end_time", start + Math.max(1, i(coupon, "valid_days")) * DAY);
        record.addProperty("status", 1);
        record.addProperty("seen", seen);
        record.addProperty("look_type", lookType);
        arr("coupon_records").add(record);
        return record;
    }

    /** Whether a coupon record may pay for this game at this price. */
    static boolean couponFits(JsonObject record, int gameId, int platformId, BigDecimal price) {
        if (couponStatus(record) != 1 || price.compareTo(dec(record, "coupon_full")) < 0) {
            return false;
        }
        String games = s(record, "coupon_game_ids");
        String platforms = s(record, "coupon_platform_ids");
        return (games.isBlank() || contains(ints(games), gameId)) && (platforms.isBlank() || contains(ints(platforms), platformId));
    }

    // ---------------------------------------------------------------- notices

    boolean noticeRead(int user, int noticeId) {
        return !list("notice_reads", o -> i(o, "user_id") == user && i(o, "notice_id") == noticeId).isEmpty();
    }

    /** Public notices (user_id 0) plus the user's own order notices. */
    List<JsonObject> noticesFor(JsonObject account, int type) {
        int user = account == null ? -1 : uid(account);
        List<JsonObject> out = list("notices", o -> (type == 0 || i(o, "type") == type)
                && (i(o, "user_id") == 0 || i(o, "user_id") == user));
        out.sort(Comparator.comparingLong((JsonObject o) -> l(o, "createtime")).reversed());
        return out;
    }

    int unreadNotices(JsonObject account) {
        int user = uid(account);
        int count = 0;
        for (JsonObject notice : noticesFor(account, 0)) {
            if (!noticeRead(user, i(notice, "id"))) {
                count++;
            }
        }
        return count;
    }

    // ---------------------------------------------------------------- orders

    String orderNumber(String prefix) {
        return prefix + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneId.systemDefault()).format(Instant.now())
                + String.format("%04d", RANDOM.nextInt(10000));
    }
}
