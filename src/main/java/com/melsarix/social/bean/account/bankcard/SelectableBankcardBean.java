/*
 * Adds a selection flag to BankCardBean that survives parcelling but not JSON. Because the flag is
 * transient, Gson skips it, while writeToParcel appends it as an int after all parent fields.
 */
package com.melsarix.social.bean.account.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可选银行卡
 */
public class SelectableBankcardBean extends BankCardBean {
    public transient boolean isSelected;

    public SelectableBankcardBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isSelected ? 1 : 0);
    }

    protected SelectableBankcardBean(Parcel in) {
        super(in);
        // Read last because the flag was written after all parent fields.
        this.isSelected = in.readInt() == 1;
    }

    /**
     * Declared again so that a parcel from this class is rebuilt as SelectableBankcardBean, not as
     * the parent type.
     */
    public static final Parcelable.Creator<SelectableBankcardBean> CREATOR = new Parcelable.Creator<SelectableBankcardBean>() {
        @Override
        public SelectableBankcardBean createFromParcel(Parcel source) {
            return new SelectableBankcardBean(source);
        }

        @Override
        public SelectableBankcardBean[] newArray(int size) {
            return new SelectableBankcardBean[size];
        }
    };
}
