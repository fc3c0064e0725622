/*
 * Returns the lowercase 32-character hex MD5 of a string's default-charset bytes, or null on any
 * failure, a null input included.
 */
package com.lantanor.template.sdk.util;

public class Md5Utils {
    public static String md5(String txt) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            md.update(txt.getBytes());
            byte b[] = md.digest();

            int i;

            StringBuilder buf = new StringBuilder();
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Java bytes are signed, so -1 becomes 255 and prints as "ff"; values below 16 get
                // a leading zero, so 5 prints as "05".
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
