package com.melsarix.social.service.address.base;

import com.melsarix.social.service.address.AddressListContract;

/**
 * Adds no members of its own; this exists only so the base presenter can implement the address
 * list contract under its own type.
 */
public interface AddressBaseView extends AddressListContract {

}
