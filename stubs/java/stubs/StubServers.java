// Entry point of the replacement servers in stubs/: the status-page REST server
// (stubs.statuspage.StatusPageServer) and the sign-in stand-in (stubs.signin.SignInStub), on one
// port of 127.0.0.1. Not part of the app; the app's baseDomainPtr and accounts URL point here.
package stubs;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import stubs.signin.SignInStub;
import stubs.statuspage.StatusPageServer;

/**
 * Run: java -cp <classes>:gson-2.13.2.jar stubs.StubServers [port]   (or -Dstubs.port=..., default 8450).
 * Paths under /oauth/, /api/v1/ssokit/ and /ssokit/ go to the sign-in stand-in, all others to the
 * status-page server. Each start begins from the built-in seed data.
 */
public final class StubServers {
    private static HttpServer server;
    private static ExecutorService pool;

    private StubServers() {
    }

    /** Starts both servers on 127.0.0.1 (port 0 picks a free one) and returns the bound port. */
    public static synchronized int start(int port) {
        stop();
        SignInStub signIn = new SignInStub();
        StatusPageServer statusPages = new StatusPageServer(signIn);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", exchange -> {
            try {
                HttpCall call = new HttpCall(exchange);
                if (signIn.owns(call.path)) signIn.handle(call);
                else statusPages.handle(call);
            } catch (RuntimeException e) {
                byte[] bytes = HttpCall.error(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(500, bytes.length);
                exchange.getResponseBody().write(bytes);
            } finally {
                exchange.close();
            }
        });
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-servers");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
            pool = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubs.port", "8450"));
        int bound = start(port);
        System.out.println("Stub servers on http://127.0.0.1:" + bound + " (status pages and sign-in)");
        Thread.currentThread().join();
    }
}
