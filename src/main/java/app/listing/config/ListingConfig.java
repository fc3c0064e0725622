/*
 * Holds the request parameters for one listing, which URL builders read, together with display
 * options that start at fixed defaults. Those options can be overwritten from the first received
 * template or from parsed settings, and copyToTemplate writes settings into a template in the
 * other direction.
 */
package app.listing.config;

import com.business.modulation.sdk.model.TemplateBase;

import app.listing.data.ListingSettings;
import app.listing.data.state.EmptyState;
import app.listing.data.state.ErrorState;

import java.util.List;

public class ListingConfig {

    public String url;
    public int scene;
    public int subscene;
    public int action;
    public String channel;
    public String query;
    public int totalCount;

    public boolean autoLoad;

    public boolean pulldownEnable = true;
    public boolean pullupEnable = false;
    public String pulldownType = "refresh";
    public String bgColor = "#00000000";
    public EmptyState loadingEmpty = null;
    public ErrorState loadingError = null;

    /**
     * Only the first template is read; a null or empty list, or a null first element, leaves every
     * display field as it was. Values are copied as they are, so a null bgColor on the template
     * replaces the default.
     */
    public void applyTemplates(List<? extends TemplateBase> data) {
        if (data != null && data.size() > 0) {
            TemplateBase base = data.get(0);
            if (base != null) {
                pulldownEnable = base.pulldownEnable;
                pullupEnable = base.pullupEnable;
                pulldownType = base.pulldownType;
                bgColor = base.bgColor;
                int dividerType = base.dividerType;
                loadingEmpty = base.loadingEmpty;
                loadingError = base.loadingError;
            }
        }
    }

    /**
     * Overwrites the same display fields, so whichever of this and applyTemplates runs last
     * decides them; a null settings object changes nothing.
     */
    public void applySettings(ListingSettings settings) {
        if (settings != null) {
            pulldownEnable = settings.isPulldownEnable();
            pullupEnable = settings.isPullupEnable();
            pulldownType = settings.getPulldownType();
            bgColor = settings.getBgColor();
            int dividerType = settings.getDividerType();
            loadingEmpty = settings.getLoadingEmpty();
            loadingError = settings.getLoadingError();
        }
    }

    /**
     * Copies settings into a template, including dividerType but not the loading states; nothing
     * happens if either argument is null.
     */
    public static void copyToTemplate(TemplateBase base, ListingSettings settings) {
        if (base != null && settings != null) {
            base.pulldownEnable = settings.isPulldownEnable();
            base.pullupEnable = settings.isPullupEnable();
            base.pulldownType = settings.getPulldownType();
            base.bgColor = settings.getBgColor();
            base.dividerType = settings.getDividerType();
        }
    }
}
