/*
 * Simple text holder; the no-argument constructor passes null, so content starts as null.
 */
package com.melsarix.social.bean.publish;

public class BaseTextBean {

    public String content;

    public BaseTextBean() {
        this(null);
    }

    public BaseTextBean(String content) {
        this.content = content;
    }

}
