// Stand-in for the app's backend: home feed, startup config, categories, game lists, detail, platforms, follows, downloads, gifts and search.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apiserver.Store.contains;
import static apiserver.Store.i;
import static apiserver.Store.l;
import static apiserver.Store.s;
import static apiserver.Store.uid;

final class GameRoutes {

    private GameRoutes() {
    }

    static void register(Map<String, ApiServer.Route> routes) {
        routes.put("apiget_poster_version", GameRoutes::posterVersion);
        routes.put("apiindex", GameRoutes::index);
        routes.put("apispecial_list", GameRoutes::specialList);
        routes.put("apitopic_detail", GameRoutes::topicDetail);
        routes.put("apiget_category", GameRoutes::categories);
        routes.put("apigame_list", GameRoutes::gameList);
        routes.put("apiranking_game", GameRoutes::ranking);
        routes.put("apiranking_detail", GameRoutes::rankingOfCategory);
        routes.put("apigame_detail", GameRoutes::gameDetail);
        routes.put("apiplatform_game", GameRoutes::platforms);
        routes.put("apiuser_unlock", GameRoutes::unlock);
        routes.put("apicollection", GameRoutes::follow);
        routes.put("apicollection_list", GameRoutes::followList);
        routes.put("apidown_score", GameRoutes::downloadReport);
        routes.put("apigit_gift", GameRoutes::receiveGift);
        routes.put("apigit_gift_list", GameRoutes::giftList);
        routes.put("apisearch_list", GameRoutes::search);
    }

    /** Startup: update record, splash advert, popup notice and the app-store download switches. */
    private static JsonElement posterVersion(Req r) {
        JsonObject out = new JsonObject();
        out.add("app_version", r.store.obj("app_version").deepCopy());
        JsonObject poster = r.store.obj("open_poster");
        out.add("open_poster", poster.size() == 0 ? null : poster.deepCopy());
        JsonObject notice = r.store.obj("screen_notice").deepCopy();
        if (notice.size() > 0) {
            notice.addProperty("activity_start_time_text", Store.date(l(notice, "activity_start_time")));
            notice.addProperty("activity_end_time_text", Store.date(l(notice, "activity_end_time")));
        }
        out.add("screen_notice", notice.size() == 0 ? null : notice);
        for (Map.Entry<String, JsonElement> e : r.store.obj("store_download_status").entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    private static JsonObject topicSummary(JsonObject topic) {
        JsonObject out = new JsonObject();
        out.addProperty("id", i(topic, "id"));
        out.addProperty("topic_title", s(topic, "topic_title"));
        out.addProperty("topic_small_title", s(topic, "topic_small_title"));
        out.addProperty("topic_image", s(topic, "topic_image"));
        return out;
    }

    /** Home: {banner, recommend_arr, special_list, search_config}. */
    private static JsonElement index(Req r) {
        Store st = r.store;
        JsonObject out = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonElement e : st.arr("banners")) {
            JsonObject banner = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", i(banner, "id"));
            item.addProperty("image", s(banner, "image"));
            item.addProperty("banner_name", s(banner, "banner_name"));
            item.addProperty("banner_url", s(banner, "banner_url"));
            JsonObject game = st.game(i(banner, "game_id"));
            // A banner without a game still carries a game object, with id 0 (the app reads that as "no game").
            JsonObject noGame = new JsonObject();
            noGame.addProperty("id", 0);
            item.add("game", game == null ? noGame : st.gameItem(game));
            banners.add(item);
        }
        out.add("banner", banners);
        out.add("recommend_arr", st.gameItems(st.gamesByIds(st.root().getAsJsonArray("recommend_game_ids"))));
        List<JsonObject> specials = st.list("specials", o -> true);
        specials.sort(Comparator.comparingInt(o -> i(o, "special_sort")));
        JsonArray specialList = new JsonArray();
        for (JsonObject special : specials) {
            JsonObject item = new JsonObject();
            item.addProperty("id", i(special, "id"));
            item.addProperty("special_name", s(special, "special_name"));
            item.addProperty("special_small_name", s(special, "special_small_name"));
            item.addProperty("special_image", s(special, "special_image"));
            item.addProperty("special_sort", i(special, "special_sort"));
            item.addProperty("special_status", i(special, "special_status"));
            item.addProperty("special_status_text", "展示中");
            List<JsonObject> games = st.gamesByIds(special.getAsJsonArray("game_ids"));
            int shown = i(special, "index_count");
            item.add("game", st.gameItems(games.subList(0, shown > 0 ? Math.min(shown, games.size()) : games.size())));
            JsonObject topic = st.find("topics", "id", i(special, "topic_id"));
            item.add("topic", topic == null ? null : topicSummary(topic));
            specialList.add(item);
        }
        out.add("special_list", specialList);
        JsonArray searchConfig = new JsonArray();
        for (JsonElement e : st.arr("search_keys")) {
            JsonObject key = e.getAsJsonObject();
            if (i(key, "search_status") == 1) {
                JsonObject item = new JsonObject();
                item.addProperty("id", i(key, "id"));
                item.addProperty("search_name", s(key, "search_name"));
                item.addProperty("search_hot", i(key, "search_hot"));
                item.addProperty("search_status", 1);
                searchConfig.add(item);
            }
        }
        out.add("search_config", searchConfig);
        return out;
    }

    /** All games of one home section ("ids" = section id), paged. */
    private static JsonElement specialList(Req r) throws Refusal {
        JsonObject special = r.store.find("specials", "id", r.num("ids", r.num("id", 0)));
        if (special == null) {
            throw new Refusal("专题不存在");
        }
        return r.store.gameItems(r.store.page(r.store.gamesByIds(special.getAsJsonArray("game_ids")), r.page()));
    }

    /** GameSpecialTopic: {topic_detail, game_all_list, on_datail (the previous one), down_datail (the next one)}. */
    private static JsonElement topicDetail(Req r) throws Refusal {
        Store st = r.store;
        JsonObject topic = st.find("topics", "id", r.num("id", 0));
        if (topic == null) {
            throw new Refusal("专题不存在");
        }
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"topic_title", "topic_small_title", "topic_image", "topic_banner_image", "topic_content"}) {
            detail.addProperty(key, s(topic, key));
        }
        List<String> ids = new ArrayList<>();
        topic.getAsJsonArray("game_ids").forEach(e -> ids.add(e.getAsString()));
        detail.addProperty("id", i(topic, "id"));
        detail.addProperty("topic_admin_id", 1);
        detail.addProperty("topic_game_ids", String.join(",", ids));
        detail.addProperty("topic_sort", i(topic, "topic_sort"));
        detail.addProperty("topic_status", i(topic, "topic_status"));
        detail.addProperty("topic_status_text", "进行中");
        JsonObject out = new JsonObject();
        out.add("topic_detail", detail);
        out.add("game_all_list", st.gameItems(st.gamesByIds(topic.getAsJsonArray("game_ids"))));
        List<JsonObject> topics = st.list("topics", o -> true);
        topics.sort(Comparator.comparingInt(o -> i(o, "topic_sort")));
        int at = topics.indexOf(topic);
        out.add("on_datail", topics.size() > 1 ? theme(topics.get((at + topics.size() - 1) % topics.size())) : null);
        out.add("down_datail", topics.size() > 1 ? theme(topics.get((at + 1) % topics.size())) : null);
        return out;
    }

    private static JsonObject theme(JsonObject topic) {
        JsonObject out = new JsonObject();
        out.addProperty("id", i(topic, "id"));
        out.addProperty("topic_title", s(topic, "topic_title"));
        out.addProperty("topic_status_text", "进行中");
        return out;
    }

    private static JsonElement categories(Req r) {
        List<JsonObject> categories = r.store.list("categories", o -> i(o, "status") == 1);
        categories.sort(Comparator.comparingInt(o -> i(o, "sort")));
        return Store.array(categories);
    }

    /** "id" = a category's games; else "type" 1 = 0.1-discount games, 2 = new games (newest first). Paged; a page past the end is refused ("暂无数据"), which is how the app's pagers stop. */
    private static JsonElement gameList(Req r) throws Refusal {
        Store st = r.store;
        List<JsonObject> games;
        if (r.has("id")) {
            int category = r.num("id", 0);
            games = st.games(g -> i(g, "game_cat") == category);
            games.sort(Comparator.comparingInt(g -> i(g, "game_sort")));
        } else {
            int type = r.num("type", 0);
            games = st.games(g -> type == 0 || contains(g.getAsJsonArray("list_types"), type));
            if (type == 2) {
                games.sort(Comparator.comparingLong((JsonObject g) -> l(g, "createtime")).reversed());
            } else {
                games.sort(Comparator.comparingInt(g -> i(g, "game_sort")));
            }
        }
        List<JsonObject> page = st.page(games, r.page());
        if (page.isEmpty()) {
            throw new Refusal("暂无数据");
        }
        return st.gameItems(page);
    }

    /** The ranking: most played first. */
    private static JsonElement ranking(Req r) {
        List<JsonObject> games = r.store.games(g -> true);
        games.sort(Store.byClickDesc());
        return r.store.gameItems(games.subList(0, Math.min(20, games.size())));
    }

    /** The games of one category, most played first (the detail page's "similar games"). */
    private static JsonElement rankingOfCategory(Req r) {
        int category = r.num("cat_id", 0);
        List<JsonObject> games = r.store.games(g -> category == 0 || i(g, "game_cat") == category);
        games.sort(Store.byClickDesc());
        return r.store.gameItems(games.subList(0, Math.min(10, games.size())));
    }

    private static JsonObject requireGame(Req r, String key) throws Refusal {
        JsonObject game = r.store.game(r.num(key, 0));
        if (game == null) {
            throw new Refusal("游戏不存在");
        }
        return game;
    }

    /** {game_detail, game_activity, server, gift, is_collection}; is_collection 0 = followed (as the detail screen reads it). */
    private static JsonElement gameDetail(Req r) throws Refusal {
        Store st = r.store;
        JsonObject game = requireGame(r, "id");
        game.addProperty("click", i(game, "click") + 1);
        JsonObject user = r.optUser();
        int uid = user == null ? -1 : uid(user);
        int gameId = i(game, "id");

        JsonObject detail = st.gameItem(game);
        for (String key : new String[]{"click", "game_level", "game_official_status", "game_sort", "game_type_data", "is_horizontal", "is_one"}) {
            detail.addProperty(key, i(game, key));
        }
        detail.addProperty("game_content", s(game, "game_content"));
        detail.addProperty("game_same", s(game, "game_same"));
        detail.addProperty("game_video_file", s(game, "game_video_file"));
        detail.add("game_images", game.has("game_images") ? game.get("game_images").deepCopy() : new JsonArray());
        detail.add("game_vip_price", game.has("game_vip_price") ? game.get("game_vip_price").deepCopy() : new JsonArray());
        detail.addProperty("is_unlock", st.list("unlocks", o -> i(o, "user_id") == uid && i(o, "game_id") == gameId).isEmpty() ? 0 : 1);
        detail.addProperty("share_url", "{host}/page/share_game_" + gameId + ".html");

        JsonArray activities = new JsonArray();
        long now = Store.now();
        for (JsonElement e : game.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            long start = l(a, "game_start_time");
            long end = l(a, "game_end_time");
            int status = now < start ? 0 : now > end ? 2 : 1;
            JsonObject item = a.deepCopy();
            item.addProperty("game_activity_id", i(a, "id"));
            item.addProperty("game_start_time_text", Store.date(start));
            item.addProperty("game_end_time_text", Store.date(end));
            item.addProperty("game_status", status);
            item.addProperty("game_status_text", status == 0 ? "未开始" : status == 1 ? "进行中" : "已结束");
            item.addProperty("game_cat_status", 1);
            item.addProperty("game_cat_status_text", "福利活动");
            activities.add(item);
        }

        JsonArray gifts = new JsonArray();
        for (JsonElement e : game.getAsJsonArray("gifts")) {
            gifts.add(giftView(st, e.getAsJsonObject(), gameId, uid));
        }

        JsonObject out = new JsonObject();
        out.add("game_detail", detail);
        out.add("game_activity", activities);
        out.add("server", game.has("servers") ? game.get("servers").deepCopy() : new JsonArray());
        out.add("gift", gifts);
        out.addProperty("is_collection", user != null && st.follows(uid, gameId, 1) ? 0 : 1);
        return out;
    }

    private static JsonObject giftView(Store st, JsonObject gift, int gameId, int uid) {
        JsonObject item = gift.deepCopy();
        item.addProperty("gift_game_id", gameId);
        List<JsonObject> mine = st.list("gift_records", o -> i(o, "user_id") == uid && i(o, "gift_id") == i(gift, "id"));
        item.addProperty("is_receive", mine.isEmpty() ? 0 : 1);
        item.addProperty("gift_record_id", mine.isEmpty() ? 0 : i(mine.get(0), "id"));
        item.addProperty("gift_record_content", mine.isEmpty() ? "" : s(mine.get(0), "content"));
        return item;
    }

    static JsonObject platformView(Store st, JsonObject pg) {
        JsonObject platform = st.platform(i(pg, "platform_id"));
        JsonObject item = pg.deepCopy();
        item.addProperty("platform_name", s(platform, "name"));
        item.addProperty("platform_avatar", s(platform, "avatar"));
        item.addProperty("is_click", 1);
        return item;
    }

    private static JsonElement platforms(Req r) throws Refusal {
        JsonObject game = requireGame(r, "game_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : game.getAsJsonArray("platforms")) {
            out.add(platformView(r.store, e.getAsJsonObject()));
        }
        return out;
    }

    /** Unlocks the game's discount for the user (shown as is_unlock in the detail). */
    private static JsonElement unlock(Req r) throws Refusal {
        JsonObject user = r.user();
        JsonObject game = requireGame(r, "game_id");
        int uid = uid(user);
        int gameId = i(game, "id");
        if (!r.store.list("unlocks", o -> i(o, "user_id") == uid && i(o, "game_id") == gameId).isEmpty()) {
            throw new Refusal("该游戏折扣已解锁");
        }
        JsonObject unlock = new JsonObject();
        unlock.addProperty("user_id", uid);
        unlock.addProperty("game_id", gameId);
        unlock.addProperty("createtime", Store.now());
        r.store.arr("unlocks").add(unlock);
        r.okMsg = "解锁成功";
        return null;
    }

    /** Toggles a follow (type 1); answers {status}: 0 = now followed, 1 = no longer followed. */
    private static JsonElement follow(Req r) throws Refusal {
        JsonObject user = r.user();
        JsonObject game = requireGame(r, "game_id");
        int uid = uid(user);
        int gameId = i(game, "id");
        int type = r.num("type", 1);
        List<JsonObject> existing = r.store.list("follows", o -> i(o, "user_id") == uid && i(o, "game_id") == gameId && i(o, "type") == type);
        JsonObject out = new JsonObject();
        if (existing.isEmpty()) {
            JsonObject follow = new JsonObject();
            follow.addProperty("user_id", uid);
            follow.addProperty("game_id", gameId);
            follow.addProperty("type", type);
            follow.addProperty("createtime", Store.now());
            r.store.arr("follows").add(follow);
            r.store.completeTask(user, 5);
            out.addProperty("status", 0);
            r.okMsg = "收藏成功";
        } else {
            existing.forEach(r.store.arr("follows")::remove);
            out.addProperty("status", 1);
            r.okMsg = "已取消收藏";
        }
        return out;
    }

    /** type 1 = followed games, 3 = downloaded games; newest first, paged. */
    private static JsonElement followList(Req r) throws Refusal {
        JsonObject user = r.user();
        int uid = uid(user);
        int type = r.num("type", 1);
        List<JsonObject> records = type == 3
                ? r.store.list("downloads", o -> i(o, "user_id") == uid)
                : r.store.list("follows", o -> i(o, "user_id") == uid && i(o, "type") == type);
        records.sort(Comparator.comparingLong((JsonObject o) -> l(o, "createtime")).reversed());
        Set<Integer> ids = new LinkedHashSet<>();
        records.forEach(o -> ids.add(i(o, "game_id")));
        List<JsonObject> games = new ArrayList<>();
        for (int id : ids) {
            JsonObject game = r.store.game(id);
            if (game != null) {
                games.add(game);
            }
        }
        return r.store.gameItems(r.store.page(games, r.page()));
    }

    /** A download report: type 1, a finished download, lands in the user's downloaded games; type 2, a failed one, is not a download. */
    private static JsonElement downloadReport(Req r) throws Refusal {
        JsonObject[] found = r.store.platformGame(r.num("platform_game_id", 0));
        if (found == null) {
            throw new Refusal("游戏不存在");
        }
        r.okMsg = "上报成功";
        if (r.num("type", 0) != 1) {
            return null;
        }
        JsonObject game = found[0];
        game.addProperty("downloads", i(game, "downloads") + 1);
        JsonObject user = r.optUser();
        if (user != null) {
            JsonObject record = new JsonObject();
            record.addProperty("user_id", uid(user));
            record.addProperty("game_id", i(game, "id"));
            record.addProperty("platform_game_id", i(found[1], "platform_game_id"));
            record.addProperty("url", r.str("url"));
            record.addProperty("version", r.str("version"));
            record.addProperty("createtime", Store.now());
            r.store.arr("downloads").add(record);
            r.store.completeTask(user, 2);
        }
        return null;
    }

    private static JsonObject[] giftAndGame(Store st, int giftId) {
        for (JsonElement e : st.arr("games")) {
            JsonObject game = e.getAsJsonObject();
            for (JsonElement g : game.getAsJsonArray("gifts")) {
                if (i(g.getAsJsonObject(), "id") == giftId) {
                    return new JsonObject[]{g.getAsJsonObject(), game};
                }
            }
        }
        return null;
    }

    /** Receives a gift: one per user, while stock lasts; the code shows in the detail and the gift list. */
    private static JsonElement receiveGift(Req r) throws Refusal {
        JsonObject user = r.user();
        JsonObject[] found = giftAndGame(r.store, r.num("id", 0));
        if (found == null) {
            throw new Refusal("礼包不存在");
        }
        JsonObject gift = found[0];
        int uid = uid(user);
        int giftId = i(gift, "id");
        if (!r.store.list("gift_records", o -> i(o, "user_id") == uid && i(o, "gift_id") == giftId).isEmpty()) {
            throw new Refusal("您已领取过该礼包");
        }
        if (i(gift, "gift_num") <= 0) {
            throw new Refusal("礼包已领完");
        }
        if (Store.now() > l(gift, "gift_end_time")) {
            throw new Refusal("礼包已过期");
        }
        gift.addProperty("gift_num", i(gift, "gift_num") - 1);
        JsonObject record = new JsonObject();
        record.addProperty("id", r.store.nextId("gift_records", "id"));
        record.addProperty("user_id", uid);
        record.addProperty("gift_id", giftId);
        record.addProperty("content", String.format("GF%02d%08d", i(found[1], "id"), Store.RANDOM.nextInt(100_000_000)));
        record.addProperty("createtime", Store.now());
        r.store.arr("gift_records").add(record);
        r.okMsg = "领取成功";
        return giftView(r.store, gift, i(found[1], "id"), uid);
    }

    /** The user's received gifts, newest first: {data:[GiftList]} in a paginator. */
    private static JsonElement giftList(Req r) throws Refusal {
        JsonObject user = r.user();
        int uid = uid(user);
        List<JsonObject> records = r.store.list("gift_records", o -> i(o, "user_id") == uid);
        records.sort(Comparator.comparingLong((JsonObject o) -> l(o, "createtime")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : records) {
            JsonObject[] found = giftAndGame(r.store, i(record, "gift_id"));
            if (found == null) {
                continue;
            }
            JsonObject gift = found[0];
            JsonObject row = new JsonObject();
            row.addProperty("gift_record_id", i(record, "id"));
            row.addProperty("gift_record_content", s(record, "content"));
            row.addProperty("gift_game_id", i(found[1], "id"));
            row.addProperty("game_avatar", s(found[1], "game_avatar"));
            row.addProperty("gift_name", s(found[1], "game_name") + " " + s(gift, "gift_name"));
            row.addProperty("gift_describe", s(gift, "gift_describe"));
            row.addProperty("gift_Instructions", s(gift, "gift_Instructions"));
            row.addProperty("gift_start_time", l(gift, "gift_start_time"));
            row.addProperty("gift_end_time", l(gift, "gift_end_time"));
            rows.add(row);
        }
        return r.store.pager(rows, r.page());
    }

    /**
     * With a keyword: the games whose name or category contains it, paged. Without one: the search
     * page's {search_config (hot keys), game_list (hot games)}.
     */
    private static JsonElement search(Req r) {
        Store st = r.store;
        String keyword = r.str("keyword", "key");
        if (keyword.isEmpty()) {
            List<JsonObject> keys = st.list("search_keys", o -> i(o, "search_status") == 1);
            keys.sort(Comparator.comparingInt((JsonObject o) -> i(o, "search_hot")).reversed());
            List<JsonObject> hot = st.games(g -> i(g, "game_status") == 1);
            hot.sort(Store.byClickDesc());
            JsonObject out = new JsonObject();
            out.add("search_config", Store.array(keys));
            out.add("game_list", st.gameItems(hot.subList(0, Math.min(8, hot.size()))));
            return out;
        }
        String key = keyword.toLowerCase();
        for (JsonElement e : st.arr("search_keys")) {
            JsonObject hotKey = e.getAsJsonObject();
            if (s(hotKey, "search_name").equalsIgnoreCase(keyword)) {
                hotKey.addProperty("search_hot", i(hotKey, "search_hot") + 1);
                hotKey.addProperty("updatetime", Store.now());
            }
        }
        JsonObject user = r.optUser();
        if (user != null) {
            st.completeTask(user, 1);
        }
        List<JsonObject> games = st.games(g -> s(g, "game_name").toLowerCase().contains(key)
                || st.categoryName(i(g, "game_cat")).contains(keyword));
        games.sort(Store.byClickDesc());
        return st.gameItems(st.page(games, r.page()));
    }
}
