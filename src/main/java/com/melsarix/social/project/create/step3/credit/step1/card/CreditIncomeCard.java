/*
 * Holds one FamilyProperty.Income record and up to three preset value ranges, and maps between
 * string selection keys and the record's fields. setSelect creates the record and sets its flags,
 * setDetailSelect then writes a preset range or a custom amount, and the getters read both back.
 */
package com.melsarix.social.project.create.step3.credit.step1.card;

import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.create.step3.credit.control.bean.item.FamilyProperty;
import com.melsarix.social.project.create.step3.credit.control.bean.item.ValueRange;
import com.melsarix.social.util.NumberFormatUtils;

import java.util.List;

public class CreditIncomeCard extends BaseCard {

    public static final String SELECT_DETAIL_1 = "selec1";
    public static final String SELECT_DETAIL_2 = "selec2";
    public static final String SELECT_DETAIL_3 = "selec3";
    public static final String SELECT_DETAIL_CUSTOM = "custom";
    public static final String SELECT_DETAIL_UNKNOWN = "unknown";
    public static final String SELECT_HAS = "has";
    public static final String SELECT_NONE = "none";
    public static final String SELECT_PRIVATE = "private";
    /**
     * Same string as SELECT_DETAIL_UNKNOWN, so both unknown keys compare equal.
     */
    public static final String SELECT_UNKONW = "unknown";
    /**
     * Only indices 0 to 2 are read, and it must be non-null whenever the record has a value range
     * or a preset key is set.
     */
    public List<ValueRange> template;

    /**
     * Stays null until setSelect runs; every getter reports unknown for null, and setDetailSelect
     * does nothing while it is null.
     */
    public FamilyProperty.Income data = null;

    public long getDetailCustonAmount() {
        // Returns the parsed value only when it is positive; null data, unparsable text and zero
        // all give -1.
        if (data != null
                && NumberFormatUtils.parseLongOrFallback(data.value, -1L) > 0L) {
            return NumberFormatUtils.parseLongOrFallback(data.value, -1L);
        }
        return -1L;
    }

    public String getDetailSelect() {
        if (data != null) {
            if (data.value_range != null) {
                // Presets are checked in order and the first whose range equals the stored one
                // wins; a stored range matching none falls through to the custom check.
                if (template.size() >= 1
                        && ValueRange.isEquals(template.get(0), data.value_range)) {
                    return SELECT_DETAIL_1;
                } else if (template.size() >= 2
                        && ValueRange.isEquals(template.get(1), data.value_range)) {
                    return SELECT_DETAIL_2;
                } else if (template.size() >= 3
                        && ValueRange.isEquals(template.get(2), data.value_range)) {
                    return SELECT_DETAIL_3;
                }
            }
            // Unlike getDetailCustonAmount, zero passes here, so a value of "0" reports custom.
            if (!TextUtils.isEmpty(data.value)
                    && NumberFormatUtils.parseLongOrFallback(data.value, -1L) >= 0L) {
                return SELECT_DETAIL_CUSTOM;
            }
        }
        return SELECT_DETAIL_UNKNOWN;
    }

    public String getDetailSelectDesc() {
        if (data != null) {
            if (data.value_range != null) {
                return data.value_range.getTextForSelect();
            } else if (!TextUtils.isEmpty(data.value)) {
                long amount = getDetailCustonAmount();
                // Integer division drops the remainder: 25,000,000 gives 25 and "25万", while
                // anything under 1,000,000 gives 0 and falls through to "未知".
                amount = amount / 1000000L;
                if (amount > 0L) return amount + "万";
            }
        }
        return "未知";
    }

    public String getSelect() {
        if (data != null) {
            // privateStatus is checked first, so it wins even when have is also true.
            if (data.privateStatus) {
                return SELECT_PRIVATE;
            } else {
                if (data.have) {
                    return SELECT_HAS;
                } else {
                    return SELECT_NONE;
                }
            }
        } else {
            return SELECT_UNKONW;
        }
    }

    //detailinfo ，选择的规则
    public void setDetailSelect(String select, long amount) {
        if (data != null) {
            // A preset copies min and max into the existing range object, or into a new one, and
            // leaves data.value untouched.
            if (SELECT_DETAIL_1.equals(select)
                    && template.size() >= 1) {
                if (data.value_range == null) {
                    data.value_range = new ValueRange();
                }
                data.value_range.setMin(template.get(0).getMin());
                data.value_range.setMax(template.get(0).getMax());
            } else if (SELECT_DETAIL_2.equals(select)
                    && template.size() >= 2) {
                if (data.value_range == null) {
                    data.value_range = new ValueRange();
                }
                data.value_range.setMin(template.get(1).getMin());
                data.value_range.setMax(template.get(1).getMax());
            } else if (SELECT_DETAIL_3.equals(select)
                    && template.size() >= 3) {
                if (data.value_range == null) {
                    data.value_range = new ValueRange();
                }
                data.value_range.setMin(template.get(2).getMin());
                data.value_range.setMax(template.get(2).getMax());
            } else if (SELECT_DETAIL_CUSTOM.equals(select)) {
                data.value_range = null;
                // A negative amount clears the stored value instead of writing it.
                if (amount >= 0L) {
                    data.value = "" + amount;
                } else {
                    data.value = null;
                }
            } else {
                // Any other key, including unknown or a preset index beyond the template size,
                // clears both the range and the value.
                data.value_range = null;
                data.value = null;
            }
        }
    }

    //family 选择的规则
    public void setSelect(String select) {
        if (data == null) {
            data = new FamilyProperty.Income();
        }
        // An unrecognised key leaves both flags unchanged but still marks the card edited.
        if (SELECT_PRIVATE.equals(select)) {
            data.have = false;
            data.privateStatus = true;
        } else if (SELECT_HAS.equals(select)) {
            data.have = true;
            data.privateStatus = false;
        } else if (SELECT_NONE.equals(select)) {
            data.have = false;
            data.privateStatus = false;
        }

        isEditedStatus = true;
    }

}
