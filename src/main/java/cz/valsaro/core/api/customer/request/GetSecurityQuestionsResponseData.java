/*
 * Holds the question list as received; the getter does no null check, so callers must handle null.
 */
package cz.valsaro.core.api.customer.request;

import cz.valsaro.core.api.customer.data.SecurityQuestion;

import java.util.List;

public class GetSecurityQuestionsResponseData extends CustomerApiResponseData {
    private List<SecurityQuestion> questions;

    public List<SecurityQuestion> getQuestions() {
        return questions;
    }
}
