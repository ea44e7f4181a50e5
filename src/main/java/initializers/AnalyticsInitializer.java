/*
 * Exposes one shared instance through the static initializer field; initialize ignores the context
 * it is given.
 */
package initializers;

import android.content.Context;

import startup.Initializer;

/**
 * The app has no analytics set-up of its own, so this step does nothing.
 */
public final class AnalyticsInitializer implements Initializer {

    public static final Initializer initializer = new AnalyticsInitializer();

    @Override
    public final void initialize(Context context) {
    }
}
