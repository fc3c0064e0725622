package com.melsarix.social.bean.project.publish;

import com.melsarix.social.bean.BaseBean;

/**
 * 项目发布列表的头部提示：文字资源和文字颜色
 */
public class ProjectPublishHeader extends BaseBean {

    /**
     * 文字的资源 以R.string 开头
     */
    public int text;

    /**
     * 文字颜色，ARGB
     */
    public int textColor;

    public ProjectPublishHeader(int _text, int _textColor) {
        text = _text;
        textColor = _textColor;
    }
}
