/*
 * Declares an empty class with no members or behavior.
 */
package com.melsarix.social.util;

public class PlaceholderUtils {
}
