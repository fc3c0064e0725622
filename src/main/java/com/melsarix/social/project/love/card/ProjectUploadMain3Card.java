/*
 * Holds the data for an image-upload card: one ImageBean, the button background and text, the
 * title and tip texts, and a required flag. Static factories set different title and tip
 * combinations, and the setters build the single ImageBean from a URL or cover beans. The card
 * also carries an adapter reference, a list of child cards and an index, and none of these go into
 * the Parcel. onActivityResult only refreshes the row when it receives an adapter, a nonzero
 * position and an Intent; it does not store picked photos in the card.
 */
package com.melsarix.social.project.love.card;

import android.content.Intent;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProjectUploadMain3Card extends ProjectBaseCard implements Parcelable {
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
     * Parsed once when the class loads into an opaque ARGB int.
     */
    public static final int GREEN = Color.parseColor("#43AC43");
    public static final int BLACK = Color.parseColor("#333333");
    public String errorMsg = "请上传封面照片";
    public boolean isNecessary = true;//是否必要
    /**
     * Not parceled, so it is null after a round trip through a Parcel.
     */
    public ProjectCardAdapter mAdapter;

    /**
     * Starts as an empty list rather than null; it is not parceled, so a restored card also has an
     * empty list.
     */
    public List<ProjectBaseCard> cards = new ArrayList<>();
    /**
     * -1 by default and not parceled.
     */
    public int index = -1;

    /**
     * Sets only padding; maxNum stays 1 and isNecessary stays true.
     */
    public ProjectUploadMain3Card(Padding padding) {
        super();
        this.padding = padding;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base class part first, then this class's fields up to isNecessary; the Parcel
        // constructor reads back the same sequence.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.imageBean, flags);
        dest.writeInt(this.maxNum);
        dest.writeInt(this.bgIcon);
        dest.writeString(this.bgText);
        dest.writeInt(this.icon);
        // Each boolean takes one byte, 1 or 0, and is read back as byte != 0.
        dest.writeByte(this.clickImageAlertTip ? (byte) 1 : (byte) 0);
        // TextUtils.writeToParcel keeps spans, and it must be matched by
        // TextUtils.CHAR_SEQUENCE_CREATOR on the read side.
        TextUtils.writeToParcel(this.title, dest, flags);
        TextUtils.writeToParcel(this.subTitle, dest, flags);
        TextUtils.writeToParcel(this.tipTop, dest, flags);
        TextUtils.writeToParcel(this.tipBottom, dest, flags);
        dest.writeString(this.help);
        dest.writeString(this.errorMsg);
        dest.writeByte(this.isNecessary ? (byte) 1 : (byte) 0);
    }

    public static ProjectUploadMain3Card newInstanceForImage(Padding padding) {
        return new ProjectUploadMain3Card(padding);
    }

    public static ProjectUploadMain3Card newInstanceForTitleAndBottomTip(Padding padding, CharSequence title, CharSequence tipBottom) {
        ProjectUploadMain3Card card = new ProjectUploadMain3Card(padding);
        card.title = title;
        card.tipBottom = tipBottom;
        return card;
    }

    /**
     * The second argument becomes subTitle and the third becomes tipBottom; tipTop stays null.
     */
    public static ProjectUploadMain3Card newInstanceForSubTitleAndbottomTip(Padding padding, CharSequence title, CharSequence tipTop) {
        ProjectUploadMain3Card card = new ProjectUploadMain3Card(padding);
        card.subTitle = title;
        card.tipBottom = tipTop;
        return card;
    }


    public static ProjectUploadMain3Card newInstanceForSubTitleAndBottomTip(Padding padding, CharSequence subTitle, CharSequence tipBottom) {
        ProjectUploadMain3Card card = new ProjectUploadMain3Card(padding);
        card.subTitle = subTitle;
        card.tipBottom = tipBottom;
        return card;
    }

    /**
     * The third argument is stored in tipTop, so tipBottom stays null.
     */
    public static ProjectUploadMain3Card newInstanceForSubTitleAndTopTip(Padding padding, CharSequence subTitle, CharSequence tipBottom) {
        ProjectUploadMain3Card card = new ProjectUploadMain3Card(padding);
        card.subTitle = subTitle;
        card.tipTop = tipBottom;
        return card;
    }

    public static ProjectUploadMain3Card newInstanceForTitleAndSubTitleAndBottomTip(Padding padding, CharSequence title, CharSequence subTitle, CharSequence tipBottom) {
        ProjectUploadMain3Card card = new ProjectUploadMain3Card(padding);
        card.subTitle = subTitle;
        card.title = title;
        card.tipBottom = tipBottom;
        return card;
    }

    @Override
    public void onActivityResult(int requestCode, Object... data) {
        super.onActivityResult(requestCode, data);
        int position = 0;
        RecyclerView.Adapter adapter = null;
        Intent intent = null;
        for (Object object : data) {
            if (object instanceof Integer) {
                position = (Integer) object;
            }
            // Only ProjectCardAdapter values are picked up, even though the local variable is
            // typed as RecyclerView.Adapter.
            if (object instanceof ProjectCardAdapter) {
                adapter = (ProjectCardAdapter) object;
            }
            if (object instanceof Intent) {
                intent = ((Intent) object);
            }
        }
        if (null != adapter && 0 != position && null != intent) {
            // The Intent is only checked for presence; its contents are not read here.
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * A null url keeps the current image. Otherwise the new ImageBean has only imageUrl set, so
     * any earlier thumbUrl is dropped.
     */
    public void setImage(String url) {
        if (null != url) {
            ImageBean imageBean = new ImageBean();
            imageBean.imageUrl = url;
            this.imageBean = imageBean;
        }
    }

    /**
     * Uses element 0 only, copying its image and thumb; a null or empty list keeps the current
     * image.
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
     * Applies the same mapping to a single cover; null keeps the current image.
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
     * Sets the fixed cardId 20042, a title and a help text.
     */
    public static ProjectUploadMain3Card newMainImageCard(Padding padding) {
        ProjectUploadMain3Card card = new ProjectUploadMain3Card(padding);
        card.cardId = 20042;
        card.title = "添加图片";
        card.help = "上传注意事项";
        return card;
    }

    public ProjectUploadMain3Card() {

    }

    /**
     * maxNum is set to 1 again, which is already its default.
     */
    public ProjectUploadMain3Card(ImageBean imageBean) {
        this.imageBean = imageBean;
        this.maxNum = 1;
    }

    public ProjectUploadMain3Card(ImageBean imageBean, Padding padding) {
        this.imageBean = imageBean;
        this.padding = padding;
        this.maxNum = 1;
    }

    /**
     * Must mirror writeToParcel field by field. mAdapter, cards and index are not read, so they
     * keep their declared defaults.
     */
    protected ProjectUploadMain3Card(Parcel in) {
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

    /**
     * Rebuilds cards through the protected Parcel constructor when they come out of a Parcel or
     * Intent extras.
     */
    public static final Creator<ProjectUploadMain3Card> CREATOR = new Creator<ProjectUploadMain3Card>() {
        @Override
        public ProjectUploadMain3Card createFromParcel(Parcel source) {
            return new ProjectUploadMain3Card(source);
        }

        @Override
        public ProjectUploadMain3Card[] newArray(int size) {
            return new ProjectUploadMain3Card[size];
        }
    };
}
