// Stand-in for the app's backend: account routes (SMS codes, login, register, password, profile, mobile, real name, settlement, log-off, upload).
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Pattern;

import static apiserver.Store.s;
import static apiserver.Store.uid;

final class AccountRoutes {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");

    private AccountRoutes() {
    }

    static void register(Map<String, ApiServer.Route> routes) {
        routes.put("apisms_send", AccountRoutes::smsSend);
        routes.put("apisms_check", AccountRoutes::smsCheck);
        routes.put("apilogin", AccountRoutes::login);
        routes.put("apimobilelogin", AccountRoutes::mobileLogin);
        routes.put("apiresetpwd", AccountRoutes::resetPassword);
        routes.put("apipersonal_center", r -> r.store.userView(r.user()));
        routes.put("apirelod_userinfo", r -> r.store.userView(r.user()));
        routes.put("apiprofile", AccountRoutes::profile);
        routes.put("apichangepwd", AccountRoutes::changePassword);
        routes.put("apichangebindingmobile", AccountRoutes::verifyOldMobile);
        routes.put("apichangemobile", AccountRoutes::changeMobile);
        routes.put("apisettleadd", AccountRoutes::settlement);
        routes.put("apiuser_withdraw", AccountRoutes::logOff);
        routes.put("apireal_name", AccountRoutes::realName);
        routes.put("apiupload", AccountRoutes::upload);
    }

    private static String mobile(Req r) throws Refusal {
        String mobile = r.require("mobile", "请输入手机号");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new Refusal("手机号格式不正确");
        }
        return mobile;
    }

    private static String newPassword(String password) throws Refusal {
        if (password.isEmpty()) {
            throw new Refusal("请输入密码");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw new Refusal("密码长度为6-20位");
        }
        return password;
    }

    /** The SMS gateway stand-in: makes a random code and writes it to the log. */
    private static JsonElement smsSend(Req r) throws Refusal {
        String mobile = mobile(r);
        String event = r.str("event").toLowerCase();
        boolean known = r.store.accountByMobile(mobile) != null;
        if ((event.contains("reset") || event.contains("bindingmobile")) && !known) {
            throw new Refusal("该手机号未注册");
        }
        if (event.contains("changemobile") && known) {
            throw new Refusal("该手机号已被注册");
        }
        r.store.sendSms(mobile, event);
        r.okMsg = "验证码发送成功";
        return null;
    }

    private static JsonElement smsCheck(Req r) throws Refusal {
        r.store.checkSms(mobile(r), r.str("captcha", "code"), false);
        r.okMsg = "验证码正确";
        return null;
    }

    private static JsonElement login(Req r) throws Refusal {
        String account = r.require("account", "请输入账号");
        String password = r.require("password", "请输入密码");
        JsonObject user = r.store.accountByLogin(account);
        if (user == null) {
            throw new Refusal("账号不存在");
        }
        if (s(user, "password").isEmpty() || !s(user, "password").equals(password)) {
            throw new Refusal("密码错误");
        }
        user.remove("login_changed");
        r.okMsg = "登录成功";
        return r.store.userView(user);
    }

    /** SMS login; a mobile without an account registers one (with the password given) and gets the new-user coupons. */
    private static JsonElement mobileLogin(Req r) throws Refusal {
        String mobile = mobile(r);
        String captcha = r.str("captcha", "code", "sms_code");
        JsonObject user = r.store.accountByMobile(mobile);
        String password = r.str("password");
        if (user == null) {
            newPassword(password);
        }
        r.store.checkSms(mobile, captcha, true);
        if (user != null) {
            user.remove("login_changed");
            r.okMsg = "登录成功";
            return r.store.userView(user);
        }
        int id = r.store.nextId("accounts", "user_id");
        user = new JsonObject();
        user.addProperty("user_id", id);
        user.addProperty("id", id);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("username", "player" + id);
        user.addProperty("nickname", "玩家" + mobile.substring(7));
        user.addProperty("avatar", "");
        user.addProperty("gender", 0);
        user.addProperty("level", 1);
        user.addProperty("money", "0.00");
        user.addProperty("user_profit", "0.00");
        user.addProperty("user_total_spend", "0.00");
        user.addProperty("score", 0);
        user.addProperty("real_name", "");
        user.addProperty("id_card", "");
        user.addProperty("settle_real_name", "");
        user.addProperty("settle_account", "");
        user.addProperty("is_promote", 0);
        user.addProperty("number_card", "YX" + id);
        user.addProperty("createtime", Store.now());
        user.addProperty("user_level_total_amount", 0);
        user.addProperty("user_level_total_image", "");
        user.addProperty("channel", r.str("channel"));
        user.addProperty("extend", r.str("extend"));
        r.store.arr("accounts").add(user);
        for (JsonElement coupon : r.store.arr("new_user_coupons")) {
            r.store.grantCoupon(id, coupon.getAsJsonObject(), false, 0);
        }
        ApiServer.log("registered account " + id + " for " + mobile);
        r.okMsg = "注册成功";
        return r.store.userView(user);
    }

    private static JsonElement resetPassword(Req r) throws Refusal {
        String mobile = mobile(r);
        JsonObject user = r.store.accountByMobile(mobile);
        if (user == null) {
            throw new Refusal("该手机号未注册");
        }
        String password = newPassword(r.str("newpassword", "password", "new_password"));
        r.store.checkSms(mobile, r.str("captcha", "code", "sms_code"), true);
        user.addProperty("password", password);
        r.okMsg = "密码重置成功";
        return null;
    }

    /** Nickname and/or avatar (the avatar is the "url" apiupload answered). */
    private static JsonElement profile(Req r) throws Refusal {
        JsonObject user = r.user();
        if (!r.has("nickname") && !r.has("avatar")) {
            throw new Refusal("没有需要修改的内容");
        }
        if (r.has("nickname")) {
            String nickname = r.str("nickname");
            if (nickname.length() > 16) {
                throw new Refusal("昵称不能超过16个字");
            }
            user.addProperty("nickname", nickname);
            r.store.completeTask(user, 7);
        }
        if (r.has("avatar")) {
            String avatar = r.str("avatar");
            user.addProperty("avatar", avatar.startsWith("/") ? "{host}" + avatar : avatar);
        }
        r.okMsg = "修改成功";
        return r.store.userView(user);
    }

    private static JsonElement changePassword(Req r) throws Refusal {
        JsonObject user = r.user();
        if (!s(user, "password").equals(r.str("old_password"))) {
            throw new Refusal("原密码错误");
        }
        String password = newPassword(r.str("newpassword"));
        if (!password.equals(r.str("newpasswords"))) {
            throw new Refusal("两次输入的密码不一致");
        }
        user.addProperty("password", password);
        r.okMsg = "密码修改成功";
        return null;
    }

    /** Step 1 of changing the mobile: the current mobile, its SMS code and the password. */
    private static JsonElement verifyOldMobile(Req r) throws Refusal {
        JsonObject user = r.user();
        String mobile = mobile(r);
        if (!mobile.equals(s(user, "mobile"))) {
            throw new Refusal("手机号与当前绑定的手机号不一致");
        }
        if (!s(user, "password").equals(r.str("password"))) {
            throw new Refusal("密码错误");
        }
        r.store.checkSms(mobile, r.str("captcha", "code"), true);
        r.store.mobileChangeVerified.add(uid(user));
        r.okMsg = "验证成功";
        return null;
    }

    /** Step 2: binds the new mobile (which is then the token). */
    private static JsonElement changeMobile(Req r) throws Refusal {
        JsonObject user = r.user();
        if (!r.store.mobileChangeVerified.contains(uid(user))) {
            throw new Refusal("请先验证原手机号");
        }
        String mobile = mobile(r);
        if (mobile.equals(s(user, "mobile"))) {
            throw new Refusal("新手机号不能与原手机号相同");
        }
        if (r.store.accountByMobile(mobile) != null) {
            throw new Refusal("该手机号已被注册");
        }
        r.store.checkSms(mobile, r.str("captcha", "code"), true);
        user.addProperty("mobile", mobile);
        r.store.mobileChangeVerified.remove(uid(user));
        r.okMsg = "手机号修改成功";
        return r.store.userView(user);
    }

    private static JsonElement settlement(Req r) throws Refusal {
        JsonObject user = r.user();
        String name = r.require("real_name", "请输入真实姓名");
        String account = r.require("account", "请输入结算账号");
        user.addProperty("settle_real_name", name);
        user.addProperty("settle_account", account);
        r.okMsg = "结算账号保存成功";
        return r.store.userView(user);
    }

    private static JsonElement logOff(Req r) throws Refusal {
        JsonObject user = r.user();
        if (!s(user, "password").equals(r.str("password"))) {
            throw new Refusal("密码错误");
        }
        r.store.arr("accounts").remove(user);
        ApiServer.log("account " + uid(user) + " logged off");
        r.okMsg = "账号已注销";
        return null;
    }

    private static JsonElement realName(Req r) throws Refusal {
        JsonObject user = r.user();
        if (!s(user, "id_card").isEmpty()) {
            throw new Refusal("您已完成实名认证");
        }
        String name = r.require("real_name", "请输入真实姓名");
        String idCard = r.require("id_card", "请输入身份证号");
        if (name.length() < 2 || name.length() > 20) {
            throw new Refusal("姓名格式不正确");
        }
        if (!ID_CARD.matcher(idCard).matches()) {
            throw new Refusal("身份证号格式不正确");
        }
        user.addProperty("real_name", name);
        user.addProperty("id_card", idCard.toUpperCase());
        r.store.completeTask(user, 8);
        r.okMsg = "实名认证成功";
        return r.store.userView(user);
    }

    /** Multipart "file" (+ "token"): keeps the bytes and answers {url, fullurl}. */
    private static JsonElement upload(Req r) throws Refusal {
        r.user();
        if (r.files.isEmpty()) {
            throw new Refusal("请选择上传的文件");
        }
        String part = r.files.containsKey("file") ? "file" : r.files.keySet().iterator().next();
        byte[] bytes = r.files.get(part);
        if (bytes.length == 0) {
            throw new Refusal("上传的文件为空");
        }
        String name = r.store.saveUpload(r.fileNames.get(part), bytes);
        JsonObject out = new JsonObject();
        out.addProperty("url", "/uploads/" + name);
        out.addProperty("fullurl", "{host}/uploads/" + name);
        r.okMsg = "上传成功";
        return out;
    }
}
