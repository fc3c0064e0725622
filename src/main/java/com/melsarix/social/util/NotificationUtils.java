/*
 * Works out whether the system notification shade is dark by inflating the default notification
 * layout and sampling its title text color. It also checks whether notifications are enabled and
 * opens the relevant settings screen. isNotificationDarkTheme calls getNotificationTextColor,
 * which reads the android title view if present and otherwise walks the whole view tree for a text
 * color.
 */
package com.melsarix.social.util;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.LinkedList;

public class NotificationUtils {
  /*
   * 获取通知栏标题的字体颜色，若字体颜色是白色，背景则是深色系统栏，若字体颜色是黑色，则表示背景色是系统栏的浅颜色
   */
  public static int getNotificationTextColor(Context context) {
    // An empty notification is built only to get the platform's standard content layout, and it is
    // never posted.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null);
    Notification notification = builder.build();
    RemoteViews contentView = notification.contentView;
    if (contentView == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      contentView = Notification.Builder.recoverBuilder(context, notification).createContentView();
    }
    int layoutId = contentView.getLayoutId();
    ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
    if (viewGroup.findViewById(android.R.id.title) != null) {
      return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
    }
    // Reached when the layout has no android title view.
    return findTextColor(viewGroup);
  }

  /*
 * 检测通知栏是否为深色系，true 表示深色系，false 表示非深色系
 */
  public static boolean isNotificationDarkTheme(Context context) {
    // Dark means the sampled text color is far from black. For example, white text is about 441
    // away in RGB distance, well over the 180 threshold, so the result is true.
    return !isColorSimilar(Color.BLACK, getNotificationTextColor(context));
  }

  /*
  * 检测通知是否开启
  */
  public static boolean areNotificationsEnabled2(Context context) {
    return NotificationManagerCompat.from(context).areNotificationsEnabled();
  }

  /*
  * 跳转应用通知设置界面
  */
  public static void openNotificationSettings(Context context) {
    // The first intent sets the package under two extra keys plus the uid, so either key a
    // settings screen reads will find it. If starting it throws, the general app details page is
    // opened instead.
    try {
      Intent intent = new Intent();
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("app_package", context.getPackageName());
      intent.putExtra("app_uid", context.getApplicationInfo().uid);
      intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
      context.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
      Intent localIntent = new Intent();
      localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
      context.startActivity(localIntent);
    }
  }

  /**
   * Alpha is forced to opaque so only RGB counts. Euclidean RGB distance below 180 counts as
   * similar. Black against gray (128,128,128) gives about 221, so they are not similar.
   */
  private static boolean isColorSimilar(int color1, int color2) {
    int simThreshold = 180;
    color1 |= 0xff000000;
    color2 |= 0xff000000;

    int diffR = Color.red(color1) - Color.red(color2);
    int diffG = Color.green(color1) - Color.green(color2);
    int diffB = Color.blue(color1) - Color.blue(color2);
    int dis = (int) Math.sqrt(diffR * diffR + diffG * diffG + diffB * diffB);

    return dis < simThreshold;
  }

  /**
   * Breadth-first walk over nested ViewGroups. Each TextView whose color is not pure white
   * overwrites the result, so the last one visited wins. If no such TextView exists, the result is
   * 0.
   */
  private static int findTextColor(ViewGroup viewGroup) {
    int color = 0;
    LinkedList<ViewGroup> viewGroups = new LinkedList<>();
    viewGroups.add(viewGroup);
    while (viewGroups.size() > 0) {
      ViewGroup vg = viewGroups.getFirst();
      for (int i = 0; i < vg.getChildCount(); i++) {
        if (vg.getChildAt(i) instanceof ViewGroup) {
          viewGroups.add((ViewGroup) vg.getChildAt(i));
        } else if (vg.getChildAt(i) instanceof TextView) {
          if (((TextView) vg.getChildAt(i)).getCurrentTextColor()
              != Color.WHITE) {
            color = ((TextView) vg.getChildAt(i)).getCurrentTextColor();
          }
        }
      }
      viewGroups.remove(vg);
    }
    return color;
  }
}
