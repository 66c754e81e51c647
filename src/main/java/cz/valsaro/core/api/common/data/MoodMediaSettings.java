/*
 * Holds media recognition flags and a recognition time as nullable wrappers; unboxing a null
 * Boolean or Long throws NullPointerException.
 */
package cz.valsaro.core.api.common.data;

public class MoodMediaSettings {
    private Boolean enabled;
    private Boolean enabledInRoaming;
    private Long recognitionTime;

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getEnabledInRoaming() {
        return enabledInRoaming;
    }

    public Long getRecognitionTime() {
        return recognitionTime;
    }
}
