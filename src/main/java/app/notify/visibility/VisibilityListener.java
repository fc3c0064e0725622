/*
 * Receives the visibility value that VisibilityRegistry forwards to matching live listeners.
 */
package app.notify.visibility;

public interface VisibilityListener {

    void onVisibilityChanged(int visibility);

}
