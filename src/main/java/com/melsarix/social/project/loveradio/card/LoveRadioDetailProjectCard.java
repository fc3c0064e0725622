/*
 * Project summary card with card type 1018, built from a HomeProjectBean or a ProjectTemplateBean.
 * Both constructors first run the no-arg constructor, so the cover and tag lists always exist and
 * can be appended to. equals and hashCode compare by content so cards can be matched by value.
 */
package com.melsarix.social.project.loveradio.card;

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

public class LoveRadioDetailProjectCard extends BaseCard {
    public UserBean user;                   // 用户信息
    public List<BaseCard> cover;                 // 封面
    public String uuid;                     // 项目 id
    public String template;                 // 模板
    public String title;                    // 项目标题
    @SerializedName("attr_tags")
    public List<BaseCard> attrTags;              // 项目 tags
    @SerializedName("total_amount")
    public String totalAmount;              // 总金额
    @SerializedName("current_amount")
    public String currentAmount;            // 当前金额
    @SerializedName("backer_count")
    public String backerCount;              // 支持数
    @SerializedName("porve_count")
    public String porveCount;              // 证实数
    public String progress;                 // 进度

    /**
     * Creating both lists here lets the other constructors add items without null checks, and a
     * null source still yields empty lists rather than null.
     */
    public LoveRadioDetailProjectCard() {
        this.cardType = 1018;
        this.cover = new ArrayList<>();
        this.attrTags = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a subclass instance never equals a
        // LoveRadioDetailProjectCard, and the base card's own equality must also hold.
        if (o == null || LoveRadioDetailProjectCard.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LoveRadioDetailProjectCard that = (LoveRadioDetailProjectCard) o;

        // Each field is compared null-safely: two nulls match, and null against non-null does not.
        if (user != null ? !user.equals(that.user) : that.user != null) return false;
        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
        if (template != null ? !template.equals(that.template) : that.template != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (totalAmount != null ? !totalAmount.equals(that.totalAmount) : that.totalAmount != null) return false;
        if (currentAmount != null ? !currentAmount.equals(that.currentAmount) : that.currentAmount != null) return false;
        if (backerCount != null ? !backerCount.equals(that.backerCount) : that.backerCount != null) return false;
        if (progress != null ? !progress.equals(that.progress) : that.progress != null) return false;
        if (cover != null ? !cover.equals(that.cover) : that.cover != null) return false;
        // List equality depends on the element cards' own equals and on the order of the items.
        return attrTags != null ? attrTags.equals(that.attrTags) : that.attrTags == null;
    }

    @Override
    public int hashCode() {
        // Combines the same ten fields that equals compares with the usual 31-multiplier scheme,
        // with null fields counting as 0, so equal cards get equal hash codes.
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
     * Copies fields from a home-feed project bean; a null bean returns at once, leaving an empty
     * card with only the defaults set by the no-arg constructor.
     */
    public LoveRadioDetailProjectCard(HomeProjectBean homeProjectBean) {
        this();
        if (homeProjectBean == null) {
            return;
        }
        this.user = homeProjectBean.user;
        this.uuid = homeProjectBean.uuid;
        this.template = homeProjectBean.template;
        this.title = homeProjectBean.title;

        this.user = homeProjectBean.user;
        this.totalAmount = homeProjectBean.totalAmount;
        this.currentAmount = homeProjectBean.currentAmount;
        this.backerCount = homeProjectBean.backerCount;
        this.porveCount = homeProjectBean.porveCount;
        this.progress = homeProjectBean.progress;

        // The cover and tag items are added as the same object references, not copies, so later
        // changes to them show in both places.
        if (homeProjectBean.cover != null) {
            for (HomeProjectCoverItemCard coverItemCard : homeProjectBean.cover) {
                this.cover.add(coverItemCard);
            }
        }

        if (homeProjectBean.attrTags != null) {
            for (HomeProjectTagItemCard tagItemCard : homeProjectBean.attrTags) {
                this.attrTags.add(tagItemCard);
            }
        }

    }

    public LoveRadioDetailProjectCard(ProjectTemplateBean template) {
        this();
        // sort is set before the null check, so even a null template gives a card with sort 1.
        this.sort = 1;

        if (template == null) {
            return;
        }
        this.user = template.user;
        this.uuid = template.uuid;
        this.template = template.template;
        this.title = template.title;

        this.user = template.user;
        this.totalAmount = template.totalAmount;
        this.currentAmount = template.currentAmount;
        // backerCount and progress are converted with String.valueOf to fit this card's String
        // fields.
        this.backerCount = String.valueOf(template.backerCount);
        this.progress = String.valueOf(template.progress);

        if (template.cover != null) {
            // Each template cover is wrapped in a new HomeProjectCoverItemCard built from its
            // image and thumb.
            for (CommonCoverBean commonCoverBean : template.cover) {
                this.cover.add(new HomeProjectCoverItemCard(commonCoverBean.image, commonCoverBean.thumb));
            }
        }

        // At most one tag is added, and only when the template has non-empty state text; it
        // carries that text together with the state's text and background colors.
        if (!TextUtils.isEmpty(template.stateText)) {
            HomeProjectTagItemCard itemCard = new HomeProjectTagItemCard();
            itemCard.text = template.stateText;
            itemCard.color = template.stateColor;
            itemCard.bgColor = template.stateBackColor;
            this.attrTags.add(itemCard);
        }
    }
}
