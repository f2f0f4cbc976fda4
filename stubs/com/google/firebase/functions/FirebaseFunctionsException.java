// Stand-in (stubs/): Firebase Functions' call failure (FirebaseFunctionsException), carrying the
// backend's error: its status as the code, its message, and its details.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

import java.util.Map;

/**
 * A call failure holding a code, message and details, built from a backend reply by fromResponse.
 */
public class FirebaseFunctionsException extends FirebaseException {

    public enum Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS,
        PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE,
        UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED
    }

    private final Code code;
    private final Object details;

    public FirebaseFunctionsException(String message, Code code, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    public Code getCode() {
        return code;
    }

    public Object getDetails() {
        return details;
    }

    /** Reads {"status", "message", "details"} from the response's "error"; else uses the HTTP status. */
    static FirebaseFunctionsException fromResponse(int httpStatus, Object error, String body) {
        // Unlike the library, 400, 409, 429, 501, 503 and 504 get no codes of their own here,
        // falling to UNKNOWN or INTERNAL.
        Code code = httpStatus == 200 ? Code.OK : httpStatus == 404 ? Code.NOT_FOUND
                : httpStatus == 401 ? Code.UNAUTHENTICATED : httpStatus == 403 ? Code.PERMISSION_DENIED
                : httpStatus >= 500 ? Code.INTERNAL : Code.UNKNOWN;
        String message = body.isEmpty() ? "HTTP " + httpStatus : body;
        Object details = null;
        if (error instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) error;
            Object status = map.get("status");
            if (status instanceof String) {
                try {
                    code = Code.valueOf((String) status);
                } catch (IllegalArgumentException unknown) {
                    code = Code.INTERNAL;
                }
            }
            if (map.get("message") instanceof String) {
                message = (String) map.get("message");
            }
            details = map.get("details");
        } else if (error instanceof String) {
            message = (String) error;
        }
        if (code == Code.OK) {
            code = Code.INTERNAL;
        }
        return new FirebaseFunctionsException(message, code, details);
    }
}
