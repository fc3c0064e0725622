package com.melsarix.social.project.flow;

/**
 * Shows (show true, with its text and button label) or hides the floating tip of the payee form.
 */
public class ProjectDialogEvent {
    public String content;
    public String buttonText;
    public boolean show;

    public ProjectDialogEvent(boolean show) {
        this.show = show;
    }

    public ProjectDialogEvent(String content, String buttonText, boolean show) {
        this.content = content;
        this.buttonText = buttonText;
        this.show = show;
    }
}
