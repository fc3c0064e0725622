/*
 * Finds the text color the device uses in a default notification so that custom notifications can
 * match it. It builds a blank notification, inflates its content layout, and reads the title's
 * color. If there is no title, it falls back to a breadth-first search through the layout.
 * hasLightNotificationText then compares that color with black.
 */
package com.melsarix.social.util;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * Notification color util for normal (system API) notifications.
 */
public class NotificationColorUtil {

    public static boolean hasLightNotificationText(Context context) {
        // For example, white text is about 441.7 away from black, which is not similar, so this
        // returns true. Text colored 0x404040 is about 110.9 away, which is similar, so it returns
        // false.
        return !isColorSimilar(Color.BLACK, getNotificationTextColor(context));
    }

    public static int getNotificationTextColor(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null);
        Notification notification = builder.build();
        RemoteViews remoteViews = notification.contentView;
        if (remoteViews == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews = Notification.Builder.recoverBuilder(context, notification).createContentView();
        }
        int layoutId = remoteViews.getLayoutId();
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (contentView.findViewById(android.R.id.title) != null) {
            TextView titleView = (TextView) contentView.findViewById(android.R.id.title);
            return titleView.getCurrentTextColor();
        }
        return findTextColor(contentView);
    }

    private static boolean isColorSimilar(int baseColor, int color) {
        // Alpha is forced to fully opaque so that transparency does not affect the comparison.
        int simpleBaseColor = baseColor | 0xff000000;
        int simpleColor = color | 0xff000000;
        int baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor);
        int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor);
        int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor);
        // This is the Euclidean distance in RGB. The threshold of 180 separates dark colors from
        // light ones.
        double value = Math.sqrt((baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue));
        return value < 180.0;
    }

    // Walks the layout breadth-first and keeps the last non-white text color found.
    private static int findTextColor(ViewGroup contentView) {
        // Returns 0 if no non-white TextView is found.
        int textColor = 0;
        LinkedList<ViewGroup> queue = new LinkedList<>();
        queue.add(contentView);
        while (queue.size() > 0) {
            ViewGroup group = queue.getFirst();
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof ViewGroup) {
                    queue.add(((ViewGroup) group.getChildAt(i)));
                } else if ((group.getChildAt(i) instanceof TextView)
                        && ((TextView) group.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                    textColor = ((TextView) group.getChildAt(i)).getCurrentTextColor();
                }
            }
            queue.remove(group);
        }
        return textColor;
    }

}
