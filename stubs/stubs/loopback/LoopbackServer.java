// Stand-in plumbing (stubs/): the HTTP server on 127.0.0.1 under the replacement servers of the
// cloud services (stubs.dropbox.DropboxServer, stubs.drive.DriveServer): it listens, hands each
// request to the server's handle, and reads and writes bodies.
package stubs.loopback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;

public abstract class LoopbackServer {
    private final HttpServer http;

    /** Listens on 127.0.0.1 at the port (0 picks a free one). */
    protected LoopbackServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    protected abstract void handle(HttpExchange exchange) throws IOException;

    /** http://127.0.0.1:port, no trailing slash. */
    protected final String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Whether the request carries the OAuth bearer token. */
    protected static boolean bearer(HttpExchange exchange, String token) {
        return ("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"));
    }

    protected static byte[] read(InputStream in) throws IOException {
        try (InputStream body = in) {
            return body.readAllBytes();
        }
    }

    /** Answers with the status, the headers given (may be empty) and the body (none when empty). */
    protected static void send(HttpExchange exchange, int status, Map<String, String> headers, byte[] body) throws IOException {
        headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
