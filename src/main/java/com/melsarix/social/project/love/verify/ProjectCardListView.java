/*
 * Declares the calls a card-list view makes on its presenter (card clicks, checks, activity
 * results and reload). It also declares the presenter-side calls that save and restore cards and
 * validate the adapter state.
 */
package com.melsarix.social.project.love.verify;

import android.content.Intent;
import android.os.Bundle;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.Presenter;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.project.ProjectFilter;

import java.util.List;

public interface ProjectCardListView extends Presenter {

    //View调用 Presenter

    /**
     * @param position 点击位置
     * @param adapter  当前的adapter
     *                 点击事件
     */
    void onCardClick(int position, ProjectCardAdapter adapter);

    /**
     * @param position 点击位置
     * @param check    是否选中
     */
    void onCardCheck(int position, boolean check);

    /**
     * @param requestCode 请求码
     */
    void onActivityResult(int requestCode, Intent data, ProjectCardAdapter adapter);

    /**
     * View onReload
     */
    void onReload();

    // Presenter调用 Presenter
    void saveState(Bundle outState, ProjectCardAdapter adapter);

    /**
     * Receives a ProjectFilter of the kind getAdapterState returns from the adapter check.
     */
    void onValidateResult(ProjectFilter state);

    /**
     * Returns the list the adapter shows, either restored from a bundle or newly built.
     */
    List<BaseCard> restoreCards(Bundle state, Bundle savedState);

    ProjectFilter getAdapterState();

    List<BaseCard> getCards();

    void restoreState(Bundle state, Bundle savedState);
}
