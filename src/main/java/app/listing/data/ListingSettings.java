/*
 * Display settings for a listing, read from JSON by Gson under the serialized names. ListingConfig
 * reads them through the getters, and a fallback style built from the config stands in when no
 * JSON is given.
 */
package app.listing.data;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.listing.config.ListingConfig;
import app.listing.data.state.EmptyState;
import app.listing.data.state.ErrorState;
import app.template.style.RemoteStyle;

import org.json.JSONObject;

public class ListingSettings {

    /**
     * Defaults hold for any key the JSON omits, so {} gives pulldown on, pullup off, type refresh
     * and dividerType 0.
     */
    @SerializedName("pulldownEnable")
    protected boolean pulldownEnable = true;
    @SerializedName("pullupEnable")
    protected boolean pullupEnable = false;
    @SerializedName("pulldownType")
    protected String pulldownType = "refresh";
    @SerializedName("bgColor")
    protected String bgColor = "#00000000";
    @SerializedName("dividerType")
    protected int dividerType = 0;
    @SerializedName("loadingEmpty")
    protected EmptyState loadingEmpty = null;
    @SerializedName("loadingError")
    protected ErrorState loadingError = null;

    /**
     * A null json, or one that Gson maps to null, falls back to a RemoteStyle built from the
     * config, so the result is never null.
     */
    public static ListingSettings parse(JSONObject json, ListingConfig config) {
        ListingSettings settings = null;

        if (json != null) {
            Gson gson = new Gson();
            settings = gson.fromJson(json.toString(), ListingSettings.class);
        }

        if (settings == null) {
            settings = new RemoteStyle(config);
        }

        return settings;
    }

    public int getDividerType() {
        return dividerType;
    }

    public EmptyState getLoadingEmpty() {
        return loadingEmpty;
    }

    public ErrorState getLoadingError() {
        return loadingError;
    }

    public boolean isPulldownEnable() {
        return pulldownEnable;
    }

    public String getPulldownType() {
        return pulldownType;
    }

    public boolean isPullupEnable() {
        return pullupEnable;
    }

    public String getBgColor() {
        return bgColor;
    }
}
