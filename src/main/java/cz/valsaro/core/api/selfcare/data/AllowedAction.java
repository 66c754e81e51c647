/*
 * Describes one action by name, whether it is allowed, and a list of reason strings; isAllowed
 * returns the boxed field, so it can be null.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class AllowedAction {
    private String name;
    private List<String> reasons;
    private Boolean allowed;

    public String getName() {
        return name;
    }

    public List<String> getReasons() {
        return reasons;
    }

    public Boolean isAllowed() {
        return allowed;
    }
}
