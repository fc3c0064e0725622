/*
 * Holds a sale project's data as Gson parses it from JSON, adding a category, a reward list,
 * shipping, rates and food insurance to the template bean, and flattens it to an Android Parcel
 * for passing between components. writeToParcel and the Parcel constructor work as a pair. The
 * parent writes its fields first, then this class appends its own in a fixed order, and the
 * constructor reads them back in that same order.
 */
package com.melsarix.social.bean.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.trade.appraise.bean.ProjectAppraiseBean;

import java.util.List;

public class ProjectSaleBean extends ProjectTemplateBean {

    @SerializedName("category_id")
    public int categoryId;
    public List<ProjectRewardBean> reward;
    public ProjectShipBean shipping;
    public ProjectRateBean rates;
    public ProjectAppraiseBean prates;
    @SerializedName("food_insurance")
    public ProjectFoodInsurance projectFoodInsurance;

    public ProjectSaleBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields must go first because the Parcel constructor calls super(in) before
        // reading anything here; any reordering must be mirrored there.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.categoryId);
        // detailUrl is not declared in this class, so it is inherited, yet it is parceled at this
        // level between categoryId and reward.
        dest.writeString(this.detailUrl);
        // Written as a typed list so the constructor can rebuild it with
        // ProjectRewardBean.CREATOR; a null list round-trips as null.
        dest.writeTypedList(this.reward);
        dest.writeParcelable(this.shipping, flags);
        dest.writeParcelable(this.rates, flags);
        dest.writeParcelable(this.projectFoodInsurance, flags);
    }

    protected ProjectSaleBean(Parcel in) {
        super(in);
        this.categoryId = in.readInt();
        this.detailUrl = in.readString();
        this.reward = in.createTypedArrayList(ProjectRewardBean.CREATOR);
        // Each nested bean is read with its own class's loader so Android can resolve the parceled
        // type.
        this.shipping = in.readParcelable(ProjectShipBean.class.getClassLoader());
        this.rates = in.readParcelable(ProjectRateBean.class.getClassLoader());
        this.projectFoodInsurance = in.readParcelable(ProjectFoodInsurance.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<ProjectSaleBean> CREATOR = new Parcelable.Creator<ProjectSaleBean>() {
        @Override
        public ProjectSaleBean createFromParcel(Parcel source) {
            return new ProjectSaleBean(source);
        }

        @Override
        public ProjectSaleBean[] newArray(int size) {
            return new ProjectSaleBean[size];
        }
    };
}
