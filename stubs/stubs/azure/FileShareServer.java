// Stand-in (stubs/): the Azure Files service, which Azurite (the Azure Storage emulator that serves
// the blob accounts here) does not have. A small HTTP server on loopback for the file-share REST
// calls com.microsoft.azure:azure-storage makes for a file-share account (type 1): share and
// directory exists / create, directory listing, file create, put range, properties, download and
// delete. Paths are path-style, /<account>/<share>/<dir>.../<file>, as for Azurite; requests must be
// signed (SharedKey) with the account name the server was started for, else 403. Contents are kept
// in memory. Tests and the start command point the app at it through the system property
// azure.endpoints (";FileEndpoint=" + endpoint()).
package stubs.azure;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Serves Azure Files REST calls on loopback from an in-memory TreeMap keyed by path under the
 * account. One handler, synchronized on the instance, checks the Authorization prefix, decodes the
 * path and query, and then routes share and directory calls by restype and file calls by method
 * and comp. Every response goes through reply or send, which add a request id and version header,
 * plus ETag, Last-Modified and SMB headers when an entry is known.
 */
public final class FileShareServer {

    /** A share, a directory (data == null) or a file. */
    private static final class Entry {
        byte[] data;
        final boolean share;
        String etag = "\"0x" + Long.toHexString(System.nanoTime()) + "\"";
        String modified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));

        Entry(byte[] data, boolean share) {
            this.data = data;
            this.share = share;
        }

        void touch() {
            etag = "\"0x" + Long.toHexString(System.nanoTime()) + "\"";
            modified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
        }
    }

    private final String account;
    private final HttpServer server;
    /** Path under the account ("share", "share/dir", "share/dir/file") to its entry. */
    public final Map<String, Entry> entries = new TreeMap<>();

    public FileShareServer(String account, int port) throws IOException {
        this.account = account;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                reply(exchange, 500, "InternalError", null);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** The FileEndpoint of the account: http://127.0.0.1:port/account. */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + account;
    }

    /** The names of the files held under a share path ("share/dir"), for a test to read. */
    public synchronized java.util.List<String> files(String directory) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Map.Entry<String, Entry> e : entries.entrySet()) {
            if (e.getValue().data != null && parent(e.getKey()).equals(directory)) {
                names.add(e.getKey().substring(directory.length() + 1));
            }
        }
        return names;
    }

    public void stop() {
        server.stop(0);
    }

    private static String parent(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Only the prefix of the Authorization header is checked, and the signature after the
        // colon is ignored; the Azure service verifies the SharedKey signature and answers 403
        // when it does not match.
        if (auth == null || !auth.startsWith("SharedKey " + account + ":")) {
            reply(exchange, 403, "AuthenticationFailed", null);
            return;
        }
        String raw = exchange.getRequestURI().getRawPath();
        String prefix = "/" + account + "/";
        if (!raw.startsWith(prefix)) {
            reply(exchange, 400, "InvalidUri", null);
            return;
        }
        String path = java.net.URLDecoder.decode(raw.substring(prefix.length()), StandardCharsets.UTF_8);
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        String method = exchange.getRequestMethod();
        String restype = query.get("restype");
        String comp = query.get("comp");
        byte[] body = readAll(exchange.getRequestBody());
        Entry entry = entries.get(path);
        Headers headers = exchange.getRequestHeaders();

        if ("share".equals(restype) || "directory".equals(restype)) {
            boolean share = "share".equals(restype);
            if (method.equals("PUT")) {
                if (entry != null) {
                    reply(exchange, 409, share ? "ShareAlreadyExists" : "ResourceAlreadyExists", null);
                } else if (!share && !entries.containsKey(parent(path))) {
                    reply(exchange, 404, "ParentNotFound", null);
                } else {
                    entry = new Entry(null, share);
                    entries.put(path, entry);
                    reply(exchange, 201, null, entry);
                }
            } else if (entry == null || entry.data != null) {
                reply(exchange, 404, share ? "ShareNotFound" : "ResourceNotFound", null);
            } else if ("list".equals(comp)) {
                listing(exchange, path);
            } else if (method.equals("DELETE")) {
                String gone = path;
                // Deleting a directory here also removes everything beneath it, unlike Azure
                // Files, which refuses to delete a directory that is not empty.
                entries.keySet().removeIf(key -> key.equals(gone) || key.startsWith(gone + "/"));
                reply(exchange, 202, null, null);
            } else {
                reply(exchange, 200, null, entry);
            }
            return;
        }

        // a file
        if (method.equals("PUT") && comp == null) {
            Entry parentEntry = entries.get(parent(path));
            if (parentEntry == null || parentEntry.data != null) {
                reply(exchange, 404, "ParentNotFound", null);
                return;
            }
            long length = Long.parseLong(headers.getFirst("x-ms-content-length"));
            entry = new Entry(new byte[(int) length], false);
            entries.put(path, entry);
            reply(exchange, 201, null, entry);
            return;
        }
        if (entry == null || entry.data == null) {
            reply(exchange, 404, "ResourceNotFound", null);
            return;
        }
        if (method.equals("PUT") && "range".equals(comp)) {
            String range = headers.getFirst("x-ms-range");
            if (range == null) {
                range = headers.getFirst("Range");
            }
            String[] bounds = range.substring(range.indexOf('=') + 1).split("-");
            int start = Integer.parseInt(bounds[0].trim());
            int end = Integer.parseInt(bounds[1].trim());
            if (end >= entry.data.length) {
                reply(exchange, 416, "InvalidRange", null);
                return;
            }
            if ("clear".equalsIgnoreCase(headers.getFirst("x-ms-write"))) {
                Arrays.fill(entry.data, start, end + 1, (byte) 0);
            } else {
                System.arraycopy(body, 0, entry.data, start, Math.min(body.length, end - start + 1));
            }
            entry.touch();
            reply(exchange, 201, null, entry);
        } else if (method.equals("PUT")) {
            // properties or metadata
            String length = headers.getFirst("x-ms-content-length");
            if (length != null) {
                entry.data = Arrays.copyOf(entry.data, Integer.parseInt(length));
            }
            entry.touch();
            reply(exchange, 200, null, entry);
        } else if (method.equals("DELETE")) {
            entries.remove(path);
            reply(exchange, 202, null, null);
        } else if (method.equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(entry.data.length));
            exchange.getResponseHeaders().set("x-ms-type", "File");
            reply(exchange, 200, null, entry);
        } else {
            byte[] data = entry.data;
            int status = 200;
            String range = headers.getFirst("x-ms-range");
            if (range == null) {
                range = headers.getFirst("Range");
            }
            if (range != null) {
                String[] bounds = range.substring(range.indexOf('=') + 1).split("-");
                int start = Integer.parseInt(bounds[0].trim());
                int end = bounds.length > 1 && !bounds[1].isEmpty()
                        ? Math.min(Integer.parseInt(bounds[1].trim()), data.length - 1) : data.length - 1;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
                data = Arrays.copyOfRange(data, start, end + 1);
                status = 206;
            }
            exchange.getResponseHeaders().set("x-ms-type", "File");
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            send(exchange, status, entry, data);
        }
    }

    private void listing(HttpExchange exchange, String directory) throws IOException {
        int slash = directory.indexOf('/');
        String share = slash < 0 ? directory : directory.substring(0, slash);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<EnumerationResults ServiceEndpoint=\"").append(endpoint()).append("/\" ShareName=\"")
                .append(share).append("\" DirectoryPath=\"").append(slash < 0 ? "" : directory.substring(slash + 1))
                .append("\"><Entries>");
        // The listing ignores the prefix and maxresults query parameters and always returns
        // everything in one page with an empty NextMarker; the Azure service applies both and
        // splits large listings into pages.
        for (Map.Entry<String, Entry> e : entries.entrySet()) {
            if (!parent(e.getKey()).equals(directory)) {
                continue;
            }
            String name = e.getKey().substring(directory.length() + 1);
            if (e.getValue().data != null) {
                xml.append("<File><Name>").append(name).append("</Name><Properties><Content-Length>")
                        .append(e.getValue().data.length).append("</Content-Length></Properties></File>");
            } else {
                xml.append("<Directory><Name>").append(name).append("</Name><Properties /></Directory>");
            }
        }
        xml.append("</Entries><NextMarker /></EnumerationResults>");
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        send(exchange, 200, null, xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String errorCode, Entry entry) throws IOException {
        byte[] body = null;
        if (errorCode != null) {
            exchange.getResponseHeaders().set("x-ms-error-code", errorCode);
            if (!exchange.getRequestMethod().equals("HEAD")) {
                exchange.getResponseHeaders().set("Content-Type", "application/xml");
                body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><Error><Code>" + errorCode
                        + "</Code><Message>" + errorCode + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
            }
        }
        send(exchange, status, entry, body);
    }

    private static void send(HttpExchange exchange, int status, Entry entry, byte[] body) throws IOException {
        Headers out = exchange.getResponseHeaders();
        out.set("x-ms-request-id", UUID.randomUUID().toString());
        out.set("x-ms-version", "2019-02-02");
        if (entry != null) {
            out.set("ETag", entry.etag);
            out.set("Last-Modified", entry.modified);
            if (!entry.share) {
                // the SMB properties the service answers for files and directories
                String time = java.time.Instant.now().toString().replaceFirst("(\\.\\d+)?Z$", ".0000000Z");
                // The permission key, file id and parent id are the same fixed values for every
                // file and directory, while the Azure service reports a distinct id and permission
                // key for each one.
                out.set("x-ms-file-permission-key", "0");
                out.set("x-ms-file-attributes", entry.data == null ? "Directory" : "Archive");
                out.set("x-ms-file-creation-time", time);
                out.set("x-ms-file-last-write-time", time);
                out.set("x-ms-file-change-time", time);
                out.set("x-ms-file-id", "1");
                out.set("x-ms-file-parent-id", "0");
            }
        }
        boolean noBody = body == null || body.length == 0 || exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, noBody ? -1 : body.length);
        if (!noBody) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
