/*
 * Declares the view callback that tells the user WeChat is not installed.
 */
package com.melsarix.social.interaction.project.support;

import com.melsarix.social.interaction.InteractionView;

public interface SupportView extends InteractionView {

    /***
     * 微信未安装
     */
    void showWxNotInstalled();

}
