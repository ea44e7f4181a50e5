/*
 * Its INSTANCE and initializer fields refer to the same object, and initialize ignores its
 * context.
 */
package initializers;

import android.content.Context;

import startup.Initializer;

/**
 * Holds the ApiService for LoginPresenter; NetworkInitializer fills theApi, so this start-up step
 * has nothing to do.
 */
public final class ConfigInitializer implements Initializer {

    public static final ConfigInitializer INSTANCE = new ConfigInitializer();
    public static final Initializer initializer = INSTANCE;

    /**
     * Stays null until NetworkInitializer.initialize assigns it.
     */
    public Object theApi;

    @Override
    public final void initialize(Context context) {
    }
}
