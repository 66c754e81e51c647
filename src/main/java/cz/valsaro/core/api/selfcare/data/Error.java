package cz.valsaro.core.api.selfcare.data;

/* Simple extension of generic Error to support error codes */
public class Error extends cz.valsaro.core.api.gang.data.Error {
    private Long code;

    /**
     * Code is boxed; a null code is accepted and stored as given.
     */
    public Error(Long code) {
        this.code = code;
    }

    public Long getCode() {
        return code;
    }
}
