/*
 * Tells CosUploader which of its two uploads a callback belongs to.
 */
package com.melsarix.social.upload;

public enum MediaType2 {
    VIDEO,IMAGE
}
