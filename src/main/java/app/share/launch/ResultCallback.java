/*
 * Receives the outcome of a share request: the builder used, a response header and the parsed
 * template list.
 */
package app.share.launch;

import app.share.params.UrlBuilder;
import app.template.BaseTemplate;

import com.lantanor.template.sdk.protocol.data.ProtocolHeader;

import java.util.List;

public interface ResultCallback {
    void onResult(UrlBuilder urlBuilder, ProtocolHeader header, List<BaseTemplate> list);
}
