/*
 * User profile value that can be built from explicit arguments, from a UserRealm row, from JSON
 * through UserBeanDeserializer, or from a Parcel. uuid, userId, nickname, realName, avatar and
 * avatarThumb are final, so every constructor must assign them, while phone, rateAvg, signature,
 * email and description are mutable and left null by the shorter constructors. The Parcel write
 * and read paths cover all eleven fields in one fixed order, and getCatchFileNameByUser derives a
 * per-user file name from uuid.
 */
package com.melsarix.social.bean.account.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.realm.UserRealm;

import java.io.Serializable;

public class UserBean extends BaseBean implements Parcelable, Serializable {

	public final String uuid;

	@SerializedName("user_id")
	public final String userId;

	public final String nickname;

	@SerializedName("real_name")
	public final String realName;

	public String phone;

	public final String avatar;

	@SerializedName("avatar_thumb")
	public final String avatarThumb;

	/**
	 * A string, so a numeric JSON value reaches it as its text form through UserBeanDeserializer.
	 */
	@SerializedName("rate_avg")
	public String rateAvg;

	public String signature;

	public String email;

	public String description;

	public UserBean(String uuid, String nickname, String realName, String phone, String incomeEndTime, String id) {
		this(uuid, "", nickname, realName, phone, id, id);
	}

	/**
	 * Leaves rateAvg, signature, email and description null.
	 */
	public UserBean(String uuid, String userId, String nickname, String realName, String phone, String avatar, String avatarThumb) {
		this.uuid = uuid;
		this.userId = userId;
		this.nickname = nickname;
		this.realName = realName;
		this.phone = phone;
		this.avatar = avatar;
		this.avatarThumb = avatarThumb;
	}

	public UserBean(String uuid, String userId, String nickname, String realName, String phone, String avatar, String avatarThumb, String rateAvg) {
		this.uuid = uuid;
		this.userId = userId;
		this.nickname = nickname;
		this.realName = realName;
		this.phone = phone;
		this.avatar = avatar;
		this.avatarThumb = avatarThumb;
		this.rateAvg = rateAvg;
	}

	public UserBean(String uuid, String userId, String nickname, String realName, String phone, String avatar, String avatarThumb, String rateAvg, String signature, String email) {
		this.uuid = uuid;
		this.userId = userId;
		this.nickname = nickname;
		this.realName = realName;
		this.phone = phone;
		this.avatar = avatar;
		this.avatarThumb = avatarThumb;
		this.rateAvg = rateAvg;
		this.signature = signature;
		this.email = email;
	}

	/**
	 * Full constructor used by UserBeanDeserializer.parseUser; besides the Parcel constructor it
	 * is the only one that sets description.
	 */
	public UserBean(String uuid, String userId, String nickname, String realName, String phone, String avatar, String avatarThumb, String rateAvg, String signature, String email,String description) {
		this.uuid = uuid;
		this.userId = userId;
		this.nickname = nickname;
		this.realName = realName;
		this.phone = phone;
		this.avatar = avatar;
		this.avatarThumb = avatarThumb;
		this.rateAvg = rateAvg;
		this.signature = signature;
		this.email = email;
		this.description = description;

	}

	public UserBean(UserRealm realm) {
		this.uuid = realm.getUuid();
		this.userId = realm.getUserId();
		this.nickname = realm.getNickname();
		this.realName = nickname;
		this.phone = realm.getPhone();
		this.avatar = realm.getAvatar();
		this.avatarThumb = realm.getAvatarThumb();
	}

	private static final String BASE_CATCH_FILE_NAME = "user_catch_";

	/**
	 * Concatenates the prefix with uuid, e.g. uuid abc gives user_catch_abc; a null uuid yields
	 * user_catch_null.
	 */
	public String getCatchFileNameByUser() {
		return BASE_CATCH_FILE_NAME + uuid;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The Parcel constructor must read in exactly this order, since Parcel values carry no
		// names; null strings are fine because writeString accepts null.
		parcel.writeString(this.uuid);
		parcel.writeString(this.userId);
		parcel.writeString(this.nickname);
		parcel.writeString(this.realName);
		parcel.writeString(this.phone);
		parcel.writeString(this.avatar);
		parcel.writeString(this.avatarThumb);
		parcel.writeString(this.rateAvg);
		parcel.writeString(this.signature);
		parcel.writeString(this.email);
		parcel.writeString(this.description);
	}

	protected UserBean(Parcel parcel) {
		this.uuid = parcel.readString();
		this.userId = parcel.readString();
		this.nickname = parcel.readString();
		this.realName = parcel.readString();
		this.phone = parcel.readString();
		this.avatar = parcel.readString();
		this.avatarThumb = parcel.readString();
		this.rateAvg = parcel.readString();
		this.signature = parcel.readString();
		this.email = parcel.readString();
		this.description = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android uses this static CREATOR to rebuild UserBean instances and arrays from a Parcel.
	 */
	public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
		@Override
		public UserBean createFromParcel(Parcel parcel) {
			return new UserBean(parcel);
		}

		@Override
		public UserBean[] newArray(int size) {
			return new UserBean[size];
		}
	};
}
