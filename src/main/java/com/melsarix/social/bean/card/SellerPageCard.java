/*
 * Seller page card with fixed id 10, type TYPE_SELLER_PAGE_CARD and sort 0. It carries a nickname,
 * an avatar and an average rating, and its equality and hash are based on those values.
 */
package com.melsarix.social.bean.card;

public class SellerPageCard extends BaseCard {

    public static final int ID_SELLER_PAGE = 10;

    public String nickname;
    public String avatar;
    public String rateAvg;

    public SellerPageCard() {
        this.cardId = ID_SELLER_PAGE;
        this.cardType = TYPE_SELLER_PAGE_CARD;
        this.sort = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires exactly the same class, so an instance of any subclass never equals a
        // SellerPageCard.
        if (o == null || SellerPageCard.class != o.getClass())
            return false;
        // Base-class equality must also hold before the three fields are compared with null-safe
        // checks.
        if (!super.equals(o))
            return false;

        SellerPageCard that = (SellerPageCard) o;

        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null)
            return false;
        if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null)
            return false;
        return rateAvg != null ? rateAvg.equals(that.rateAvg) : that.rateAvg == null;

    }

    @Override
    public int hashCode() {
        // Combines the three fields with the factor 31, counting null as 0; nickname "a" alone
        // gives 97, then 3007, then 93217.
        int result = nickname != null ? nickname.hashCode() : 0;
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (rateAvg != null ? rateAvg.hashCode() : 0);
        return result;
    }

    public SellerPageCard(String nickname, String avatar, String rateAvg) {
        // this() sets id, type and sort first.
        this();
        this.nickname = nickname;
        this.avatar = avatar;
        this.rateAvg = rateAvg;
    }
}
