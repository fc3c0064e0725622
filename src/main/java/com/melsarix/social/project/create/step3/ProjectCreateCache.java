/*
 * Draft of the step-3 form fields, extending PrePublish, that Gson turns to and from JSON for
 * local caching. The SerializedName keys are the stored format, so renaming one means an older
 * saved draft no longer fills that field.
 */
package com.melsarix.social.project.create.step3;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.project.create.step3.people.bean.PrePublish;

/**
 * 项目S3创建缓存类
 */

public class ProjectCreateCache extends PrePublish {

    @SerializedName("relationId")
    public String relationId;
    @SerializedName("relationName")
    public String relationName;
    @SerializedName("hospital")
    public String hospital;
    @SerializedName("diseaseDate")
    public String diseaseDate;

    /**
     * Region ids use snake_case keys, while their display names use camelCase keys. Ids missing
     * from the JSON stay 0.
     */
    @SerializedName("province_id")
    public int provinceId;
    @SerializedName("city_id")
    public int cityId;
    @SerializedName("area_id")
    public int areaId;

    @SerializedName("provinceIdName")
    public String provinceIdName;
    @SerializedName("cityIdName")
    public String cityIdName;
    @SerializedName("areaIdName")
    public String areaIdName;

    @SerializedName("spentAmount")
    public long spentAmount;
}
