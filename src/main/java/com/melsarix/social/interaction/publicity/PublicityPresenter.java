package com.melsarix.social.interaction.publicity;

import android.content.Intent;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.interaction.Presenter;

import java.util.ArrayList;

/**
 * Contract for the screen that submits publicity text plus images for one project; callers run
 * handleIntent before submit.
 */
public interface PublicityPresenter extends Presenter {

    /**
     * 处理传递的参数
     *
     * @param intent 传递的参数
     */
    void handleIntent(Intent intent);

    /**
     * 提交公示信息
     *
     * @param value  提交内容
     * @param images 上传的图片
     */
    void submit(String value, ArrayList<ImageBean> images);
}
