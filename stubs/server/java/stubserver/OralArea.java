package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Oral show: series by category, lessons of a series, lesson texts, collects, PDF export, dubbing
 * rankings and thumbs (UnicomApi 60001/61001), sentence evaluation (word scores from the upload),
 * word lookup and word book, publishing a dubbing (UnicomApi2 60002), and the media files.
 * Data under data/oral.
 */
public final class OralArea {
    /** "uid voaId" -> collect time (yyyy-MM-dd HH:mm:ss, as OralCollectionAdapter parses it). */
    private static final Map<String, String> COLLECTS = new ConcurrentHashMap<>();
    /** "uid word" of words in a word book. */
    private static final Set<String> WORD_BOOK = ConcurrentHashMap.newKeySet();
    /** Uploaded recordings by path below /voa/. */
    private static final Map<String, byte[]> AUDIO = new ConcurrentHashMap<>();
    private static final List<Map<String, Object>> RANKINGS = new ArrayList<>();

    private OralArea() {
    }

    static void install(Routes r) {
        r.on("apps", "/oralapi/getTitleBySeries.jsp", OralArea::bySeries)
                .on("apps", "/oralapi/titleJpPeiYinApi.jsp", req -> Reply.json(data(lessons(l -> l[2].equals(req.param("parentID")), req))))
                .on("apps", "/oralapi/textExamApi.jsp", OralArea::texts)
                .on("apps", "/oralapi/getVoapdfFile_new.jsp", OralArea::pdf)
                .on("apps", "/iyuba/pdf/*", OralArea::pdfFile)
                .on("apps", "/oralapi/updateCollect.jsp", OralArea::updateCollect)
                .on("cms", "/dataapi/jsp/getCollect.jsp", OralArea::getCollect)
                .protocol("voa", "/voa/UnicomApi", "60001", OralArea::ranking)
                .protocol("voa", "/voa/UnicomApi", "61001", OralArea::thumbs)
                .on("voa", "/voa/UnicomApi2", OralArea::publish)
                .on("ais", "/jtest/", OralArea::evaluate)
                .on("dubbing", "/voa/oral/*", req -> {
                    byte[] b = AUDIO.get(req.path.substring("/voa/".length()));
                    return b == null ? Reply.status(404, "no recording") : Reply.bytes(b, "audio/mp4");
                })
                .on("word", "/words/apiWord.jsp", OralArea::word)
                .on("word", "/words/updateWord.jsp", OralArea::updateWord)
                .on("static0", "/video/*", OralArea::video)
                .on("staticvip", "/video/*", OralArea::video)
                .on("staticvip", "/sounds/voa/*", OralArea::sound)
                .on("static0", "/oral/pic/*", OralArea::pic);
        synchronized (RANKINGS) {
            if (RANKINGS.isEmpty()) {
                for (String l : Data.lines("oral/rankings.tsv")) {
                    String[] f = l.split("\t");
                    addRanking(f[0], Integer.parseInt(f[1]), f[2], Integer.parseInt(f[3]), Integer.parseInt(f[4]), f[5], null);
                }
            }
        }
    }

    private static List<String[]> table(String file) {
        List<String[]> rows = new ArrayList<>();
        for (String l : Data.lines("oral/" + file)) rows.add(l.split("\t"));
        return rows;
    }

    private static Map<String, Object> data(List<?> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", 1);
        m.put("data", list);
        return m;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static long day(int offsetHours) {
        return (System.currentTimeMillis() / 1000 + offsetHours * 3600L) / 86400;
    }

    private static String picUrl(Req req, String id) {
        return "http://static0." + req.domain + "/oral/pic/" + id + ".png";
    }

    private static Map<String, Object> lesson(String[] f, Req req) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f[0]);
        m.put("Series", f[1]);
        m.put("Category", f[2]);
        m.put("Title", f[3]);
        m.put("Title_cn", f[4]);
        m.put("DescCn", f[5]);
        m.put("HotFlg", f[6]);
        m.put("ReadCount", f[7]);
        m.put("Pic", picUrl(req, f[0]));
        m.put("Sound", "/" + f[0] + ".mp3");
        m.put("video", "/video/voa/" + f[2] + "/" + f[0] + ".mp4");
        m.put("CreatTime", "2026-11-01");
        return m;
    }

    private static List<Object> lessons(java.util.function.Predicate<String[]> which, Req req) {
        List<Object> list = new ArrayList<>();
        for (String[] f : table("lessons.tsv")) if (which.test(f)) list.add(lesson(f, req));
        return list;
    }

    // getTitleBySeries.jsp: type=category -> the category's series; type=title -> a series' lessons
    // (sign MD5("iyuba" + UTC day + "series")). Any other sign -> 403.
    private static Reply bySeries(Req req) {
        String sign = req.param("sign");
        if ("title".equals(req.param("type"))) {
            if (!sign.equals(md5("iyuba" + day(0) + "series"))) return Reply.status(403, "bad sign");
            return Reply.json(data(lessons(f -> f[1].equals(req.param("seriesid")), req)));
        }
        if (!sign.matches("[0-9a-f]{32}")) return Reply.status(403, "bad sign");
        List<Object> list = new ArrayList<>();
        for (String[] f : table("series.tsv")) {
            if (!f[1].equals(req.param("category"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", f[0]);
            m.put("SeriesName", f[2]);
            m.put("DescCn", f[3]);
            m.put("KeyWords", f[4]);
            m.put("UpdateTime", f[5]);
            m.put("HotFlg", f[6]);
            m.put("pic", picUrl(req, "s" + f[0]));
            list.add(m);
        }
        return Reply.json(data(list));
    }

    // textExamApi.jsp: voaid -> {"voatext": [...]} with the sentences and their times.
    private static Reply texts(Req req) {
        List<Object> list = new ArrayList<>();
        for (String[] f : table("texts.tsv")) {
            if (!f[0].equals(req.param("voaid"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ParaId", Integer.parseInt(f[1]));
            m.put("Timing", Float.parseFloat(f[2]));
            m.put("EndTiming", Float.parseFloat(f[3]));
            m.put("Sentence", f[4]);
            m.put("sentence_cn", f[5]);
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("voatext", list);
        return Reply.json(m);
    }

    // getVoapdfFile_new.jsp: a known lesson -> exists + path below /iyuba (isenglish 1 Japanese, 0 both).
    private static Reply pdf(Req req) {
        boolean known = !lessons(f -> f[0].equals(req.param("voaid")), req).isEmpty();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("exists", known);
        m.put("path", known ? "/pdf/" + req.param("voaid") + "_" + req.param("isenglish") + ".pdf" : "");
        return Reply.json(m);
    }

    // /iyuba/pdf/<voaId>_<isenglish 0|1>.pdf (the path getVoapdfFile_new.jsp gives): a lesson's PDF, else 404.
    private static Reply pdfFile(Req req) {
        for (String[] f : table("lessons.tsv")) {
            if (req.path.matches("/iyuba/pdf/" + f[0] + "_[01]\\.pdf")) return Reply.bytes(Data.bytes("oral/lesson.pdf"), "application/pdf");
        }
        return Reply.status(404, "no lesson pdf " + req.path);
    }

    // /video/voa/<category>/<voaId>.mp4 (a lesson's) or /video/voa/dub/<id>.mp4 (a dubbing of the
    // rankings): the video, else 404.
    private static Reply video(Req req) {
        List<String> paths = new ArrayList<>();
        for (String[] f : table("lessons.tsv")) paths.add("/video/voa/" + f[2] + "/" + f[0] + ".mp4");
        synchronized (RANKINGS) {
            for (Map<String, Object> m : RANKINGS) paths.add("/video/voa/dub/" + m.get("id") + ".mp4");
        }
        return paths.contains(req.path) ? Reply.bytes(Data.bytes("oral/lesson.mp4"), "video/mp4") : Reply.status(404, "no video " + req.path);
    }

    // /sounds/voa/<voaId>.mp3: the audio of a lesson or of a home-page news item (portal/news.tsv), else 404.
    private static Reply sound(Req req) {
        List<String[]> rows = table("lessons.tsv");
        for (String l : Data.lines("portal/news.tsv")) rows.add(l.split("\t"));
        for (String[] f : rows) if (req.path.equals("/sounds/voa/" + f[0] + ".mp3")) return Reply.bytes(Data.bytes("oral/sound.mp3"), "audio/mpeg");
        return Reply.status(404, "no sound " + req.path);
    }

    // /oral/pic/<id>.png as the replies hand them out: a lesson (<voaId>), series (s<id>), news item
    // (n<voaId>) or ranked user (u<uid>); else 404.
    private static Reply pic(Req req) {
        List<String> ids = new ArrayList<>();
        for (String[] f : table("lessons.tsv")) ids.add(f[0]);
        for (String[] f : table("series.tsv")) ids.add("s" + f[0]);
        for (String l : Data.lines("portal/news.tsv")) ids.add("n" + l.split("\t")[0]);
        synchronized (RANKINGS) {
            for (Map<String, Object> m : RANKINGS) ids.add("u" + m.get("userId"));
        }
        for (String id : ids) if (req.path.equals("/oral/pic/" + id + ".png")) return Reply.bytes(Data.bytes("oral/pic.png"), "image/png");
        return Reply.status(404, "no picture " + req.path);
    }

    private static boolean userKnown(String uid) {
        try {
            return Accounts.byUid(Integer.parseInt(uid)) != null;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // updateCollect.jsp: userId, voaId, type insert|del -> result 1; unknown user or lesson -> 0.
    private static Reply updateCollect(Req req) {
        String uid = req.param("userId"), voa = req.param("voaId");
        Map<String, Object> m = new LinkedHashMap<>();
        boolean lesson = !lessons(f -> f[0].equals(voa), req).isEmpty();
        if (!userKnown(uid) || !lesson) {
            m.put("result", "0");
            m.put("msg", "收藏失败");
        } else {
            if ("insert".equals(req.param("type"))) COLLECTS.put(uid + " " + voa, java.time.LocalDateTime.now(ZoneOffset.ofHours(8)).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            else COLLECTS.remove(uid + " " + voa);
            m.put("result", "1");
            m.put("msg", "insert".equals(req.param("type")) ? "收藏成功" : "取消收藏成功");
        }
        return Reply.json(m);
    }

    // getCollect.jsp: the user's collected lessons; sign MD5("iyuba"+uid+topic+appid+day(UTC+8)).
    private static Reply getCollect(Req req) {
        String uid = req.param("userId");
        String want = md5("iyuba" + uid + req.param("topic") + req.param("appid") + day(8));
        if (!want.equals(req.param("sign"))) return Reply.status(403, "bad sign");
        List<Object> list = new ArrayList<>();
        for (String[] f : table("lessons.tsv")) {
            String date = COLLECTS.get(uid + " " + f[0]);
            if (date == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("voaid", f[0]);
            m.put("collectDate", date);
            m.put("category", f[2]);
            m.put("title", f[3]);
            m.put("titlecn", f[4]);
            m.put("descCn", f[5]);
            m.put("hotflg", f[6]);
            m.put("series", f[1]);
            m.put("pic", picUrl(req, f[0]));
            m.put("sound", "/" + f[0] + ".mp3");
            m.put("video", "/video/voa/" + f[2] + "/" + f[0] + ".mp4");
            list.add(m);
        }
        return Reply.json(data(list));
    }

    private static void addRanking(String voaId, int uid, String name, int agree, int read, String date, String video) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", RANKINGS.size() + 1);
        m.put("voaId", voaId);
        m.put("userId", uid);
        m.put("userName", name);
        m.put("agreeCount", agree);
        m.put("readCount", read);
        m.put("createDate", date);
        m.put("videoUrl", video);
        RANKINGS.add(m);
    }

    // UnicomApi 60001: the dubbings of voaid, most thumbs first, one page.
    private static Reply ranking(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (RANKINGS) {
            for (Map<String, Object> m : RANKINGS) {
                if (!m.get("voaId").equals(req.param("voaid"))) continue;
                Map<String, Object> c = new LinkedHashMap<>(m);
                if (c.get("videoUrl") == null) c.put("videoUrl", "http://static0." + req.domain + "/video/voa/dub/" + c.get("id") + ".mp4");
                c.put("imgSrc", picUrl(req, "u" + c.get("userId")));
                list.add(c);
            }
        }
        list.sort((a, b) -> (Integer) b.get("agreeCount") - (Integer) a.get("agreeCount"));
        int size = Math.max(1, req.intParam("pageCounts", 20)), from = (Math.max(1, req.intParam("pageNumber", 1)) - 1) * size;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", true);
        m.put("data", list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
        return Reply.json(m);
    }

    // UnicomApi 61001: one more thumbs for the dubbing id; unknown id -> 404.
    private static Reply thumbs(Req req) {
        synchronized (RANKINGS) {
            for (Map<String, Object> m : RANKINGS) {
                if ((Integer) m.get("id") == req.intParam("id", -1)) {
                    m.put("agreeCount", (Integer) m.get("agreeCount") + 1);
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("ResultCode", "001");
                    r.put("Message", "OK");
                    return Reply.json(r);
                }
            }
        }
        return Reply.status(404, "no dubbing " + req.param("id"));
    }

    // jtest/: multipart userId, IdIndex, paraId, newsId, file, sentence (URL-encoded). Each word of
    // the sentence scores 0..5 by soundScore; total_score is the mean. No sentence -> result 0.
    private static Reply evaluate(Req req) {
        Map<String, byte[]> parts = LessonsArea.Multipart.parse(req);
        byte[] file = parts.getOrDefault("file", new byte[0]);
        String sentence = Req.decode(text(parts, "sentence")).trim();
        Map<String, Object> m = new LinkedHashMap<>();
        if (sentence.isEmpty()) {
            m.put("result", 0);
            return Reply.json(m);
        }
        String[] words = sentence.split("[\\s、。，,.！？!?]+");
        List<Object> scored = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < words.length; i++) {
            double s = soundScore(file, i, words.length);
            sum += s;
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("content", words[i]);
            w.put("index", i);
            w.put("score", s);
            scored.add(w);
        }
        String path = "oral/" + text(parts, "userId") + "/" + text(parts, "newsId") + "_" + text(parts, "paraId") + "_" + System.nanoTime() + ".mp4";
        AUDIO.put(path, file);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total_score", String.format(Locale.ROOT, "%.1f", sum / words.length));
        d.put("URL", path);
        d.put("words", scored);
        m.put("result", 1);
        m.put("data", d);
        return Reply.json(m);
    }

    /** Score 0..5 of word i of n: how much of its share of the upload is sound (non-zero bytes); none -> 0. */
    static double soundScore(byte[] file, int i, int n) {
        int from = file.length * i / n, to = file.length * (i + 1) / n, loud = 0;
        for (int k = from; k < to; k++) if (file[k] != 0) loud++;
        return to > from ? Math.round(50.0 * loud / (to - from)) / 10.0 : 0;
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] b = parts.get(name);
        return b == null ? "" : new String(b, StandardCharsets.UTF_8);
    }

    // apiWord.jsp: q -> <data><key/><pron/><def/></data>; unknown words have an empty def.
    private static Reply word(Req req) {
        String q = req.param("q").trim(), pron = "", def = "";
        for (String[] f : table("words.tsv")) {
            if (f[0].equals(q)) {
                pron = f[1];
                def = f[2];
            }
        }
        return Reply.xml("<?xml version=\"1.0\" encoding=\"UTF-8\"?><data><key>" + esc(q) + "</key><pron>" + esc(pron)
                + "</pron><def>" + esc(def) + "</def></data>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // updateWord.jsp: userId, mod insert|delete, word -> result 1; unknown user -> 0.
    private static Reply updateWord(Req req) {
        String uid = req.param("userId");
        Map<String, Object> m = new LinkedHashMap<>();
        if (!userKnown(uid) || req.param("word").isEmpty()) {
            m.put("result", 0);
        } else {
            for (String w : req.param("word").split(",")) {
                if ("delete".equals(req.param("mod"))) WORD_BOOK.remove(uid + " " + w);
                else WORD_BOOK.add(uid + " " + w);
            }
            m.put("result", 1);
        }
        return Reply.json(m);
    }

    public static boolean inWordBook(int uid, String word) {
        return WORD_BOOK.contains(uid + " " + word);
    }

    // UnicomApi2 60002: publish a dubbing (JSON body: voaid, username, score, wavList) -> it joins the
    // lesson's ranking. Unknown user or no takes -> message "fail".
    private static Reply publish(Req req) {
        Map<String, Object> m = new LinkedHashMap<>();
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        int uid = req.intParam("userid", -1);
        boolean takes = body.has("wavList") && body.getAsJsonArray("wavList").size() > 0;
        if (!"60002".equals(req.param("protocol")) || Accounts.byUid(uid) == null || !takes || !body.has("voaid")) {
            m.put("message", "fail");
            return Reply.json(m);
        }
        int id;
        synchronized (RANKINGS) {
            String name = body.has("username") ? body.get("username").getAsString() : String.valueOf(uid);
            addRanking(body.get("voaid").getAsString(), uid, name, 0, 0, LocalDate.now(ZoneOffset.UTC).toString(), null);
            id = RANKINGS.size();
        }
        m.put("message", "OK");
        m.put("shuoshuoId", id);
        m.put("filePath", "/voa/oral/dub/" + id + ".mp4");
        return Reply.json(m);
    }
}
