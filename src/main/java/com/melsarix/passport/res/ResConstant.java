/*
 * Holds fixed strings. Joined the way QSCResProxy joins type and key, TYPE_QSC and colorPrimary
 * give the field name qsc_colorPrimary.
 */
package com.melsarix.passport.res;

public class ResConstant {
    public static final String TYPE_QSC = "qsc";
    public static final String TYPE_QSEB = "qseb";
    public static final String TYPE_DD = "dd";
    public static final String TYPE_QSHZ = "qshz";

    public static class CommonConfig {
        public static final String colorPrimary = "_colorPrimary";
    }
}
