package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: host, its first label (sub) and the rest with the port (domain, as the app's address
 * setting holds it), path, query + form parameters, raw body.
 */
public final class Req {
    public final String method, host, sub, domain, path, contentType;
    public final String clientIp;
    public final byte[] body;
    public final Map<String, String> params = new LinkedHashMap<>();

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        String h = ex.getRequestHeaders().getFirst("Host");
        h = h == null ? "" : h.toLowerCase();
        host = h.replaceFirst(":\\d+$", "");
        int dot = host.indexOf('.');
        sub = dot < 0 ? host : host.substring(0, dot);
        domain = h.substring(dot + 1);
        URI uri = ex.getRequestURI();
        // A path that starts with "//" parses as an authority: keep it as the path it is.
        String raw = uri.getScheme() == null && uri.getRawAuthority() != null ? "//" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
        path = raw == null || raw.isEmpty() ? "/" : decode(raw);
        clientIp = ex.getRemoteAddress().getAddress().getHostAddress();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = ct == null ? "" : ct;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        parse(ex.getRequestURI().getRawQuery());
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parse(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.putIfAbsent(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** URL-decodes once; text that is not valid percent-encoding stays as it is. */
    public static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** The parameter, or "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
