package stubserver;

/** Answers one request; the reply is computed from the request and the stored data. */
@FunctionalInterface
public interface Handler {
    Reply handle(Req req) throws Exception;
}
