/*
 * Holds one video's local and remote paths, its thumbnail path and URL, an upload status and a 0
 * to 100 progress, and makes them Parcelable so they can be written to a Parcel and read back. The
 * status starts at -1, which matches none of the STATUS constants.
 */
package com.melsarix.social.ui.view.upload.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.bean.BaseBean;

public class VideoBean extends BaseBean implements Parcelable {

    public String mVideoPath;
    public String mVideoUrl;
    public String mVideoTumbImgPath;
    public String mVideoTumbImgUrl;
    //status 1 upload success ;2 upload fail;3 uploading;
    public int mUploadStatus = -1;
    public int progress;


    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_UPLOADING = 3;

    public VideoBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must write fields in exactly the order the Parcel constructor reads them, since a Parcel
        // stores values without names.
        dest.writeString(this.mVideoPath);
        dest.writeString(this.mVideoUrl);
        dest.writeString(this.mVideoTumbImgPath);
        dest.writeString(this.mVideoTumbImgUrl);
        dest.writeInt(this.mUploadStatus);
        dest.writeInt(this.progress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the video URL and thumbnail URL can be set. build() passes 0 for status and progress,
     * so a built bean has status 0: not -1 and not any STATUS value.
     */
    public static class Builder {

        private String videoPath;
        private String videoUrl;
        private String tumbImgPath;
        private String tumbImgUrl;
        private int uploadStatus;
        private int progress;


        public Builder setVideoTumbImgUrl(String videoTumbImgUrl) {
            this.tumbImgUrl = videoTumbImgUrl;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public VideoBean build() {
            return new VideoBean(videoPath, videoUrl, tumbImgPath, tumbImgUrl, uploadStatus, progress);
        }
    }
    public VideoBean(String mVideoPath, String mVideoUrl, String mVideoTumbImgPath, String mVideoTumbImgUrl, int mUploadStatus, int progress) {
        this.mVideoPath = mVideoPath;
        this.mVideoUrl = mVideoUrl;
        this.mVideoTumbImgPath = mVideoTumbImgPath;
        this.mVideoTumbImgUrl = mVideoTumbImgUrl;
        this.mUploadStatus = mUploadStatus;
        this.progress = progress;
    }

    protected VideoBean(Parcel in) {
        this.mVideoPath = in.readString();
        this.mVideoUrl = in.readString();
        this.mVideoTumbImgPath = in.readString();
        this.mVideoTumbImgUrl = in.readString();
        this.mUploadStatus = in.readInt();
        this.progress = in.readInt();
    }

    /**
     * Parcelable needs this to rebuild instances. It delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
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
