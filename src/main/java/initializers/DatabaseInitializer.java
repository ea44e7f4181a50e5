/*
 * One shared instance sits in the static initializer field, and its initialize method has an empty
 * body.
 */
package initializers;

import android.content.Context;

import startup.Initializer;

/**
 * The app has no database set-up of its own, so this step does nothing.
 */
public final class DatabaseInitializer implements Initializer {

    public static final Initializer initializer = new DatabaseInitializer();

    @Override
    public final void initialize(Context context) {
    }
}
