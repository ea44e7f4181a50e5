/*
 * A single-method contract: each step receives a Context and returns nothing.
 */
package startup;

import android.content.Context;

/**
 * One start-up step; DrabeRiaAgentApp.onCreate runs each with the application context.
 */
public interface Initializer {

    void initialize(Context context);
}
