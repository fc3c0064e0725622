/*
 * Fixed listing settings: fully transparent background #00000000, divider type 0, pull-down
 * refresh and pull-up both enabled; StyleRegistry uses it for scene 1001 subscene 1.
 */
package app.template.style;

import app.listing.data.ListingSettings;

public class TransparentStyle extends ListingSettings {
    @Override
    public String getBgColor() {
        return "#00000000";
    }

    @Override
    public int getDividerType() {
        return 0;
    }

    @Override
    public boolean isPulldownEnable() {
        return true;
    }

    @Override
    public String getPulldownType() {
        return "refresh";
    }

    @Override
    public boolean isPullupEnable() {
        return true;
    }
}
