/*
 * A single instance is kept in the static initializer field; calling initialize with any context
 * changes nothing.
 */
package initializers;

import android.content.Context;

import startup.Initializer;

/**
 * The app has no image set-up of its own, so this step does nothing.
 */
public final class ImageInitializer implements Initializer {

    public static final Initializer initializer = new ImageInitializer();

    @Override
    public final void initialize(Context context) {
    }
}
