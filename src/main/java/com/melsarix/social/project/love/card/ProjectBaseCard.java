/*
 * Base state shared by the project form cards: layout insets and size, a request code, check and
 * help-expanded flags, and the view holder currently showing the card. Static factories build
 * Padding values, where each side not passed is either 0 or the 15-unit horizontal edge.
 * writeToParcel and the Parcel constructor keep one field order. Subclasses extend that order by
 * calling super first and then appending their own fields.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.adapter.providers.ProjectVH;
import com.melsarix.social.util.SequenceNumber;

/**
 * 项目card基类
 */
public class ProjectBaseCard extends BaseCard implements Parcelable {
    /**
     * Default horizontal inset; the factories below use it for left and right.
     */
    public static final int edgeHorizontal = 15;
    /**
     * This runs on every construction, including from a Parcel, where the constructor body then
     * replaces it with the value that was written.
     */
    public int requestCode = SequenceNumber.nextRequestCode();
    public Padding padding;
    public Margin margin;
    public int width;
    public int height;
    public String urlTip;
    public boolean isCheck = false;
    public boolean helpExpanded = false;

    /**
     * Not parceled, so a card rebuilt from a Parcel starts with this null.
     */
    public ProjectVH viewHolder;


    public ProjectBaseCard() {

    }

    /**
     * Fixes left and right at edgeHorizontal; for example, newPaddingVertical(10, 20) gives left
     * 15, top 10, right 15, bottom 20.
     */
    public static Padding newPaddingVertical(int top, int bottom) {
        Padding padding = new Padding(edgeHorizontal, 0, edgeHorizontal, 0);
        padding.top = top;
        padding.bottom = bottom;
        return padding;
    }

    /**
     * Unlike the vertical factory, the sides not passed stay 0, so newPaddingHorizontal(8, 8)
     * gives 8, 0, 8, 0.
     */
    public static Padding newPaddingHorizontal(int left, int right) {
        Padding padding = new Padding(0, 0, 0, 0);
        padding.left = left;
        padding.right = right;
        return padding;
    }

    /**
     * Keeps the horizontal edges and leaves bottom at 0, so newPaddingTop(12) gives 15, 12, 15, 0.
     */
    public static Padding newPaddingTop(int top) {
        Padding padding = new Padding(edgeHorizontal, 0, edgeHorizontal, 0);
        padding.top = top;
        return padding;
    }

    public static Padding newPaddingBottom(int bottom) {
        Padding padding = new Padding(edgeHorizontal, 0, edgeHorizontal, 0);
        padding.bottom = bottom;
        return padding;
    }

    /**
     * The left and right factories zero every other side, including the opposite horizontal edge.
     */
    public static Padding newPaddingLeft(int left) {
        Padding padding = new Padding(0, 0, 0, 0);
        padding.left = left;
        return padding;
    }

    public static Padding newPaddingRight(int right) {
        Padding padding = new Padding(0, 0, 0, 0);
        padding.right = right;
        return padding;
    }

    /**
     * 四边均由参数指定的内边距
     */
    public static Padding newPadding(int left, int top, int right, int bottom) {
        Padding padding = new Padding(0, 0, 0, 0);
        padding.top = top;
        padding.bottom = bottom;
        padding.left = left;
        padding.right = right;
        return padding;
    }

    /**
     * Gives the same result as newPaddingVertical(top, bottom).
     */
    @Deprecated
    public static Padding newPadding(int top, int bottom) {
        Padding padding = new Padding(edgeHorizontal, 0, edgeHorizontal, 0);
        padding.top = top;
        padding.bottom = bottom;
        return padding;
    }

    /**
     * Ignores this card's state and returns a fresh default Padding of 15, 0, 15, 0; it is not
     * assigned to padding.
     */
    public Padding newInstance() {
        return new Padding(edgeHorizontal, 0, edgeHorizontal, 0);
    }




    public void toggle() {
        helpExpanded = !helpExpanded;
    }

    /**
     * True only when a holder is set and its baseCard field refers to this very instance, so a
     * holder rebound to another card fails the identity check.
     */
    public boolean checkViewHolder() {
        return viewHolder != null && viewHolder.baseCard == this;
    }

    /**
     * Does nothing in this class; subclasses can override it.
     */
    public void onActivityResult(int resultCode, Object... content) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses call this first, so these fields always sit right after the BaseCard state; each
     * boolean goes out as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.padding, flags);
        dest.writeInt(this.requestCode);
        dest.writeParcelable(this.margin, flags);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.urlTip);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.helpExpanded ? (byte) 1 : (byte) 0);
    }

    protected ProjectBaseCard(Parcel in) {
        super(in);
        this.padding = in.readParcelable(Padding.class.getClassLoader());
        this.requestCode = in.readInt();
        this.margin = in.readParcelable(Margin.class.getClassLoader());
        this.width = in.readInt();
        this.height = in.readInt();
        this.urlTip = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written above.
        this.isCheck = in.readByte() != 0;
        this.helpExpanded = in.readByte() != 0;
    }

    /**
     * Insets stored as four ints and parceled left, top, right, bottom, with no BaseBean state
     * written.
     */
    public static class Padding extends BaseBean implements Parcelable {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Padding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.left);
            dest.writeInt(this.top);
            dest.writeInt(this.right);
            dest.writeInt(this.bottom);
        }

        public static final Parcelable.Creator<Padding> CREATOR = new Parcelable.Creator<Padding>() {
            @Override
            public Padding createFromParcel(Parcel source) {
                return new Padding(source);
            }

            @Override
            public Padding[] newArray(int size) {
                return new Padding[size];
            }
        };

        protected Padding(Parcel in) {
            this.left = in.readInt();
            this.top = in.readInt();
            this.right = in.readInt();
            this.bottom = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Same four-int layout and parcel order as Padding, plus a two-argument form for
     * horizontal-only margins.
     */
    public static class Margin extends BaseBean implements Parcelable {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Margin(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        /**
         * Top and bottom are set to 0 here.
         */
        public Margin(int left, int right) {
            this.left = left;
            this.top = 0;
            this.right = right;
            this.bottom = 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.left);
            dest.writeInt(this.top);
            dest.writeInt(this.right);
            dest.writeInt(this.bottom);
        }

        public static final Parcelable.Creator<Margin> CREATOR = new Parcelable.Creator<Margin>() {
            @Override
            public Margin createFromParcel(Parcel source) {
                return new Margin(source);
            }

            @Override
            public Margin[] newArray(int size) {
                return new Margin[size];
            }
        };

        protected Margin(Parcel in) {
            this.left = in.readInt();
            this.top = in.readInt();
            this.right = in.readInt();
            this.bottom = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
