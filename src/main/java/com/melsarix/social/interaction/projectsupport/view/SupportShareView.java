/*
 * Click, refresh and action callbacks for a share screen, which also receives CardAdapter item
 * clicks.
 */
package com.melsarix.social.interaction.projectsupport.view;

import com.melsarix.social.ui.adapter.CardAdapter;

public interface SupportShareView extends CardAdapter.OnItemClickListener {

    void onActionChange();

    void refreshPage();

    void onClickShare();

}
