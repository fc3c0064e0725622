/*
 * Parcelable model of a group donation with nested user and related-project beans. Each bean
 * writes its fields into a Parcel and reads them back in the same order through its protected
 * Parcel constructor and CREATOR. The outer bean stores its nested beans with writeParcelable and
 * restores them with readParcelable, using the nested class's class loader. A static helper turns
 * the progress string into a whole-number percentage string.
 */
package com.melsarix.social.ui.activity.project.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsarix.social.bean.BaseBean;

/**
 * 项目捐款（捐款对象）
 */
public class GroupDonateBean extends BaseBean implements Parcelable {
    public String id;
    public String title;
    public String detail;
    public String shareUrl;
    public int current;
    public int target;
    public int presonCount;
    public String progress;
    public long updateAt;
    public UserBean user;
    public RelativeProjectBean relativeProject;

    public GroupDonateBean() {
    }

    public static class RelativeProjectBean extends BaseBean implements Parcelable {

        public String relativeProjectId;
        public String coverUrl;
        public String title;
        public int state;
        public int total;

        public RelativeProjectBean() {
        }

        /**
         * Reads fields in the exact order writeToParcel writes them, so a field added to one must
         * be added to the other at the same position.
         */
        protected RelativeProjectBean(Parcel in) {
            relativeProjectId = in.readString();
            coverUrl = in.readString();
            title = in.readString();
            state = in.readInt();
            total = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(relativeProjectId);
            dest.writeString(coverUrl);
            dest.writeString(title);
            dest.writeInt(state);
            dest.writeInt(total);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RelativeProjectBean> CREATOR = new Creator<RelativeProjectBean>() {
            @Override
            public RelativeProjectBean createFromParcel(Parcel in) {
                return new RelativeProjectBean(in);
            }

            @Override
            public RelativeProjectBean[] newArray(int size) {
                return new RelativeProjectBean[size];
            }
        };
    }

    public static class UserBean extends BaseBean implements Parcelable {
        public String userId;
        public String avatarUrl;
        public String nickname;

        public UserBean() {
        }

        /**
         * Same rule as the other beans: the read order string, string, string must mirror
         * writeToParcel below.
         */
        protected UserBean(Parcel in) {
            userId = in.readString();
            avatarUrl = in.readString();
            nickname = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeString(avatarUrl);
            dest.writeString(nickname);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }

    /**
     * Builds a percentage string without a sign. Null or empty gives 0. A string containing %
     * loses its final character, so 45% gives 45. Otherwise the value is read as a fraction,
     * scaled by 100 and truncated to an int, so 0.456 gives 45.
     */
    public static String covertProgressToPrecentage(String progress) {
        String percentage = "0";
        if (TextUtils.isEmpty(progress)) {
            percentage = "0";
        } else if (progress.lastIndexOf('%') != -1) {
            percentage = progress.substring(0, progress.length() - 1);
        } else {
            // Parse failures are swallowed, so a value such as abc leaves the default 0 and the
            // caller always gets a string.
            try {
                percentage = String.valueOf((int) (Float.parseFloat(progress) * 100));
            } catch (Exception e) {
            }
        }
        return percentage;
    }

    /**
     * Must mirror writeToParcel exactly: four strings, three ints, a string, a long, then
     * relativeProject before user.
     */
    protected GroupDonateBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        detail = in.readString();
        shareUrl = in.readString();
        current = in.readInt();
        target = in.readInt();
        presonCount = in.readInt();
        progress = in.readString();
        updateAt = in.readLong();
        // Each nested bean is read with its own class loader so its CREATOR can be found; a null
        // nested bean written by writeParcelable comes back as null.
        relativeProject = in.readParcelable(RelativeProjectBean.class.getClassLoader());
        user = in.readParcelable(UserBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeString(shareUrl);
        dest.writeInt(current);
        dest.writeInt(target);
        dest.writeInt(presonCount);
        dest.writeString(progress);
        dest.writeLong(updateAt);
        // The flags are passed on unchanged to the nested beans, and relativeProject must be
        // written before user to match the constructor.
        dest.writeParcelable(relativeProject, flags);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupDonateBean> CREATOR = new Creator<GroupDonateBean>() {
        @Override
        public GroupDonateBean createFromParcel(Parcel in) {
            return new GroupDonateBean(in);
        }

        @Override
        public GroupDonateBean[] newArray(int size) {
            return new GroupDonateBean[size];
        }
    };
}
