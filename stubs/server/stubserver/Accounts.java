// Stand-in for the app's backend server, which can't be had here: accounts (captcha, SMS codes,
// login, forgotten password, user info and password change, permissions, staff, system services).
package stubserver;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.bad;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;
import static stubserver.StubServer.nz;

final class Accounts {
    private Accounts() {}

    private static final SecureRandom RND = new SecureRandom();
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final String PHONE = "^1[3-9]\\d{9}$";
    private static final String PASSWORD = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}$";

    static void register(StubServer s) {
        s.route("GET", "captcha", false, Accounts::captcha);
        s.route("POST", "loginPhoneCode/verifycode", false, r -> verifyCode(r, "login"));
        s.route("POST", "forget/verifycode", false, r -> verifyCode(r, "forget"));
        s.route("POST", "login", false, Accounts::login);
        s.route("POST", "forget", false, Accounts::forget);
        s.route("GET", "user/{id}", true, Accounts::userInfo);
        s.route("PUT", "user/{id}", true, Accounts::changePassword);
        s.route("GET", "login/permissions", true, Accounts::permissions);
        s.route("GET", "staff/list", true, Accounts::staff);
        s.route("GET", "user/v1/system/services", false, r -> r.store.services);
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static Object captcha(StubServer.Req r) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(RND.nextInt(CAPTCHA_CHARS.length())));
        Store.Captcha c = new Store.Captcha();
        c.code = code.toString();
        c.expires = LocalDateTime.now().plusMinutes(5);
        String key = hex(16);
        r.store.captchas.put(key, c);
        System.out.println("stub server: captcha " + c.code + " for key " + key);
        String img = "data:image/png;base64," + Base64.getEncoder().encodeToString(Images.captcha(c.code, RND));
        return m("key", key, "img", img);
    }

    /** Checks phone and captcha, then issues a 6-digit SMS code (the server's log stands in for the SMS). */
    static Object verifyCode(StubServer.Req r, String purpose) {
        String phone = r.need("username", "请输入手机号");
        if (!phone.matches(PHONE)) throw fail("请输入正确手机号");
        String typed = r.need("captcha", "请输入图形验证码");
        Store.Captcha c = r.store.captchas.get(r.str("key", ""));
        if (c == null || c.expires.isBefore(LocalDateTime.now())) throw fail("图形验证码已过期，请点击图片刷新");
        if (!c.code.equalsIgnoreCase(typed)) throw fail("图形验证码错误");
        Store.User u = r.store.userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        if (u.status != 1) throw fail("账号已被停用");
        for (Store.Sms old : r.store.sms.values()) {
            if (old.phone.equals(phone) && old.purpose.equals(purpose) && old.sentAt.isAfter(LocalDateTime.now().minusSeconds(60)))
                throw new StubServer.ApiError(429, 42901, "短信发送过于频繁，请60秒后再试");
        }
        r.store.captchas.remove(r.str("key"));
        Store.Sms sms = new Store.Sms();
        sms.no = hex(16);
        sms.phone = phone;
        sms.purpose = purpose;
        sms.code = String.format("%06d", RND.nextInt(1_000_000));
        sms.sentAt = LocalDateTime.now();
        sms.expires = sms.sentAt.plusMinutes(5);
        r.store.sms.put(sms.no, sms);
        r.store.lastSmsCode.put(phone, sms.code);
        System.out.println("stub server: SMS code " + sms.code + " for " + phone + " (" + purpose + ")");
        return m("no", sms.no, "expireTime", sms.expires.format(Store.TIME));
    }

    /** Takes a valid, unused SMS code of the purpose for the phone, or fails. */
    private static void useSms(StubServer.Req r, String phone, String purpose) {
        Store.Sms s = r.store.sms.get(r.str("no", ""));
        if (s == null || s.used || !s.purpose.equals(purpose) || !s.phone.equals(phone)
                || s.expires.isBefore(LocalDateTime.now()) || !s.code.equals(r.str("verifycode", "")))
            throw fail("短信验证码错误或已过期");
        s.used = true;
    }

    static Object login(StubServer.Req r) {
        String phone = r.need("username", "请输入手机号");
        Store.User u = r.store.userByPhone(phone);
        String type = r.str("type", "1");
        if ("1".equals(type)) {
            String password = r.need("password", "请输入密码");
            if (u == null || !u.password.equals(password)) throw fail("账号或密码错误");
        } else if ("2".equals(type)) {
            r.need("verifycode", "请输入6位验证码");
            useSms(r, phone, "login");
            if (u == null) throw fail("该手机号未注册");
        } else {
            throw bad("登录方式错误");
        }
        if (u.status != 1) throw fail("账号已被停用");
        return token(r.store, u);
    }

    /** A new session for the user, as a TokenBean. */
    static Map<String, Object> token(Store store, Store.User u) {
        Store.Session s = new Store.Session();
        s.userId = u.id;
        s.expires = LocalDateTime.now().plusDays(7);
        String token = hex(16);
        store.sessions.put(token, s);
        return m("token", token, "expireTime", s.expires.format(Store.TIME), "profile", profile(u), "openid", "");
    }

    static Map<String, Object> profile(Store.User u) {
        return m("id", u.id, "username", u.username, "salt", "", "realname", u.realname, "start_time", u.start_time,
                "end_time", u.end_time, "remaining", u.remaining, "type", u.type, "p_id", u.p_id,
                "child_account_limit", u.child_account_limit, "status", u.status, "roles_id", u.roles_id, "openid", "",
                "head_portrait_img", "", "addr", nz(u.addr), "domain_id", 1, "business_district_id", 1,
                "print_template_id", u.print_template_id, "img", "", "balance", String.valueOf(u.balance),
                "created_at", u.created_at, "updated_at", u.updated_at == null ? u.created_at : u.updated_at);
    }

    private static void checkNewPassword(String password, String verify) {
        if (password == null || password.isEmpty()) throw bad("新密码不能为空");
        if (!password.equals(verify)) throw fail("新密码与确认密码不一致");
        if (!password.matches(PASSWORD)) throw fail("密码长度6至20位,字母加数字");
    }

    private static void endSessions(Store store, Store.User u) {
        store.sessions.values().removeIf(s -> s.userId == u.id);
    }

    static Object forget(StubServer.Req r) {
        String phone = r.need("username", "请输入手机号");
        r.need("verifycode", "短信验证码不能为空");
        checkNewPassword(r.str("password"), r.str("password_verify"));
        useSms(r, phone, "forget");
        Store.User u = r.store.userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        u.password = r.str("password");
        u.updated_at = Store.now();
        endSessions(r.store, u);
        return m();
    }

    /** The user asked for, who must be the caller or work for the caller's company. */
    private static Store.User visibleUser(StubServer.Req r) {
        Store.User u = r.store.user(StubServer.parseInt(r.var("id"), "id"));
        if (u == null) throw StubServer.notFound("用户不存在");
        if (u.id != r.user.id && (r.user.p_id != 0 || u.company() != r.user.company())) throw StubServer.forbidden();
        return u;
    }

    static Object userInfo(StubServer.Req r) {
        Store.User u = visibleUser(r);
        List<Object> floors = new ArrayList<>();
        for (int fid : u.floor_ids) {
            Store.Floor f = r.store.floor(fid);
            if (f == null) continue;
            Store.Market mk = r.store.market(f.market_id);
            floors.add(m("id", String.valueOf(f.id), "p_id", String.valueOf(mk.p_id), "market_id", String.valueOf(mk.id),
                    "floor", f.floor, "key_word", f.key_word, "sort", String.valueOf(f.sort), "user_id", String.valueOf(u.id),
                    "market", m("id", String.valueOf(mk.id), "p_id", String.valueOf(mk.p_id), "name", mk.name,
                            "key_word", mk.key_word, "addr", mk.addr, "sort", String.valueOf(mk.sort))));
        }
        return m("id", String.valueOf(u.id), "username", u.username, "phone", u.username, "salt", "", "realname", u.realname,
                "start_time", u.start_time, "end_time", u.end_time, "remaining", String.valueOf(u.remaining),
                "type", String.valueOf(u.type), "p_id", String.valueOf(u.p_id), "child_account_limit", String.valueOf(u.child_account_limit),
                "status", String.valueOf(u.status), "roles_id", String.valueOf(u.roles_id), "openid", "", "head_portrait_img", "",
                "addr", nz(u.addr), "domain_id", "1", "business_district_id", "1", "print_template_id", String.valueOf(u.print_template_id),
                "img", "", "created_at", u.created_at, "updated_at", u.updated_at == null ? u.created_at : u.updated_at,
                "source_domain", r.store.source_domain, "market_floor_user", floors, "exemption_amount", u.exemption_amount,
                "account_type", u.account_type, "service_package_id", u.service_package_id, "balance", String.valueOf(u.balance));
    }

    /** PUT user/{id}: checks the old password, sets the new one, ends the old sessions and returns a new token. */
    static Object changePassword(StubServer.Req r) {
        Store.User u = visibleUser(r);
        if (u.id != r.user.id) throw StubServer.forbidden();
        String old = r.need("password", "请输入原密码");
        if (!u.password.equals(old)) throw fail("原密码错误");
        checkNewPassword(r.str("password_new"), r.str("password_verify"));
        u.password = r.str("password_new");
        u.updated_at = Store.now();
        endSessions(r.store, u);
        return token(r.store, u);
    }

    static Object permissions(StubServer.Req r) {
        List<String> names = new ArrayList<>(), ids = new ArrayList<>(), apis = new ArrayList<>();
        for (Store.Permission p : r.store.permissionsOf(r.user)) {
            names.add(p.name);
            ids.add(String.valueOf(p.id));
            apis.addAll(p.apis);
        }
        return m("type", r.user.account_type, "permissions", names, "permission_ids", ids, "apis", apis);
    }

    static Object staff(StubServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.User u : r.store.users)
            if (u.company() == r.user.company() && u.status == 1) out.add(m("id", u.id, "realname", u.realname));
        return out;
    }
}
