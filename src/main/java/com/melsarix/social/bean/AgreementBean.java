/*
 * Plain Gson model of one agreement: uuid, document and comment strings.
 */
package com.melsarix.social.bean;

public class AgreementBean extends BaseBean {

    public String uuid;

    public String document;

    public String comment;
}
