/*
 * Intent extra keys for the register protocol and the resource type.
 */
package com.melsarix.passport;

public class PassportConstant {
    public static class INTENT {
        public static final String KEY_REGISTER_PROTOCOL = "register_protocol";
        public static final String KEY_RESOURCE_TYPE = "resource_type";
    }
}
