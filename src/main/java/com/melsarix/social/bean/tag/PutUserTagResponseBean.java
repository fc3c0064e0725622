/*
 * Response model holding the user's tag list after an update, read from the key tags.
 */
package com.melsarix.social.bean.tag;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

/**
 * @描述：返回更改用户标签信息
 */
public class PutUserTagResponseBean extends BaseBean{

    public PutUserTagResponseBean() {
    }

    public List<TagBean> tags;
}
