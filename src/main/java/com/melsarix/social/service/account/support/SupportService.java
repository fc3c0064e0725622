/*
 * Declares a service type that adds nothing to AddressListService beyond its name.
 */
package com.melsarix.social.service.account.support;

import com.melsarix.social.service.account.address2.AddressListService;

public interface SupportService extends AddressListService {
}
