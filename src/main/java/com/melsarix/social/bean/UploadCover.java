package com.melsarix.social.bean;

/**
 * A cover picture of the project editors with its upload state (an UploadStatus ordinal).
 */
public class UploadCover {
    public String image;
    public String thumb;
    public int status;
}
