/*
 * Tracks a video and its cover in two ways: as remote URLs, which Gson reads from the JSON keys
 * image and video, and as local files. The transient files, status and progress are skipped by
 * Gson but are still written to a Parcel, with each file carried as an absolute path. setSource
 * and setRemoteSource fill the local and remote halves. delete resets everything and removes
 * existing files, while copyFrom and clone copy every field by reference.
 */
package com.melsarix.social.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.File;

public class VideoBean extends BaseBean implements Parcelable {

    /**
     * These are the values for status; the no-arg constructor starts at STATUS_EMPTY.
     */
    public static final int STATUS_EMPTY = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_UPLOADING = 3;

    @SerializedName(value = "image") public String coverUrl;
    @SerializedName(value = "video") public String videoUrl;
    public transient File coverFile;
    public transient File videoFile;
    public transient int status;
    public transient int progress;

    public VideoBean() {
        status = STATUS_EMPTY;
    }

    public void copyFrom(VideoBean other) {
        this.coverUrl = other.coverUrl;
        this.videoUrl = other.videoUrl;
        this.coverFile = other.coverFile;
        this.videoFile = other.videoFile;
        this.status = other.status;
        this.progress = other.progress;
    }

    public void delete() {
        status = STATUS_EMPTY;
        progress = 0;
        videoUrl = null;
        coverUrl = null;
        // Removes a file from disk only when it exists, and the result of File.delete is ignored.
        if (coverFile != null && coverFile.exists()) coverFile.delete();
        coverFile = null;
        if (videoFile != null && videoFile.exists()) videoFile.delete();
        videoFile = null;
    }

    public void setSource(String cover, String video) {
        // Sets both files only when both paths are non-empty; otherwise the previous files stay as
        // they were.
        if (!TextUtils.isEmpty(cover) && !TextUtils.isEmpty(video)) {
            coverFile = new File(cover);
            videoFile = new File(video);
        }
    }

    public void setRemoteSource(String cover, String video) {
        this.coverUrl = cover;
        this.videoUrl = video;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null file is written as a null string, and the Parcel constructor turns null or empty
        // back into no File.
        dest.writeString(coverFile == null ? null : coverFile.getAbsolutePath());
        dest.writeString(videoFile == null ? null : videoFile.getAbsolutePath());
        dest.writeString(this.coverUrl);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.status);
        dest.writeInt(this.progress);
    }

    @Override
    public VideoBean clone() {
        final VideoBean dest = new VideoBean();
        dest.coverUrl = coverUrl;
        dest.videoUrl = videoUrl;
        dest.coverFile = coverFile;
        dest.videoFile = videoFile;
        dest.status = status;
        dest.progress = progress;
        return dest;
    }

    /**
     * Reads in writeToParcel's order: cover path, video path, the two URLs, status and progress.
     */
    protected VideoBean(Parcel in) {
        String cover = in.readString();
        if (!TextUtils.isEmpty(cover)) coverFile = new File(cover);
        String video = in.readString();
        if (!TextUtils.isEmpty(video)) videoFile = new File(video);
        this.coverUrl = in.readString();
        this.videoUrl = in.readString();
        this.status = in.readInt();
        this.progress = in.readInt();
    }

    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
