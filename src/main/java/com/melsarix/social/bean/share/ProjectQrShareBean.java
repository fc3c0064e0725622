/*
 * Holds the data for sharing a project as a QR picture and renders that QR code lazily, once per
 * instance. sample() parses a fixed JSON literal with the shared Gson instance, so total_amount
 * and qrBitmap stay null in the result.
 */
package com.melsarix.social.bean.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.BitmapUtils;
import com.melsarix.social.util.GsonHelper;

public class ProjectQrShareBean extends BaseBean {
    public String uuid;
    public String template;
    public String title;
    public String cover_image;
    public String url;
    public String total_amount;
    public Bitmap qrBitmap;

    public static ProjectQrShareBean sample() {
        String sampleJson = "{\n" +
                "     \"uuid\": \"0d86d6b9-07f7-4367-9ac9-31007c3d5eae\",\n" +
                "     \"template\": \"love\",\n" +
                "     \"title\": \"大病推荐授予！！！\",\n" +
                "     \"cover_image\": \"https://thumb.crowdfund.example/files/crowdfund.example/project/00d86d6b9-07f7-4367-9ac9-31007c3d5eae150293803324405362000033be53ef0a4d176e2abcd53a7ffbfe93.jpg@!love.png\",\n" +
                "     \"url\": \"https://m.crowdfund.example/project/index/0d86d6b9-07f7-4367-9ac9-31007c3d5eae\"\n" +
                "     }";
        return GsonHelper.getInstance().getGson().fromJson(sampleJson, ProjectQrShareBean.class);
    }

    public Bitmap generateQrBitmap(int bi_cf, Bitmap logo) {
        // The bitmap is cached. A second call returns the first result even if bi_cf or logo
        // differ, so qrBitmap must be set to null to rebuild it.
        if (qrBitmap == null) {
            String picUrl = ShareUrlHelper.buildPictureUrl(url, uuid, bi_cf);
            qrBitmap = BitmapUtils.createQrCodeWithLogo(picUrl, logo);
        }
        return qrBitmap;
    }

    public String getCoverImage() {
        if (TextUtils.isEmpty(cover_image)) {
            return "res://" + Application.getInstance().getPackageName() + "/" + R.mipmap.placeholder_project_3;
        }
        return cover_image;
    }
}
