/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters. It returns null
 * if any step throws, including for a null input.
 */
package app.share.util;

import java.security.MessageDigest;

public class Md5Utils {
    public static String md5(String input) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text may hash differently
            // where that charset differs.
            instance.update(input.getBytes());
            byte[] md5Data = instance.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : md5Data) {
                int i = b;
                // Java bytes are signed, so -1 becomes 255. Values below 16 get a leading zero,
                // e.g. 10 becomes "0a".
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(Integer.toHexString(i));
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
