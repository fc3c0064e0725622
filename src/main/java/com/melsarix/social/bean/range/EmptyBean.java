/*
 * Declares no fields or methods beyond those of Object.
 */
package com.melsarix.social.bean.range;

public class EmptyBean {
}
