/*
 * Pairs a popup ad info bean with a notice text card bean; both public fields start as null.
 */
package com.melsarix.social.project.detail.dream.bean;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.project.manager.bean.NoticeTextCardBean;
import com.melsarix.social.ui.view.ad.bean.PopuAdInfoBean;

public class ProjectOwnerDetailInfoBean extends BaseBean {
    public PopuAdInfoBean popuAdInfoBean;
    public NoticeTextCardBean textCardBean;
}
