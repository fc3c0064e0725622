/*
 * Tracks one image upload: its local path, a generated remote file name kept in uuid, byte
 * progress, status and the returned URLs. Progress and result objects from the upload service each
 * become a fresh bean through their own constructors, which keep the uuid those objects carry and
 * copy only the fields they hold. The bean crosses Parcel boundaries with nine fields written and
 * read in one fixed order; finished is not among them, so a copy rebuilt from a Parcel always has
 * finished false.
 */
package com.melsarix.social.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.util.RandomUtils;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.UUID;

public class UploadImageBean implements Parcelable {
    public String path;
    public long timestamp;
    public long currentSize;
    public long totalSize;
    /**
     * Stores an UploadStatus ordinal; the int default 0 is the ordinal of SUCCESS, the first
     * constant.
     */
    public int uploadStatus;
    public String imageUrl;
    public String thumbUrl;
    public int flag;
    public boolean finished = false;
    public String uuid;

    /**
     * Builds a bean with no path and status set to SUCCESS; it still gets a freshly generated
     * uuid.
     */
    public UploadImageBean() {
        uuid = generateFileName();
        uploadStatus = UploadStatus.SUCCESS.ordinal();
    }

    public UploadImageBean(String path) {
        this.path = path;
        uuid = generateFileName();
    }

    public UploadImageBean(String path, int flag) {
        this.path = path;
        this.flag = flag;
        uuid = generateFileName();
    }

    /**
     * Copies uuid, path and byte counts from a progress report; status and URLs keep their
     * defaults.
     */
    public UploadImageBean(UploadImageProgress uploadImageProgress) {
        this.uuid = uploadImageProgress.uuid;
        this.path = uploadImageProgress.path;
        this.currentSize = uploadImageProgress.currentSize;
        this.totalSize = uploadImageProgress.totalSize;
    }

    /**
     * Copies uuid, status and the uploaded URL from a result; path and sizes keep their defaults,
     * and thumbUrl stays null.
     */
    public UploadImageBean(UploadImageResult result) {
        uuid = result.uuid;
        uploadStatus = result.uploadStatus;
        imageUrl = result.url;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must be added at
     * the same position in both.
     */
    protected UploadImageBean(Parcel in) {
        this.path = in.readString();
        this.timestamp = in.readLong();
        this.currentSize = in.readLong();
        this.totalSize = in.readLong();
        this.uploadStatus = in.readInt();
        this.imageUrl = in.readString();
        this.thumbUrl = in.readString();
        this.flag = in.readInt();
        this.uuid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.currentSize);
        dest.writeLong(this.totalSize);
        dest.writeInt(this.uploadStatus);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbUrl);
        dest.writeInt(this.flag);
        dest.writeString(this.uuid);
    }

    public static final Creator<UploadImageBean> CREATOR = new Creator<UploadImageBean>() {
        @Override
        public UploadImageBean createFromParcel(Parcel in) {
            return new UploadImageBean(in);
        }

        @Override
        public UploadImageBean[] newArray(int size) {
            return new UploadImageBean[size];
        }
    };

    @Override
    public String toString() {
        return "ImageBean{" +
                "imgPath='" + path + '\'' +
                ", timestamp=" + timestamp +
                ", currSize=" + currentSize +
                ", totalSize=" + totalSize +
                ", mUploadStatus=" + uploadStatus +
                ", mImageUrl='" + imageUrl + '\'' +
                ", imgServiceThumb='" + thumbUrl + '\'' +
                ", flag=" + flag +
                ", uuid='" + uuid + '\'' +
                '}';
    }

    /**
     * 生成上传路径：temp/年/月/日/ + 时间戳后段 + UUID + 随机串 + .jpg
     */
    private String generateFileName() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1; month and day are not zero-padded, so the
        // fifth day of March gives the segments 3/5/.
        String date = "temp/" + calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/"
                + calendar.get(Calendar.DAY_OF_MONTH) + "/";
        // Drops the first six digits of the millisecond clock; a 13-digit value keeps its last
        // seven, e.g. 1234567890123 becomes 7890123.
        String time = String.valueOf(System.currentTimeMillis()).substring(6);
        // A random UUID string has 36 characters including four hyphens; removing them leaves 32
        // hex characters, followed by RandomUtils.randomString(8).
        String uuid = UUID.randomUUID().toString().trim().replaceAll("-", "") + RandomUtils.randomString(8);
        String path = date + time + uuid + ".jpg";
        try {
            // The checked exception is only printed, and path then keeps the value built above.
            path = new String(path.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return path;
    }
}
