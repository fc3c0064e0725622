/*
 * Contract for a presenter that builds, saves, restores and refreshes a list of BaseCard items
 * shown through a ProjectCardAdapter. Callers pass it the retained and incoming Bundles when
 * loading and saving, and forward activity results and item clicks together with the adapter. The
 * TemplateItemState holder it returns from getAdapter can be swapped with setAdapterHolder.
 */
package com.melsarix.social.project.love.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.Interaction;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.TemplateItemState;

import java.util.List;

public interface ProjectCardListView extends Interaction {

    List<BaseCard> loadCards(Bundle retain, Bundle bundle);

    void handleCardResult(int requestCode, Intent data, ProjectCardAdapter adapter);

    void updateCard(int position, ProjectCardAdapter adapter);

    void setCardToggle(int cardId, boolean toggle);

    void restoreCards(Bundle retain, ProjectCardAdapter adapter);

    TemplateItemState getAdapter();

    void setAdapterHolder(TemplateItemState adapterHolder);

    void saveCards(Bundle retain, Bundle bundle);

    void refreshCards();

    List<BaseCard> getCards();

}
