/*
 * Holds the data for one image-upload card in a project card list: the chosen image, the upload
 * button's background and text, the title and tip texts, and whether an image is required. Static
 * factories build cards with different title and tip combinations. The setters turn a URL or cover
 * beans into the single ImageBean the card keeps. When a photo pick returns, onActivityResult
 * finds the adapter, position and Intent among its arguments, passes them to PhotoPickHelper and
 * refreshes that row. The card is Parcelable, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, after the base class's own part.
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
import com.melsarix.social.project.love.PhotoPickHelper;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.ui.adapter.providers.ProjectUploadMain2Provider;

import java.util.List;

public class ProjectUploadMain2Card extends ProjectBaseCard implements Parcelable {
    public ImageBean imageBean;
    public int maxNum = 1;
    /**
     * 图片上传按钮背景
     */
    public int bgIcon = R.mipmap.ic_project_upload_green_bg;
    /**
     * 图片上传按钮背景文字
     */
    public String bgText = "点击上传封面照片";
    public int icon;
    public boolean clickImageAlertTip = false;
    public CharSequence title;
    public CharSequence subTitle;
    public CharSequence tipTop;
    public CharSequence tipBottom;
    public String help;
    /**
     * Parsed once when the class loads; the hex has no alpha part, so Color.parseColor returns an
     * opaque ARGB int.
     */
    public static final int GREEN = Color.parseColor("#43AC43");
    public static final int BLACK = Color.parseColor("#333333");
    public String errorMsg = "请上传封面照片";
    public boolean isNecessary = true;//是否必要
    public String specialTitle;
    public boolean canBeNull;   //是否允许为空

    /**
     * -1 is the default, and this field is not written to the Parcel, so a restored card has -1
     * again.
     */
    public int tipTopColorId = -1;
    /**
     * The two listeners are not parceled either, so a card rebuilt from a Parcel has them null.
     */
    public ProjectUploadMain2Provider.OnDeleteImgListener deleteImgListener;
    public ProjectUploadMain2Provider.OnUpdatImgClickListener updatImgClickListener;
    public boolean flag;
    public boolean show;

    public boolean closeHint;   //是否取消底部文字提示

    /**
     * Sets only padding; every other field keeps its declared default, for example maxNum 1 and
     * isNecessary true.
     */
    public ProjectUploadMain2Card(Padding padding) {
        super();
        this.padding = padding;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its part first, and the Parcel constructor reads it back with
        // super(in) before anything else, which keeps both sides aligned.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.imageBean, flags);
        dest.writeInt(this.maxNum);
        dest.writeInt(this.bgIcon);
        dest.writeString(this.bgText);
        dest.writeInt(this.icon);
        // Each boolean is written as one byte, 1 or 0, and read back as byte != 0.
        dest.writeByte(this.clickImageAlertTip ? (byte) 1 : (byte) 0);
        // TextUtils.writeToParcel stores the text together with its spans, and the reader uses
        // TextUtils.CHAR_SEQUENCE_CREATOR to match it; switching one side to writeString would
        // shift every later read.
        TextUtils.writeToParcel(this.title, dest, flags);
        TextUtils.writeToParcel(this.subTitle, dest, flags);
        TextUtils.writeToParcel(this.tipTop, dest, flags);
        TextUtils.writeToParcel(this.tipBottom, dest, flags);
        dest.writeString(this.help);
        dest.writeString(this.errorMsg);
        dest.writeByte(this.isNecessary ? (byte) 1 : (byte) 0);
        // flag, show, specialTitle and closeHint follow isNecessary here and in the Parcel
        // constructor, so a new parceled field must go in at the same place on both sides.
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        dest.writeString(this.specialTitle);
        dest.writeByte(this.closeHint ? (byte) 1 : (byte) 0);
    }

    public static ProjectUploadMain2Card newInstanceForImage(Padding padding) {
        return new ProjectUploadMain2Card(padding);
    }

    public static ProjectUploadMain2Card newInstanceForTitleAndBottomTip(Padding padding, CharSequence title, CharSequence tipBottom) {
        ProjectUploadMain2Card card = new ProjectUploadMain2Card(padding);
        card.title = title;
        card.tipBottom = tipBottom;
        return card;
    }

    public static ProjectUploadMain2Card newInstanceForBottomTip(Padding padding, CharSequence tipBottom) {
        ProjectUploadMain2Card card = new ProjectUploadMain2Card(padding);
        card.tipBottom = tipBottom;
        return card;
    }

    /**
     * The second argument is stored as subTitle and the third as tipBottom, the same as
     * newInstanceForSubTitleAndBottomTip; tipTop stays null.
     */
    public static ProjectUploadMain2Card newInstanceForSubTitleAndbottomTip(Padding padding, CharSequence title, CharSequence tipTop) {
        ProjectUploadMain2Card card = new ProjectUploadMain2Card(padding);
        card.subTitle = title;
        card.tipBottom = tipTop;
        return card;
    }


    public static ProjectUploadMain2Card newInstanceForSubTitleAndBottomTip(Padding padding, CharSequence subTitle, CharSequence tipBottom) {
        ProjectUploadMain2Card card = new ProjectUploadMain2Card(padding);
        card.subTitle = subTitle;
        card.tipBottom = tipBottom;
        return card;
    }

    /**
     * The third argument is stored in tipTop, so tipBottom stays null.
     */
    public static ProjectUploadMain2Card newInstanceForSubTitleAndTopTip(Padding padding, CharSequence subTitle, CharSequence tipBottom) {
        ProjectUploadMain2Card card = new ProjectUploadMain2Card(padding);
        card.subTitle = subTitle;
        card.tipTop = tipBottom;
        return card;
    }

    public static ProjectUploadMain2Card newInstanceForTitleAndSubTitleAndBottomTip(Padding padding, CharSequence title, CharSequence subTitle, CharSequence tipBottom) {
        ProjectUploadMain2Card card = new ProjectUploadMain2Card(padding);
        card.subTitle = subTitle;
        card.title = title;
        card.tipBottom = tipBottom;
        return card;
    }

    @Override
    public void onActivityResult(int requestCode, Object... data) {
        super.onActivityResult(requestCode, data);
        int position = 0;
        ProjectCardAdapter adapter = null;
        Intent intent = null;
        for (Object object : data) {
            if (object instanceof Integer) {
                position = (Integer) object;
            }
            if (object instanceof ProjectCardAdapter) {
                adapter = (ProjectCardAdapter) object;
            }
            if (object instanceof Intent) {
                intent = ((Intent) object);
            }
        }
        // A position of 0 counts as missing, so a card in the first row is not updated here.
        if (null != adapter && 0 != position && null != intent) {
            PhotoPickHelper.appendSelectedPhotos(this, intent, adapter, position);
            // Redraws the row after the helper has worked on the card, so the list reflects the
            // card's new state.
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * A null url leaves the current image in place. Otherwise a new ImageBean with only imageUrl
     * set replaces it, so any earlier thumbUrl is dropped.
     */
    public void setImage(String url) {
        if (null != url) {
            ImageBean imageBean = new ImageBean();
            imageBean.imageUrl = url;
            this.imageBean = imageBean;
        }
    }

    /**
     * Only the first cover is used. For example, a list of three covers yields an ImageBean built
     * from element 0's image and thumb. A null or empty list keeps the current image.
     */
    public void setImageBean(List<CommonCoverBean> coverBeans) {
        if (null != coverBeans && !coverBeans.isEmpty()) {
            CommonCoverBean commonImageBean = coverBeans.get(0);
            ImageBean imageBean = new ImageBean();
            imageBean.imageUrl = commonImageBean.image;
            imageBean.thumbUrl = commonImageBean.thumb;
            this.imageBean = imageBean;
        }
    }

    /**
     * Applies the same mapping as the list version to a single cover; null keeps the current
     * image.
     */
    public void setImageBean(CommonCoverBean commonCoverBean) {
        if (null != commonCoverBean) {
            ImageBean imageBean = new ImageBean();
            imageBean.imageUrl = commonCoverBean.image;
            imageBean.thumbUrl = commonCoverBean.thumb;
            this.imageBean = imageBean;
        }
    }

    /**
     * Sets the fixed cardId 20042 plus a title and a help text; all other fields keep their
     * defaults.
     */
    public static ProjectUploadMain2Card newMainImageCard(Padding padding) {
        ProjectUploadMain2Card card = new ProjectUploadMain2Card(padding);
        card.cardId = 20042;
        card.title = "添加图片";
        card.help = "上传注意事项";
        return card;
    }

    /**
     * Sets no padding; every field keeps its declared default.
     */
    public ProjectUploadMain2Card() {

    }

    /**
     * maxNum is set to 1 again, which is already its default.
     */
    public ProjectUploadMain2Card(ImageBean imageBean) {
        this.imageBean = imageBean;
        this.maxNum = 1;
    }

    public ProjectUploadMain2Card(ImageBean imageBean, Padding padding) {
        this.imageBean = imageBean;
        this.padding = padding;
        this.maxNum = 1;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Fields that are not written there, such as
     * canBeNull and tipTopColorId, keep their declared defaults.
     */
    protected ProjectUploadMain2Card(Parcel in) {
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
        this.flag = in.readByte() != 0;
        this.show = in.readByte() != 0;
        this.specialTitle = in.readString();
        this.closeHint = in.readByte() != 0;
    }

    /**
     * Parcel and Intent extras use this to rebuild cards through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ProjectUploadMain2Card> CREATOR = new Parcelable.Creator<ProjectUploadMain2Card>() {
        @Override
        public ProjectUploadMain2Card createFromParcel(Parcel source) {
            return new ProjectUploadMain2Card(source);
        }

        @Override
        public ProjectUploadMain2Card[] newArray(int size) {
            return new ProjectUploadMain2Card[size];
        }
    };
}
