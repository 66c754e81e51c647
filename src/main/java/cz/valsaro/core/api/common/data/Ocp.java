/*
 * A server configuration block read into a single flag.
 */
package cz.valsaro.core.api.common.data;

/**
 * OCP block of the server configuration: whether the app offers OCP; false when absent.
 */
public class Ocp {
    /**
     * A Java boolean field, so it stays false unless the parsed configuration sets it.
     */
    private boolean allowOCP;

    public boolean getAllowOCP() {
        return allowOCP;
    }
}
