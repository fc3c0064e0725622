/*
 * Project list row built from a love order or from a project detail. Each constructor works out a
 * status text, a relative creation date and a link. isNeedAddCredit then judges the stored
 * property version and status.
 */
package com.melsarix.social.bean.card;

import android.text.TextUtils;

import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.bean.project.template.ProjectDetailBean;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.project.love.text.ProjectStatusText;
import com.melsarix.social.trade.order.list.love.bean.OrderListLoveData;
import com.melsarix.social.util.DateUtils;

/**
 * 项目的列表展示的卡片
 */
public class ProjectListCard extends BaseCard {
    public String title;
    public String state;
    public String uuid;
    public String icon;
    public String date;
    public String preReviewStatus;
    public String abVersion;
    public String updatedAtTime;
    public int verifyStatus;
    public int stateCode;
    public boolean manageNews;
    public String propertyVersion;
    public String propertyStatus;
    public boolean propertyComplete;


    public ProjectListCard() {
    }

    /**
     * Returns true when the version is above 1 and the status is below 2. A value that cannot be
     * parsed counts as 0, and a failed version leaves the status unparsed at 0. For example,
     * version "2" with status "1" gives true, version "1" gives false, and version "2" with status
     * "x" gives true.
     */
    public boolean isNeedAddCredit() {
        int parseInt = 0;
        int propertyStatusInt = 0;
        try {
            parseInt = Integer.parseInt(propertyVersion);
            propertyStatusInt = Integer.parseInt(propertyStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parseInt > 1 && propertyStatusInt < 2;
    }

    /**
     * Title, state and icon come from the project only when the order is present; when
     * displayState is not empty, it must be numeric text.
     */
    public ProjectListCard(OrderListLoveData orderListLoveData) {
        if (orderListLoveData.order != null) {
            title = orderListLoveData.project.title;
            String displayState = orderListLoveData.project.displayState;
            if (!TextUtils.isEmpty(displayState)) {
                this.state = ProjectHelper.ProjectStatus.getStatusText(Integer.parseInt(displayState));
            }
            icon = orderListLoveData.project.frontCover.thumb;

        }
        if (orderListLoveData.order != null) {
            // The order's creation time is turned into relative text by DateUtils; a missing
            // createdAt leaves date null.
            if (orderListLoveData.order.createdAt != null)
                date = DateUtils.formatRelativeSeconds(orderListLoveData.order.createdAt.value);
            // The order number is appended to orderUrl as a path segment to form the link.
            if (orderListLoveData.order.orderNo != null)
                this.uri = ApiUrls.Uris.orderUrl.buildUpon().appendPath(orderListLoveData.order.orderNo).build().toString();
        }


    }

    /**
     * The state parameter only chooses the link; the state field gets the status text.
     */
    public ProjectListCard(String state, ProjectDetailBean bean) {
        this.uuid = bean.uuid;
        this.title = bean.title;
        this.preReviewStatus = bean.preReviewStatus;
        this.abVersion = bean.abVersion;
        this.updatedAtTime = bean.updatedAt;
        this.verifyStatus = bean.verifyStatus;

        // A pre-review status of "2" uses the project's state code; any other value, including
        // null, is described by ProjectStatusText.
        if ("2".equals(this.preReviewStatus)) {
            this.state = ProjectHelper.ProjectStatus.getStatusText(bean.state);
        } else {
            this.state = ProjectStatusText.INSTANCE.describeStatus(this.preReviewStatus);
        }

        // Expects bean.frontCover to be set.
        this.icon = bean.frontCover.thumb;
        date = DateUtils.formatRelativeSeconds(bean.createdAt);
        manageNews = bean.manageNews;
        stateCode = bean.state;
        // Created love projects link through createdLoveUrl and all others through loveUrl, each
        // followed by template and uuid path segments; the state argument must not be null.
        if (state.equals("created") && "love".equals(bean.template)) {
            uri = ApiUrls.Uris.createdLoveUrl.buildUpon().appendPath(bean.template).appendPath(bean.uuid).build().toString();
        } else {
            uri = ApiUrls.Uris.loveUrl.buildUpon().appendPath(bean.template).appendPath(bean.uuid).build().toString();
        }
        this.propertyVersion = bean.property_version;
        this.propertyStatus = bean.property_status;
        this.propertyComplete = bean.propertyComplete;
    }
}
