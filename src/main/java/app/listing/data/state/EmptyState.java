/*
 * Gson-mapped content for a listing's empty state: image, description text, and a button with its
 * text and action.
 */
package app.listing.data.state;

import com.google.gson.annotations.SerializedName;

public class EmptyState {

    @SerializedName("image")
    public String imageUrl;
    @SerializedName("desc")
    public String description;
    @SerializedName("btnText")
    public String buttonText;
    @SerializedName("btnAction")
    public String buttonAction;

}
