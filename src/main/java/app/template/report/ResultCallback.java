/*
 * Receives the request, the payload filled during parsing, and the parsed template list after a
 * load.
 */
package app.template.report;

import app.listing.config.UrlBuilderBase;
import app.listing.data.ListingPayload;

import com.business.modulation.sdk.model.TemplateBase;

import java.util.List;

public interface ResultCallback {
    void onResult(final UrlBuilderBase request, ListingPayload payload, List<TemplateBase> templateBaseList);
}
