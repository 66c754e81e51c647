/*
 * Carries a usage response's data availability and usage list, with a helper that merges in more
 * usages.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.Collections;
import java.util.List;

@Deprecated
public class UsageResponseServiceData {

    private DataAvailability dataAvailability;
    private List<Usage> usage;

    /**
     * Adds the current usages after the given ones and then keeps the given list, which is changed
     * in place: given [a] with current [b], the result is [a, b].
     */
    public void appendUsages(List<Usage> usages) {
        usages.addAll(this.usage);
        this.usage = usages;
    }

    public DataAvailability getDataAvailability() {
        return dataAvailability;
    }

    public List<Usage> getUsages() {
        // Caches an empty list in place of null, so callers can iterate without a null check.
        if (usage == null) {
            usage = Collections.emptyList();
        }
        return usage;
    }
}
