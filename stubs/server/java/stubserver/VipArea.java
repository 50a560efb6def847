package stubserver;

import stubserver.Accounts.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * VIP, pay, Me tab and settings endpoints: host switch, service QQ, QQ group, wallet records, check-in study
 * time, feedback and the Alipay/WeChat order calls. No payment provider can confirm a payment here,
 * so every order stays unpaid and no VIP or coins are granted.
 */
public final class VipArea {
    private static final Map<Integer, List<Map<String, Object>>> RECORDS = new HashMap<>();
    private static final Map<String, Map<String, String>> ORDERS = new LinkedHashMap<>();
    /** Study seconds per "uid/day" (day = days since 1970, as the app counts them). */
    private static final Map<String, Long> STUDY = new HashMap<>();
    private static int orderNo;

    private VipArea() {
    }

    static void install(Routes r) {
        r.on("api", "/api/getDomain.jsp", VipArea::domain)
                .on("ai", "/japanapi/getJpQQ.jsp", VipArea::serverQq)
                .on("m", "/m_login/getQQGroup.jsp", VipArea::qqGroup)
                .on("api", "/credits/getuseractionrecord.jsp", VipArea::walletRecords)
                .on("daxue", "/ecollege/getMyTime.jsp", VipArea::studyTime)
                .on("daxue", "/ecollege/updateStudyRecordNew.jsp", VipArea::studyRecord)
                .on("vip", "/alipay.jsp", VipArea::alipayOrder)
                .on("vip", "/notifyAliNew.jsp", VipArea::alipayNotify)
                .on("vip", "/weixinPay.jsp", VipArea::weixinOrder)
                .protocol("91001", VipArea::feedback);
    }

    /** Books a wallet change of the user (cents) with its reason, newest first in the records. */
    public static synchronized void addRecord(int uid, String type, int cents) {
        User u = Accounts.byUid(uid);
        if (u == null) throw new IllegalArgumentException("no user " + uid);
        u.money += cents;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("score", String.valueOf(cents));
        m.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        RECORDS.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, m);
    }

    /** Adds study seconds to the user's day (days since 1970, as the app counts them). */
    public static synchronized void addStudy(int uid, long day, long seconds) {
        STUDY.merge(uid + "/" + day, seconds, Long::sum);
    }

    // appId, short1, short2 (the app's hosts) -> 201 + updateflg 1 and the hosts to use when they differ.
    private static Reply domain(Req req) {
        String port = req.domain.contains(":") ? req.domain.substring(req.domain.indexOf(':')) : "";
        for (String line : Data.lines("vip/domains.txt")) {
            String[] f = line.split("\\s+");
            if (!f[0].equals(req.param("appId"))) continue;
            String s1 = f[1] + port, s2 = f[2] + port;
            boolean same = s1.equals(req.param("short1")) && s2.equals(req.param("short2"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("result", 201);
            m.put("updateflg", same ? 0 : 1);
            m.put("short1", s1);
            m.put("short2", s2);
            return Reply.json(m);
        }
        return Reply.json(Map.of("result", 202, "updateflg", 0));
    }

    private static Reply serverQq(Req req) {
        List<Map<String, String>> data = new ArrayList<>();
        for (String line : Data.lines("vip/qq.txt")) {
            String[] f = line.split("\\s+");
            if (f[0].equals(req.param("appid"))) data.add(Map.of("editor", f[1], "technician", f[2], "manager", f[3]));
        }
        return Reply.json(Map.of("result", data.isEmpty() ? "0" : "1", "data", data));
    }

    // type -> the group of that type (QQBean: QQ, key, message); a type with no group is 404.
    private static Reply qqGroup(Req req) {
        for (String line : Data.lines("vip/qq-groups.txt")) {
            String[] f = line.split("\\s+", 4);
            if (f[0].equals(req.param("type"))) return Reply.json(Map.of("QQ", f[1], "key", f[2], "message", f[3]));
        }
        return Reply.status(404, "no QQ group for type " + req.param("type"));
    }

    // uid, pages (1-based), pageCount -> 200 and that page of the user's records.
    private static synchronized Reply walletRecords(Req req) {
        int uid = req.intParam("uid", -1), page = Math.max(1, req.intParam("pages", 1)), size = Math.max(1, req.intParam("pageCount", 20));
        if (Accounts.byUid(uid) == null) return Reply.json(Map.of("result", 201, "data", List.of()));
        List<Map<String, Object>> all = RECORDS.getOrDefault(uid, List.of());
        int from = Math.min(all.size(), (page - 1) * size);
        return Reply.json(Map.of("result", 200, "data", all.subList(from, Math.min(all.size(), from + size))));
    }

    // BeginTime/EndTime "yyyy-MM-dd HH:mm:ss" of a study session -> adds it to the user's day.
    private static synchronized Reply studyRecord(Req req) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date begin = f.parse(Req.decode(req.param("BeginTime"))), end = f.parse(Req.decode(req.param("EndTime")));
            long day = (begin.getTime() + java.util.TimeZone.getDefault().getOffset(begin.getTime())) / 86_400_000L;
            STUDY.merge(req.param("uid") + "/" + day, Math.max(0, (end.getTime() - begin.getTime()) / 1000), Long::sum);
            StatsArea.studied(req);
            // no red packet ("0", in fen); a finished listen (EndFlg 1) earns the user one point (jiFen)
            Map<String, Object> m = new LinkedHashMap<>(Map.of("result", "1", "message", "success", "reward", "0"));
            if ("1".equals(req.param("EndFlg"))) {
                m.put("jiFen", "1");
                User u = Accounts.byUid(req.intParam("uid", -1));
                if (u != null) u.jifen++;
            }
            return Reply.json(m);
        } catch (java.text.ParseException e) {
            return Reply.json(Map.of("result", "0", "message", "bad time"));
        }
    }

    // uid, day (days since 1970) -> result 1, the day's study seconds and the share id of the check-in.
    private static synchronized Reply studyTime(Req req) {
        String uid = req.param("uid"), day = req.param("day");
        if (Accounts.byUid(req.intParam("uid", -1)) == null) return Reply.json(Map.of("result", "0", "totalTime", "0"));
        long seconds = STUDY.getOrDefault(uid + "/" + day, 0L);
        return Reply.json(Map.of("result", "1", "totalTime", String.valueOf(seconds), "shareId", uid + day));
    }

    private static synchronized Map<String, String> newOrder(int uid, String product, String money, String amount) {
        Map<String, String> o = new LinkedHashMap<>();
        o.put("out_trade_no", String.format(Locale.ROOT, "%d%06d", uid, ++orderNo));
        o.put("uid", String.valueOf(uid));
        o.put("product_id", product);
        o.put("money", money);
        o.put("amount", amount);
        o.put("paid", "0");
        ORDERS.put(o.get("out_trade_no"), o);
        return o;
    }

    // userId, WIDtotal_fee, amount, product_id, WIDsubject -> message Success and the order string to pay.
    private static Reply alipayOrder(Req req) {
        User u = Accounts.byUid(req.intParam("userId", -1));
        if (u == null) return Reply.json(Map.of("message", "用户不存在"));
        double fee;
        try {
            fee = Double.parseDouble(req.param("WIDtotal_fee"));
        } catch (NumberFormatException e) {
            return Reply.json(Map.of("message", "金额错误"));
        }
        if (fee < 1) return Reply.json(Map.of("message", "金额不能小于1元"));
        Map<String, String> o = newOrder(u.uid, req.param("product_id"), req.param("WIDtotal_fee"), req.param("amount"));
        String trade = "out_trade_no=" + o.get("out_trade_no") + "&total_amount=" + o.get("money")
                + "&subject=" + req.param("WIDsubject");
        return Reply.json(Map.of("message", "Success", "alipayTradeStr", trade));
    }

    // data = the pay client's result. Only the provider could confirm a payment: the order stays unpaid.
    private static synchronized Reply alipayNotify(Req req) {
        String data = req.param("data");
        for (Map<String, String> o : ORDERS.values()) {
            if (data.contains(o.get("out_trade_no"))) {
                return Reply.json(Map.of("msg", "Failure", "message", "订单" + o.get("out_trade_no") + "未支付"));
            }
        }
        return Reply.json(Map.of("msg", "Failure", "message", "未找到已支付的订单"));
    }

    // uid, money, amount, productid -> retcode 0 with a prepay id for the WeChat client; the order stays unpaid.
    private static Reply weixinOrder(Req req) {
        User u = Accounts.byUid(req.intParam("uid", -1));
        if (u == null) return Reply.json(Map.of("retcode", -1, "retmsg", "用户不存在"));
        Map<String, String> o = newOrder(u.uid, req.param("productid"), req.param("money"), req.param("amount"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("retcode", 0);
        m.put("retmsg", "ok");
        m.put("mch_id", "stub-partner");
        m.put("prepayid", "prepay" + o.get("out_trade_no"));
        m.put("noncestr", Long.toHexString(System.nanoTime()));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("mch_key", "stub-key");
        return Reply.json(m);
    }

    // 91001: uid, content, email -> 901 received, 902 empty content.
    private static Reply feedback(Req req) {
        if (req.param("content").trim().isEmpty()) return Reply.json(Map.of("result", "902", "message", "反馈内容为空"));
        System.out.println("feedback from uid " + req.param("uid") + " <" + req.param("email") + ">: " + req.param("content"));
        return Reply.json(Map.of("result", "901", "message", "反馈成功"));
    }
}
