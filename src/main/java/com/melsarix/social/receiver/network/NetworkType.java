package com.melsarix.social.receiver.network;

/**
 * Event payload posted by NetworkStatusReceiver. Subscribers switch on these values.
 */
public enum NetworkType {
    WIFI,       // wifi
    MOBILE_4G,  // 4g网络
    MOBILE_3G   // 3g
}
