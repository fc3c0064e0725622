/*
 * Contract for behaviour that differs by version: adjusting the protocol TextView and returning a
 * status string.
 */
package com.melsarix.passport;

import android.widget.TextView;

public interface DetermineVersionStatus {

    /**
     * 根据不同的版本 更新协议部分的视图
     */
    void updateProtocolView(TextView tvProtocol);

    /**
     * 返回不同版本的状态
     */
    String getDetermineVersionStatus();
}
