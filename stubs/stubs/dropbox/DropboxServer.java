// Stand-in (stubs/): Dropbox's API servers (api.dropboxapi.com / content.dropboxapi.com), which
// can't be reached here. A small HTTP server on loopback for the API v2 calls the app makes through
// the real dropbox-core-sdk: files/list_folder, files/upload, files/download, files/delete_v2
// (app/cloud/DropboxStorage) and users/get_current_account (app/vault/model/SaveDropboxAccountInfo).
// It keeps one account (its e-mail) and its files in memory, answers only requests that
// carry the account's access token (Authorization: Bearer ...), and answers in the API's JSON
// (metadata, the Dropbox-API-Result header of downloads, 409 route errors such as not_found).
// The app reaches it through the setting (system property) `dropbox.url` = url()
// (utils.ComparisonUtils.createClientConfig).
package stubs.dropbox;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.stream.Collectors;

import stubs.loopback.LoopbackServer;

public final class DropboxServer extends LoopbackServer {

    /** A stored file: its path as uploaded, its bytes, id, revision and time. */
    private record StoredFile(String pathDisplay, byte[] content, String id, String rev, long modified) {
    }

    private final String accessToken;
    private final String email;
    private final Gson gson = new Gson();
    /** Files by lower-case path (Dropbox paths are case-insensitive). */
    private final Map<String, StoredFile> files = Collections.synchronizedMap(new TreeMap<>());
    private long revision;
    private long ids;

    /** Starts on 127.0.0.1 at the port (0 picks a free one), for the account with this token. */
    public DropboxServer(int port, String accessToken) throws IOException {
        this(port, accessToken, accessToken + "@example.org");
    }

    /** Starts on 127.0.0.1 at the port (0 picks a free one), for the account with this token and e-mail. */
    public DropboxServer(int port, String accessToken, String email) throws IOException {
        super(port);
        this.accessToken = accessToken;
        this.email = email;
    }

    /** The address the app's setting `dropbox.url` must name. */
    public String url() {
        return address();
    }

    /** The stored files by path (as uploaded), sorted. */
    public Map<String, byte[]> files() {
        synchronized (files) {
            return files.values().stream().collect(Collectors.toMap(file -> file.pathDisplay, file -> file.content, (a, b) -> b, TreeMap::new));
        }
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        try {
            if (!bearer(exchange, accessToken)) {
                sendError(exchange, 401, "invalid_access_token", Collections.singletonMap(".tag", "invalid_access_token"));
                return;
            }
            byte[] body = read(exchange.getRequestBody());
            String route = exchange.getRequestURI().getPath();
            switch (route) {
                case "/2/files/list_folder":
                    listFolder(exchange, json(new String(body, StandardCharsets.UTF_8)));
                    break;
                case "/2/files/upload":
                    upload(exchange, json(exchange.getRequestHeaders().getFirst("Dropbox-API-Arg")), body);
                    break;
                case "/2/files/download":
                    download(exchange, json(exchange.getRequestHeaders().getFirst("Dropbox-API-Arg")));
                    break;
                case "/2/files/delete_v2":
                    delete(exchange, json(new String(body, StandardCharsets.UTF_8)));
                    break;
                case "/2/users/get_current_account":
                    sendJson(exchange, currentAccount());
                    break;
                default:
                    send(exchange, 400, "text/plain", ("Unknown API function: " + route).getBytes(StandardCharsets.UTF_8), null);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private void listFolder(HttpExchange exchange, Map<?, ?> arg) throws IOException {
        String folder = lower(path(arg));
        List<Object> entries = new ArrayList<>();
        synchronized (files) {
            for (Map.Entry<String, StoredFile> entry : files.entrySet()) {
                String parent = entry.getKey().substring(0, entry.getKey().lastIndexOf('/'));
                if (parent.equals(folder)) {
                    entries.add(metadata(entry.getValue(), true));
                }
            }
        }
        // Folders exist here only through files stored directly in them. A folder with no files,
        // or with only subfolders, gives not_found, where Dropbox would list an existing empty
        // folder as empty. Subfolders are never returned as entries.
        if (!folder.isEmpty() && entries.isEmpty()) {
            sendError(exchange, 409, "path/not_found/", lookupError("path"));
            return;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("entries", entries);
        // Arguments such as recursive and limit are not read. Every answer holds the whole folder
        // at once, has_more is always false, and the cursor cannot be continued because no
        // list_folder/continue route exists.
        result.put("cursor", "cursor-" + revision);
        result.put("has_more", false);
        sendJson(exchange, result);
    }

    private void upload(HttpExchange exchange, Map<?, ?> arg, byte[] content) throws IOException {
        String path = path(arg);
        Object mode = arg.get("mode");
        String modeTag = mode instanceof Map ? String.valueOf(((Map<?, ?>) mode).get(".tag")) : String.valueOf(mode);
        StoredFile stored;
        synchronized (files) {
            StoredFile existing = files.get(lower(path));
            // Only the mode tag is read; autorename, the rev of an update mode and strict_conflict
            // are ignored. Any mode other than overwrite therefore fails on an existing file whose
            // bytes differ, and no renamed copy is made.
            if (existing != null && !"overwrite".equals(modeTag) && !java.util.Arrays.equals(existing.content, content)) {
                Map<String, Object> reason = new LinkedHashMap<>();
                reason.put(".tag", "conflict");
                reason.put("conflict", Collections.singletonMap(".tag", "file"));
                Map<String, Object> pathError = new LinkedHashMap<>();
                pathError.put("reason", reason);
                pathError.put("upload_session_id", "session-" + revision);
                Map<String, Object> error = new LinkedHashMap<>();
                error.put(".tag", "path");
                error.put("path", pathError);
                sendError(exchange, 409, "path/conflict/file/", error);
                return;
            }
            String id = existing != null ? existing.id : "id:stub" + (++ids);
            // The client_modified argument of the upload is ignored, so both times in the metadata
            // are the moment the upload reached this host.
            stored = new StoredFile(path, content, id, String.format("%09x", ++revision), System.currentTimeMillis());
            files.put(lower(path), stored);
        }
        sendJson(exchange, metadata(stored, false));
    }

    private void download(HttpExchange exchange, Map<?, ?> arg) throws IOException {
        StoredFile file = files.get(lower(path(arg)));
        if (file == null) {
            sendError(exchange, 409, "path/not_found/", lookupError("path"));
            return;
        }
        send(exchange, 200, "application/octet-stream", file.content, gson.toJson(metadata(file, false)));
    }

    private void delete(HttpExchange exchange, Map<?, ?> arg) throws IOException {
        // Only stored files are removed. A folder path gives not_found here, where Dropbox would
        // delete the folder with everything in it.
        StoredFile file = files.remove(lower(path(arg)));
        if (file == null) {
            sendError(exchange, 409, "path_lookup/not_found/", lookupError("path_lookup"));
            return;
        }
        sendJson(exchange, Collections.singletonMap("metadata", metadata(file, true)));
    }

    /** The token's account as a FullAccount (a basic personal account, named after its e-mail). */
    private Map<String, Object> currentAccount() {
        String user = email.substring(0, Math.max(0, email.indexOf('@')));
        Map<String, Object> name = new LinkedHashMap<>();
        name.put("given_name", user);
        name.put("surname", "");
        name.put("familiar_name", user);
        name.put("display_name", user);
        name.put("abbreviated_name", user.isEmpty() ? "" : user.substring(0, 1).toUpperCase(Locale.ROOT));
        Map<String, Object> root = new LinkedHashMap<>();
        root.put(".tag", "user");
        root.put("root_namespace_id", "1");
        root.put("home_namespace_id", "1");
        // Unlike a real account, the id is derived from the token's hashCode, so another token
        // gives another id. Country, locale, account type and referral link are fixed values.
        Map<String, Object> account = new LinkedHashMap<>();
        // Account ids are 40 characters: "dbid:" and 35 more.
        account.put("account_id", String.format("dbid:%35s", Integer.toHexString(accessToken.hashCode())).replace(' ', 'A'));
        account.put("name", name);
        account.put("email", email);
        account.put("email_verified", true);
        account.put("disabled", false);
        account.put("locale", "en");
        account.put("referral_link", "https://db.tt/stub");
        account.put("is_paired", false);
        account.put("account_type", Collections.singletonMap(".tag", "basic"));
        account.put("root_info", root);
        account.put("country", "US");
        return account;
    }

    private static Map<String, Object> lookupError(String tag) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put(".tag", tag);
        error.put(tag, Collections.singletonMap(".tag", "not_found"));
        return error;
    }

    private Map<String, Object> metadata(StoredFile file, boolean tagged) {
        Map<String, Object> metadata = new LinkedHashMap<>();
        if (tagged) {
            metadata.put(".tag", "file");
        }
        String name = file.pathDisplay.substring(file.pathDisplay.lastIndexOf('/') + 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = format.format(new Date(file.modified));
        metadata.put("name", name);
        metadata.put("id", file.id);
        metadata.put("client_modified", time);
        metadata.put("server_modified", time);
        metadata.put("rev", file.rev);
        metadata.put("size", file.content.length);
        metadata.put("path_lower", lower(file.pathDisplay));
        metadata.put("path_display", file.pathDisplay);
        metadata.put("content_hash", contentHash(file.content));
        return metadata;
    }

    /** Dropbox's content hash: SHA-256 over the SHA-256 of each 4 MiB block. */
    private static String contentHash(byte[] content) {
        try {
            MessageDigest overall = MessageDigest.getInstance("SHA-256");
            for (int start = 0; start < content.length; start += 4 << 20) {
                MessageDigest block = MessageDigest.getInstance("SHA-256");
                block.update(content, start, Math.min(4 << 20, content.length - start));
                overall.update(block.digest());
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : overall.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String path(Map<?, ?> arg) {
        Object path = arg.get("path");
        if (!(path instanceof String)) {
            throw new IllegalArgumentException("Missing path");
        }
        String value = (String) path;
        // Only slash paths are accepted. Dropbox's id: and ns: path forms fail here with a
        // plain-text 400 from handle instead of resolving to a file.
        if (!value.isEmpty() && !value.startsWith("/")) {
            throw new IllegalArgumentException("Path must start with /: " + value);
        }
        return value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
    }

    private static String lower(String path) {
        return path.toLowerCase(Locale.ROOT);
    }

    private Map<?, ?> json(String text) {
        Map<?, ?> map = text == null ? null : gson.fromJson(text, Map.class);
        if (map == null) {
            throw new IllegalArgumentException("Missing argument");
        }
        return map;
    }

    private void sendError(HttpExchange exchange, int status, String summary, Object error) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error_summary", summary);
        body.put("error", error);
        send(exchange, status, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    private void sendJson(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body, String apiResult) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", type);
        headers.put("X-Dropbox-Request-Id", Long.toHexString(System.nanoTime()));
        if (apiResult != null) {
            headers.put("Dropbox-API-Result", apiResult);
        }
        send(exchange, status, headers, body);
    }
}
