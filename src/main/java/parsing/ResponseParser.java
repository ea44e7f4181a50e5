/*
 * Unwraps a Retrofit response body after null checks. All five public methods delegate to body, so
 * a change there affects every caller; the message is only checked and is never returned or used
 * otherwise.
 */
package parsing;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

/**
 * The callbacks' check before they pass a body on: the message must not be null, nor the body.
 * The five names do the same.
 */
public final class ResponseParser {

    public static <T> T body(String message, Response<T> response) {
        Intrinsics.checkNotNull(message);
        // Retrofit leaves body null for an unsuccessful HTTP status, so such a response throws
        // NullPointerException at the next check.
        T body = response.body();
        Intrinsics.checkNotNull(body);
        return body;
    }

    public static <T> T checkedBody(String message, Response<T> response) {
        return body(message, response);
    }

    public static <T> T requireBody(String message, Response<T> response) {
        return body(message, response);
    }

    public static <T> T getBody(String message, Response<T> response) {
        return body(message, response);
    }

    public static <T> T parse(String message, Response<T> response) {
        return body(message, response);
    }
}
