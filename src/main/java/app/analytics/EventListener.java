/*
 * Receives analytics events: a screen, or a name with Bundle parameters.
 */
package app.analytics;

import android.os.Bundle;

public interface EventListener {

    void onEvent(Screen screen);
    void onNamedEvent(String name, Bundle params);
}
