/*
 * Supplies the fixed template, favorite-list and answer-list service URLs from static methods, so
 * every caller gets the same absolute address.
 */
package com.lantanor.template.sdk.endpoints;

public class Endpoints {
    public static final String templateUrl() {
        return "https://template-api.example/api/template";
    }

    public static final String favoriteListUrl() {
        return "https://template-api.example/api/favorite/list";
    }

    public static final String answerListUrl() {
        return "https://template-api.example/api/answer/list";
    }

}
