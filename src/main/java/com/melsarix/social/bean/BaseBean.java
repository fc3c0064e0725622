/*
 * Empty common supertype that most beans here extend; declares no members.
 */
package com.melsarix.social.bean;

public class BaseBean {
}
