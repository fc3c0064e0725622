/*
 * Holds a family's assets and debts as JSON, with one nested object per category. Every category
 * has a "have" flag, an exact "value" string, a "private" flag and a ValueRange bracket. Only Car
 * and House also carry "number" and "status".
 */
package com.melsarix.social.project.create.step3.credit.control.bean.item;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class FamilyProperty extends BaseBean{

	@SerializedName("car")
	public Car car;
	@SerializedName("house")
	public House house;
	@SerializedName("financial")
	public Financial financial;
	@SerializedName("overdraft")
	public OverDraft overdraft;
	@SerializedName("income")
	public Income income;

	/**
	 * The string fields "value" and "number" are kept as the server sends them; any numeric
	 * parsing happens elsewhere, as ValueRange does for its bounds.
	 */
	public static class Car extends BaseBean{
		@SerializedName("have")
		public boolean have;
		@SerializedName("value")
		public String value;
		/**
		 * "private" is a Java keyword, so the JSON key is mapped onto privateStatus here and in
		 * each sibling class.
		 */
		@SerializedName("private")
		public boolean privateStatus;
		/**
		 * The bracket is an alternative to the exact value; compare two brackets with
		 * ValueRange.isEquals rather than equals.
		 */
		@SerializedName("value_range")
		public ValueRange value_range;
		@SerializedName("number")
		public String number;
		@SerializedName("status")
		public String status;
	}

	public static class House extends BaseBean{
		@SerializedName("have")
		public boolean have;
		@SerializedName("value")
		public String value;
		@SerializedName("private")
		public boolean privateStatus;
		@SerializedName("value_range")
		public ValueRange value_range;
		@SerializedName("number")
		public String number;
		@SerializedName("status")
		public String status;
	}

	/**
	 * Financial, OverDraft and Income lack the "number" and "status" keys that Car and House have.
	 */
	public static class Financial extends BaseBean{
		@SerializedName("have")
		public boolean have;
		@SerializedName("value")
		public String value;
		@SerializedName("private")
		public boolean privateStatus;
		@SerializedName("value_range")
		public ValueRange value_range;
	}

	public static class OverDraft extends BaseBean{
		@SerializedName("have")
		public boolean have;
		@SerializedName("value")
		public String value;
		@SerializedName("private")
		public boolean privateStatus;
		@SerializedName("value_range")
		public ValueRange value_range;
	}

	public static class Income extends BaseBean{
		@SerializedName("have")
		public boolean have;
		@SerializedName("value")
		public String value;
		@SerializedName("private")
		public boolean privateStatus;
		@SerializedName("value_range")
		public ValueRange value_range;
	}
}
