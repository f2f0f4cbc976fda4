// Stand-in (stubs/): the app's backend, which can't be reached here. A small HTTP server on
// loopback for the calls the app makes: the Firebase callable functions recovery_email,
// forgot_password, get_user_key and failed_login_attempts_notification (POST {"data": {...}},
// answer {"result": ...} or {"error": {"status", "message"}}), and the form posts
// subscribe_user.php and reportbug.php. The e-mails it would send are written to an outbox folder.
package stubs.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {

    /** What the backend knows of an account: its recovery e-mail and the data key it was given. */
    public static final class AccountRecord {
        public final String email;
        public final String encryptionKey;

        AccountRecord(String email, String encryptionKey) {
            this.email = email;
            this.encryptionKey = encryptionKey;
        }
    }

    private static final class ResetRequest {
        final String accountId;
        final String code;

        ResetRequest(String accountId, String code) {
            this.accountId = accountId;
            this.code = code;
        }
    }

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    public final Map<String, AccountRecord> accounts = new ConcurrentHashMap<>();
    public final List<Map<String, String>> subscriptions = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> bugReports = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, ResetRequest> resetRequests = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final File outbox;
    private final HttpServer server;

    /** Starts on 127.0.0.1 at the port (0 picks a free one); e-mails go to the outbox folder. */
    public BackendServer(int port, File outbox) throws IOException {
        this.outbox = outbox;
        outbox.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app's setting `backend.url` must name. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The e-mails written so far, oldest first. */
    public List<String> outboxMails() throws IOException {
        File[] files = outbox.listFiles();
        List<String> mails = new ArrayList<>();
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File file : files) {
                mails.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        }
        return mails;
    }

    /**
     * Any HTTP method is taken here and no Authorization header is checked, while Firebase
     * callable functions are called only with POST.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        try {
            if (path.endsWith(".php")) {
                Map<String, String> form = parseForm(body);
                (path.endsWith("subscribe_user.php") ? subscriptions : bugReports).add(form);
                send(exchange, 200, "{\"status\":\"ok\"}");
                return;
            }
            Map<?, ?> request = gson.fromJson(body, Map.class);
            Map<?, ?> data = request == null || !(request.get("data") instanceof Map)
                    ? Collections.emptyMap() : (Map<?, ?>) request.get("data");
            switch (path.substring(path.lastIndexOf('/') + 1)) {
                case "recovery_email":
                    result(exchange, recoveryEmail(data));
                    break;
                case "forgot_password":
                    result(exchange, forgotPassword(data));
                    break;
                case "get_user_key":
                    result(exchange, getUserKey(data));
                    break;
                case "failed_login_attempts_notification":
                    result(exchange, failedLoginNotification(data));
                    break;
                default:
                    error(exchange, 404, "NOT_FOUND", "No such function: " + path);
            }
        } catch (BackendError e) {
            error(exchange, e.httpStatus, e.status, e.getMessage());
        }
    }

    private Object recoveryEmail(Map<?, ?> data) throws BackendError {
        String accountId = required(data, "account_id");
        String email = required(data, "email");
        accounts.put(accountId, new AccountRecord(email, string(data, "encryption_key")));
        mail(email, "Recovery e-mail set", "This address is now the recovery e-mail of account " + accountId + ".");
        return "ok";
    }

    private Object forgotPassword(Map<?, ?> data) throws BackendError {
        String accountId = required(data, "account_id");
        String email = required(data, "email");
        AccountRecord account = accounts.get(accountId);
        if (account == null || !email.equalsIgnoreCase(account.email)) {
            throw new BackendError(404, "NOT_FOUND", "No account with this recovery e-mail");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        String requestId = UUID.randomUUID().toString();
        resetRequests.put(requestId, new ResetRequest(accountId, code.toString()));
        mail(email, "Reset your master password", "Your reset code: " + code);
        return requestId;
    }

    private Object getUserKey(Map<?, ?> data) throws BackendError {
        String accountId = required(data, "account_id");
        String email = required(data, "email");
        ResetRequest request = resetRequests.get(required(data, "request_id"));
        AccountRecord account = accounts.get(accountId);
        if (request == null || account == null || !request.accountId.equals(accountId)
                || !email.equalsIgnoreCase(account.email) || !request.code.equals(string(data, "code"))) {
            throw new BackendError(403, "PERMISSION_DENIED", "Wrong code");
        }
        resetRequests.remove(required(data, "request_id"));
        return account.encryptionKey;
    }

    private Object failedLoginNotification(Map<?, ?> data) throws BackendError {
        String email = required(data, "email");
        mail(email, "Failed log-in attempts", "There were repeated failed attempts to open account "
                + string(data, "account_id") + " on " + string(data, "local_date") + ".");
        return "ok";
    }

    private void mail(String to, String subject, String text) {
        String name = String.format("%013d-%s.txt", System.currentTimeMillis(), UUID.randomUUID());
        String mail = "To: " + to + "\nSubject: " + subject + "\n\n" + text + "\n";
        try {
            Files.write(new File(outbox, name).toPath(), mail.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String string(Map<?, ?> data, String key) {
        Object value = data.get(key);
        return value == null ? null : String.valueOf(value);
    }

    private static String required(Map<?, ?> data, String key) throws BackendError {
        String value = string(data, key);
        if (value == null || value.isEmpty()) {
            throw new BackendError(400, "INVALID_ARGUMENT", "Missing " + key);
        }
        return value;
    }

    private void result(HttpExchange exchange, Object result) throws IOException {
        send(exchange, 200, gson.toJson(Collections.singletonMap("result", result)));
    }

    private void error(HttpExchange exchange, int httpStatus, String status, String message) throws IOException {
        Map<String, String> error = new LinkedHashMap<>();
        error.put("status", status);
        error.put("message", message);
        send(exchange, httpStatus, gson.toJson(Collections.singletonMap("error", error)));
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static final class BackendError extends Exception {
        final int httpStatus;
        final String status;

        BackendError(int httpStatus, String status, String message) {
            super(message);
            this.httpStatus = httpStatus;
            this.status = status;
        }
    }
}
