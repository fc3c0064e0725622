/*
 * Represents a selectable tag, which can be built from JSON, from a stored Realm record or by
 * hand, and passed between components as a Parcelable. Identity is the id alone: equals and
 * hashCode ignore the name, the selection and the template. Collections therefore treat two tags
 * with the same id as one.
 */
package com.melsarix.social.bean.tag;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.realm.global.TagRealm;

import java.io.Serializable;

public class TagBean extends BaseBean implements Parcelable, Serializable {
    public int id;
    public String name;
    public boolean selected;
    @SerializedName("template_id")
    public int templateId;

    public TagBean() {
    }

    /**
     * Copies the id, name and template id from the stored record; selected stays false.
     */
    public TagBean(TagRealm tagRealm) {
        this.id = tagRealm.realmGet$id();
        this.name = tagRealm.realmGet$name();
        this.templateId = tagRealm.realmGet$templateId();
    }

    public TagBean(int id, String name) {
        // Defaults to unselected and leaves templateId at 0.
        this(id, name, false);
    }

    public TagBean(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public TagBean(int id, String name, boolean selected, int templateId) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.templateId = templateId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id, the name, selected as one byte (1 or 0), and the template id, in the
        // order the Parcel constructor reads them back.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.templateId);
    }

    protected TagBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.selected = in.readByte() != 0;
        this.templateId = in.readInt();
    }

    public static final Parcelable.Creator<TagBean> CREATOR = new Parcelable.Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // TagBean, even with the same id.
        if (obj == null || getClass() != obj.getClass()) return false;

        TagBean tagBean = (TagBean) obj;

        return id == tagBean.id;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which keeps it consistent with equals. For example, tags (7,"a")
        // and (7,"b") are equal and both hash to 7.
        return id;
    }
}
