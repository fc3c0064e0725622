/*
 * Contract to load a page of projects by type, action and query.
 */
package com.melsarix.social.service.projectlist;

import com.melsarix.social.service.DestroyListener;

public interface ProjectListPresenter extends DestroyListener {

    void loadProjects(String type, String action, String query);

}
