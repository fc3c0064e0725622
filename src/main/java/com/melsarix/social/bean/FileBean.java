package com.melsarix.social.bean;

/**
 * Holds a file reference together with its uuid, both as strings.
 */
public class FileBean extends BaseBean {

    /**
     * file : string
     * uuid : string
     */

    public String file;
    public String uuid;
}
