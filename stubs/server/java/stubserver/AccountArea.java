package stubserver;

import stubserver.Accounts.User;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Account endpoints: login, registration, user info, profile, user name change, account deletion,
 * phone-number check, IP location and avatars. Result codes are the ones the app's callers test.
 */
final class AccountArea {
    /**
     * Protocol value CompelePerInfoActivity sends for the profile query: the app's redacted
     * placeholder, kept equal to it so the request finds its handler.
     */
    static final String PERSONAL_INFO_PROTOCOL = "YOUR_INFO_APP_ID";

    private AccountArea() {
    }

    static void install(Routes r) {
        r.protocol("11001", AccountArea::login)
                .protocol("11002", AccountArea::register)
                .protocol("10009", AccountArea::checkRegister)
                .protocol("10010", AccountArea::oneTapLogin)
                .protocol("10012", AccountArea::rename)
                .protocol("11005", AccountArea::deleteAccount)
                .protocol("20001", AccountArea::userInfo)
                .protocol("99010", AccountArea::submitProfile)
                .protocol(PERSONAL_INFO_PROTOCOL, AccountArea::profile)
                .protocol("10005", req -> avatar(req.param("uid")))
                .on("api", "/sendMessage3.jsp", AccountArea::checkPhone)
                .on("apps", "/minutes/doCheckIP.jsp", AccountArea::locate)
                .on("static1", "/uc_server/*", req -> avatar(req.path.replaceFirst("^/uc_server/avatar/(\\d+)_middle\\.png$", "$1")));
    }

    private static Map<String, Object> result(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", code);
        m.put("message", message);
        return m;
    }

    /** The user as login and registration replies carry it (LoginResponse / UserBean10009). */
    private static Map<String, Object> userReply(String code, String message, User u, Req req) {
        Map<String, Object> m = result(code, message);
        m.put("uid", u.uid);
        m.put("username", u.username);
        m.put("email", u.email);
        m.put("mobile", u.mobile);
        m.put("imgSrc", "http://static1." + req.domain + "/uc_server/" + u.middleUrl());
        m.put("vipStatus", u.vipStatus);
        m.put("expireTime", String.valueOf(u.expireTime));
        m.put("money", String.valueOf(u.money));
        m.put("amount", String.valueOf(u.iyubi));
        m.put("credits", u.jifen);
        m.put("jiFen", u.jifen);
        return m;
    }

    // 11001: username (URL-encoded by the app), password md5 -> 101 ok, 102 no such user, 103 wrong password.
    private static Reply login(Req req) {
        User u = Accounts.byLogin(Req.decode(req.param("username")));
        if (u == null) return Reply.json(result("102", "用户名不存在"));
        if (!u.passwordIs(req.param("password"))) return Reply.json(result("103", "密码错误"));
        return Reply.json(userReply("101", "登录成功", u, req));
    }

    // 11002: by e-mail (email) -> 111 / 112 name taken / 113 e-mail used; by phone (mobile) -> 111 / 115 number used.
    private static Reply register(Req req) {
        String name = req.param("username").trim(), pwd = req.param("password");
        String email = req.param("email").trim(), mobile = req.param("mobile").trim();
        if (name.isEmpty() || pwd.isEmpty()) return Reply.json(result("114", "用户名或密码为空"));
        if (!mobile.isEmpty() && Accounts.byMobile(mobile) != null) return Reply.json(result("115", "该手机号已注册"));
        if (Accounts.byName(name) != null) return Reply.json(result("112", "该用户名已存在"));
        if (!email.isEmpty() && Accounts.byEmail(email) != null) return Reply.json(result("113", "该邮箱已被注册"));
        User u = Accounts.add(name, pwd);
        u.email = email;
        u.mobile = mobile;
        return Reply.json(userReply("111", "注册成功", u, req));
    }

    // 10009: username = phone number -> 102 not registered, else 101 with the user.
    private static Reply checkRegister(Req req) {
        User u = Accounts.byLogin(req.param("username").trim());
        return Reply.json(u == null ? result("102", "未注册") : userReply("101", "已注册", u, req));
    }

    // 10010: operator token sign-in. No operator can confirm a token here, so it is never valid.
    private static Reply oneTapLogin(Req req) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("isValid", "0");
        res.put("valid", "0");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isLogin", "0");
        m.put("res", res);
        return Reply.json(m);
    }

    // 10012: uid, oldUsername, username (both URL-encoded by the app) -> 121 ok, 000 name taken.
    private static Reply rename(Req req) {
        User u = Accounts.byUid(req.intParam("uid", -1));
        String old = Req.decode(req.param("oldUsername")), name = Req.decode(req.param("username")).trim();
        if (u == null || !u.username.equalsIgnoreCase(old)) return Reply.json(result("122", "用户不存在"));
        if (name.isEmpty()) return Reply.json(result("123", "用户名不能为空"));
        User other = Accounts.byName(name);
        if (other != null && other != u) return Reply.json(result("000", "用户名已被占用"));
        u.username = name;
        return Reply.json(result("121", "修改成功"));
    }

    // 11005: username (URL-encoded), password md5 -> 101 deleted, 102 no such user, 103 wrong password.
    private static Reply deleteAccount(Req req) {
        User u = Accounts.byLogin(Req.decode(req.param("username")));
        if (u == null) return Reply.json(result("102", "用户名不存在"));
        if (!u.passwordIs(req.param("password"))) return Reply.json(result("103", "密码错误"));
        Accounts.remove(u.uid);
        return Reply.json(result("101", "注销成功"));
    }

    // 20001: id -> 201 with the user's info (UserInfoResponse), 206 unknown.
    private static Reply userInfo(Req req) {
        User u = Accounts.byUid(req.intParam("id", -1));
        if (u == null) return Reply.json(result("206", "用户不存在"));
        Map<String, Object> m = result("201", "");
        m.put("uid", String.valueOf(u.uid));
        m.put("username", u.username);
        m.put("email", u.email);
        m.put("mobile", u.mobile);
        m.put("money", String.valueOf(u.money));
        m.put("iyubi", String.valueOf(u.iyubi));
        m.put("jifen", String.valueOf(u.jifen));
        m.put("middle_url", u.middleUrl());
        m.put("expireTime", String.valueOf(u.expireTime));
        m.put("vipStatus", u.vipStatus);
        return Reply.json(m);
    }

    // 99010: userid, gender, age, resideprovince, residecity, occupation (text URL-encoded twice by the app) -> 200.
    private static Reply submitProfile(Req req) {
        User u = Accounts.byUid(req.intParam("userid", -1));
        if (u == null) return Reply.json(result("203", "用户不存在"));
        u.gender = req.param("gender");
        u.age = req.param("age");
        u.province = Req.decode(Req.decode(req.param("resideprovince")));
        u.city = Req.decode(Req.decode(req.param("residecity")));
        u.occupation = Req.decode(Req.decode(req.param("occupation")));
        return Reply.json(result("200", "提交成功"));
    }

    // Profile query: id -> 211 with gender, age, occupation and region, 212 unknown.
    private static Reply profile(Req req) {
        User u = Accounts.byUid(req.intParam("id", -1));
        if (u == null) return Reply.json(result("212", "用户不存在"));
        Map<String, Object> m = result("211", "");
        m.put("gender", u.gender);
        m.put("age", u.age);
        m.put("occupation", u.occupation);
        m.put("resideprovince", u.province);
        m.put("residecity", u.city);
        return Reply.json(m);
    }

    // sendMessage3.jsp: userphone -> 1 when the number is free to register, 0 when taken.
    private static Reply checkPhone(Req req) {
        boolean free = Accounts.byMobile(req.param("userphone").trim()) == null;
        return Reply.json(result(free ? "1" : "0", free ? "可以注册" : "该手机号已注册"));
    }

    // doCheckIP.jsp: region of the caller's address from data/account/ip-regions.txt; 10044 = not found.
    private static Reply locate(Req req) {
        Map<String, Object> m = result("200", "");
        m.put("ip", req.clientIp);
        m.put("infocode", "10044");
        m.put("province", "");
        m.put("city", "");
        for (String line : Data.lines("account/ip-regions.txt")) {
            String[] f = line.split("\\s+");
            if (f.length >= 3 && req.clientIp.startsWith(f[0])) {
                m.put("infocode", "10000");
                m.put("province", f[1]);
                m.put("city", f[2]);
                break;
            }
        }
        return Reply.json(m);
    }

    // 10005 (uid) and static1 /uc_server/<User.middleUrl>: the default avatar picture for a user the
    // server holds, else 404.
    private static Reply avatar(String uid) {
        User u = uid.matches("\\d{1,9}") ? Accounts.byUid(Integer.parseInt(uid)) : null;
        return u == null ? Reply.status(404, "no user " + uid) : Reply.bytes(Data.bytes("account/avatar.png"), "image/png");
    }
}
