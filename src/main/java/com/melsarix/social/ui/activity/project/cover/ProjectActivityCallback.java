/*
 * Callbacks a project screen implements so other code can have it preview covers starting at an
 * index, from a RecyclerView or any View, show a message, open a titled URI and log an event.
 */
package com.melsarix.social.ui.activity.project.cover;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

public interface ProjectActivityCallback {

    void showCoverPreview(RecyclerView v, List<CommonCoverBean> coverList, int index);

    void showCoverPreview(View v, List<CommonCoverBean> coverList, int index);

    void showMessage(String message);

    void openUri(String title, String uri);

    void trackEvent(String groupName, String googleLabel, String title);

}
