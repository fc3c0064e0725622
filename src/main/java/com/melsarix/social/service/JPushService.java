/*
 * Adds nothing to JCommonService; every behavior is inherited from it.
 */
package com.melsarix.social.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
