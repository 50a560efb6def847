package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * The app's server replacement: one JDK HttpServer on 127.0.0.1 that dispatches on the Host
 * header's first label ({@code <sub>.<domain>}) and the path to the handlers each app area
 * installs. State lives in memory and starts empty on every start().
 */
public final class StubServer {
    /** One installer per app area; an area adds its endpoints in its own class. */
    private static final List<Consumer<Routes>> AREAS = List.of(AccountArea::install, OralArea::install, LessonsArea::install, VipArea::install, StatsArea::install, WordsArea::install, ListeningArea::install, StartArea::install, PortalArea::install);

    private static HttpServer server;
    private static ExecutorService pool;
    private static Routes routes;

    private StubServer() {
    }

    /** Starts on a free port (or returns the running server's port). */
    public static int start() throws IOException {
        return start(0);
    }

    public static synchronized int start(int port) throws IOException {
        if (server != null) return port();
        Accounts.clear();
        Routes r = new Routes();
        AREAS.forEach(a -> a.accept(r));
        routes = r;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::serve);
        pool = Executors.newCachedThreadPool(job -> {
            Thread t = new Thread(job, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
        return port();
    }

    public static synchronized int port() {
        if (server == null) throw new IllegalStateException("stub server not started");
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        Accounts.clear();
    }

    private static void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex);
            Handler h = routes.find(req.sub, req.path);
            reply = h == null ? Reply.status(404, "no endpoint for " + req.host + req.path) : h.handle(req);
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Runs the server in the foreground: {@code StubServer [port]}. */
    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on 127.0.0.1:" + port + " (address setting: domain.example:" + port + ")");
        Thread.currentThread().join();
    }
}
