/*
 * Upload states; ImageBean stores them by ordinal, so their order matters.
 */
package com.melsarix.social.bean;

public enum UploadStatus {
  SUCCESS,FAILED,UPLOADING,NONE
}
