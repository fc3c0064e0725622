/*
 * Pairs text content with a list of attachment identifier strings.
 */
package com.melsarix.social.bean.account.feedback;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class FeedbackPost extends BaseBean {

    //内容详情
    public String content;
    //attachment_id
    public List<String> attachments;
}
