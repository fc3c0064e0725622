/*
 * Holds a title, a type and a list of icon strings; icons starts as an empty list.
 */
package com.melsarix.social.project.detail.dream.bean;

import com.melsarix.social.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class VerifyItemBean extends BaseBean {
    public List<String> icons = new ArrayList<>();
    public String title;
    public String type;
}
