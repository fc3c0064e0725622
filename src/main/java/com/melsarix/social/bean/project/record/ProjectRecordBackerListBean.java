/*
 * One row in a project's backer list, read from JSON and passable between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same seven fields in the same
 * order, and CREATOR lets the platform rebuild rows and arrays.
 */
package com.melsarix.social.bean.project.record;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserBean;

/**
 * 项目流水--支持者列表
 */
public class ProjectRecordBackerListBean extends BaseBean implements Parcelable {

    /**
     * id
     */
    public int id;

    /**
     * 捐款
     */
    public double amount;

    /**
     * 支持状态
     * paid, ("付款成功),
     * refunded("退款完成"),
     * refunding("退款中"),
     * confirm("确认"),
     * shipping("已发货"),
     * wait_shipping("待发货");
     */
    public int state;

    /**
     * 退款状态
     * POOR_GETTER(极差点赞),
     * GETTER(差点赞),
     * SENIOR_GETTER(高级点赞);
     */
    @SerializedName("refund_state")
    public int refundState;

    /**
     * 创建時間
     */
    @SerializedName("created_at")
    public String createdAt;

    /**
     * 用戶
     */
    public UserBean user;

    /**
     * 订单号
     */
    @SerializedName("order_no")
    public String orderNo;


    /**
     * Kept because declaring the Parcel constructor removes Java's implicit no-arg one, which
     * plain construction needs.
     */
    public ProjectRecordBackerListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is id, amount, state, refundState, createdAt, user, orderNo; the reader must match it
     * exactly, and a new field must be added to both sides at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeDouble(this.amount);
        dest.writeInt(this.state);
        dest.writeInt(this.refundState);
        dest.writeString(this.createdAt);
        // writeParcelable writes a null marker when user is null, so readParcelable later returns
        // null rather than failing.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.orderNo);
    }

    protected ProjectRecordBackerListBean(Parcel in) {
        this.id = in.readInt();
        this.amount = in.readDouble();
        this.state = in.readInt();
        this.refundState = in.readInt();
        this.createdAt = in.readString();
        // The UserBean class loader lets the Parcel find the UserBean type when unmarshalling.
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.orderNo = in.readString();

    }

    public static final Creator<ProjectRecordBackerListBean> CREATOR = new Creator<ProjectRecordBackerListBean>() {
        @Override
        public ProjectRecordBackerListBean createFromParcel(Parcel source) {
            return new ProjectRecordBackerListBean(source);
        }

        @Override
        public ProjectRecordBackerListBean[] newArray(int size) {
            return new ProjectRecordBackerListBean[size];
        }
    };
}
