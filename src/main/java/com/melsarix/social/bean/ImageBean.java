/*
 * Tracks one image through an upload: its local path, progress sizes, status, remote and thumbnail
 * URLs, and a key kept in uuid. The no-arg and path-taking constructors fill uuid with a new
 * generated path. The constructors built from UploadImageResult or UploadImageProgress copy uuid
 * from that object instead. The Parcel form writes and reads nine fields in one fixed order, but
 * selected is not among them, so it comes back false.
 */
package com.melsarix.social.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.util.RandomUtils;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.UUID;

public class ImageBean implements Parcelable{
    public String imgPath;
    public long timestamp;
    public long currentSize;
    public long totalSize;
    /**
     * Stored as the enum ordinal, so the default is 0 (SUCCESS), and reordering UploadStatus would
     * change what stored values mean.
     */
    public int uploadStatus = UploadStatus.SUCCESS.ordinal();
    public String imageUrl;
    public String thumbUrl;
    public int flag;
    public String uuid;
    public boolean selected = false;

    public ImageBean() {
        uuid = createTempPath();
    }

    /**
     * Builds temp/year/month/day/ and then appends three parts: the millisecond tail, a dash-free
     * random UUID and eight characters from RandomUtils. It ends with .jpg, and month and day are
     * not zero-padded.
     */
    private String createTempPath() {
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so adding 1 gives the range 1 to 12.
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        final String temp = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append("temp");
        builder.append("/");
        builder.append(String.valueOf(year));
        builder.append("/");
        builder.append(String.valueOf(month));
        builder.append("/");
        builder.append(String.valueOf(day));
        builder.append("/");
        // Drops the first six digits of the epoch milliseconds; a 13-digit value leaves its last 7
        // digits.
        builder.append(temp.substring(6));
        final UUID uuid = UUID.randomUUID();
        final String key = uuid.toString().trim().replaceAll("-", "");
        builder.append(key);
        builder.append(RandomUtils.randomString(8));
        builder.append(".jpg");
        String path = builder.toString();
        try {
            // Re-decodes the platform-default bytes as UTF-8; if that throws, the path built above
            // is returned unchanged.
            path = new String(path.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return path;
    }

    public ImageBean(String imgPath) {
        this.imgPath = imgPath;
        uuid = createTempPath();
    }

    public ImageBean(String img, int flag) {
        this.imgPath = img;
        this.flag = flag;
        uuid = createTempPath();
    }

    @Override
    public String toString() {
        return "ImageBean{" +
                "imgPath='" + imgPath + '\'' +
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
     * Must read the fields in exactly the order writeToParcel writes them.
     */
    protected ImageBean(Parcel in) {
        this.imgPath = in.readString();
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
        dest.writeString(this.imgPath);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.currentSize);
        dest.writeLong(this.totalSize);
        dest.writeInt(this.uploadStatus);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbUrl);
        dest.writeInt(this.flag);
        dest.writeString(this.uuid);
    }

    public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };

    /**
     * Takes uuid, status and URL from the result, leaves imgPath, sizes and flag at their
     * defaults, and generates no new key.
     */
    public ImageBean(UploadImageResult uploadImageResult) {
        uuid = uploadImageResult.uuid;
        uploadStatus = uploadImageResult.uploadStatus;
        imageUrl = uploadImageResult.url;
    }

    /**
     * Copies the progress data only; uploadStatus keeps its SUCCESS default.
     */
    public ImageBean(UploadImageProgress uploadImageProgress) {
        uuid = uploadImageProgress.uuid;
        imgPath = uploadImageProgress.path;
        currentSize = uploadImageProgress.currentSize;
        totalSize = uploadImageProgress.totalSize;
    }

}
