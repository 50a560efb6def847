/*
 * Serves the home-page grids from tables under data/portal and data/oral. classes checks protocol
 * 10102 and an MD5 sign through OralArea.md5, and page() cuts out one page, counting from one. Its
 * picture links point at OralArea's /oral/pic/ route, which serves the s- and n-prefixed ids these
 * replies hand out.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home page's recommendation grids: micro lessons (class./getClass.iyuba, protocol 10102, sign
 * MD5(protocol + "class" + id), paged by pageNumber/pageCounts; icons under static3), news (apps./iyuba/titleApi.jsp,
 * paged by page/pageNum) from data/portal, and the oral-show series (cms./dataapi/jsp/getOralShow.jsp)
 * from data/oral/series.tsv.
 */
public final class PortalArea {
    private PortalArea() {
    }

    static void install(Routes r) {
        r.on("class", "/getClass.iyuba", PortalArea::classes)
                .on("apps", "/iyuba/titleApi.jsp", PortalArea::news)
                .on("cms", "/dataapi/jsp/getOralShow.jsp", PortalArea::series)
                .on("static3", "/resource/packIcon/*", PortalArea::icon);
    }

    // /resource/packIcon/c<id>.png: the icon of a micro lesson (classes.tsv), else 404.
    private static Reply icon(Req req) {
        for (String l : Data.lines("portal/classes.tsv")) {
            if (req.path.equals("/resource/packIcon/c" + l.split("\t")[0] + ".png")) return Reply.bytes(Data.bytes("oral/pic.png"), "image/png");
        }
        return Reply.status(404, "no icon " + req.path);
    }

    private static List<String[]> page(String file, int page, int size) {
        List<String[]> rows = new ArrayList<>();
        for (String l : Data.lines(file)) rows.add(l.split("\t"));
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? List.of() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static String pic(Req req, String id) {
        return "http://static0." + req.domain + "/oral/pic/" + id + ".png";
    }

    private static Reply classes(Req req) {
        if (!"10102".equals(req.param("protocol")) || !OralArea.md5("10102class" + req.param("id")).equals(req.param("sign"))) {
            return Reply.json(Map.of("result", "0"));
        }
        List<Object> list = new ArrayList<>();
        for (String[] f : page("portal/classes.tsv", req.intParam("pageNumber", 1), req.intParam("pageCounts", 20))) {
            list.add(Map.of("id", f[0], "name", f[1], "price", f[2], "pic", "c" + f[0]));
        }
        return Reply.json(Map.of("result", "1", "data", list));
    }

    private static Reply news(Req req) {
        List<Object> list = new ArrayList<>();
        for (String[] f : page("portal/news.tsv", req.intParam("page", 1), req.intParam("pageNum", 10))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("VoaId", f[0]);
            m.put("Category", f[1]);
            m.put("Title", f[2]);
            m.put("Title_cn", f[3]);
            m.put("DescCn", f[4]);
            m.put("Texts", f[5]);
            m.put("CreatTime", f[6]);
            m.put("HotFlg", f[7]);
            m.put("ReadCount", f[8]);
            m.put("Pic", pic(req, "n" + f[0]));
            m.put("Sound", "/" + f[0] + ".mp3");
            list.add(m);
        }
        return Reply.json(Map.of("total", String.valueOf(Data.lines("portal/news.tsv").size()), "data", list));
    }

    private static Reply series(Req req) {
        List<Object> list = new ArrayList<>();
        for (String l : Data.lines("oral/series.tsv")) {
            String[] f = l.split("\t");
            list.add(Map.of("id", f[0], "SeriesName", f[2], "DescCn", f[3], "KeyWords", f[4],
                    "UpdateTime", f[5], "HotFlg", f[6], "pic", pic(req, "s" + f[0])));
        }
        return Reply.json(Map.of("data", list));
    }
}
