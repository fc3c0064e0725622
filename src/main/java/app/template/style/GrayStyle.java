/*
 * Fixed listing settings: light gray background #F7F8F9, divider type 1, pull-down refresh
 * enabled, pull-up disabled; StyleRegistry registers it for scene 1001 subscene 4.
 */
package app.template.style;

import app.listing.data.ListingSettings;

public class GrayStyle extends ListingSettings {

    @Override
    public String getBgColor() {
        return "#F7F8F9";
    }

    @Override
    public int getDividerType() {
        return 1;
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
        return false;
    }
}
