// Stand-in for the app's backend (the real server cannot be had): the outcome of one request to the stand-in
// server, written into the response envelope by StubServer.
package stubs.server;

import com.google.gson.JsonElement;

final class Reply {

    final String message;
    final JsonElement data;

    private Reply(String message, JsonElement data) {
        this.message = message;
        this.data = data;
    }

    static Reply ok(String message, JsonElement data) {
        return new Reply(message, data);
    }
}
