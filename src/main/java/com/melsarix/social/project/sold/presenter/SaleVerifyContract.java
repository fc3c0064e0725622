package com.melsarix.social.project.sold.presenter;

import com.melsarix.social.project.sold.bean.SaleVerifyPostBean;
import com.melsarix.social.service.DestroyListener;

/**
 * Contract for submitting sale verification data for one project, with its view callbacks nested
 * below.
 */
public interface SaleVerifyContract extends DestroyListener {

    /**
     * 提交认证操作
     * @param project_id 项目ID
     * @param saleVerifyPostBean 认证资料
     */
    void submitVerify(SaleVerifyPostBean saleVerifyPostBean,String project_id);

    interface SaleVerifyView{
        /**
         * 处理错误信息
         * @param message 错误信息
         */
        void showError3(String message);

        /**
         * 显示成功操作信息
         */

        void showSuccess(Object object);
    }

}
