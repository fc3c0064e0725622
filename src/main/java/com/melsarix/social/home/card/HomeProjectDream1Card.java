/*
 * Builds a dream-style project card from a HomeProjectBean, keeping at most four covers. The
 * no-arg constructor sets the type and makes empty cover and tag lists, which the bean constructor
 * fills. equals and hashCode compare and fold the copied fields and both lists.
 */
package com.melsarix.social.home.card;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.bean.HomeProjectBean;
import com.melsarix.social.home.card.item.HomeProjectDreamCoverItemCard;
import com.melsarix.social.home.card.item.HomeProjectTagItemCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Project dream card model
 * cardType: 10181
 */
public class HomeProjectDream1Card extends BaseCard {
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
     * Holds HomeProjectDreamCoverItemCard items built from the bean's covers.
     */
    public List<BaseCard> cover;
    @SerializedName("attr_tags")
    public List<BaseCard> attrTags;


    public HomeProjectDream1Card() {
        cardType = TYPE_HOME_PROJECT_DREAM1_CARD;
        cover = new ArrayList<>();
        attrTags = new ArrayList<>();
    }


    /**
     * A null bean leaves just the type and two empty lists. Otherwise the scalar fields are copied
     * as they are, with no porveCount on this card.
     */
    public HomeProjectDream1Card(HomeProjectBean projectBean) {
        this();
        if (projectBean == null) {
            return;
        }
        this.user = projectBean.user;
        this.uuid = projectBean.uuid;
        this.template = projectBean.template;
        this.title = projectBean.title;
        this.user = projectBean.user;
        this.totalAmount = projectBean.totalAmount;
        this.currentAmount = projectBean.currentAmount;
        this.backerCount = projectBean.backerCount;
        this.progress = projectBean.progress;
        if (projectBean.cover != null) {
            // Stops at the end of the list or at four entries, whichever comes first. For example,
            // six covers give four item cards and two covers give two. Each entry is wrapped in a
            // new dream cover card.
            for (int i = 0; i < projectBean.cover.size() && i < 4; i++) {
                this.cover.add(new HomeProjectDreamCoverItemCard(projectBean.cover.get(i)));
            }
        }
        // Tags are added as the bean's own objects, in order, so the card and the bean share them.
        if (projectBean.attrTags != null) {
            for (HomeProjectTagItemCard tagItemCard : projectBean.attrTags) {
                this.attrTags.add(tagItemCard);
            }
        }
    }

    /**
     * Field-by-field null-safe comparison of the same fields the constructor copies, after the
     * class and base-card checks; it returns at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        HomeProjectDream1Card that = (HomeProjectDream1Card) o;

        if (user != null ? !user.equals(that.user) : that.user != null) return false;
        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
        if (template != null ? !template.equals(that.template) : that.template != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (totalAmount != null ? !totalAmount.equals(that.totalAmount) : that.totalAmount != null) return false;
        if (currentAmount != null ? !currentAmount.equals(that.currentAmount) : that.currentAmount != null)
            return false;
        if (backerCount != null ? !backerCount.equals(that.backerCount) : that.backerCount != null) return false;
        if (progress != null ? !progress.equals(that.progress) : that.progress != null) return false;
        if (cover != null ? !cover.equals(that.cover) : that.cover != null) return false;
        return attrTags != null ? attrTags.equals(that.attrTags) : that.attrTags == null;
    }

    /**
     * Starts from the user hash, or 0 for a null user, and for each further field multiplies by 31
     * and adds that field's hash or 0. Two equal cards therefore get the same hash.
     */
    @Override
    public int hashCode() {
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
}
