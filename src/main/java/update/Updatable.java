/*
 * Implementers return, as a set, the API endpoints whose data should stay fresh while they are
 * registered.
 */
package update;

import cz.valsaro.core.core.ServiceUrl;

import java.util.Set;

/**
 * A part of a screen that wants the data of some API methods kept up to date while it is
 * registered.
 */
public interface Updatable {
    Set<ServiceUrl> getUrls();
}
