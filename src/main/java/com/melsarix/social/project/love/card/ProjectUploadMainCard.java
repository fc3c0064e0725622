/*
 * Describes one card in the project card list that holds a single cover image plus the texts drawn
 * around it, and carries that state through a Parcel. The static factories and constructors fill
 * only the padding and whichever text fields a layout needs, and leave the rest at their field
 * defaults. The image arrives in one of two ways: through the setters, from a URL or from cover
 * beans, or through onActivityResult. That method picks the adapter, row position and result
 * Intent out of its arguments, hands them to ProjectPhotoHelper, then refreshes that row.
 * writeToParcel and the Parcel constructor must list the fields in the same order.
 */
package com.melsarix.social.project.love.card;

import android.content.Intent;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.project.love.ProjectPhotoHelper;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

import java.util.List;

/**
 * 主图上传卡片-》上传封面照片大卡片
 */
public class ProjectUploadMainCard extends ProjectBaseCard implements Parcelable {
    /**
     * Shared colour ints, parsed once when the class loads rather than on every bind.
     */
    public static final int GREEN = Color.parseColor("#43AC43");
    public static final int BLACK = Color.parseColor("#333333");

    /**
     * Current cover image; it stays null until a setter, onActivityResult or the Parcel
     * constructor assigns it.
     */
    public ImageBean imageBean;
    /**
     * Starts at 1 here and again in the no-arg constructor; only direct assignment or unparcelling
     * changes it.
     */
    public int maxNum = 1;
    /**
     * Placeholder background and prompt are set at declaration, so every constructor and factory
     * inherits them.
     */
    public int bgIcon = R.mipmap.ic_project_upload_green_bg;
    public String bgText = "点击上传封面照片";

    public int icon;
    public boolean clickImageAlertTip = false;
    /**
     * Kept as CharSequence so styled text can be passed in and survives parcelling through
     * TextUtils.
     */
    public CharSequence title;
    public CharSequence subTitle;
    public CharSequence tipTop;
    public CharSequence tipBottom;
    public String help;
    /**
     * No factory overrides errorMsg or isNecessary, so these defaults apply to every card built
     * here.
     */
    public String errorMsg = "请上传封面照片";
    public boolean isNecessary = true;

    public static ProjectUploadMainCard newInstanceForImage(Padding padding) {
        return new ProjectUploadMainCard(padding);
    }

    /**
     * Fills subTitle and the tip above the image; title, tipBottom and help stay null.
     */
    public static ProjectUploadMainCard newInstanceForSubTitleAndTopTip(Padding padding, CharSequence subTitle, CharSequence tipTop) {
        ProjectUploadMainCard card = new ProjectUploadMainCard(padding);
        card.subTitle = subTitle;
        card.tipTop = tipTop;
        return card;
    }

    public static ProjectUploadMainCard newInstanceForSubTitleAndbottomTip(Padding padding, CharSequence subTitle, CharSequence tipBottom) {
        ProjectUploadMainCard card = new ProjectUploadMainCard(padding);
        card.subTitle = subTitle;
        card.tipBottom = tipBottom;
        return card;
    }

    /**
     * Sets the same fields as the lowercase-b factory above: subTitle and tipBottom.
     */
    public static ProjectUploadMainCard newInstanceForSubTitleAndBottomTip(Padding padding, CharSequence subTitle, CharSequence tipBottom) {
        ProjectUploadMainCard card = new ProjectUploadMainCard(padding);
        card.subTitle = subTitle;
        card.tipBottom = tipBottom;
        return card;
    }

    /**
     * Adds a fixed cardId, a title and a help label on top of the padding; subTitle and both tips
     * stay null.
     */
    public static ProjectUploadMainCard newMainImageCard(Padding padding) {
        ProjectUploadMainCard card = new ProjectUploadMainCard(padding);
        card.cardId = 2004;
        card.title = "添加图片";
        card.help = "上传注意事项";
        return card;
    }


    public static ProjectUploadMainCard newInstanceForTitleAndSubTitleAndBottomTip(Padding padding, CharSequence title, CharSequence subTitle, CharSequence tipBottom) {
        ProjectUploadMainCard projectUploadMainCard = new ProjectUploadMainCard(padding);
        projectUploadMainCard.subTitle = subTitle;
        projectUploadMainCard.title = title;
        projectUploadMainCard.tipBottom = tipBottom;
        return projectUploadMainCard;
    }


    /**
     * Leaves padding unset, unlike the Padding constructors.
     */
    public ProjectUploadMainCard() {
        maxNum = 1;
    }

    public ProjectUploadMainCard(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public ProjectUploadMainCard(ImageBean imageBean, Padding padding) {
        this.imageBean = imageBean;
        this.padding = padding;
    }

    public ProjectUploadMainCard(Padding padding) {
        this.padding = padding;
    }

    /**
     * A null URL is ignored and the current image kept. Otherwise a fresh ImageBean with only
     * imageUrl set replaces the old one, so any earlier thumbUrl is dropped.
     */
    public void setImage(String imageUrl) {
        if (imageUrl != null) {
            ImageBean imageBean = new ImageBean();
            imageBean.imageUrl = imageUrl;
            this.imageBean = imageBean;
        }
    }

    /**
     * Copies image and thumb into a new ImageBean; a null cover leaves the current image
     * unchanged.
     */
    public void setImageBean(CommonCoverBean coverBean) {
        if(coverBean!=null){
            ImageBean imageBean = new ImageBean();
            imageBean.imageUrl=coverBean.image;
            imageBean.thumbUrl=coverBean.thumb;
            this.imageBean = imageBean;
        }
    }

    /**
     * Only the first cover is used. For example, a list of three covers sets the first one's image
     * and thumb, while a null or empty list changes nothing.
     */
    public void setImageBean(List<CommonCoverBean> coverBeanList) {
        if(coverBeanList!=null && !coverBeanList.isEmpty()){
            CommonCoverBean coverBean=coverBeanList.get(0);
            ImageBean imageBean = new ImageBean();
            imageBean.imageUrl=coverBean.image;
            imageBean.thumbUrl=coverBean.thumb;
            this.imageBean = imageBean;
        }
    }

    @Override
    public void onActivityResult(int requestCode, Object... object) {
        super.onActivityResult(requestCode, object);
        ProjectCardAdapter adapter = null;
        int holderPosition = 0;
        Intent intent = null;
        for (Object object1 : object) {
            if (object1 instanceof Integer) {
                holderPosition = (int) object1;
            }
            if (object1 instanceof ProjectCardAdapter) {
                adapter = (ProjectCardAdapter) object1;
            }
            if (object1 instanceof Intent) {
                intent = (Intent) object1;
            }
        }
        // Runs only when an adapter, an Intent and a nonzero position were all found; 0 is also
        // the default, so it counts as no position. notifyItemChanged then rebinds that row so the
        // new image shows.
        if (adapter != null && holderPosition != 0 && intent != null) {
            ProjectPhotoHelper.applySelectedPhotos(this, intent, adapter, holderPosition);
            adapter.notifyItemChanged(holderPosition);
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.imageBean, flags);
        dest.writeInt(this.maxNum);
        dest.writeInt(this.bgIcon);
        dest.writeString(this.bgText);
        dest.writeInt(this.icon);
        // Booleans travel as one byte, 1 for true, and are read back as nonzero.
        dest.writeByte(this.clickImageAlertTip ? (byte) 1 : (byte) 0);
        // TextUtils.writeToParcel keeps the styling spans of each CharSequence, which a plain
        // writeString would lose.
        TextUtils.writeToParcel(this.title, dest, flags);
        TextUtils.writeToParcel(this.subTitle, dest, flags);
        TextUtils.writeToParcel(this.tipTop, dest, flags);
        TextUtils.writeToParcel(this.tipBottom, dest, flags);
        dest.writeString(this.help);
        dest.writeString(this.errorMsg);
        dest.writeByte(this.isNecessary ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel writes. The ImageBean class loader lets readParcelable
     * locate that type's creator.
     */
    protected ProjectUploadMainCard(Parcel in) {
        super(in);
        this.imageBean = in.readParcelable(ImageBean.class.getClassLoader());
        this.maxNum = in.readInt();
        this.bgIcon = in.readInt();
        this.bgText = in.readString();
        this.icon = in.readInt();
        this.clickImageAlertTip = in.readByte() != 0;
        this.title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.subTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.tipTop = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.tipBottom = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.help = in.readString();
        this.errorMsg = in.readString();
        this.isNecessary = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel to rebuild single cards and arrays of cards.
     */
    public static final Creator<ProjectUploadMainCard> CREATOR = new Creator<ProjectUploadMainCard>() {
        @Override
        public ProjectUploadMainCard createFromParcel(Parcel source) {
            return new ProjectUploadMainCard(source);
        }

        @Override
        public ProjectUploadMainCard[] newArray(int size) {
            return new ProjectUploadMainCard[size];
        }
    };
}
