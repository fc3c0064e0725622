/*
 * Presents a FamilyProperty.House record as string labels, with the same shape as the car card.
 * have and privateStatus map to has, none or private. A count and a status code are stored as
 * numeric strings. The value maps to one of the first three template ranges, a custom numeric
 * string, or unknown. Only setSelect creates data, so callers must run it before setNum, setStatus
 * or setDetailSelect. Any detail label that is not a usable preset is stored as a custom amount.
 */
package com.melsarix.social.project.create.step3.credit.step1.card;

import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.create.step3.credit.control.bean.item.FamilyProperty;
import com.melsarix.social.project.create.step3.credit.control.bean.item.ValueRange;
import com.melsarix.social.util.NumberFormatUtils;

import java.util.List;

public class CreditHouseCard extends BaseCard {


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
     * Up to three preset ranges are used; must be non-null whenever a preset label is set or a
     * stored range exists.
     */
    public List<ValueRange> template;

    public FamilyProperty.House data = null;


    /**
     * Private wins over have when both are true; no record means unknown.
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
     * 0 stands for no count: it is returned for a null record or empty text, and it is also the
     * parse fallback.
     */
    public int getNum() {
        if (data == null || TextUtils.isEmpty(data.number)) {
            return 0;
        } else {
            return NumberFormatUtils.parseIntOrFallback(data.number, 0);
        }
    }

    /**
     * Returns 0 when unset, empty or unparsable; stored codes are 1 to 3.
     */
    public int getStatus() {
        if (data == null || TextUtils.isEmpty(data.status)) {
            return 0;
        } else {
            return NumberFormatUtils.parseIntOrFallback(data.status, 0);
        }

    }

    /**
     * Creates the record if absent. A label it does not recognise keeps both flags but still marks
     * the card edited.
     */
    public void setSelect(String select) {
        if (data == null) {
            data = new FamilyProperty.House();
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
     * Non-positive counts are ignored. data must be non-null, and the edited mark is not set.
     */
    public void setNum(int num) {
        if (num > 0) {
            data.number = num + "";
        }
    }

    /**
     * Only codes 1, 2 and 3 are written; for example 5 keeps the previous status.
     */
    public void setStatus(int status) {
        if (status > 0 && status <= 3) {
            data.status = status + "";
        }
    }


    /**
     * A stored range is tested against template entries 0, 1 and 2, and the first equal one wins.
     * If none match, the value is tried, and "0" still returns custom because that check is >= 0.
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
     * Only a positive parsed amount is returned; zero, blanks and bad text give -1.
     */
    public long getDetailCustonAmount() {
        if (data != null && NumberFormatUtils.parseLongOrFallback(data.value, -1) > 0) {
            return NumberFormatUtils.parseLongOrFallback(data.value, -1);
        } else {
            return -1;
        }
    }

    /**
     * Range text has priority. A value of "8000000" gives 8000000 / 1,000,000 = 8, shown as "8万";
     * values under 1,000,000 give the unknown text.
     */
    public String getDetailSelectDesc() {
        if (data != null) {
            if (data.value_range != null) {
                return data.value_range.getTextForSelect();
            } else {
                if (TextUtils.isEmpty(data.value)) {
                    return "未知";
                } else {
                    long wan = getDetailCustonAmount() / (1000 * 1000);
                    if (wan > 0) {
                        return wan + "万";
                    } else {
                        return "未知";
                    }
                }

            }
        } else {
            return "未知";
        }
    }

    /**
     * Skipped entirely while data is null, and it does not set the edited mark.
     */
    public void setDetailSelect(String detailSelect, long amount) {
        if (data != null) {
            // A preset applies only when the template has that index; it overwrites the range in
            // place and leaves value untouched.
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
                if (amount >= 0) {
                    data.value = amount + "";
                } else {
                    data.value = null;
                }
            }
        }
    }


}
