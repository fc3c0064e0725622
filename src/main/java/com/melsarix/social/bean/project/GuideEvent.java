package com.melsarix.social.bean.project;

/**
 * Step of the project browse page's guide: type 1 shows the guide on the add-category button.
 */
public class GuideEvent {
    public int type;

    public GuideEvent(int type) {
        this.type = type;
    }
}
