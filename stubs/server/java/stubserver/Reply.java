/*
 * Holds a status, content type and body; every factory except status answers 200, with text as
 * UTF-8.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;

/** A reply: status, content type and body bytes. */
public final class Reply {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final int status;
    public final String type;
    public final byte[] body;

    public Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    public static Reply json(Object value) {
        return text(GSON.toJson(value), "application/json; charset=utf-8");
    }

    public static Reply xml(String xml) {
        return text(xml, "text/xml; charset=utf-8");
    }

    public static Reply text(String text, String type) {
        return new Reply(200, type, text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(byte[] data, String type) {
        return new Reply(200, type, data);
    }

    public static Reply status(int status, String message) {
        return new Reply(status, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
    }
}
