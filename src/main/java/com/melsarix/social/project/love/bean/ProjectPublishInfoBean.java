/*
 * Maps five pre-publish sections of a JSON response to nested types. Those types declare no
 * fields, so none of the keys inside the sections are kept.
 */
package com.melsarix.social.project.love.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class ProjectPublishInfoBean extends BaseBean {

    @SerializedName("pre_publish")
    public PrePublishInfo prePublish;

    @SerializedName("pre_publish_user")
    public PrePublishUserInfo prePublishUser;

    @SerializedName("pre_publish_project")
    public PrePublishProjectInfo prePublishProject;

    @SerializedName("pre_review")
    public PreReviewInfo preReview;

    @SerializedName("location")
    public LocationInfo location;

    public class PrePublishInfo {

    }

    public class PrePublishUserInfo {

    }

    public class PrePublishProjectInfo {

    }

    public class PreReviewInfo {

    }

    public class LocationInfo {

    }
}
