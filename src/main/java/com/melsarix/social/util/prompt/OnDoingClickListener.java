/*
 * Callback for a tap on a prompt page that carries a url.
 */
package com.melsarix.social.util.prompt;

public interface OnDoingClickListener {
    void onUrlClick(String url);
}
