/*
 * Request object whose constructor takes an int id and a verification string.
 */
package com.melsarix.social.interaction.address.manage;

public class AddressRequest {
    public AddressRequest(int id, String verification) {
    }
}
