/*
 * checkedBody does all the work; validateAndGetBody and validate only forward to it.
 * checkNotNullParameter throws when call or response is null and uses callName or responseName in
 * its message. checkNotNull throws on a null body, so a caller either gets a body or an exception.
 */
package validation;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The callbacks' first step in onResponse: checks the parameters and returns the body, which
 * must not be null (Retrofit gives none for an HTTP error status). The three names do the same.
 */
public final class CallValidator {

    public static <T> T checkedBody(Call<T> call, String callName, Response<T> response, String responseName) {
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(response, responseName);
        T body = response.body();
        Intrinsics.checkNotNull(body);
        return body;
    }

    public static <T> T validateAndGetBody(Call<T> call, String callName, Response<T> response, String responseName) {
        return checkedBody(call, callName, response, responseName);
    }

    public static <T> T validate(Call<T> call, String callName, Response<T> response, String responseName) {
        return checkedBody(call, callName, response, responseName);
    }
}
