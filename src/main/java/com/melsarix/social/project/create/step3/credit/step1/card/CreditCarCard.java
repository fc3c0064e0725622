/*
 * Presents a FamilyProperty.Car record to callers as string labels. getSelect and setSelect map
 * the have and privateStatus flags to has, none or private. getDetailSelect and setDetailSelect
 * map the value to one of the first three template ranges, to a custom numeric string, or to
 * unknown. A count and a status code are kept as numeric strings. data starts null and only
 * setSelect creates it, so setSelect must run before setNum, setStatus or setDetailSelect.
 */
package com.melsarix.social.project.create.step3.credit.step1.card;

import android.text.TextUtils;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.create.step3.credit.control.bean.item.FamilyProperty;
import com.melsarix.social.project.create.step3.credit.control.bean.item.ValueRange;
import com.melsarix.social.util.NumberFormatUtils;

import java.util.List;

public class CreditCarCard extends BaseCard {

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
     * Preset ranges, of which only indexes 0 to 2 are read; it must be non-null when a preset
     * label is set or when a stored range is compared.
     */
    public List<ValueRange> template;

    public FamilyProperty.Car data = null;


    /**
     * privateStatus is tested before have, so a record with both flags true reads as private; a
     * null record reads as unknown.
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
     * Returns 0 for a missing record or an empty number, and passes 0 as the parse fallback, so 0
     * always means "no count".
     */
    public int getNum() {
        if (data == null || TextUtils.isEmpty(data.number)) {
            return 0;
        } else {
            return NumberFormatUtils.parseIntOrFallback(data.number, 0);
        }
    }

    public int getStatus() {
        if (data == null || TextUtils.isEmpty(data.status)) {
            return 0;
        } else {
            return NumberFormatUtils.parseIntOrFallback(data.status, 0);
        }

    }

    /**
     * Creates the record on first use. Any other label, such as "unknown", leaves both flags as
     * they were but still marks the card edited.
     */
    public void setSelect(String select) {
        if (data == null) {
            data = new FamilyProperty.Car();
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
     * Zero and negatives keep the old number. data must already exist, and the card is not marked
     * edited.
     */
    public void setNum(int num) {
        if (num > 0) {
            data.number = num + "";
        }
    }

    /**
     * Only 1, 2 or 3 are stored; 0 or 4 leave the status unchanged.
     */
    public void setStatus(int status) {
        if (status > 0 && status <= 3) {
            data.status = status + "";
        }
    }


    /**
     * A stored range is compared with the template in index order and the first match wins. A
     * range that matches none falls through to the value check, and "0" still counts as custom
     * because that test is >= 0.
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
     * Zero, negatives and empty or unparsable text all return -1, so a custom "0" reads here as
     * -1.
     */
    public long getDetailCustonAmount() {
        if (data != null && NumberFormatUtils.parseLongOrFallback(data.value, -1) > 0) {
            return NumberFormatUtils.parseLongOrFallback(data.value, -1);
        } else {
            return -1;
        }
    }

    /**
     * A stored range takes priority over value. Otherwise integer division by 1,000,000 applies:
     * "25000000" gives 25, shown as "25万", while "500000" gives 0 and the unknown text.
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
     * Does nothing while data is null, unlike setSelect, and never marks the card edited.
     */
    public void setDetailSelect(String detailSelect, long amount) {
        if (data != null) {
            // A preset applies only if the template has that index. It overwrites the range in
            // place and leaves any old value.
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
