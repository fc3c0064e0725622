package com.melsarix.social.project.love.presenter;

import com.melsarix.social.interaction.Interaction;
import com.melsarix.social.project.love.bean.ProjectWeLoveBean;

/**
 * 我们爱你 View
 */
public interface ProjectWeLoveView extends Interaction {

    //展示数据
    void showBean(ProjectWeLoveBean bean);

    //刷新
    void refresh();
}
