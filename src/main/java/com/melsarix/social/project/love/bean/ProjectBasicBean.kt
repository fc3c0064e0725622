/*
 * Holds a project's basic pre-review form, with Gson mapping each field from the snake_case key in
 * its SerializedName. It covers publisher and patient identity details, a fund description, and
 * medical certificate and fund images as ImgBean lists. It also carries review fields such as
 * decideType and preReviewStatus. Nine text fields, relationType through poor, are var, while the
 * two image lists and the last four fields are val.
 */
package com.melsarix.social.project.love.bean

import com.google.gson.annotations.SerializedName
import com.melsarix.social.bean.BaseBean

/**
 * relationType reads the "relation" key, and poor has no SerializedName, so Gson uses the field
 * name poor by default. The default null on fundDescription does not let Kotlin callers skip it by
 * position, because fundDescriptionImage after it has no default.
 */
class ProjectBasicBean(@SerializedName("relation")
                       var relationType: String?,
                       @SerializedName("publisher_phone")
                       var publisherPhone: String?,
                       @SerializedName("publisher_name")
                       var publisherName: String?,
                       @SerializedName("publisher_certificate")
                       var publisherCertificate: String?,
                       @SerializedName("patient_name")
                       var patientName: String?,
                       @SerializedName("patient_certificate_type")
                       var patientCertificateType: String?,
                       @SerializedName("patient_certificate")
                       var patientCertificate: String?,
                       @SerializedName("medical_certificate_image")
                       val medicalCertificateImage: List<ImgBean>?,
                       @SerializedName("fund_description")
                       var fundDescription: String? = null,
                       @SerializedName("fund_description_image")
                       val fundDescriptionImage: List<ImgBean>?,
                       var poor: String?,
                       @SerializedName("people_reason")
                       val peopleReason: String? = null,
                       @SerializedName("basic_updated_at")
                       val basicUpdatedAt: String? = null,
                       @SerializedName("decide_type")
                       val decideType:String? = null,
                       @SerializedName("pre_review_status")
                       val preReviewStatus:String? = null) : BaseBean()
