/*
 * Modal dialog description with a title, coloured content segments, a close-button flag, buttons
 * and a hash, where field names match the JSON keys directly.
 */
package com.melsarix.social.bean.account.user;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class UserModalBean extends BaseBean {
    public String title;
    public List<Content> content;
    public boolean close_btn;
    public List<Btn> btn;
    public String hash;

    public CharSequence contentAll;


    public class Content extends BaseBean{
        public String color;
        public String text;
    }

    public class Btn extends BaseBean{
        public String policy;
        public String name;
        public boolean actived_btn;
    }
}
