/*
 * Has no fields or methods of its own; only its type sets it apart.
 */
package com.melsarix.social.bean.range;

public class BlankBean {
}
