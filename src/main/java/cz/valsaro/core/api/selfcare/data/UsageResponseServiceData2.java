/*
 * Carries a usage response's data availability, usage list, total amount spent and billing date,
 * and can merge further usages into its list.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.Collections;
import java.util.List;

public class UsageResponseServiceData2 {

    private DataAvailability dataAvailability;
    private List<Usage> usage;
    private Double totalAmountSpent;
    private BillingDate billingDate;

    /**
     * Puts the given usages first and the existing ones after, changing the given list and then
     * keeping it: passing [x, y] while holding [z] gives [x, y, z].
     */
    public void appendUsages(List<Usage> usages) {
        usages.addAll(this.usage);
        this.usage = usages;
    }

    /**
     * Exposes the billingDate field under the name billing day.
     */
    public BillingDate getBillingDay() {
        return billingDate;
    }

    public DataAvailability getDataAvailability() {
        return dataAvailability;
    }

    public Double getTotalAmountSpent() {
        return totalAmountSpent;
    }

    public List<Usage> getUsages() {
        // Replaces a null list with an empty one on the first read, so later reads return that
        // same empty list.
        if (usage == null) {
            usage = Collections.emptyList();
        }
        return usage;
    }
}
