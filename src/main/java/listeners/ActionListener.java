/*
 * Host callbacks for a language change and a month choice, both passed as plain strings.
 */
package listeners;

public interface ActionListener {

    /**
     * Stores the language code ("en", "my", "zu" or "zh") and rebuilds the screen in it.
     */
    void changeLanguage(String language);

    /**
     * Receives the sales history month as "yyyy-MM".
     */
    void onDateSelected(String date);
}
