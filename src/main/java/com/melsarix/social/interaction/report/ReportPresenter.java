package com.melsarix.social.interaction.report;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

import java.util.List;

/**
 * 举报 presenter 接口
 */
public interface ReportPresenter extends Presenter {

    /**
     * 处理传递的参数
     *
     * @param intent 传递的参数
     */
    void handleIntent(Intent intent);

    /**
     * 初始化举报单
     */
    void initReport();

    /**
     * 提交举报
     *
     * @param name    姓名
     * @param idCard  身份证
     * @param content 内容
     * @param images 图片
     */
    void submit(String name, String idCard, String content, List<String> images);

}
