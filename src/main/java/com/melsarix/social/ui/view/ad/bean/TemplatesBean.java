/*
 * One template in a splash payload, identified by item, slot and index, with its display
 * attributes.
 */
package com.melsarix.social.ui.view.ad.bean;

import com.melsarix.social.bean.BaseBean;

public class TemplatesBean extends BaseBean {

    public String item_id;
    public String slot;
    public String index;
    public String style;
    public String sign;
    public AttrBean attr;
    /**
     * Unlike the other fields, an int.
     */
    public int current_show_time;
}
