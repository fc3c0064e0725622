/*
 * Personal project card built from either a HomeProjectBean or a ProjectTemplateBean. Both
 * constructors copy the user, ids, title and amounts, then fill cover and tag lists that start
 * empty. The HomeProjectBean path adds the bean's existing cover and tag items. The template path
 * converts each cover bean into a new cover item and turns the state text and colors into a single
 * tag. equals and hashCode combine the same ten fields.
 */
package com.melsarix.social.home.card;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.home.bean.HomeProjectBean;
import com.melsarix.social.home.card.item.HomeProjectCoverItemCard;
import com.melsarix.social.home.card.item.HomeProjectTagItemCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人项目公共卡片
 */

public class HomeProjectCard extends BaseCard {
    public UserBean user;
    public String uuid;
    public String template;
    public String title;
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("current_amount")
    public String currentAmount;
    @SerializedName("backer_count")
    public String backerCount;
    public String progress;

    /**
     * Typed as BaseCard lists so the item types added by either constructor fit.
     */
    public List<BaseCard> cover;
    @SerializedName("attr_tags")
    public List<BaseCard> attrTags;

    @SerializedName("porve_count")
    public String porveCount;

    /**
     * Lists start empty, so a null or partial source still leaves them non-null.
     */
    public HomeProjectCard() {
        cardType = TYPE_HOME_PROJECT_CARD;
        cover = new ArrayList<>();
        attrTags = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || HomeProjectCard.class != o.getClass()) return false;
        // super.equals runs first, so BaseCard's own comparison must also pass.
        if (!super.equals(o)) return false;

        HomeProjectCard that = (HomeProjectCard) o;

        if (user != null ? !user.equals(that.user) : that.user != null) return false;
        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
        if (template != null ? !template.equals(that.template) : that.template != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (totalAmount != null ? !totalAmount.equals(that.totalAmount) : that.totalAmount != null)
            return false;
        if (currentAmount != null ? !currentAmount.equals(that.currentAmount) : that.currentAmount != null)
            return false;
        if (backerCount != null ? !backerCount.equals(that.backerCount) : that.backerCount != null)
            return false;
        if (progress != null ? !progress.equals(that.progress) : that.progress != null)
            return false;
        // porveCount is not compared, so cards that differ only in it are equal.
        if (cover != null ? !cover.equals(that.cover) : that.cover != null) return false;
        return attrTags != null ? attrTags.equals(that.attrTags) : that.attrTags == null;

    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain, and int overflow wraps. Example: with only uuid set, to hash
        // h, and both lists empty (each hashes to 1), the result is 31^8·h + 32.
        int result = user != null ? user.hashCode() : 0;
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        result = 31 * result + (template != null ? template.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (totalAmount != null ? totalAmount.hashCode() : 0);
        result = 31 * result + (currentAmount != null ? currentAmount.hashCode() : 0);
        result = 31 * result + (backerCount != null ? backerCount.hashCode() : 0);
        result = 31 * result + (progress != null ? progress.hashCode() : 0);
        result = 31 * result + (cover != null ? cover.hashCode() : 0);
        result = 31 * result + (attrTags != null ? attrTags.hashCode() : 0);
        return result;
    }

    /**
     * A null project returns a card with only its type and empty lists. Cover and tag items are
     * added as the same objects, not copies.
     */
    public HomeProjectCard(HomeProjectBean project) {
        this();
        if (project == null) {
            return;
        }
        this.user = project.user;
        this.uuid = project.uuid;
        this.template = project.template;
        this.title = project.title;
        this.user = project.user;
        this.totalAmount = project.totalAmount;
        this.currentAmount = project.currentAmount;
        this.backerCount = project.backerCount;
        this.porveCount = project.porveCount;
        this.progress = project.progress;
        if (project.cover != null) {
            for (HomeProjectCoverItemCard item :
                    project.cover) {
                this.cover.add(item);
            }
        }
        if (project.attrTags != null) {
            for (HomeProjectTagItemCard item :
                    project.attrTags) {
                this.attrTags.add(item);
            }
        }
    }

    public HomeProjectCard(ProjectTemplateBean bean) {
        this();
        // sort is set before the null check, so even a null bean gives sort 1.
        sort = 1;
        if (bean == null) {
            return;
        }
        this.user = bean.user;
        this.uuid = bean.uuid;
        this.template = bean.template;
        this.title = bean.title;
        this.user = bean.user;
        this.totalAmount = bean.totalAmount;
        this.currentAmount = bean.currentAmount;
        // String.valueOf turns these fields into text whatever their type, so a count of 12
        // becomes "12".
        this.backerCount = String.valueOf(bean.backerCount);
        this.progress = String.valueOf(bean.progress);
        if (bean.cover != null) {
            for (CommonCoverBean item :
                    bean.cover) {
                // Each cover bean becomes a new cover item built from its image and thumb.
                this.cover.add(new HomeProjectCoverItemCard(item.image,item.thumb));
            }
        }
        // TextUtils.isEmpty is true for null or empty text, and then no tag is added. Otherwise
        // exactly one tag carries the state text, color and background color.
        if (!TextUtils.isEmpty(bean.stateText)) {
            HomeProjectTagItemCard item = new HomeProjectTagItemCard();
            item.text = bean.stateText;
            item.color = bean.stateColor;
            item.bgColor = bean.stateBackColor;
            this.attrTags.add(item);
        }

    }
}
