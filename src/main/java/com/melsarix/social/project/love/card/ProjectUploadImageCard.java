/*
 * Manages an image upload grid: a list of unit cards for uploaded images plus one add-image button
 * card, a cap on the image count, and the texts shown around the grid. Images arrive through
 * insertImageCards or setUnitImage. refreshBtn removes the button once the cap is reached and
 * brings it back when a slot frees, and sort orders the list by each card's sort value. The list,
 * the button and the texts all travel through a Parcel.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/***
 * 图文详情 & 情况说明
 */
public class ProjectUploadImageCard extends ProjectBaseCard implements Parcelable {
    public ProjectUploadImageUnitCard imageUnitAddCard;
    public List<ProjectUploadImageUnitCard> imageCards;
    /**
     * Cap on uploaded images; the one-argument constructor keeps 8 and the three-argument one
     * lowers it to 7.
     */
    public int maxNum = 8;

    public CharSequence subTitle;

    public CharSequence bottomTip;

    /***
     * 上传图片按钮的上面部分内容
     */
    public CharSequence topTip;

    /***
     * 标题
     */
    public CharSequence mainTitle;


    public String title;

    /***
     * 上传图片按钮的说明
     */
    public String help;

    public boolean defaultStyle = true;


    public ProjectUploadImageCard(Padding padding) {
        this.padding = padding;
        maxNum = 8;
        imageCards = new ArrayList<>();
        // The button is created once and kept in this field, so refreshBtn checks imageCards for
        // this same card.
        imageUnitAddCard = createImageUnitAddBtn();
        title = "添加图片";
        help = "上传指南";
        mainTitle = "点击上传项目图片 ( 0~8张 )";
    }

    public ProjectUploadImageCard(Padding padding, CharSequence subTitle, CharSequence bottomTip) {
        this.padding = padding;
        maxNum = 7;
        this.subTitle = subTitle;
        this.bottomTip = bottomTip;
        imageCards = new ArrayList<>();
        imageUnitAddCard = createImageUnitAddBtn();

    }


    public ProjectUploadImageUnitCard createImageUnitAddBtn() {
        ProjectUploadImageUnitCard card = new ProjectUploadImageUnitCard(2);
        // 2011: card id of the "add image" button
        card.cardId = 2011;
        return card;
    }


    /**
     * Counts only uploaded images and skips the button. It returns -1 rather than 0 when the list
     * is null, so a missing list and an empty one can be told apart.
     */
    public int getImageBean() {
        if (imageCards != null) {
            int i = 0;
            for (BaseCard card : imageCards) {
                // 2006: card id of an uploaded image
                if (card.cardId == 2006) {
                    i++;
                }
            }
            return i;
        }
        return -1;
    }


    /**
     * Returns the free slots as cap minus uploaded images: maxNum 8 with 3 images gives 5. The
     * button does not count.
     */
    public int getMaxNum() {
        int current = 0;
        for (BaseCard card : imageCards) {
            if (card.cardId == 2006) {
                current++;
            }
        }
        return maxNum - current;
    }

    /**
     * Order matters: refreshBtn adds or drops the button for the new count before sort places
     * every card, the button included, by its sort value.
     */
    public void insertImageCards(final List<ProjectUploadImageUnitCard> imageBeanList) {
        imageCards.addAll(imageBeanList);
        refreshBtn();
        sort();
    }

    public boolean isHasImage() {
        if (imageCards != null && !imageCards.isEmpty()) {
            for (BaseCard card : imageCards) {
                if (card.cardId == 2006) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, Object... values) {
        super.onActivityResult(requestCode, values);
    }

    public synchronized void refreshBtn() {
        // With no free slots the button is removed; otherwise it is appended if it is missing. For
        // example, maxNum 7 with 7 images gives 0, so the button is removed.
        if (getMaxNum() <= 0 && imageCards.contains(imageUnitAddCard)) {
            imageCards.remove(imageUnitAddCard);
        } else if (!imageCards.contains(imageUnitAddCard) && getMaxNum() > 0) {
            imageCards.add(imageUnitAddCard);
        }
    }

    public int setUnitImage(ProjectUploadImageUnitCard card) {
        // Starts at the end of the list, then moves to the position of the button (the last one if
        // there are several), so the new card goes just before it: [image, image, button] gives
        // index 2.
        int index = imageCards.size() - 1 < 0 ? 0 : imageCards.size();
        for (ProjectUploadImageUnitCard item : imageCards) {
            if (item.cardId == 2011) {
                index = imageCards.indexOf(item);
            }
        }
        imageCards.add(index, card);
        return index;
    }


    public void sort() {
        Collections.sort(imageCards, new Comparator<BaseCard>() {
            @Override
            public int compare(BaseCard t, BaseCard t1) {
                // Sorts in ascending sort order; Collections.sort is stable, so cards with equal
                // sort values keep their current order.
                if (t.sort != t1.sort) {
                    return t.sort - t1.sort;
                }

                return 0;
            }
        });
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // defaultStyle is not written, so a restored card gets its initial value true; the Parcel
        // constructor reads every other field back in this order.
        dest.writeTypedList(this.imageCards);
        dest.writeInt(this.maxNum);
        dest.writeParcelable(this.imageUnitAddCard, flags);
        TextUtils.writeToParcel(this.subTitle, dest, flags);
        TextUtils.writeToParcel(this.bottomTip, dest, flags);
        TextUtils.writeToParcel(this.topTip, dest, flags);
        TextUtils.writeToParcel(this.mainTitle, dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.help);
    }

    /**
     * Falls back to an empty string when the text cannot be read, so the restored field holds ""
     * instead of the read failing.
     */
    private CharSequence getFromParcel(Parcel in) {
        try {
            return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Like the other cards, super(in) reads the superclass fields first, matching the order in
     * which writeToParcel writes them.
     */
    protected ProjectUploadImageCard(Parcel in) {
        super(in);
        this.imageCards = in.createTypedArrayList(ProjectUploadImageUnitCard.CREATOR);
        this.maxNum = in.readInt();
        this.imageUnitAddCard = in.readParcelable(ProjectUploadImageUnitCard.class.getClassLoader());
        this.subTitle = getFromParcel(in);
        this.bottomTip = getFromParcel(in);
        this.topTip = getFromParcel(in);
        this.mainTitle = getFromParcel(in);
        this.title = in.readString();
        this.help = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProjectUploadImageCard> CREATOR = new Creator<ProjectUploadImageCard>() {
        @Override
        public ProjectUploadImageCard createFromParcel(Parcel source) {
            return new ProjectUploadImageCard(source);
        }

        @Override
        public ProjectUploadImageCard[] newArray(int size) {
            return new ProjectUploadImageCard[size];
        }
    };
}
