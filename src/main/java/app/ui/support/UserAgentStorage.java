/*
 * Persists one user-agent record as JSON text under the key "AGENT" in the private preferences
 * file "PREF_UTILS", using a shared Gson instance. The static initializer opens the preferences
 * and a single editor once, from the application instance, before either method can run. Loading
 * parses the stored text as exactly one JSON document and maps it to the record. Saving serializes
 * the record and applies the write, which reaches disk asynchronously.
 */
package app.ui.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.draberia.agent.DrabeRiaAgentApp;
import com.draberia.agent.data.vos.UserAgentDataVO;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

public final class UserAgentStorage {

    public static final Gson gson = new Gson();

    public static final SharedPreferences prefs;

    /**
     * Every save goes through this one editor, and each put is made durable by apply.
     */
    public static final SharedPreferences.Editor prefsEditor;

    static {
        // If no application instance is set yet, one is created here so the preferences lookup has
        // a context.
        if (DrabeRiaAgentApp.instance == null) {
            DrabeRiaAgentApp.instance = new DrabeRiaAgentApp();
        }
        Context context = DrabeRiaAgentApp.instance;
        prefs = context.getSharedPreferences("PREF_UTILS", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    public static UserAgentDataVO loadUserAgent() {
        // A missing entry yields the empty string, which is read as an empty document and gives a
        // null result.
        String json = prefs.getString("AGENT", "");
        Object agent = null;
        if (json != null) {
            JsonReader reader = new JsonReader(new StringReader(json));
            // The prior leniency is recorded so the finally block can restore it, while the read
            // itself runs lenient.
            reader.setLenient(false);
            boolean lenient = reader.isLenient();
            reader.setLenient(true);
            try {
                // This stays true only until peek succeeds. An EOFException before any token
                // therefore means no document and a null agent, while one after it means truncated
                // JSON.
                boolean empty = true;
                try {
                    reader.peek();
                    empty = false;
                    agent = gson.getAdapter(TypeToken.get(UserAgentDataVO.class)).read(reader);
                } catch (EOFException e) {
                    // an empty document reads as null
                    if (!empty) {
                        throw new JsonSyntaxException(e);
                    }
                }
            } catch (IllegalStateException e) {
                // State errors and I/O errors are rethrown as unchecked JsonSyntaxException, and
                // assertion errors are rethrown with added text.
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
            } finally {
                reader.setLenient(lenient);
            }
            // The trailing-token check runs only after a value was read. Text such as {"a":1}
            // {"b":2} fails here because a second value remains.
            if (agent != null) {
                try {
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // Primitives.wrap returns a non-primitive class unchanged, so the cast only checks that
        // agent is a UserAgentDataVO or null.
        Class wrapper = Primitives.wrap(UserAgentDataVO.class);
        return (UserAgentDataVO) (wrapper != null ? wrapper : UserAgentDataVO.class).cast(agent);
    }

    public static void saveUserAgent(UserAgentDataVO agent) {
        StringWriter writer = new StringWriter();
        try {
            // keeps the IOException handler below legal
            if (false) {
                throw (IOException) null;
            }
            // Writes through gson.newJsonWriter(writer). Failures are wrapped in JsonIOException, which is unchecked here.
            gson.toJson(agent, UserAgentDataVO.class, gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String json = writer.toString();
        // The key must match the one loadUserAgent reads.
        SharedPreferences.Editor editor = prefsEditor.putString("AGENT", json);
        if (editor != null) {
            editor.apply();
        }
    }
}
