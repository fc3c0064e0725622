/*
 * Receives a page of display cards or an error code, each tagged with the load type that requested
 * it.
 */
package com.melsarix.social.service.projectlist;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public interface ProjectListCallback {

    void onProjectListLoaded(List<BaseCard> list, String loadType);

    void onProjectListError(int errorCode, String loadType);
}
