/*
 * Empty class with no fields or methods.
 */
package com.melsarix.social.home.index.tab;

public class HomeTabHolder {
}
