/*
 * Callback that receives an event's origin, name and parameter Bundle.
 */
package app.eventprocessing;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String origin, String name, Bundle params);
}
