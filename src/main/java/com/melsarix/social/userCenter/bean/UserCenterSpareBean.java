/*
 * Empty class with no fields or methods; instances carry only their type.
 */
package com.melsarix.social.userCenter.bean;

public class UserCenterSpareBean {

}
