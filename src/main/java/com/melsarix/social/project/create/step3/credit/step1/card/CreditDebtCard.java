/*
 * Presents a FamilyProperty.OverDraft record as string labels, using the same scheme as the car
 * card: ownership flags map to has, none or private, and the value maps to a template range, a
 * custom amount, or unknown. Unlike the car card, it has no count or status. An unrecognised
 * detail label here wipes both the range and the value. data stays null until setSelect creates
 * it, and setDetailSelect needs it present.
 */
package com.melsarix.social.project.create.step3.credit.step1.card;

import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.create.step3.credit.control.bean.item.FamilyProperty;
import com.melsarix.social.project.create.step3.credit.control.bean.item.ValueRange;
import com.melsarix.social.util.NumberFormatUtils;

import java.util.List;

public class CreditDebtCard extends BaseCard {

    public static final String SELECT_HAS = "has";
    public static final String SELECT_NONE = "none";
    public static final String SELECT_PRIVATE = "private";
    public static final String SELECT_UNKONW = "unknown";

    public static final String SELECT_DETAIL_1 = "selec1";
    public static final String SELECT_DETAIL_2 = "selec2";
    public static final String SELECT_DETAIL_3 = "selec3";
    public static final String SELECT_DETAIL_CUSTOM = "custom";
    public static final String SELECT_DETAIL_UNKNOWN = "unknown";


    /**
     * Preset ranges; must be non-null whenever a preset label is set or a stored range is
     * compared.
     */
    public List<ValueRange> template;

    public FamilyProperty.OverDraft data = null;


    /**
     * A private flag outranks have; a null record yields unknown.
     */
    public String getSelect() {
        if (data != null) {
            if (data.privateStatus == true) {
                return SELECT_PRIVATE;
            }
            if (data.have == true) {
                return SELECT_HAS;
            } else {
                return SELECT_NONE;
            }
        } else {
            return SELECT_UNKONW;
        }
    }

    /**
     * Lazily builds the record. Unknown labels change neither flag, yet the edited mark is still
     * set.
     */
    public void setSelect(String select) {
        if (data == null) {
            data = new FamilyProperty.OverDraft();
        }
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


    /**
     * Range matches are tried against indexes 0, 1 and 2 in order. An unmatched range falls back
     * to value, where any text parsing to zero or more counts as custom.
     */
    public String getDetailSelect() {
        if (data != null) {
            if (data.value_range != null) {
                if (template.size() >= 1 && ValueRange.isEquals(template.get(0), data.value_range)) {
                    return SELECT_DETAIL_1;
                } else if (template.size() >= 2 && ValueRange.isEquals(template.get(1), data.value_range)) {
                    return SELECT_DETAIL_2;
                } else if (template.size() >= 3 && ValueRange.isEquals(template.get(2), data.value_range)) {
                    return SELECT_DETAIL_3;
                }
            }
            if (!TextUtils.isEmpty(data.value) && NumberFormatUtils.parseLongOrFallback(data.value, -1) >= 0) {
                return SELECT_DETAIL_CUSTOM;
            }
        }
        return SELECT_DETAIL_UNKNOWN;
    }

    /**
     * Positive amounts only; "0", empty or unparsable text give -1.
     */
    public long getDetailCustonAmount() {
        if (data != null && NumberFormatUtils.parseLongOrFallback(data.value, -1) > 0) {
            return NumberFormatUtils.parseLongOrFallback(data.value, -1);
        } else {
            return -1;
        }
    }

    /**
     * Range text wins when a range is stored. Otherwise, for example, "3000000" / 1,000,000 = 3
     * gives "3万", and anything under 1,000,000 gives the unknown text.
     */
    public String getDetailSelectDesc() {
        if (data != null) {
            if (data.value_range != null) {
                return data.value_range.getTextForSelect();
            } else {
                if (!TextUtils.isEmpty(data.value)) {
                    long wan = getDetailCustonAmount() / (1000 * 1000);
                    if (wan > 0) {
                        return wan + "万";
                    } else {
                        return "未知";
                    }
                }
                return "未知";
            }
        } else {
            return "未知";
        }
    }

    /**
     * Silently ignored while data is null, and it does not set the edited mark.
     */
    public void setDetailSelect(String detailSelect, long amount) {
        if (data != null) {
            // A preset whose index exists copies min and max into the range, creating it if
            // needed; value is not cleared.
            if (SELECT_DETAIL_1.equals(detailSelect) && template.size() >= 1) {
                if (data.value_range == null) {
                    data.value_range = new ValueRange();
                }
                data.value_range.setMin(template.get(0).getMin());
                data.value_range.setMax(template.get(0).getMax());
            } else if (SELECT_DETAIL_2.equals(detailSelect) && template.size() >= 2) {
                if (data.value_range == null) {
                    data.value_range = new ValueRange();
                }
                data.value_range.setMin(template.get(1).getMin());
                data.value_range.setMax(template.get(1).getMax());
            } else if (SELECT_DETAIL_3.equals(detailSelect) && template.size() >= 3) {
                if (data.value_range == null) {
                    data.value_range = new ValueRange();
                }
                data.value_range.setMin(template.get(2).getMin());
                data.value_range.setMax(template.get(2).getMax());
            } else if (SELECT_DETAIL_CUSTOM.equals(detailSelect)) {
                data.value_range = null;
                if (amount >= 0) {
                    data.value = amount + "";
                } else {
                    data.value = null;
                }
            } else {
                data.value_range = null;
                data.value = null;
            }
        }
    }

}
