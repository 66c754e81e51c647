/*
 * Holds two nullable Long validity values with plain getters and setters; the setters accept null
 * and do no range checks.
 */
package cz.valsaro.core.api.common.data;

public class AppWidget {
    private Long validity;
    private Long automaticValidity;

    public Long getAutomaticValidity() {
        return automaticValidity;
    }

    public Long getValidity() {
        return validity;
    }

    public void setAutomaticValidity(Long automaticValidity) {
        this.automaticValidity = automaticValidity;
    }

    public void setValidity(Long validity) {
        this.validity = validity;
    }
}
