/*
 * Base for builders that turn a shared listing config into a request URL and a cookie string.
 */
package app.listing.config;

public abstract class UrlBuilderBase {

    public final ListingConfig config;

    public UrlBuilderBase(ListingConfig config) {
        this.config = config;
    }

    public abstract String getCookie();

    public abstract String buildUrl();
}
