/*
 * Mutable pair of an api name and its request data, with public fields and no constructor.
 */
package cz.valsaro.core.api.selfcare.data;

public class InnerRequest {
    public String api;
    public Object requestData;
}
