/*
 * Turns a ProjectProveListBean into a list of ProjectProveItem wrappers, keeping the reported
 * total and the first entry's content.
 */
package com.melsarix.social.bean.project.detail;

import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.bean.project.prove.ProjectProveItem;
import com.melsarix.social.bean.project.prove.ProjectProveListBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectProveSummary {
    public final List<ProjectProveItem> proves;
    public final int total;
    public String firstContent;

    public ProjectProveSummary(ProjectProveListBean proveListBean) {
        // Copied as reported rather than counted, so it need not equal proves.size().
        total = proveListBean.total;
        // Starts as an empty string, so a null or empty prove list leaves firstContent non-null.
        firstContent = "";
        proves = new ArrayList<>();
        // The index marks the first entry, which alone is built with true and supplies
        // firstContent; three proves give flags true, false, false.
        int index = 0;
        if (proveListBean.prove != null && !proveListBean.prove.isEmpty()) {
            for (ProjectProveBean proveBean : proveListBean.prove) {
                proves.add(new ProjectProveItem(proveBean, index == 0));
                if (index == 0) {
                    firstContent = proveBean.content;
                }
                index++;
            }
        }
    }
}
