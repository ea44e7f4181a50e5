/*
 * Wraps a context so its resources resolve in the saved language. The preferences object is taken
 * once in the constructor but read on every setLocale call, so a language saved later applies to
 * the next context that is wrapped.
 */
package locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the language the user chose, stored under "language_key" in the default shared
 * preferences (MainActivity.changeLanguage writes it). With none stored the context is kept.
 */
public final class LocaleManager {
    private final SharedPreferences prefs;

    public LocaleManager(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns a context whose resources use the stored language.
     */
    public final Context setLocale(Context context) {
        String language = this.prefs.getString("language_key", null);
        if (language == null) {
            return context;
        }
        Locale locale = new Locale(language);
        // This also changes the process-wide default locale that Locale.getDefault returns.
        Locale.setDefault(locale);
        // Copied so that the original context's configuration stays unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
