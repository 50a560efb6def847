package stubserver;

import stubserver.Accounts.User;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lessons, grammar and the daily sentence: textbooks, lesson versions and sentences, lesson words,
 * grammar by level, the daily word and sentence, sentence evaluation (scores computed from the
 * upload), merging of recordings, publishing (60002), points for downloads, and the audio files.
 * Data under data/lessons.
 */
final class LessonsArea {
    /** Uploaded and merged recordings by path below /voa/. */
    private static final Map<String, byte[]> AUDIO = new ConcurrentHashMap<>();
    /** "uid srid idindex" of deductions already taken. */
    private static final Set<String> DEDUCTED = ConcurrentHashMap.newKeySet();
    private static int nextWork = 1;

    private LessonsArea() {
    }

    static void install(Routes r) {
        r.on("ais", "/japanapi/getJpBook.jsp", LessonsArea::books)
                .on("ais", "/japanapi/getJpWordSentence.jsp", LessonsArea::lessonWords)
                .on("ais", "/japanapi/getJpGrammar.jsp", LessonsArea::grammar)
                .on("ais", "/japanapi/getEverydayJapan.jsp", LessonsArea::daily)
                .on("ai", "/japanese/japanese/jpsGetVersion", LessonsArea::versions)
                .on("ai", "//japanese/japanese/jpsGetVersion", LessonsArea::versions)
                .on("ai", "/japanese/japanese/jpsGetSentence", LessonsArea::lessonDetail)
                .on("dubbing", "/jtest/", LessonsArea::evaluate)
                .on("dubbing", "/jtest/merge/", LessonsArea::merge)
                .on("dubbing", "/voa/*", LessonsArea::recording)
                .protocol("voa", "/voa/UnicomApi", "60002", LessonsArea::publish)
                .on("api", "/credits/updateScore.jsp", req -> StatsArea.inFormat(req, credits(req)))
                .on("static2", "/Japan/*", LessonsArea::lessonMedia)
                .on("static2", "/everydayJapanWord/*", LessonsArea::dailyAudio)
                .on("static2", "/everydayJapanSentence/*", LessonsArea::dailyAudio);
    }

    private static List<String[]> table(String file) {
        List<String[]> rows = new ArrayList<>();
        for (String l : Data.lines("lessons/" + file)) rows.add(l.split("\t"));
        return rows;
    }

    private static Map<String, Object> data(List<?> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "200");
        m.put("data", list);
        return m;
    }

    // getJpBook.jsp: all books; the app lists those with show "1" and loads the cover from
    // /Japan/image/<image>.
    private static Reply books(Req req) {
        List<Object> list = new ArrayList<>();
        for (String[] f : table("books.tsv")) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", Integer.parseInt(f[0]));
            b.put("source", Integer.parseInt(f[1]));
            b.put("book", f[2]);
            b.put("name", f[3]);
            b.put("level", Integer.parseInt(f[4]));
            b.put("eva", f[5]);
            b.put("section", f[6]);
            b.put("image", f[7]);
            b.put("version", Integer.parseInt(f[8]));
            b.put("show", f[9]);
            list.add(b);
        }
        return Reply.json(data(list));
    }

    // getJpWordSentence.jsp: level, sourceid -> the lesson's words (Word2).
    private static Reply lessonWords(Req req) {
        List<Object> list = new ArrayList<>();
        for (String[] f : table("words.tsv")) {
            if (!f[1].equals(req.param("level").trim()) || !f[3].equals(req.param("sourceid").trim())) continue;
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("id", Integer.parseInt(f[0]));
            w.put("level", Integer.parseInt(f[1]));
            w.put("source", f[2]);
            w.put("sourceid", Integer.parseInt(f[3]));
            w.put("idindex", Integer.parseInt(f[4]));
            w.put("word", f[5]);
            w.put("pron", f[6]);
            w.put("word_ch", f[7]);
            w.put("speech", f[8]);
            w.put("sentence", f[9]);
            w.put("sentence_ch", f[10]);
            w.put("sound", String.format("%s%02d_%02d", f[1], Integer.parseInt(f[3]), Integer.parseInt(f[4])));
            w.put("wordSound", f[0]);
            list.add(w);
        }
        return Reply.json(data(list));
    }

    // getJpGrammar.jsp: level -> all grammar rows of the level (GrammarBean); isCollection is the app's.
    private static Reply grammar(Req req) {
        List<Object> list = new ArrayList<>();
        for (String[] f : table("grammar.tsv")) {
            if (!f[1].equals(req.param("level").trim())) continue;
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("source", f[0]);
            g.put("level", Integer.parseInt(f[1]));
            g.put("sourceid", Integer.parseInt(f[2]));
            g.put("grammarid", Integer.parseInt(f[3]));
            g.put("idindex", Integer.parseInt(f[4]));
            g.put("grammar", f[5]);
            g.put("grammar_cn", f[6]);
            g.put("sentence", f[7]);
            g.put("sentence_cn", f[8]);
            list.add(g);
        }
        return Reply.json(data(list));
    }

    // getEverydayJapan.jsp: time yyyyMMdd -> that day's entry (entries in turn); later than today
    // (China time) or unreadable -> no data.
    private static Reply daily(Req req) {
        List<Object> list = new ArrayList<>();
        try {
            LocalDate day = LocalDate.parse(req.param("time").trim(), DateTimeFormatter.BASIC_ISO_DATE);
            if (!day.isAfter(LocalDate.now(ZoneId.of("GMT+8")))) {
                List<String[]> rows = table("daily.tsv");
                String[] f = rows.get((int) Math.floorMod(ChronoUnit.DAYS.between(LocalDate.of(2020, 1, 1), day), rows.size()));
                String time = req.param("time").trim();
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("word", f[0]);
                d.put("word_cn", f[1]);
                d.put("sentence", f[2]);
                d.put("sentence_cn", f[3]);
                d.put("source", f[4]);
                d.put("source_cn", f[5]);
                d.put("sound", time + ".mp3");
                d.put("time", time);
                list.add(d);
            }
        } catch (RuntimeException ignored) {
            // unreadable date: empty data
        }
        return Reply.json(data(list));
    }

    // jpsGetVersion?source=<book>: the text version of each lesson (BiaoriVersion).
    private static Reply versions(Req req) {
        List<Object> list = new ArrayList<>();
        for (String[] f : table("versions.tsv")) {
            if (!f[0].equals(req.param("source").trim())) continue;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("lessonid", f[1]);
            v.put("version", Integer.parseInt(f[2]));
            v.put("source", f[0]);
            list.add(v);
        }
        return Reply.json(data(list));
    }

    // jpsGetSentence?source=<book>&sourceid=<ids, comma separated>: the sentences of those lessons.
    private static Reply lessonDetail(Req req) {
        Set<Integer> ids = new HashSet<>();
        for (String s : req.param("sourceid").split(",")) {
            try {
                ids.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
                // not a lesson number
            }
        }
        List<Object> list = new ArrayList<>();
        for (String[] f : table("sentences.tsv")) {
            if (!f[0].equals(req.param("source").trim()) || !ids.contains(Integer.parseInt(f[1]))) continue;
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("source", f[0]);
            s.put("sourceid", f[1]);
            s.put("idindex", f[2]);
            s.put("announcer", f[3]);
            s.put("sentence", f[4]);
            s.put("sentencech", f[5]);
            s.put("startTime", f[6]);
            s.put("endTime", f[7]);
            s.put("sound", f[1] + "_" + f[2]);
            list.add(s);
        }
        return Reply.json(data(list));
    }

    // jtest: multipart userId, IdIndex, paraId, newsId, type, sentence (URL-encoded), file.
    // Each word of the sentence scores 0..5 by how much of its share of the recording is sound
    // (OralArea.soundScore); an empty or silent recording scores 0.
    private static Reply evaluate(Req req) {
        Map<String, byte[]> parts = Multipart.parse(req);
        byte[] file = parts.getOrDefault("file", new byte[0]);
        String sentence = Req.decode(text(parts, "sentence"));
        if (sentence.trim().isEmpty()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("result", 0);
            m.put("message", "no sentence");
            return Reply.json(m);
        }
        List<String> words = new ArrayList<>();
        for (String w : sentence.trim().split("[\\s、。，,.！？!?]+")) if (!w.isEmpty()) words.add(w);
        List<Object> scored = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < words.size(); i++) {
            double s = OralArea.soundScore(file, i, words.size());
            sum += s;
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("content", words.get(i));
            w.put("index", i);
            w.put("pron", words.get(i));
            w.put("score", s);
            scored.add(w);
        }
        String path = "jtest/" + text(parts, "userId") + "/" + text(parts, "newsId") + "_" + text(parts, "IdIndex")
                + "_" + System.nanoTime() + ".mp4";
        AUDIO.put(path, file);
        StatsArea.evaluated(text(parts, "userId"), text(parts, "type"), text(parts, "newsId"), text(parts, "IdIndex"), sentence, sum / words.size(), path);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("URL", path);
        d.put("sentence", sentence);
        d.put("total_score", String.format(Locale.ROOT, "%.1f", sum / words.size()));
        d.put("word_count", words.size());
        d.put("words", scored);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", 1);
        m.put("message", "ok");
        m.put("data", d);
        return Reply.json(m);
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] b = parts.get(name);
        return b == null ? "" : new String(b, StandardCharsets.UTF_8);
    }

    // jtest/merge/: type, audios "u1,u2," -> the recordings joined; result 1, 0 if one is unknown.
    private static Reply merge(Req req) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<byte[]> found = new ArrayList<>();
        for (String u : Req.decode(req.param("audios")).split(",")) {
            if (u.trim().isEmpty()) continue;
            byte[] b = AUDIO.get(u.trim().replaceFirst("^.*?/voa/", "").replaceFirst("^/", ""));
            if (b == null) {
                m.put("result", 0);
                m.put("message", "unknown audio " + u);
                return Reply.json(m);
            }
            found.add(b);
        }
        int len = found.stream().mapToInt(b -> b.length).sum();
        byte[] all = new byte[len];
        int at = 0;
        for (byte[] b : found) {
            System.arraycopy(b, 0, all, at, b.length);
            at += b.length;
        }
        String path = "merge/" + req.param("type") + "_" + System.nanoTime() + ".mp3";
        AUDIO.put(path, all);
        m.put("result", found.size() < 2 ? 0 : 1);
        m.put("message", found.size() < 2 ? "need two audios" : "ok");
        m.put("URL", path);
        return Reply.json(m);
    }

    private static Reply recording(Req req) {
        byte[] b = AUDIO.get(req.path.substring("/voa/".length()));
        return b == null ? Reply.status(404, "no recording " + req.path) : Reply.bytes(b, "audio/mpeg");
    }

    // UnicomApi protocol 60002: publish a sentence (shuoshuotype 2) or a merged lesson (4).
    // Known user -> 501 with points (5 a work) and the work id; else 500.
    private static synchronized Reply publish(Req req) {
        Map<String, Object> m = new LinkedHashMap<>();
        User u = Accounts.byUid(req.intParam("userid", -1));
        if (u == null) {
            m.put("ResultCode", "500");
            m.put("Message", "fail");
            m.put("AddScore", "0");
            m.put("reward", "0");
            return Reply.json(m);
        }
        u.jifen += 5;
        StatsArea.published(req);
        m.put("ResultCode", "501");
        m.put("Message", "Ok");
        m.put("AddScore", "5");
        m.put("ShuoshuoId", String.valueOf(nextWork++));
        m.put("reward", "0");
        m.put("rewardMessage", "");
        return Reply.json(m);
    }

    // credits/updateScore.jsp: srid, uid, idindex -> points changed by the srid's rule (credits.txt).
    // 200 done; 205 not enough points; a deduction already taken for (uid, srid, idindex) is not
    // taken again; unknown user or srid -> 203.
    private static synchronized Reply credits(Req req) {
        Map<String, Object> m = new LinkedHashMap<>();
        User u = Accounts.byUid(req.intParam("uid", -1));
        Integer change = null;
        for (String line : Data.lines("lessons/credits.txt")) {
            String[] f = line.split("\\s+");
            if (f[0].equals(req.param("srid").trim())) change = Integer.parseInt(f[1]);
        }
        if (u == null || change == null) {
            m.put("result", "203");
            return Reply.json(m);
        }
        String key = u.uid + " " + req.param("srid").trim() + " " + req.param("idindex").trim();
        if (change < 0 && DEDUCTED.contains(key)) change = 0;
        if (u.jifen + change < 0) {
            m.put("result", "205");
            m.put("totalcredit", String.valueOf(u.jifen));
            return Reply.json(m);
        }
        u.jifen += change;
        if (change < 0) DEDUCTED.add(key);
        m.put("result", "200");
        m.put("addcredit", String.valueOf(change));
        m.put("totalcredit", String.valueOf(u.jifen));
        return Reply.json(m);
    }

    // /Japan/image/<a book's image>; /Japan/<book>/talk/<lesson:3>.mp3, a lesson's audio, and
    // /Japan/<book>/talk/<lesson, zeros before it or not>/<sound>.mp3, a sentence's, when
    // sentences.tsv has that lesson or sentence; else 404. Word audio is WordsArea's.
    private static Reply lessonMedia(Req req) {
        String[] p = req.path.split("/");
        for (String[] f : table("books.tsv")) {
            // Every book's cover path gets the same picture, oral/pic.png, rather than that book's
            // own cover image.
            if (p.length == 4 && p[2].equals("image") && p[3].equals(f[7])) return Reply.bytes(Data.bytes("oral/pic.png"), "image/png");
        }
        for (String[] f : table("sentences.tsv")) {
            if (p.length < 5 || !p[2].equals(f[0]) || !p[3].equals("talk")) continue;
            if (p.length == 5 && p[4].equals(f[1] + ".mp3")
                    || p.length == 6 && p[4].matches("0*" + Integer.parseInt(f[1])) && p[5].equals(f[1] + "_" + f[2] + ".mp3")) return mp3();
        }
        return Reply.status(404, "no lesson media " + req.path);
    }

    // /everydayJapanWord|everydayJapanSentence/<yyyyMM>/<yyyyMMdd>.mp3: the audio of a day that
    // getEverydayJapan.jsp answers (not later than today, China time), else 404.
    private static Reply dailyAudio(Req req) {
        String[] p = req.path.split("/");
        try {
            if (p.length == 4 && p[3].matches("\\d{8}\\.mp3") && p[2].equals(p[3].substring(0, 6)) && !LocalDate.parse(p[3].substring(0, 8),
                    DateTimeFormatter.BASIC_ISO_DATE).isAfter(LocalDate.now(ZoneId.of("GMT+8")))) return mp3();
        } catch (RuntimeException ignored) {
            // not a date
        }
        return Reply.status(404, "no daily audio " + req.path);
    }

    /**
     * Every lesson, sentence and daily audio path this area accepts gets this one silent file,
     * where the real service serves the recording the path names.
     */
    private static Reply mp3() {
        return Reply.bytes(Data.bytes("lessons/silence.mp3"), "audio/mpeg");
    }

    /** Parts of a multipart/form-data body by name. */
    static final class Multipart {
        private Multipart() {
        }

        static Map<String, byte[]> parse(Req req) {
            Map<String, byte[]> parts = new LinkedHashMap<>();
            int b = req.contentType.indexOf("boundary=");
            if (b < 0) return parts;
            byte[] sep = ("--" + req.contentType.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
            byte[] body = req.body;
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2;
                int next = indexOf(body, sep, start);
                if (next < 0 || start >= body.length) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(body, headEnd + 4, next - 2));
                at = next;
            }
            return parts;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
