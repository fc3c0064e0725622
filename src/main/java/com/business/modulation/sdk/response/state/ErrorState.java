/*
 * Holds the content of the view shown when a load fails, read from the same image, desc, btnText
 * and btnAction keys.
 */
package com.business.modulation.sdk.response.state;

import com.google.gson.annotations.SerializedName;

public class ErrorState {
    @SerializedName("image")
    public String image;

    @SerializedName("desc")
    public String description;

    @SerializedName("btnText")
    public String buttonText;

    @SerializedName("btnAction")
    public String buttonAction;
}
