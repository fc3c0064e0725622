/*
 * Chooses which of the user's bank cards a payee form shows and keeps the choice in bankCardBean.
 * Each insert method first looks for the list card whose id matches a bank id from a verify
 * response. Failing that, it falls back to the head of the list, with the rule picked by cardId:
 * 2023 takes the first card, and 2041 takes it only when its isCompany is "1". insertEventBus
 * instead rechecks an existing choice against a refreshed list. cardNo, bankBean, tip and hint are
 * parceled after the ProjectBaseCard state.
 */
package com.melsarix.social.project.love.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeOtherGetBean;
import com.melsarix.social.project.love.bean.ProjectVerifyPayeeSickGetBean;
import com.melsarix.social.project.sold.bean.SaleVerifyGetBean;

import java.util.List;

/**
 * 银行卡卡片
 */
public class ProjectBankCard extends ProjectBaseCard implements Parcelable {
    public String cardNo;
    public BankBean bankBean;
    public String tip;
    /**
     * Null means no card is chosen; the insert methods set it only through the matching and
     * fallback rules below.
     */
    public BankCardBean bankCardBean;
    public String hint;
    /**
     * This field is not written to the Parcel, so a card rebuilt from one starts with it at true.
     */
    public boolean showCameraTips = true;

    public ProjectBankCard() {

    }

    public void setBankCardBean(BankCardBean bankCardBean) {
        this.bankCardBean = bankCardBean;
    }


    /**
     * Rechecks the chosen card against a refreshed list. Nothing happens when no card is chosen, a
     * null or empty list clears the choice, and a card whose id is still in the list stays.
     * Otherwise the choice is cleared and refilled from the list head. For example, cardId 2041
     * with cards X (isCompany "0") then Y ("1") ends with null, because only X is looked at.
     */
    public void insertEventBus(List<BankCardBean> bankCardList) {
        if (this.bankCardBean == null) {
            return;
        }
        if (bankCardList == null || bankCardList.isEmpty()) {
            this.bankCardBean = null;
            return;
        }
        boolean hasCard = false;
        for (BankCardBean bankCard : bankCardList) {
            if (this.bankCardBean.id.equals(bankCard.id)) {
                hasCard = true;
                break;
            }
        }
        if (hasCard) {
            return;
        }
        this.bankCardBean = null;
        // Both branches stop after the first element; for any other cardId the loop walks every
        // card and the choice stays null.
        for (BankCardBean bankCard : bankCardList) {
            if (this.cardId == 2023) {
                //取第一个个人账号
                this.bankCardBean = bankCard;
                break;
            } else if (this.cardId == 2041) {
                //只看第一个账号是否为企业账号
                if ("1".equals(bankCard.isCompany)) {
                    this.bankCardBean = bankCard;
                }
                break;
            }
        }
    }

    /**
     * Leaves the current choice untouched when the list is null or empty. A list card whose id
     * equals detail.bank.id wins first; for 2041 it wins only when detail.type is "organization".
     * Otherwise the fallback runs, but only if no card was chosen before this call.
     */
    public void insertBankCard(List<BankCardBean> bankCardList, ProjectVerifyPayeeSickGetBean projectVerifyGetBean) {
        if (bankCardList == null || bankCardList.isEmpty()) {
            return;
        }
        if (projectVerifyGetBean != null && projectVerifyGetBean.detail != null && projectVerifyGetBean.detail.bank != null) {
            for (BankCardBean bankCard : bankCardList) {
                // With a null bank id no card can match, so control drops through to the fallback.
                String companyId = projectVerifyGetBean.detail.bank.id;
                if (companyId != null && bankCard.id.equals(companyId)) {
                    //存在匹配的账号
                    if (this.cardId == 2023) {
                        //display sick account
                        this.bankCardBean = bankCard;
                        return;
                    } else if (this.cardId == 2041) {
                        if ("organization".equals(projectVerifyGetBean.detail.type)) {
                            this.bankCardBean = bankCard;
                            return;
                        }
                    }
                }
            }
        }
        // A choice kept from an earlier call blocks the fallback, so that card survives when the
        // response names no card in the list.
        if (this.bankCardBean == null) {
            for (BankCardBean bankCard : bankCardList) {
                if (this.cardId == 2023) {
                    //取第一个个人账号
                    this.bankCardBean = bankCard;
                    break;
                } else if (this.cardId == 2041) {
                    //只看第一个账号是否为企业账号
                    if ("1".equals(bankCard.isCompany)) {
                        this.bankCardBean = bankCard;
                    }
                    // Returning here means 2041 never looks past the first card, even when a later
                    // card is a company account.
                    return;
                }
            }
        }
    }

    /**
     * Uses the same match-then-fallback flow as insertBankCard. The difference is that for 2041
     * the matched card must itself have isCompany "1", instead of the response carrying an
     * organization type.
     */
    public void insertOtherBankCard(List<BankCardBean> bankCardList, ProjectVerifyPayeeOtherGetBean projectVerifyPayeeOtherGetBean) {
        if (bankCardList == null || bankCardList.isEmpty()) {
            return;
        }
        if (projectVerifyPayeeOtherGetBean != null && projectVerifyPayeeOtherGetBean.detail != null && projectVerifyPayeeOtherGetBean.detail.bank != null) {
            for (BankCardBean bankCard : bankCardList) {
                // String.valueOf lets the id be compared as text whatever its declared type; a
                // null id becomes the text "null".
                String companyId = String.valueOf(projectVerifyPayeeOtherGetBean.detail.bank.id);
                if (bankCard.id.equals(companyId)) {
                    //存在匹配的账号
                    if (this.cardId == 2023) {
                        this.bankCardBean = bankCard;
                        return;
                    } else if (this.cardId == 2041) {
                        // A matched card with null isCompany is not taken as a company
                        // account.
                        if ("1".equals(bankCard.isCompany)) {
                            this.bankCardBean = bankCard;
                            return;
                        }
                    }
                }
            }
        }
        if (this.bankCardBean == null) {
            for (BankCardBean bankCard : bankCardList) {
                if (this.cardId == 2023) {
                    //取第一个个人账号
                    this.bankCardBean = bankCard;
                    break;
                } else if (this.cardId == 2041) {
                    //只看第一个账号是否为企业账号
                    if ("1".equals(bankCard.isCompany)) {
                        this.bankCardBean = bankCard;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Mirrors insertOtherBankCard, reading the bank id from a sale verification response instead.
     */
    public void insertSaleBankCard(List<BankCardBean> bankCardList, SaleVerifyGetBean getBean) {
        if (bankCardList == null || bankCardList.isEmpty()) {
            return;
        }
        if (getBean != null && getBean.detail != null && getBean.detail.bank != null) {
            for (BankCardBean bankCard : bankCardList) {
                String companyId = String.valueOf(getBean.detail.bank.id);
                if (bankCard.id.equals(companyId)) {
                    //存在匹配的账号
                    if (this.cardId == 2023) {
                        this.bankCardBean = bankCard;
                        return;
                    } else if (this.cardId == 2041) {
                        if ("1".equals(bankCard.isCompany)) {
                            this.bankCardBean = bankCard;
                            return;
                        }
                    }
                }
            }
        }
        if (this.bankCardBean == null) {
            for (BankCardBean bankCard : bankCardList) {
                if (this.cardId == 2023) {
                    //取第一个个人账号
                    this.bankCardBean = bankCard;
                    break;
                } else if (this.cardId == 2041) {
                    //只看第一个账号是否为企业账号
                    if ("1".equals(bankCard.isCompany)) {
                        this.bankCardBean = bankCard;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Lists this class's parceled fields only, without any of the ProjectBaseCard state.
     */
    @Override
    public String toString() {
        return "ProjectBankCard{" +
                "cardNo='" + cardNo + '\'' +
                ", bankBean=" + bankBean +
                ", tip='" + tip + '\'' +
                ", bankCardBean=" + bankCardBean +
                ", hint='" + hint + '\'' +
                '}';
    }

    /**
     * Write order is cardNo, bankBean, tip, bankCardBean, hint, and the Parcel constructor must
     * read them in exactly this order after super.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.cardNo);
        dest.writeParcelable(this.bankBean, flags);
        dest.writeString(this.tip);
        dest.writeParcelable(this.bankCardBean, flags);
        dest.writeString(this.hint);
    }

    public static final Parcelable.Creator<ProjectBankCard> CREATOR = new Parcelable.Creator<ProjectBankCard>() {
        @Override
        public ProjectBankCard createFromParcel(Parcel source) {
            return new ProjectBankCard(source);
        }

        @Override
        public ProjectBankCard[] newArray(int size) {
            return new ProjectBankCard[size];
        }
    };

    protected ProjectBankCard(Parcel in) {
        super(in);
        this.cardNo = in.readString();
        // The class loaders let readParcelable load the BankBean and BankCardBean classes and
        // their CREATORs.
        this.bankBean = in.readParcelable(BankBean.class.getClassLoader());
        this.tip = in.readString();
        this.bankCardBean = in.readParcelable(BankCardBean.class.getClassLoader());
        this.hint = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
