/*
 * Wraps one image's full and thumbnail values under info.
 */
package com.melsarix.social.project.loveradio.bean;

import com.melsarix.social.bean.BaseBean;

/**
 * 获取图片
 */
public class SunChainImageBean extends BaseBean {
    public Image info;

    /**
     * Declared as a non-static inner class, so code that constructs it directly needs an enclosing
     * SunChainImageBean instance.
     */
    public class Image extends BaseBean {
        public String image;
        public String thumb;
    }
}
