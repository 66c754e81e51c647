/*
 * Read-only pair of a question code and a title, as listed by GetSecurityQuestionsResponseData.
 */
package cz.valsaro.core.api.customer.data;

public class SecurityQuestion {
    private String code;

    private String title;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
