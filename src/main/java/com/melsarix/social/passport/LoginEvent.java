/*
 * EventBus message posted when the login or bind flow finishes, carrying that flow's url.
 */
package com.melsarix.social.passport;

public class LoginEvent {

    public LoginEvent(String url){
        this.url = url;
    }
    public String url;
}
