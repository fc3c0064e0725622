package com.melsarix.social.interaction.question;

import android.content.Intent;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.interaction.Presenter;

import java.util.List;

/**
 * 项目提问 presenter 接口
 */
public interface QuestionPresenter extends Presenter {


    /**
     * 提交问题
     *
     * @param content   内容
     * @param phone     手机号
     * @param imageList 图片集合
     */
    void submit(String content, String phone, boolean result, List<ImageBean> imageList);

    /**
     * 处理传递的参数
     *
     * @param intent 传递的参数
     */
    void handleIntent(Intent intent);
}
