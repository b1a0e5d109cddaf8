// Stand-in for the app's backend: notices, FAQ, policy/about pages, tasks, invite and share, service messages.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static apiserver.Store.dec;
import static apiserver.Store.i;
import static apiserver.Store.l;
import static apiserver.Store.s;
import static apiserver.Store.uid;

final class InfoRoutes {

    private InfoRoutes() {
    }

    static void register(Map<String, ApiServer.Route> routes) {
        // The home screen's red dot: 1 while any notice is unread, else 0.
        routes.put("apired_notice", r -> new JsonPrimitive(r.store.unreadNotices(r.user()) > 0 ? 1 : 0));
        routes.put("apiservice_notice", InfoRoutes::notices);
        routes.put("apiservice_notice_detail", InfoRoutes::noticeDetail);
        routes.put("apicommon_question", InfoRoutes::questions);
        routes.put("apicommon_question_detail", InfoRoutes::questionDetail);
        routes.put("apidisplay", InfoRoutes::displayList);
        routes.put("apidisplay_detail", InfoRoutes::displayDetail);
        routes.put("apitask_detail", InfoRoutes::tasks);
        routes.put("apipromote_user", InfoRoutes::invitedFriends);
        routes.put("apishare_page", InfoRoutes::share);
        routes.put("apishare_page_end", InfoRoutes::shareDone);
        routes.put("apiLastMessages", InfoRoutes::lastMessage);
    }

    /** type 1 = platform notices, 2 = the user's order notices; {data:[NoticeList]} in a paginator, is_show 1 = read (no dot). */
    private static JsonElement notices(Req r) {
        JsonObject user = r.optUser();
        int uid = user == null ? -1 : uid(user);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notice : r.store.noticesFor(user, r.num("type", 1))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i(notice, "id"));
            row.addProperty("name", s(notice, "name"));
            row.addProperty("notice_content_brief", s(notice, "notice_content_brief"));
            row.addProperty("is_show", user == null || r.store.noticeRead(uid, i(notice, "id")) ? 1 : 0);
            rows.add(row);
        }
        return r.store.pager(rows, r.page());
    }

    /** {detail: NoticeDetail, order: NoticeOrder (order notices)}; the notice counts as read. */
    private static JsonElement noticeDetail(Req r) throws Refusal {
        JsonObject user = r.optUser();
        int uid = user == null ? -1 : uid(user);
        JsonObject notice = r.store.find("notices", "id", r.num("id", 0));
        if (notice == null || (i(notice, "user_id") != 0 && i(notice, "user_id") != uid)) {
            throw new Refusal("公告不存在");
        }
        if (user != null && !r.store.noticeRead(uid, i(notice, "id"))) {
            JsonObject read = new JsonObject();
            read.addProperty("user_id", uid);
            read.addProperty("notice_id", i(notice, "id"));
            r.store.arr("notice_reads").add(read);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("id", i(notice, "id"));
        detail.addProperty("name", s(notice, "name"));
        detail.addProperty("notice_content", s(notice, "notice_content"));
        detail.addProperty("notice_content_brief", s(notice, "notice_content_brief"));
        detail.addProperty("notice_order_id", i(notice, "notice_order_id"));
        detail.addProperty("createtime", l(notice, "createtime"));
        JsonObject out = new JsonObject();
        out.add("detail", detail);
        JsonObject order = r.store.find("recharge_orders", "order_id", i(notice, "notice_order_id"));
        out.add("order", order == null || i(notice, "notice_order_id") == 0 ? null : PayRoutes.noticeOrderView(r.store, order));
        return out;
    }

    private static JsonElement questions(Req r) {
        List<JsonObject> faq = r.store.list("faq", o -> i(o, "question_status") == 1);
        faq.sort(Comparator.comparingInt(o -> i(o, "question_sort")));
        JsonArray out = new JsonArray();
        for (JsonObject q : faq) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i(q, "id"));
            row.addProperty("question_title", s(q, "question_title"));
            out.add(row);
        }
        return out;
    }

    private static JsonElement questionDetail(Req r) throws Refusal {
        JsonObject q = r.store.find("faq", "id", r.num("id", 0));
        if (q == null) {
            throw new Refusal("问题不存在");
        }
        JsonObject out = q.deepCopy();
        out.addProperty("deletetime", 0);
        return out;
    }

    /** About-us: {about, list:[{id, app_display_title}]} of the pages of this type. */
    private static JsonElement displayList(Req r) {
        int type = r.num("type", 1);
        JsonArray list = new JsonArray();
        for (JsonObject d : r.store.list("displays", o -> i(o, "type") == type)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i(d, "id"));
            row.addProperty("app_display_title", s(d, "app_display_title"));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("about", s(r.store.root(), "about"));
        out.add("list", list);
        return out;
    }

    /** One HTML page (2 permissions, 3 user agreement, 4 data sharing, 5 privacy, 7 about, 8 new-user guide, ...). */
    private static JsonElement displayDetail(Req r) throws Refusal {
        JsonObject d = r.store.find("displays", "id", r.num("id", 0));
        if (d == null) {
            throw new Refusal("页面不存在");
        }
        JsonObject out = d.deepCopy();
        out.remove("type");
        out.addProperty("deletetime", 0);
        return out;
    }

    /** {user_info, score:[TaskList]}; a task is complete once the user did it (search, download, follow, share, nickname, real name). */
    private static JsonElement tasks(Req r) throws Refusal {
        JsonObject user = r.user();
        JsonArray list = new JsonArray();
        for (JsonElement e : r.store.arr("tasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            task.addProperty("is_complete", r.store.taskDone(uid(user), i(task, "id")) ? 1 : 0);
            list.add(task);
        }
        JsonObject out = new JsonObject();
        out.add("user_info", r.store.userView(user));
        out.add("score", list);
        return out;
    }

    /** The friends the user invited, newest first: {data:[InviteFriendList]} in a paginator. */
    private static JsonElement invitedFriends(Req r) throws Refusal {
        JsonObject user = r.user();
        List<JsonObject> friends = r.store.list("promote_users", o -> i(o, "inviter_id") == uid(user));
        friends.sort(Comparator.comparingLong((JsonObject o) -> l(o, "createtime")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : friends) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i(f, "id"));
            row.addProperty("nickname", s(f, "nickname"));
            row.addProperty("url", s(f, "url"));
            row.addProperty("createtime", l(f, "createtime"));
            rows.add(row);
        }
        return r.store.pager(rows, r.page());
    }

    /** type 1: the share card (InviteFriends) with the user's invite code; type 2: {user_count, profit_count}. */
    private static JsonElement share(Req r) throws Refusal {
        JsonObject user = r.user();
        if (r.num("type", 1) == 2) {
            List<JsonObject> friends = r.store.list("promote_users", o -> i(o, "inviter_id") == uid(user));
            BigDecimal profit = BigDecimal.ZERO;
            for (JsonObject f : friends) {
                profit = profit.add(dec(f, "profit"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("user_count", friends.size());
            out.addProperty("profit_count", Store.money(profit));
            return out;
        }
        JsonObject out = r.store.obj("share").deepCopy();
        out.addProperty("url", s(out, "url") + "?code=" + s(user, "number_card"));
        return out;
    }

    /** A share went out: completes the share task. */
    private static JsonElement shareDone(Req r) {
        JsonObject user = r.optUser();
        if (user != null) {
            r.store.completeTask(user, 6);
        }
        r.okMsg = "分享成功";
        return null;
    }

    /** The latest customer-service message to the user (OnlineServiceMessage), or nothing. */
    private static JsonElement lastMessage(Req r) {
        JsonObject user = r.optUser();
        if (user == null) {
            return null;
        }
        JsonObject latest = null;
        for (JsonObject m : r.store.list("service_messages", o -> i(o, "user_id") == uid(user))) {
            if (latest == null || l(m, "createtime") > l(latest, "createtime")) {
                latest = m;
            }
        }
        if (latest == null) {
            return null;
        }
        JsonObject out = latest.deepCopy();
        out.remove("user_id");
        return out;
    }
}
