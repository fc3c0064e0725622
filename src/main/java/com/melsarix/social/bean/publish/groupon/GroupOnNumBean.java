/*
 * Holds a number and a checked flag, both supplied to the only constructor.
 */
package com.melsarix.social.bean.publish.groupon;

import com.melsarix.social.bean.BaseBean;

public class GroupOnNumBean extends BaseBean {
    public int num;
    public boolean checked;

    public GroupOnNumBean(int num, boolean checked) {
        this.num = num;
        this.checked = checked;
    }
}
