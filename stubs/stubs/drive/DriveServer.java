// Stand-in (stubs/): the Google Drive API v3 server (www.googleapis.com/drive/v3), which can't be
// reached here. A small HTTP server on loopback for the calls the app makes through the real
// google-api-services-drive client (app/cloud/GoogleDriveStorage): files.list with spaces and a query
// (name = '...', trashed = ..., 'id' in parents, joined by and/or/not and brackets), files.create and
// files.update with media (the client's resumable upload: the initiation, then the content PUT),
// files.get with alt=media (ranged, as the client's downloader asks), and files.delete. It keeps the
// files in memory, answers only requests that carry the account's OAuth token (Authorization:
// Bearer ...), and answers in the API's JSON. The app reaches it through the setting (system
// property) `drive.url` = url(), the client's root URL (app/vault/model/DriveServiceFactory).
package stubs.drive;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import stubs.loopback.LoopbackServer;

public final class DriveServer extends LoopbackServer {

    /** A stored file. */
    public static final class StoredFile {
        public final String id;
        public volatile String name;
        public volatile List<String> parents;
        public volatile String mimeType;
        public volatile byte[] content = new byte[0];
        public volatile boolean trashed;

        StoredFile(String id) {
            this.id = id;
        }
    }

    /** An upload begun by an initiation request and not yet complete. */
    private static final class UploadSession {
        final StoredFile target;
        final boolean create;
        final Map<?, ?> metadata;
        final String fields;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();

        UploadSession(StoredFile target, boolean create, Map<?, ?> metadata, String fields) {
            this.target = target;
            this.create = create;
            this.metadata = metadata;
            this.fields = fields;
        }
    }

    private static final Pattern CONTENT_RANGE = Pattern.compile("bytes (?:(\\d+)-(\\d+)|\\*)/(\\d+|\\*)");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final String accessToken;
    private final Gson gson = new Gson();
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final Map<String, UploadSession> uploads = new ConcurrentHashMap<>();

    /** Starts on 127.0.0.1 at the port (0 picks a free one), for the account with this OAuth token. */
    public DriveServer(int port, String accessToken) throws IOException {
        super(port);
        this.accessToken = accessToken;
    }

    /** The root URL the app's setting `drive.url` must name. */
    public String url() {
        return address() + "/";
    }

    /** The stored, untrashed files in the space ("appDataFolder" or "drive"): name to content. */
    public Map<String, byte[]> files(String space) {
        Map<String, byte[]> result = new LinkedHashMap<>();
        for (StoredFile file : files.values()) {
            if (!file.trashed && inSpace(file, space)) {
                result.put(file.name, file.content);
            }
        }
        return result;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        try {
            if (!bearer(exchange, accessToken)) {
                error(exchange, 401, "authError", "Invalid Credentials");
                return;
            }
            String method = exchange.getRequestMethod();
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if (override != null && method.equals("POST")) {
                method = override.toUpperCase();
            }
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            // The client gzips what it sends (Content-Encoding: gzip).
            String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
            byte[] body = read("gzip".equalsIgnoreCase(encoding)
                    ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody());
            if (path.equals("/upload/drive/v3/files") && query.containsKey("upload_id")) {
                uploadContent(exchange, query.get("upload_id"), body);
            } else if (path.equals("/upload/drive/v3/files") && method.equals("POST")) {
                startUpload(exchange, null, query, body);
            } else if (path.startsWith("/upload/drive/v3/files/") && method.equals("PATCH")) {
                startUpload(exchange, path.substring("/upload/drive/v3/files/".length()), query, body);
            } else if (path.equals("/drive/v3/files") && method.equals("GET")) {
                list(exchange, query);
            } else if (path.startsWith("/drive/v3/files/") && method.equals("GET")) {
                get(exchange, path.substring("/drive/v3/files/".length()), query);
            } else if (path.startsWith("/drive/v3/files/") && method.equals("DELETE")) {
                StoredFile removed = files.remove(path.substring("/drive/v3/files/".length()));
                if (removed == null) {
                    error(exchange, 404, "notFound", "File not found: " + path.substring("/drive/v3/files/".length()) + ".");
                } else {
                    send(exchange, 204, null, new byte[0], null);
                }
            } else {
                // Anything else gets 404 here, including a metadata-only files.update (PATCH on
                // /drive/v3/files/{id} without media), which Drive itself carries out.
                error(exchange, 404, "notFound", "Not Found: " + method + " " + path);
            }
        } catch (IllegalArgumentException e) {
            error(exchange, 400, "invalid", String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            error(exchange, 500, "backendError", String.valueOf(e));
        }
    }

    /**
     * Every match comes back in one answer with no nextPageToken, and pageSize, orderBy and fields
     * are ignored; Drive pages its list results.
     */
    private void list(HttpExchange exchange, Map<String, String> query) throws IOException {
        String spaces = query.getOrDefault("spaces", "drive");
        Query q = query.containsKey("q") ? new Query(query.get("q")) : null;
        List<Object> result = new ArrayList<>();
        List<StoredFile> all = new ArrayList<>(files.values());
        all.sort((a, b) -> a.id.compareTo(b.id));
        for (StoredFile file : all) {
            boolean inSpaces = false;
            for (String space : spaces.split(",")) {
                inSpaces |= inSpace(file, space.trim());
            }
            if (inSpaces && (q == null || q.matches(file))) {
                result.add(resource(file));
            }
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("kind", "drive#fileList");
        response.put("incompleteSearch", false);
        response.put("files", result);
        json(exchange, 200, response);
    }

    private void get(HttpExchange exchange, String id, Map<String, String> query) throws IOException {
        StoredFile file = files.get(id);
        if (file == null) {
            error(exchange, 404, "notFound", "File not found: " + id + ".");
            return;
        }
        if (!"media".equals(query.get("alt"))) {
            // The full resource is sent whatever the fields parameter asks for; Drive returns only
            // the requested fields.
            json(exchange, 200, resource(file));
            return;
        }
        byte[] content = file.content;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : RANGE.matcher(range);
        if (matcher != null && matcher.matches() && content.length > 0) {
            int first = Integer.parseInt(matcher.group(1));
            int last = matcher.group(2).isEmpty() ? content.length - 1
                    : (int) Math.min(Long.parseLong(matcher.group(2)), content.length - 1);
            if (first >= content.length) {
                error(exchange, 416, "requestedRangeNotSatisfiable", "Request range not satisfiable");
                return;
            }
            send(exchange, 206, "application/octet-stream", Arrays.copyOfRange(content, first, last + 1),
                    "bytes " + first + "-" + last + "/" + content.length);
            return;
        }
        send(exchange, 200, "application/octet-stream", content, null);
    }

    /** files.create (id null) or files.update with media: the resumable upload's initiation. */
    private void startUpload(HttpExchange exchange, String id, Map<String, String> query, byte[] body) throws IOException {
        // Anything but uploadType=resumable gets 400 here, while Drive also takes media and
        // multipart uploads.
        if (!"resumable".equals(query.get("uploadType"))) {
            throw new IllegalArgumentException("Only resumable uploads are taken here");
        }
        StoredFile target;
        if (id == null) {
            target = new StoredFile(UUID.randomUUID().toString().replace("-", ""));
        } else {
            target = files.get(id);
            if (target == null) {
                error(exchange, 404, "notFound", "File not found: " + id + ".");
                return;
            }
        }
        Map<?, ?> metadata = body.length == 0 ? Collections.emptyMap()
                : gson.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
        String contentType = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
        if (contentType != null && metadata.get("mimeType") == null) {
            Map<Object, Object> withType = new HashMap<>(metadata);
            withType.put("mimeType", contentType);
            metadata = withType;
        }
        String uploadId = UUID.randomUUID().toString();
        uploads.put(uploadId, new UploadSession(target, id == null, metadata, query.get("fields")));
        exchange.getResponseHeaders().set("Location", url() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
        send(exchange, 200, null, new byte[0], null);
    }

    /** A chunk (or all) of an upload's content; the last one stores the file. */
    private void uploadContent(HttpExchange exchange, String uploadId, byte[] body) throws IOException {
        UploadSession session = uploads.get(uploadId);
        if (session == null) {
            error(exchange, 404, "notFound", "No such upload session");
            return;
        }
        String contentRange = exchange.getRequestHeaders().getFirst("Content-Range");
        long total = body.length;
        if (contentRange != null) {
            Matcher matcher = CONTENT_RANGE.matcher(contentRange);
            if (!matcher.matches()) {
                throw new IllegalArgumentException("Bad Content-Range: " + contentRange);
            }
            if (matcher.group(1) != null && Long.parseLong(matcher.group(1)) != session.received.size()) {
                throw new IllegalArgumentException("Chunk does not start at " + session.received.size());
            }
            total = matcher.group(3).equals("*") ? -1 : Long.parseLong(matcher.group(3));
        }
        session.received.write(body);
        if (total < 0 || session.received.size() < total) {
            if (session.received.size() > 0) {
                exchange.getResponseHeaders().set("Range", "bytes=0-" + (session.received.size() - 1));
            }
            send(exchange, 308, null, new byte[0], null);
            return;
        }
        uploads.remove(uploadId);
        StoredFile file = session.target;
        // Only name and mimeType, plus parents on create, are taken from the metadata here; Drive
        // also applies its other writable fields, such as description or trashed.
        Object name = session.metadata.get("name");
        if (name != null) {
            file.name = String.valueOf(name);
        }
        Object mimeType = session.metadata.get("mimeType");
        if (mimeType != null) {
            file.mimeType = String.valueOf(mimeType);
        }
        if (session.create) {
            List<String> parents = new ArrayList<>();
            Object given = session.metadata.get("parents");
            if (given instanceof List) {
                for (Object parent : (List<?>) given) {
                    parents.add(String.valueOf(parent));
                }
            }
            // A file created without parents gets the alias "root" as its parent here, where Drive
            // reports the real ID of the root folder.
            file.parents = parents.isEmpty() ? Collections.singletonList("root") : parents;
        }
        file.content = session.received.toByteArray();
        files.put(file.id, file);
        // The stored fields of the session are never applied, so the answer always holds kind, id,
        // name, mimeType, parents and size, unlike Drive's partial responses.
        json(exchange, 200, resource(file));
    }

    private static boolean inSpace(StoredFile file, String space) {
        boolean appData = file.parents != null && file.parents.contains("appDataFolder");
        return space.equals("appDataFolder") ? appData : space.equals("drive") && !appData;
    }

    /**
     * The parents and size entries are always included, while a Drive list without fields gives
     * only kind, id, name and mimeType for each file.
     */
    private static Map<String, Object> resource(StoredFile file) {
        Map<String, Object> resource = new LinkedHashMap<>();
        resource.put("kind", "drive#file");
        resource.put("id", file.id);
        resource.put("name", file.name);
        resource.put("mimeType", file.mimeType);
        resource.put("parents", file.parents);
        resource.put("size", String.valueOf(file.content.length));
        return resource;
    }

    /**
     * The part of Drive's query language the app uses: name = / != 'text', trashed = true|false,
     * 'id' in parents, with and, or, not and brackets.
     */
    private static final class Query {
        private final String text;
        private int pos;

        Query(String text) {
            this.text = text;
        }

        boolean matches(StoredFile file) {
            pos = 0;
            boolean result = or(file);
            skip();
            if (pos != text.length()) {
                throw new IllegalArgumentException("Invalid Value: q at " + pos);
            }
            return result;
        }

        private boolean or(StoredFile file) {
            boolean result = and(file);
            while (word("or")) {
                result |= and(file);
            }
            return result;
        }

        private boolean and(StoredFile file) {
            boolean result = term(file);
            while (word("and")) {
                result &= term(file);
            }
            return result;
        }

        private boolean term(StoredFile file) {
            if (word("not")) {
                return !term(file);
            }
            skip();
            if (pos < text.length() && text.charAt(pos) == '(') {
                pos++;
                boolean result = or(file);
                expect(")");
                return result;
            }
            if (pos < text.length() && text.charAt(pos) == '\'') {
                String value = string();
                if (!word("in") || !word("parents")) {
                    throw new IllegalArgumentException("Invalid Value: q at " + pos);
                }
                return file.parents != null && file.parents.contains(value);
            }
            if (word("name")) {
                boolean equal = operator();
                return equal == string().equals(file.name);
            }
            if (word("trashed")) {
                boolean equal = operator();
                boolean value;
                if (word("true")) {
                    value = true;
                } else if (word("false")) {
                    value = false;
                } else {
                    throw new IllegalArgumentException("Invalid Value: q at " + pos);
                }
                return equal == (file.trashed == value);
            }
            // Any other field or operator, such as contains or mimeType, gets 400 here, though
            // Drive's query language accepts them.
            throw new IllegalArgumentException("Invalid Value: q at " + pos);
        }

        /** True for =, false for !=. */
        private boolean operator() {
            skip();
            if (text.startsWith("!=", pos)) {
                pos += 2;
                return false;
            }
            expect("=");
            return true;
        }

        private String string() {
            skip();
            expect("'");
            StringBuilder value = new StringBuilder();
            while (pos < text.length() && text.charAt(pos) != '\'') {
                char c = text.charAt(pos++);
                if (c == '\\' && pos < text.length()) {
                    c = text.charAt(pos++);
                }
                value.append(c);
            }
            expect("'");
            return value.toString();
        }

        private boolean word(String word) {
            skip();
            if (text.regionMatches(true, pos, word, 0, word.length())
                    && (pos + word.length() == text.length() || !Character.isLetterOrDigit(text.charAt(pos + word.length())))) {
                pos += word.length();
                return true;
            }
            return false;
        }

        private void expect(String token) {
            skip();
            if (!text.startsWith(token, pos)) {
                throw new IllegalArgumentException("Invalid Value: q at " + pos);
            }
            pos += token.length();
        }

        private void skip() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private void error(HttpExchange exchange, int status, String reason, String message) throws IOException {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("domain", "global");
        detail.put("reason", reason);
        detail.put("message", message);
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", status);
        error.put("message", message);
        error.put("errors", Collections.singletonList(detail));
        json(exchange, status, Collections.singletonMap("error", error));
    }

    private void json(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body, String contentRange) throws IOException {
        Map<String, String> headers = new HashMap<>();
        if (type != null) {
            headers.put("Content-Type", type);
        }
        if (contentRange != null) {
            headers.put("Content-Range", contentRange);
        }
        send(exchange, status, headers, body);
    }
}
