/*
 * A callback that receives the URL to open when a prompt page is tapped.
 */
package com.melsarix.social.util.prompt;

public interface UrlClickListener {
    void openUrl(String url);
}
