package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the app asks at start: its splash-ad entries (dev./getAdEntryAll.jsp, data/start/splash.txt
 * by appId and flag; no entry gives result "0") and the update check
 * (api./mobile/android/<app>/islatest.plain?currver=N against data/start/versions.txt: an older
 * currver gets "NO,<code>,<name>||<apk address>", otherwise "YES").
 */
public final class StartArea {
    private StartArea() {
    }

    static void install(Routes r) {
        r.on("dev", "/getAdEntryAll.jsp", StartArea::splash)
                .on("api", "/mobile/android/*", StartArea::latest);
    }

    private static Reply splash(Req req) {
        List<Object> out = new ArrayList<>();
        for (String line : Data.lines("start/splash.txt")) {
            String[] f = (line + " ").split("\\|", -1);
            if (f[0].trim().equals(req.param("appId")) && f[1].trim().equals(req.param("flag"))) {
                out.add(Map.of("result", "1", "data", Map.of("type", f[2].trim(),
                        "startuppic", f[3].trim(), "startuppic_Url", f[4].trim())));
            }
        }
        if (out.isEmpty()) out.add(Map.of("result", "0"));
        return Reply.json(out);
    }

    private static Reply latest(Req req) {
        String[] p = req.path.split("/");
        if (p.length != 5 || !p[4].equals("islatest.plain")) return Reply.status(404, "no such page");
        for (String line : Data.lines("start/versions.txt")) {
            String[] f = line.split("\\s*\\|\\s*");
            if (f[0].equals(p[3])) {
                int code = Integer.parseInt(f[1]);
                return Reply.text(req.intParam("currver", 0) < code ? "NO," + req.param("currver") + "," + f[2] + "||" + f[3] : "YES", "text/plain");
            }
        }
        return Reply.status(404, "unknown app " + p[3]);
    }
}
