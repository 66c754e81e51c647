/*
 * Stores the menu as a list of items under this class's name; an empty list is a stored value,
 * unlike a missing entry, which get returns as null.
 */
package cache;

import cz.valsaro.core.api.selfcare.data.AllowedAction;
import cz.valsaro.core.api.selfcare.data.MenuItem;

import java.util.List;

/**
 * The cached menu.
 */
public class MenuCacheEntry extends Cache.Entry<List<MenuItem>> {
    public MenuCacheEntry(Long validity, long created, List<MenuItem> value, List<AllowedAction> allowedActions) {
        super(validity, created, value, allowedActions);
    }
}
