/*
 * Converts a ProjectProveListBean into ProveInfo entries, flagging only the first and keeping that
 * first entry's content as this list's content.
 */
package com.melsarix.social.bean.project.detail;

import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.bean.project.prove.ProjectProveListBean;
import com.melsarix.social.bean.project.prove.ProveInfo;

import java.util.ArrayList;
import java.util.List;

public class ProjectProveList {
    public final List<ProveInfo> proves;
    public String content;
    public final int total;

    public ProjectProveList(ProjectProveListBean listBean) {
        this.total = listBean.total;
        this.content = "";
        this.proves = new ArrayList<>();

        // With a null or empty prove list, proves stays empty and content keeps its initial value,
        // while total is still copied from the bean.
        if (listBean.prove != null && !listBean.prove.isEmpty()) {
            int pos = 0;
            for (ProjectProveBean temp : listBean.prove) {
                proves.add(new ProveInfo(temp, pos == 0));

                if (pos == 0) {
                    content = temp.content;
                }

                pos++;
            }
        }
    }
}
