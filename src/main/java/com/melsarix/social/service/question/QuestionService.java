package com.melsarix.social.service.question;

import com.melsarix.social.bean.project.question.ProjectQuestionBean;
import com.melsarix.social.service.DestroyListener;

/**
 * 提问界面的服务层
 *
 * @see QuestionPresenter
 */

public interface QuestionService extends DestroyListener {

    /**
     * 项目提问
     *
     * @param uuid        项目uuid
     * @param userUuid    当前用户uuid
     * @param questionObj 问题Bean对象
     */
    void submitQuestion(String uuid, String userUuid, ProjectQuestionBean questionObj);
}
