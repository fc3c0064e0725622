package com.melsarix.social.project.create.step3.reviewstauts;

import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadImageCard;
import com.melsarix.social.project.create.step3.people.bean.ProjectInfoWhenReject;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * The rejected-project page as its presenter sees it: a top list with the fund cards and a bottom
 * list with the people cards.
 */
public interface ReviewStatusView extends BaseView {

    CardAdapter getTopAdapter();

    CardAdapter getBottomAdapter();

    void focusItem(int index);

    void onUploadCardClick(ProjectCreateUploadImageCard card);

    void onSmartInfoRequested();

    void renderRejectInfo(ProjectInfoWhenReject reject);
}
