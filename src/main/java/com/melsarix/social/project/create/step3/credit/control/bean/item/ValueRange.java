/*
 * Holds a money bracket as two numeric strings and gives long accessors, a null-tolerant
 * comparison and a select-list label.
 */
package com.melsarix.social.project.create.step3.credit.control.bean.item;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.util.NumberFormatUtils;

public class ValueRange extends BaseBean {

	@SerializedName("max")
	public String max;
	@SerializedName("min")
	public String min;

	/**
	 * Two nulls count as equal and one null as unequal. Otherwise bounds are compared after
	 * parsing, so "0100" equals "100".
	 */
	public static boolean isEquals(ValueRange range1, ValueRange range2) {
		if(range1 != null && range2 != null){
			if(range1.getMin() == range2.getMin() && range1.getMax() == range2.getMax()){
				return true;
			}
			return false;
		}
		if(range1 != null && range2 == null){
			return false;
		}
		if(range1 == null && range2 != null){
			return false;
		}
		if(range1 == null && range2 == null){
			return true;
		}
		return false;
	}

	public long getMax() {
		// Parses the stored string through NumberFormatUtils with 0 as fallback, so a missing
		// bound reads as 0.
		return NumberFormatUtils.parseLongOrFallback(max, 0L);
	}

	public void setMax(long max) {
		// Stores the long back as its decimal string.
		this.max = max + "";
	}

	public long getMin() {
		return NumberFormatUtils.parseLongOrFallback(min, 0L);
	}

	public void setMin(long min) {
		this.min = min + "";
	}

	// Stored amounts are in hundredths; shown in units of ten thousand.
	public String getTextForSelect() {
		// A zero min means "up to max": max 5000000 gives 5000000/100/10000 = 5, so "5万以下".
		// Integer division truncates, so 15990000 shows 15. Both bounds zero give "0万以下".
		if(getMin() == 0){
			return (getMax() / 100 / 10000) + "万以下";
		}else if(getMax() == 0){
			// A zero max means "from min upward".
			return (getMin() / 100 / 10000) + "万以上";
		}else{
			return (getMin() / 100 / 10000) + "-" + (getMax() / 100 / 10000) + "万";
		}
	}
}
