package com.melsarix.social.seriousIllness.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melsarix.social.R
import com.melsarix.social.app.GlideApp
import com.melsarix.social.bean.ImageBean
import com.melsarix.social.bean.UploadStatus
import com.melsarix.social.service.image.upload.ImageUploader
import com.melsarix.social.service.image.upload.UploadCallback
import com.melsarix.social.service.upload.image.bean.UploadImageProgress
import com.melsarix.social.service.upload.image.bean.UploadImageResult
import com.melsarix.social.util.AppContext

/**
 * 发帖图片上传九宫格: shows the picked pictures with their upload state and uploads every picture
 * that arrives in the UPLOADING state. Results are matched to pictures by uuid.
 */
class PostPictureUploadAdapter : BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.item_upload_image_item) {

    init {
        setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_delete) remove(position)
        }
    }

    private val uploadCallback = object : UploadCallback {
        override fun onProgress(progress: UploadImageProgress) {
            val index = data.indexOfFirst { it.uuid == progress.uuid }
            if (index == -1) return
            data[index].totalSize = progress.totalSize
            data[index].currentSize = progress.currentSize
            notifyItemChanged(index)
        }

        override fun onResult(result: UploadImageResult) {
            val index = data.indexOfFirst { it.uuid == result.uuid }
            if (index == -1) return
            data[index].imageUrl = result.url
            data[index].uploadStatus = result.uploadStatus
            notifyItemChanged(index)
        }
    }

    override fun setNewData(data: List<ImageBean>?) {
        super.setNewData(data?.toMutableList())
        val pending = getData().filter { it.uploadStatus == UploadStatus.UPLOADING.ordinal }
        if (pending.isNotEmpty()) ImageUploader.getInstance().uploadAll(pending, uploadCallback)
    }

    override fun convert(helper: BaseViewHolder, item: ImageBean?) {
        val status = item?.uploadStatus
        helper.setGone(R.id.pb_uploading, status == UploadStatus.UPLOADING.ordinal)
        helper.setGone(R.id.tv_upload_success, status == UploadStatus.SUCCESS.ordinal)
        helper.setGone(R.id.ll_upload_failure, status == UploadStatus.FAILED.ordinal)
        helper.addOnClickListener(R.id.iv_delete)
        val ivPic = helper.getView<ImageView>(R.id.iv_show_img)
        // A local path goes first, so the picture shows before its upload ends.
        val source = if (!TextUtils.isEmpty(item?.imgPath)) item?.imgPath else item?.imageUrl
        if (!TextUtils.isEmpty(source) && !AppContext.isActivityFinishing(mContext)) {
            GlideApp.with(mContext).load(source).placeholder(R.mipmap.ic_list_item).into(ivPic)
        }
    }

    fun getImages(): List<ImageBean> = data

    fun getImageCount(): Int = data.size
}
