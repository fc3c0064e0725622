/*
 * Immutable holder of a ticket string fixed by the constructor.
 */
package com.melsarix.social.bean.project.support.invest;

import com.melsarix.social.bean.BaseBean;

public class ProjectSupportInvestCodeBean extends BaseBean {
    public final String ticket;

    public ProjectSupportInvestCodeBean(String ticket) {
        this.ticket = ticket;
    }
}
