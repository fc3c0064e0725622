/*
 * Bundles display-ready values for a QR share card, including help text styled as a Spanned and an
 * already rendered QR bitmap.
 */
package com.melsarix.social.bean.share;

import android.graphics.Bitmap;
import android.text.Spanned;

import com.melsarix.social.bean.BaseBean;

import java.util.List;

public class ProjectQrShareInfoBean extends BaseBean {
    public String title;
    public String imgUrl;
    public List<String> tagList;
    public String headUrl;
    public Spanned helpDescription;
    public Bitmap qrBitmap;
}
