/*
 * What a dream supporter fills in on the support page: whether a reward is received, and the
 * address or email it goes to. receiveType 0 asks for nothing, 2 asks for an email, any other
 * value asks for an address.
 */
package com.melsarix.social.bean.project.support.dream;

public class DreamSupport {
    public int receiveType;
    public boolean showAddress;
    public String address;
    public boolean needReceive;
    public String email;
}
