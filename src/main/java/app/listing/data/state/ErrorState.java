/*
 * Gson-mapped content for a listing's error state, using the same JSON keys as the empty state.
 */
package app.listing.data.state;

import com.google.gson.annotations.SerializedName;

public class ErrorState {

    @SerializedName("image")
    public String imageUrl;
    @SerializedName("desc")
    public String description;
    @SerializedName("btnText")
    public String buttonText;
    @SerializedName("btnAction")
    public String buttonAction;

}
