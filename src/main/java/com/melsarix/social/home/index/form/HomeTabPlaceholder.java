/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.melsarix.social.home.index.form;

public class HomeTabPlaceholder {

}
