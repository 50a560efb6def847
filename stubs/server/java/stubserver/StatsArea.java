package stubserver;

import com.google.gson.JsonObject;
import stubserver.Accounts.User;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Statistics and rankings, computed from the study, test and speaking records held here: study
 * statistics by period (D today, W the last 7 days, M the last 30 days) and their detail pages,
 * study/test/topic rankings, one user's speaking works. The upload endpoints feed the records
 * through studied(), answered(), evaluated() and published(); tests call study(), test(), speak().
 */
public final class StatsArea {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A listening/study session; testMode "1" is listening. */
    static final class Study {
        int uid, words;
        LocalDateTime begin, end;
        String lesson, lessonId, title, testMode;
    }

    /** One answered question (a word quiz answer is one). */
    static final class Test {
        int uid;
        LocalDateTime time;
        String lesson, testId, answer;
        boolean right;
    }

    /** One scored recording (shuoshuoType 0 an evaluation, 2 a published sentence, 4 a merged lesson). */
    static final class Speak {
        int id, uid, topicId, idindex, score, shuoshuoType;
        LocalDateTime time;
        String topic, sentence, audio;
    }

    private static final List<Study> STUDY = new ArrayList<>();
    private static final List<Test> TESTS = new ArrayList<>();
    private static final List<Speak> SPEAK = new ArrayList<>();

    private StatsArea() {
    }

    static void install(Routes r) {
        r.on("daxue", "/ecollege/getStudyRanking.jsp", StatsArea::studyRanking)
                .on("daxue", "/ecollege/getTestRanking.jsp", StatsArea::testRanking)
                .on("daxue", "/ecollege/getTopicRanking.jsp", StatsArea::topicRanking)
                .on("daxue", "/ecollege/getPassHomePage.jsp", StatsArea::wordStats)
                .on("daxue", "/ecollege/getStudyRecordByTestMode.jsp", StatsArea::studyDetail)
                .on("ai", "/management/getHomePage.jsp", StatsArea::speakStats)
                .on("ai", "/management/getDetailInfo.jsp", StatsArea::speakDetail)
                .on("voa", "/voa/getWorksByUserId.jsp", StatsArea::userWorks);
    }

    // ---- records (called by the upload endpoints) ----

    public static synchronized void study(int uid, String begin, String end, String lesson, String lessonId,
                                          String title, String testMode, int words) {
        Study s = new Study();
        s.uid = uid;
        s.begin = LocalDateTime.parse(begin, TIME);
        s.end = LocalDateTime.parse(end, TIME);
        s.lesson = lesson;
        s.lessonId = lessonId;
        s.title = title;
        s.testMode = testMode;
        s.words = words;
        STUDY.add(s);
    }

    public static synchronized void test(int uid, String time, String lesson, String testId, String answer, boolean right) {
        Test t = new Test();
        t.uid = uid;
        t.time = LocalDateTime.parse(time, TIME);
        t.lesson = lesson;
        t.testId = testId;
        t.answer = answer;
        t.right = right;
        TESTS.add(t);
    }

    /** Returns the work id. */
    public static synchronized int speak(int uid, String time, String topic, int topicId, int idindex, String sentence,
                                         int score, int shuoshuoType, String audio) {
        Speak s = new Speak();
        s.id = SPEAK.size() + 1;
        s.uid = uid;
        s.time = LocalDateTime.parse(time, TIME);
        s.topic = topic;
        s.topicId = topicId;
        s.idindex = idindex;
        s.sentence = sentence;
        s.score = score;
        s.shuoshuoType = shuoshuoType;
        s.audio = audio;
        SPEAK.add(s);
        return s.id;
    }

    // ---- hooks of the upload endpoints (values as the app sends them) ----

    static String now() {
        return TIME.format(LocalDateTime.now());
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** updateStudyRecordNew.jsp: one study session (times the statistics cannot read are left out). */
    static void studied(Req req) {
        try {
            study(req.intParam("uid", 0), Req.decode(req.param("BeginTime")).substring(0, 19), Req.decode(req.param("EndTime")).substring(0, 19),
                    req.param("Lesson"), req.param("LessonId"), req.param("Lesson"), req.param("TestMode"), req.intParam("TestWords", 0));
        } catch (RuntimeException e) {
            // not a yyyy-MM-dd HH:mm:ss time
        }
    }

    /** updateExamRecord.jsp: one word answered (LessonId is the word id). */
    static void answered(String uid, String lesson, JsonObject t) {
        test(num(uid), now(), lesson, t.get("LessonId").getAsString(),
                t.has("UserAnswer") && !t.get("UserAnswer").isJsonNull() ? t.get("UserAnswer").getAsString() : "", t.get("AnswerResut").getAsInt() == 1);
    }

    /** jtest: a scored sentence (score 0..5) kept as an unpublished evaluation, shuoshuoType 0. */
    static void evaluated(String uid, String topic, String newsId, String idIndex, String sentence, double score, String audio) {
        speak(num(uid), now(), topic, num(newsId), num(idIndex), sentence, (int) Math.round(score * 20), 0, audio);
    }

    /** UnicomApi 60002: a published sentence (2) or merged lesson (4). */
    static void published(Req req) {
        speak(req.intParam("userid", 0), now(), req.param("topic"), req.intParam("voaid", 0), req.intParam("idIndex", 0), "",
                req.intParam("score", 0), req.intParam("shuoshuotype", 2), req.param("content"));
    }

    /**
     * credits/updateScore.jsp answers JSON; a caller sending format=xml (DataManager.addCredit, the
     * share credit; RetrofitHttpService.changeCredit) gets the same fields under an XML root data.
     */
    static Reply inFormat(Req req, Reply json) {
        if (!"xml".equals(req.param("format"))) return json;
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><data>");
        com.google.gson.JsonParser.parseString(new String(json.body, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(e -> x.append('<').append(e.getKey()).append('>').append(e.getValue().getAsString())
                        .append("</").append(e.getKey()).append('>'));
        return Reply.xml(x.append("</data>").toString());
    }

    // ---- rules ----

    /** D: today; W: the last 7 days; M: the last 30 days (today included); anything else: all. */
    static boolean inPeriod(LocalDateTime t, String type) {
        LocalDate day = t.toLocalDate(), today = LocalDate.now();
        switch (type) {
            case "D":
                return day.equals(today);
            case "W":
                return !day.isBefore(today.minusDays(6)) && !day.isAfter(today);
            case "M":
                return !day.isBefore(today.minusDays(29)) && !day.isAfter(today);
            default:
                return true;
        }
    }

    /** One user's totals; rows are ranked by the first figure, then the second, then uid. */
    private static final class Row {
        final int uid;
        final long[] f;

        Row(int uid, int n) {
            this.uid = uid;
            this.f = new long[n];
        }
    }

    private static List<Row> rank(Map<Integer, Row> rows) {
        return rows.values().stream().sorted(Comparator.<Row>comparingLong(r -> -r.f[0])
                .thenComparingLong(r -> -r.f[1]).thenComparingInt(r -> r.uid)).collect(Collectors.toList());
    }

    private static Row row(Map<Integer, Row> rows, int uid, int n) {
        return rows.computeIfAbsent(uid, k -> new Row(uid, n));
    }

    /** 1-based place of uid in the ranked rows, 0 when it has none. */
    private static int place(List<Row> ranked, int uid) {
        for (int i = 0; i < ranked.size(); i++) if (ranked.get(i).uid == uid) return i + 1;
        return 0;
    }

    private static <T> List<T> page(List<T> list, int start, int total) {
        int from = Math.min(Math.max(start, 0), list.size());
        return list.subList(from, Math.min(list.size(), from + Math.max(total, 0)));
    }

    private static String name(int uid) {
        User u = Accounts.byUid(uid);
        return u == null ? String.valueOf(uid) : u.username;
    }

    private static String avatar(Req req, int uid) {
        User u = Accounts.byUid(uid);
        return u == null ? "" : "http://static1." + req.domain + "/uc_server/" + u.middleUrl();
    }

    private static Map<String, Object> user(Req req, Row r, int ranking) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", r.uid);
        m.put("ranking", ranking);
        m.put("sort", ranking);
        m.put("name", name(r.uid));
        m.put("imgSrc", avatar(req, r.uid));
        return m;
    }

    private static Map<String, Object> mine(Req req, int uid, int ranking) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", 1);
        m.put("message", "Success");
        m.put("myid", uid);
        m.put("myname", name(uid));
        m.put("myimgSrc", avatar(req, uid));
        m.put("myranking", ranking);
        return m;
    }

    // ---- rankings ----

    // getStudyRanking.jsp: uid, type, start, total, mode (listening: listening sessions; all).
    private static synchronized Reply studyRanking(Req req) {
        boolean listening = "listening".equals(req.param("mode"));
        Map<Integer, Row> rows = new LinkedHashMap<>();
        for (Study s : STUDY) {
            if (!inPeriod(s.begin, req.param("type")) || listening && !"1".equals(s.testMode)) continue;
            Row r = row(rows, s.uid, 3);
            r.f[0] += Math.max(0, java.time.Duration.between(s.begin, s.end).getSeconds());
            r.f[1] += s.words;
            r.f[2]++;
        }
        List<Row> ranked = rank(rows);
        int uid = req.intParam("uid", 0);
        Row me = rows.getOrDefault(uid, new Row(uid, 3));
        Map<String, Object> m = mine(req, uid, place(ranked, uid));
        m.put("totalTime", me.f[0]);
        m.put("totalWord", me.f[1]);
        m.put("totalEssay", me.f[2]);
        List<Object> data = new ArrayList<>();
        int start = req.intParam("start", 0);
        List<Row> page = page(ranked, start, req.intParam("total", 20));
        for (int i = 0; i < page.size(); i++) {
            Map<String, Object> u = user(req, page.get(i), start + i + 1);
            u.put("totalTime", page.get(i).f[0]);
            u.put("totalWord", page.get(i).f[1]);
            u.put("totalEssay", page.get(i).f[2]);
            data.add(u);
        }
        m.put("data", data);
        return Reply.json(m);
    }

    // getTestRanking.jsp: uid, type, start, total; ranked by right answers.
    private static synchronized Reply testRanking(Req req) {
        Map<Integer, Row> rows = new LinkedHashMap<>();
        for (Test t : TESTS) {
            if (!inPeriod(t.time, req.param("type"))) continue;
            Row r = row(rows, t.uid, 2);
            if (t.right) r.f[0]++;
            r.f[1]++;
        }
        List<Row> ranked = rank(rows);
        int uid = req.intParam("uid", 0);
        Row me = rows.getOrDefault(uid, new Row(uid, 2));
        Map<String, Object> m = mine(req, uid, place(ranked, uid));
        m.put("totalTest", me.f[1]);
        m.put("totalRight", me.f[0]);
        List<Object> data = new ArrayList<>();
        int start = req.intParam("start", 0);
        List<Row> page = page(ranked, start, req.intParam("total", 20));
        for (int i = 0; i < page.size(); i++) {
            Map<String, Object> u = user(req, page.get(i), start + i + 1);
            u.put("totalTest", page.get(i).f[1]);
            u.put("totalRight", page.get(i).f[0]);
            data.add(u);
        }
        m.put("data", data);
        return Reply.json(m);
    }

    private static Predicate<Speak> speakFilter(Req req) {
        String topic = req.param("topic");
        int topicId = req.intParam("topicid", 0);
        List<String> kinds = Arrays.asList((req.param("shuoshuotype").isEmpty() ? "2,4" : req.param("shuoshuotype")).split(","));
        return s -> inPeriod(s.time, req.param("type")) && (topic.isEmpty() || topic.equals(s.topic))
                && (topicId == 0 || topicId == s.topicId) && kinds.contains(String.valueOf(s.shuoshuoType));
    }

    // getTopicRanking.jsp: type, uid, topic, topicid (0: every lesson), start, total, shuoshuotype (default 2,4);
    // ranked by the sum of scores.
    private static synchronized Reply topicRanking(Req req) {
        Map<Integer, Row> rows = new LinkedHashMap<>();
        SPEAK.stream().filter(speakFilter(req)).forEach(s -> {
            Row r = row(rows, s.uid, 2);
            r.f[0] += s.score;
            r.f[1]++;
        });
        List<Row> ranked = rank(rows);
        int uid = req.intParam("uid", 0);
        Row me = rows.getOrDefault(uid, new Row(uid, 2));
        Map<String, Object> m = mine(req, uid, place(ranked, uid));
        m.put("result", ranked.size());
        m.put("myscores", me.f[0]);
        m.put("mycount", me.f[1]);
        User u = Accounts.byUid(uid);
        m.put("vip", u == null ? "0" : u.vipStatus);
        List<Object> data = new ArrayList<>();
        int start = req.intParam("start", 0);
        List<Row> page = page(ranked, start, req.intParam("total", 20));
        for (int i = 0; i < page.size(); i++) {
            Row r = page.get(i);
            Map<String, Object> d = user(req, r, start + i + 1);
            d.put("scores", r.f[0]);
            d.put("count", r.f[1]);
            User o = Accounts.byUid(r.uid);
            d.put("vip", o == null ? "0" : o.vipStatus);
            data.add(d);
        }
        m.put("data", data);
        return Reply.json(m);
    }

    // ---- statistics pages ----

    // getPassHomePage.jsp chooseType=home: words answered right (distinct), rank by them,
    // precision; chooseType=detail: the user's answers newest first, Lesson filter, pageNumber
    // (1-based) of pageCounts.
    private static synchronized Reply wordStats(Req req) {
        int uid = req.intParam("userId", 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "200");
        if ("detail".equals(req.param("chooseType"))) {
            String lesson = req.param("Lesson");
            List<Test> mine = TESTS.stream().filter(t -> t.uid == uid && (lesson.isEmpty() || lesson.equals(t.lesson)))
                    .sorted(Comparator.comparing((Test t) -> t.time).reversed()).collect(Collectors.toList());
            int size = req.intParam("pageCounts", 20);
            List<Object> data = new ArrayList<>();
            for (Test t : page(mine, (req.intParam("pageNumber", 1) - 1) * size, size)) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("TestId", t.testId);
                d.put("Lesson", t.lesson);
                d.put("UserAnswer", t.answer);
                d.put("Score", t.right ? "100" : "0");
                d.put("UpdateTime", TIME.format(t.time));
                data.add(d);
            }
            m.put("data", data);
            return Reply.json(m);
        }
        Map<Integer, Row> rows = new LinkedHashMap<>();
        Map<Integer, java.util.Set<String>> passed = new LinkedHashMap<>();
        for (Test t : TESTS) {
            Row r = row(rows, t.uid, 3);
            if (t.right && passed.computeIfAbsent(t.uid, k -> new java.util.HashSet<>()).add(t.testId)) r.f[0]++;
            if (t.right) r.f[1]++;
            r.f[2]++;
        }
        List<Row> ranked = rank(rows);
        Row me = rows.getOrDefault(uid, new Row(uid, 3));
        m.put("total", String.valueOf(me.f[0]));
        m.put("rankNum", String.valueOf(place(ranked, uid)));
        m.put("precision", (me.f[2] == 0 ? 0 : me.f[1] * 100 / me.f[2]) + "%");
        return Reply.json(m);
    }

    // getHomePage.jsp: userId, type; sentences evaluated, rank by score sum, average score.
    private static synchronized Reply speakStats(Req req) {
        Map<Integer, Row> rows = new LinkedHashMap<>();
        for (Speak s : SPEAK) {
            if (s.shuoshuoType != 0 || !inPeriod(s.time, req.param("type"))) continue;
            Row r = row(rows, s.uid, 2);
            r.f[0] += s.score;
            r.f[1]++;
        }
        int uid = req.intParam("userId", 0);
        Row me = rows.getOrDefault(uid, new Row(uid, 2));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "200");
        m.put("total", String.valueOf(me.f[1]));
        m.put("rankNum", String.valueOf(place(rank(rows), uid)));
        m.put("avg", String.valueOf(me.f[1] == 0 ? 0 : me.f[0] / me.f[1]));
        return Reply.json(m);
    }

    // getDetailInfo.jsp: userId, pageCounts, lastId (0: newest; else the evaluations older than it).
    private static synchronized Reply speakDetail(Req req) {
        int uid = req.intParam("userId", 0), lastId = req.intParam("lastId", 0);
        List<Object> data = new ArrayList<>();
        SPEAK.stream().filter(s -> s.uid == uid && s.shuoshuoType == 0 && (lastId == 0 || s.id < lastId))
                .sorted(Comparator.comparingInt((Speak s) -> s.id).reversed())
                .limit(req.intParam("pageCounts", 20)).forEach(s -> {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("id", s.id);
                    d.put("newstype", s.topic);
                    d.put("sentence", s.sentence);
                    d.put("idindex", String.valueOf(s.idindex));
                    d.put("score", String.valueOf(s.score));
                    d.put("createTime", TIME.format(s.time));
                    data.add(d);
                });
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "200");
        m.put("data", data);
        return Reply.json(m);
    }

    // getStudyRecordByTestMode.jsp: uid, TestMode, Pageth (1-based) of NumPerPage, newest first.
    private static synchronized Reply studyDetail(Req req) {
        int uid = req.intParam("uid", 0), size = req.intParam("NumPerPage", 20);
        List<Study> mine = STUDY.stream().filter(s -> s.uid == uid && (req.param("TestMode").isEmpty()
                || req.param("TestMode").equals(s.testMode))).sorted(Comparator.comparing((Study s) -> s.begin).reversed())
                .collect(Collectors.toList());
        List<Object> data = new ArrayList<>();
        for (Study s : page(mine, (req.intParam("Pageth", 1) - 1) * size, size)) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("BeginTime", TIME.format(s.begin));
            d.put("EndTime", TIME.format(s.end));
            d.put("Lesson", s.lesson);
            d.put("LessonId", s.lessonId);
            d.put("Title", s.title);
            d.put("TestMode", s.testMode);
            d.put("TestWords", String.valueOf(s.words));
            d.put("EndFlg", "1");
            data.add(d);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "1");
        m.put("data", data);
        return Reply.json(m);
    }

    // getWorksByUserId.jsp: uid, topic, shuoshuoType ("2,4"), topicId (absent or 0: every lesson).
    private static synchronized Reply userWorks(Req req) {
        int uid = req.intParam("uid", 0), topicId = req.intParam("topicId", 0);
        List<String> kinds = Arrays.asList(req.param("shuoshuoType").split(","));
        List<Object> data = new ArrayList<>();
        for (Speak s : SPEAK) {
            if (s.uid != uid || !req.param("topic").isEmpty() && !req.param("topic").equals(s.topic)
                    || topicId != 0 && topicId != s.topicId
                    || !req.param("shuoshuoType").isEmpty() && !kinds.contains(String.valueOf(s.shuoshuoType))) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", s.id);
            d.put("voaId", s.topicId);
            d.put("idindex", s.idindex);
            d.put("shuoshuoType", s.shuoshuoType);
            d.put("shuoshuo", s.audio);
            d.put("score", String.valueOf(s.score));
            d.put("createdate", TIME.format(s.time));
            d.put("agreeCount", 0);
            d.put("againstCount", 0);
            data.add(d);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", true);
        m.put("count", data.size());
        m.put("message", "success");
        m.put("data", data);
        return Reply.json(m);
    }
}
