/*
 * Plain holder pairing a list of project detail beans with a list of draft info beans.
 */
package com.melsarix.social.bean.project.template;

import java.util.List;

public class DraftDetailBean {

    public List<ProjectDetailBean> projectDetails;
    public List<DraftInfoBean> draftInfos;
}
