/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.melsarix.social.bean.support;

public class ReservedMarkerB {

}
