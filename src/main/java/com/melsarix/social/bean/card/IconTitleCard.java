/*
 * List item with an icon and a line of text. It is built either from a user-center bean, where a
 * deadline decides whether the item is shown, or from a local resource, text size, text, color and
 * link.
 */
package com.melsarix.social.bean.card;

import android.text.TextUtils;
import android.view.View;

import com.melsarix.social.ui.Application;
import com.melsarix.social.userCenter.bean.UserCenterCommonBean;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.DateUtils;

import java.text.ParseException;

/**
 * 带有icon和title的列表项
 */
public class IconTitleCard extends BaseCard {
    public String iconUrl;
    public String des;
    public int iconRes;
    public String textColor;
    public int textSize;
    public String deadline;
    public String type;
    /**
     * Starts as INVISIBLE; only the UserCenterCommonBean constructor can switch it to VISIBLE.
     */
    public int visibility = View.INVISIBLE;

    public IconTitleCard() {
    }

    public IconTitleCard(UserCenterCommonBean data) {
        this.iconUrl = data.icon;
        this.des = data.title;
        this.uri = data.url;
        this.deadline = data.deadline;
        this.type = data.type;
        // An empty or null deadline skips the check, so visibility stays INVISIBLE.
        if (!TextUtils.isEmpty(deadline)) {
            long time = 0;
            // A deadline made only of digits is read as a long directly; a digit string too large
            // for a long throws NumberFormatException, which is not caught here.
            if (deadline.matches("^\\d+$")) {
                time = Long.parseLong(deadline);
            } else {
                try {
                    time = DateUtils.parseFullDate(deadline).getTime();
                } catch (ParseException e) {
                    // When the date text cannot be parsed, time stays 0.
                    e.printStackTrace();
                }
            }
            // Shown only when the deadline is later than the value DeadlineReminder holds for this
            // type; for example, deadline "500" against a stored 300 gives VISIBLE, while a failed
            // parse (0) never beats a stored value that is not negative.
            if (time > DeadlineReminder.getInstance(Application.getInstance()).getLong(type)) {
                this.visibility = View.VISIBLE;
            }
        }
    }

    public IconTitleCard(int iconRes, int textSize, String des, String textColor, String uri) {
        this.uri = uri;
        this.iconRes = iconRes;
        this.des = des;
        this.textColor = textColor;
        this.textSize = textSize;
    }
}
