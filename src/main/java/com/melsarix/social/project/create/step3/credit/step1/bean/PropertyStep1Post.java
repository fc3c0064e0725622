/*
 * Gson request body for this credit step, holding one FamilyProperty entry each for car,
 * overdraft, house, financial and income under the matching JSON keys. The class has no logic;
 * callers fill the public fields directly.
 */
package com.melsarix.social.project.create.step3.credit.step1.bean;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.project.create.step3.credit.control.bean.item.FamilyProperty;

public class PropertyStep1Post extends BaseBean {
    @SerializedName("car")
    public FamilyProperty.Car car;
    @SerializedName("overdraft")
    public FamilyProperty.OverDraft overdraft;
    @SerializedName("house")
    public FamilyProperty.House house;
    @SerializedName("financial")
    public FamilyProperty.Financial financial;
    @SerializedName("income")
    public FamilyProperty.Income income;
}
