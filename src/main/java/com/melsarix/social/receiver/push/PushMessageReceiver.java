package com.melsarix.social.receiver.push;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * desc:极光推送消息接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {
}
