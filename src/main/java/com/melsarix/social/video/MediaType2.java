/*
 * Marks whether an upload or progress event concerns the video or its image.
 */
package com.melsarix.social.video;

/**
 * 视频类型
 *
 */
public enum MediaType2 {
    VIDEO,
    IMAGE,
}
