/*
 * Screen contract for the third-party account list: receives the loaded account bean to display.
 */
package com.melsarix.social.interaction.setting;

import com.melsarix.social.bean.setting.ThirdAccountListBean;
import com.melsarix.social.interaction.BaseView;

/**
 * 第三方账号绑定视图
 */

public interface ThirdAccountListView extends BaseView {

    void showThirdAccounts(ThirdAccountListBean thirdAccounts);
}
