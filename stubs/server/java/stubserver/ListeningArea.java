package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listening tests: the past-paper list (getJpExam), one paper's titles with answers, explanations
 * and transcript (getNTestDetail), and the title audio. Data under data/listening.
 */
final class ListeningArea {
    /** Collected lessons by user id, in the order collected: "source/voaid" -> row. */
    private static final Map<String, Map<String, Map<String, String>>> COLLECT = new ConcurrentHashMap<>();

    private ListeningArea() {
    }

    static void install(Routes r) {
        r.on("ai", "/japanapi/getJpExam.jsp", ListeningArea::exams)
                .on("m", "/jlpt1/getNTestDetail.jsp", ListeningArea::detail)
                .on("static2", "/sounds/6/*", ListeningArea::sound)
                .on("apps", "/iyuba/getCollect_wx.jsp", ListeningArea::collected)
                .on("apps", "/voa/updateCollect_wx.jsp", ListeningArea::collect);
    }

    private static JsonObject papers() {
        return JsonParser.parseString(new String(Data.bytes("listening/papers.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // appid -> result 200 and every paper (Exam: id, examId, examName).
    private static Reply exams(Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 200);
        o.add("data", papers().get("exams"));
        return Reply.text(o.toString(), "application/json; charset=utf-8");
    }

    // id: a paper id or a title number (its first 6 digits name the paper) -> that paper's items.
    private static Reply detail(Req req) {
        String id = req.param("id").trim();
        JsonObject details = papers().getAsJsonObject("details");
        String paper = id.length() >= 6 ? id.substring(0, 6) : id;
        if (!details.has(paper)) return Reply.json(Map.of("itemNum", 0, "itemList", new Object[0]));
        return Reply.text(details.get(paper).toString(), "application/json; charset=utf-8");
    }

    // /sounds/6/<paper>/<file>: the title audio.
    private static Reply sound(Req req) {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        if (!name.matches("[0-9]+\\.wav") || !Data.file("listening/sounds/" + name).toFile().exists()) return Reply.status(404, "no such audio");
        return Reply.bytes(Data.bytes("listening/sounds/" + name), "audio/wav");
    }

    // userId, pageNumber, pageCounts -> result 200 and that page of the user's collected lessons.
    private static Reply collected(Req req) {
        List<Map<String, String>> all = new ArrayList<>(COLLECT.getOrDefault(req.param("userId"), Map.of()).values());
        int size = Math.max(1, req.intParam("pageCounts", 10)), from = (Math.max(1, req.intParam("pageNumber", 1)) - 1) * size;
        List<Map<String, String>> page = from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
        return Reply.json(Map.of("result", "200", "data", page));
    }

    // userId, voaId, topic (book name, e.g. jp1), type: "del" removes the lesson, anything else adds it.
    private static synchronized Reply collect(Req req) {
        String uid = req.param("userId"), voaId = req.param("voaId"), source = "";
        if (uid.isEmpty() || Accounts.byUid(req.intParam("userId", -1)) == null) return Reply.json(Map.of("result", "0", "msg", "no user"));
        for (String l : Data.lines("lessons/books.tsv")) {
            String[] f = l.split("\t");
            if (f.length > 3 && f[3].equals(req.param("topic"))) source = f[1];
        }
        Map<String, Map<String, String>> mine = COLLECT.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        if ("del".equals(req.param("type"))) {
            mine.remove(source + "/" + voaId);
        } else {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("voaid", voaId);
            row.put("source", source);
            row.put("content", "");
            row.put("contentcn", "");
            row.put("sound", "");
            mine.put(source + "/" + voaId, row);
        }
        return Reply.json(Map.of("result", "200", "type", req.param("type"), "msg", "ok"));
    }
}
