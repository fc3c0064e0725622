/*
 * Holds the content of the view shown when a load returns nothing: image, description, button text
 * and button action.
 */
package com.business.modulation.sdk.response.state;

import com.google.gson.annotations.SerializedName;

public class EmptyState {

    @SerializedName("image")
    public String image;

    @SerializedName("desc")
    public String description;

    @SerializedName("btnText")
    public String buttonText;

    @SerializedName("btnAction")
    public String buttonAction;
}
