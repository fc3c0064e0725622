/*
 * Listing settings that compute a scene key from the config once, then pass every getter through
 * to the style StyleRegistry returns for that key. For an unregistered key, each getter call
 * builds a new default ListingSettings and reads from it.
 */
package app.template.style;

import app.listing.config.ListingConfig;
import app.listing.data.ListingSettings;
import app.listing.data.state.EmptyState;
import app.listing.data.state.ErrorState;
import app.util.KeyFormat;

public class RemoteStyle extends ListingSettings {
    private String sourceKey;

    public RemoteStyle(ListingConfig config) {
        // Only scene, subscene and channel are read, and only here; later changes to the config do
        // not change the key.
        sourceKey = KeyFormat.sceneKeyWithTag(config.scene, config.subscene, config.channel);

    }

    @Override
    public String getBgColor() {
        return StyleRegistry.styleFor(sourceKey).getBgColor();
    }

    @Override
    public int getDividerType() {
        return StyleRegistry.styleFor(sourceKey).getDividerType();
    }

    @Override
    public EmptyState getLoadingEmpty() {
        return StyleRegistry.styleFor(sourceKey).getLoadingEmpty();
    }

    @Override
    public ErrorState getLoadingError() {
        return StyleRegistry.styleFor(sourceKey).getLoadingError();
    }

    @Override
    public boolean isPulldownEnable() {
        return StyleRegistry.styleFor(sourceKey).isPulldownEnable();
    }

    @Override
    public String getPulldownType() {
        return StyleRegistry.styleFor(sourceKey).getPulldownType();
    }

    @Override
    public boolean isPullupEnable() {
        return StyleRegistry.styleFor(sourceKey).isPullupEnable();
    }
}
