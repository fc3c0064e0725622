/*
 * View side for SharePresenter: it supplies cached cover paths by key, shows the loaded QR data,
 * and records whether the last load failed.
 */
package com.melsarix.social.interaction.project.share;

import com.melsarix.social.bean.share.ProjectQrShareBean;
import com.melsarix.social.interaction.InteractionView;

public interface ShareQrView extends InteractionView {
    String getCachedPath(String name);

    void showQrCode(ProjectQrShareBean projectQrShareBean);

    void setLoadFailed(boolean failed);
}
