/*
 * Holds the fixed HTTPS endpoints for the template, answer-list and favorite-list APIs, each
 * returned as a constant string by a static getter.
 */
package app.api2;

public class ApiUrls {

    public static final String getTemplateUrl() {
        return "https://api-template-healthcare.example/api/template";
    }

    public static final String getAnswerListUrl() {
        return "https://api-template-healthcare.example/api/answer/list";
    }

    public static final String getFavoriteListUrl() {
        return "https://api-template-healthcare.example/api/favorite/list";
    }

}
