/*
 * Serves the word-bank endpoints from tab-separated data files and in-memory maps. install
 * registers fixed routes, plus two audio routes for each distinct word source found in words.tsv.
 * Each word lookup goes through words(), which parses the file's rows again on every call.
 * Collected ids are keyed by uid, and answer records by "uid lesson"; upload fills the records
 * that history reads. pdfLink only builds a URL whose file name (c<uid> or l<level or book>) the
 * pdf handler turns back into a word list.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Words: word-bank versions per level, the words of a level, collected words (add/del/list),
 * pass-through answer records (upload and history), the word list as PDF and the words' audio.
 * Data under data/words (words.tsv, versions.tsv). Word evaluation (/jtest/) is LessonsArea's.
 */
final class WordsArea {
    /** uid -> collected word ids, in the order added. */
    private static final Map<String, Set<Integer>> COLLECT = new ConcurrentHashMap<>();
    /** "uid lesson" -> word id -> {score 0/1, time}. */
    private static final Map<String, Map<Integer, Object[]>> RECORDS = new ConcurrentHashMap<>();

    private WordsArea() {
    }

    static void install(Routes r) {
        r.on("ai", "/japanese/japanese/getVersionJson", WordsArea::versions)
                .on("ais", "/japanapi/getJpWordSentenceAll.jsp", WordsArea::levelWords)
                .on("ais", "/api/getWordCollect.jsp", WordsArea::collected)
                .on("ais", "/api/updateWordCollect.jsp", WordsArea::updateCollect)
                .on("daxue", "/ecollege/updateExamRecord.jsp", WordsArea::upload)
                .on("daxue", "/ecollege/getExamDetail.jsp", WordsArea::history)
                .on("ai", "/management/getJpWordToPDF.jsp", WordsArea::pdfLink)
                .on("ai", "/management/pdf/*", WordsArea::pdf);
        words().stream().map(w -> w.get("source")).distinct().forEach(s -> r
                .on("static2", "/Japan/" + s + "/word/*", WordsArea::audio)
                .on("static2", "/Japan/" + s + "/wordExamples/*", WordsArea::audio));
    }

    // /Japan/<source>/word|wordExamples/<sound before "_">/<sound>.mp3: a word's (or its example
    // sentence's) audio when a word of that source has that sound, else 404.
    private static Reply audio(Req req) {
        String[] p = req.path.split("/");
        for (Map<String, Object> w : words()) {
            String sound = (String) w.get("sound");
            if (p.length == 6 && p[2].equals(w.get("source")) && p[4].equals(sound.split("_")[0])
                    && p[5].equals(sound + ".mp3") && (p[3].equals("word") || !((String) w.get("sentence")).isEmpty())) {
                // Every matching word or example sentence gets the same lessons/silence.mp3 bytes,
                // not a recording of its own.
                return Reply.bytes(Data.bytes("lessons/silence.mp3"), "audio/mpeg");
            }
        }
        return Reply.status(404, "no word audio " + req.path);
    }

    private static List<Map<String, Object>> words() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String l : Data.lines("words/words.tsv")) {
            String[] f = l.split("\t", -1);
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
            w.put("sound", f.length > 11 ? f[11] : "");
            list.add(w);
        }
        return list;
    }

    private static Map<String, Object> word(int id) {
        for (Map<String, Object> w : words()) if ((int) w.get("id") == id) return w;
        return null;
    }

    // getVersionJson: {size, data[{level, version, name, id}]}
    private static Reply versions(Req req) {
        List<Object> data = new ArrayList<>();
        for (String l : Data.lines("words/versions.tsv")) {
            String[] f = l.split("\t");
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("level", f[0]);
            v.put("version", Integer.parseInt(f[1]));
            v.put("name", f[2]);
            v.put("id", Integer.parseInt(f[3]));
            data.add(v);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("size", data.size());
        m.put("data", data);
        return Reply.json(m);
    }

    // getJpWordSentenceAll.jsp?level=: {data: words of the level}
    private static Reply levelWords(Req req) {
        int level = req.intParam("level", -1);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> w : words()) if ((int) w.get("level") == level) data.add(w);
        return Reply.json(Map.of("data", data));
    }

    private static Set<Integer> collectOf(String uid) {
        return COLLECT.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
    }

    // getWordCollect.jsp?userid=&type=query: {result "1", data: collected words}
    private static Reply collected(Req req) {
        if (req.param("userid").isEmpty() || "0".equals(req.param("userid"))) {
            return Reply.json(Map.of("result", "0", "data", List.of()));
        }
        List<Object> data = new ArrayList<>();
        for (int id : collectOf(req.param("userid"))) {
            Map<String, Object> w = word(id);
            if (w != null) data.add(w);
        }
        return Reply.json(Map.of("result", "1", "data", data));
    }

    // updateWordCollect.jsp?userid=&wordid=&type=add|del: result "1" when done
    private static Reply updateCollect(Req req) {
        String uid = req.param("userid");
        int id = req.intParam("wordid", -1);
        String type = req.param("type");
        if (uid.isEmpty() || "0".equals(uid) || word(id) == null || !("add".equals(type) || "del".equals(type))) {
            return Reply.json(Map.of("result", "0"));
        }
        if ("add".equals(type)) collectOf(uid).add(id);
        else collectOf(uid).remove(id);
        return Reply.json(Map.of("result", "1"));
    }

    // updateExamRecord.jsp, POST JSON {uid, lesson, testList[{LessonId, AnswerResut}]}:
    // {result 1, jiFen (1 per word answered right for the first time, added to the user's points), message}
    private static Reply upload(Req req) {
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.json(Map.of("result", 0, "jiFen", 0, "message", "bad body"));
        }
        String uid = body.has("uid") ? body.get("uid").getAsString() : "";
        if (uid.isEmpty() || "0".equals(uid) || !body.has("testList")) {
            return Reply.json(Map.of("result", 0, "jiFen", 0, "message", "no user or records"));
        }
        Map<Integer, Object[]> rec = RECORDS.computeIfAbsent(uid + " " + body.get("lesson").getAsString(),
                k -> new ConcurrentHashMap<>());
        String now = new Timestamp(System.currentTimeMillis()).toString();
        int points = 0;
        for (JsonElement e : body.getAsJsonArray("testList")) {
            JsonObject t = e.getAsJsonObject();
            int id = t.get("LessonId").getAsInt(), score = t.get("AnswerResut").getAsInt() == 1 ? 1 : 0;
            Object[] old = rec.put(id, new Object[]{score, now});
            StatsArea.answered(uid, body.get("lesson").getAsString(), t);
            if (score == 1 && (old == null || (int) old[0] == 0)) points++;
        }
        Accounts.User u = Accounts.byUid(StatsArea.num(uid));
        if (u != null) u.jifen += points;
        return Reply.json(Map.of("result", 1, "jiFen", points, "message", "success"));
    }

    // getExamDetail.jsp?uid=&lesson=: {dataRight, dataWrong: [{TestId, Score, TestTime}]}
    private static Reply history(Req req) {
        Map<Integer, Object[]> rec = RECORDS.getOrDefault(req.param("uid") + " " + req.param("lesson"), Map.of());
        List<Object> right = new ArrayList<>(), wrong = new ArrayList<>();
        rec.forEach((id, v) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TestId", id);
            m.put("Score", v[0]);
            m.put("TestTime", v[1]);
            ((int) v[0] == 1 ? right : wrong).add(m);
        });
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", 1);
        m.put("dataRight", right);
        m.put("dataWrong", wrong);
        return Reply.json(m);
    }

    // getJpWordToPDF.jsp?userid=&type=query (collected) | &ntype=N1.. (a level): {filePath}
    private static Reply pdfLink(Req req) {
        String name = "query".equals(req.param("type")) ? "c" + req.param("userid") : "l" + req.param("ntype");
        return Reply.json(Map.of("filePath", "http://ai." + req.domain + "/management/pdf/" + name + ".pdf"));
    }

    /** Words of a PDF name: c<uid> collected by uid, lN<n> level n, l<book> the book's level. */
    private static List<Map<String, Object>> pdfWords(String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (name.startsWith("c")) {
            for (int id : collectOf(name.substring(1))) {
                Map<String, Object> w = word(id);
                if (w != null) out.add(w);
            }
            return out;
        }
        String n = name.substring(1);
        int level = n.matches("N\\d+") ? Integer.parseInt(n.substring(1)) : -1;
        for (String[] b : bookLevels()) if (b[0].equals(n)) level = Integer.parseInt(b[1]);
        for (Map<String, Object> w : words()) if ((int) w.get("level") == level) out.add(w);
        return out;
    }

    private static List<String[]> bookLevels() {
        List<String[]> out = new ArrayList<>();
        for (String l : Data.lines("lessons/books.tsv")) {
            String[] f = l.split("\t");
            out.add(new String[]{f[3], f[4]});
        }
        return out;
    }

    // A one-page PDF: the word count and each word's id and reading key (ASCII only, Helvetica).
    private static Reply pdf(Req req) {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1).replace(".pdf", "");
        List<Map<String, Object>> list = pdfWords(name);
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL (Words: " + list.size() + ") Tj");
        // Each line gives only the word's id and level, never the word, its reading or its
        // meaning.
        for (Map<String, Object> w : list) text.append(" T* (").append(w.get("id")).append(" level ").append(w.get("level")).append(") Tj");
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return Reply.bytes(pdf.toString().getBytes(StandardCharsets.US_ASCII), "application/pdf");
    }
}
