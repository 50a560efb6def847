package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** Users kept in memory while the server runs; other areas look users up here. */
public final class Accounts {
    private static final int FIRST_UID = 100001;
    /**
     * Users live only in this map, so every account is lost when the server stops, unlike the real
     * account service, which keeps accounts between runs.
     */
    private static final Map<Integer, User> USERS = new LinkedHashMap<>();
    private static int nextUid = FIRST_UID;

    private Accounts() {
    }

    public static final class User {
        public final int uid;
        public String username, passwordMd5, email = "", mobile = "";
        /** 0 = not VIP; expireTime in seconds. */
        public String vipStatus = "0";
        public long expireTime;
        /** Wallet in cents, coins, points. */
        public int money, iyubi, jifen;
        /** Profile: gender 0 unknown / 1 male / 2 female. */
        public String gender = "0", age = "", province = "", city = "", occupation = "";

        User(int uid) {
            this.uid = uid;
        }

        public boolean passwordIs(String md5) {
            return passwordMd5.equalsIgnoreCase(md5);
        }

        /** Avatar path below static1's /uc_server/. */
        public String middleUrl() {
            return "avatar/" + uid + "_middle.png";
        }
    }

    static synchronized void clear() {
        USERS.clear();
        nextUid = FIRST_UID;
    }

    public static synchronized User add(String username, String passwordMd5) {
        User u = new User(nextUid++);
        u.username = username;
        u.passwordMd5 = passwordMd5;
        USERS.put(u.uid, u);
        return u;
    }

    public static synchronized void remove(int uid) {
        USERS.remove(uid);
    }

    public static synchronized User byUid(int uid) {
        return USERS.get(uid);
    }

    public static synchronized User byName(String username) {
        for (User u : USERS.values()) if (u.username.equalsIgnoreCase(username)) return u;
        return null;
    }

    public static synchronized User byMobile(String mobile) {
        if (mobile.isEmpty()) return null;
        for (User u : USERS.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public static synchronized User byEmail(String email) {
        if (email.isEmpty()) return null;
        for (User u : USERS.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** The user a login name means: user name, phone number or e-mail. */
    public static synchronized User byLogin(String name) {
        User u = byName(name);
        if (u == null) u = byMobile(name);
        if (u == null) u = byEmail(name);
        return u;
    }
}
