package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * (sub, path) -> handler. sub null matches any host; a path ending in '*' is a prefix.
 * A sub-specific route beats an any-host one, exact beats prefix, a longer prefix beats a shorter.
 * APIs such as the user-centre paths /v2/api* dispatch further on the "protocol" parameter.
 */
public final class Routes {
    private final List<Object[]> list = new ArrayList<>();
    private final Map<String, Map<String, Handler>> protocols = new HashMap<>();

    public Routes on(String sub, String path, Handler h) {
        list.add(new Object[]{sub, path, h});
        return this;
    }

    /** A protocol of the user-centre API (/v2/api...?protocol=N). */
    public Routes protocol(String protocol, Handler h) {
        return protocol(null, "/v2/api*", protocol, h);
    }

    /** A protocol of the API at (sub, path) that dispatches on the "protocol" parameter. */
    public Routes protocol(String sub, String path, String protocol, Handler h) {
        Map<String, Handler> codes = protocols.get(sub + " " + path);
        if (codes == null) {
            Map<String, Handler> m = codes = new HashMap<>();
            protocols.put(sub + " " + path, m);
            on(sub, path, req -> {
                Handler x = m.get(req.param("protocol"));
                return x == null ? Reply.status(404, "unknown protocol " + req.param("protocol")) : x.handle(req);
            });
        }
        codes.put(protocol, h);
        return this;
    }

    Handler find(String sub, String path) {
        Handler best = null;
        int bestScore = -1;
        for (Object[] r : list) {
            String s = (String) r[0], p = (String) r[1];
            if (s != null && !s.equalsIgnoreCase(sub)) continue;
            boolean prefix = p.endsWith("*");
            String stem = prefix ? p.substring(0, p.length() - 1) : p;
            if (prefix ? !path.startsWith(stem) : !path.equals(stem)) continue;
            int score = (s != null ? 1 << 20 : 0) + (prefix ? 0 : 1 << 19) + stem.length();
            if (score > bestScore) {
                bestScore = score;
                best = (Handler) r[2];
            }
        }
        return best;
    }
}
