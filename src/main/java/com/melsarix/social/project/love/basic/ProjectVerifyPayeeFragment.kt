/*
 * Collects and checks the payee and patient details for a project form, then hands them back as a
 * ProjectBasicBean. Two lazily built bottom-sheet menus set the shared relationType and
 * patientCertificateType fields. They also show or hide the patient section and attach or detach
 * the ID-card watcher on the certificate number field. showBasicResult restores saved data into
 * the same fields and views, and it sets raiseFunds, which decides whether the money-description
 * section is shown and required. getBasicBean reads the views and checks them in a fixed order,
 * stopping with a toast and null at the first failure. bindViews, called from onViewCreated, must
 * run first because it creates cardNoWatcher and moneyInfoAdapter.
 */
package com.melsarix.social.project.love.basic

import android.app.Dialog
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.PhoneNumberValidator
import com.melsarix.social.util.ToastUtil
import com.melsarix.social.util.StringUtils
import com.melsarix.social.R
import com.melsarix.social.analytics.StatisticsManager
import com.melsarix.social.binding.ProjectBasicBinding
import com.melsarix.social.bean.ImageBean
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.bean.UploadStatus
import com.melsarix.social.callback.FourDigitGroupTextWatcher
import com.melsarix.social.callback.IdCardTextWatcher
import com.melsarix.social.mvp.view.BindingViewModelView
import com.melsarix.social.project.love.PhotoPickHelper
import com.melsarix.social.project.love.ProjectNavigator
import com.melsarix.social.project.love.adapter.MoneyInfoPicAdapter
import com.melsarix.social.project.love.bean.ImgBean
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.bean.ProjectBasicBean
import com.melsarix.social.project.love.bean.ProjectBasicResult
import com.melsarix.social.project.love.ui.ProjectBasicActivity
import com.melsarix.social.project.love.verify.ProjectBasicPresenter
import com.melsarix.social.ui.Application
import com.melsarix.social.util.DialogHelper
import com.melsarix.social.util.IdCardUtil2
import com.melsarix.social.util.TextSpanHelper
import com.melsarix.social.widget.UploadImage2View
import kotlinx.android.synthetic.main.activity_project_love_basic.view.*

class ProjectVerifyPayeeFragment : BindingViewModelView<ProjectBasicBinding, ProjectBasicBean, ProjectBasicPresenter>(R.layout.activity_project_love_basic), ProjectBasicView {

    // Each menu is built on first use and then reused, so the item marked as selected reflects the
    // state at the time the menu was first opened.
    private var cardTypeDialog: Dialog? = null
    private var relationTypeDialog: Dialog? = null

    // Holds "idcard", "birth_certificate" or "other", and stays null until picked or restored;
    // getBasicBean rejects null whenever the patient section applies.
    private var patientCertificateType: String? = null
    private var relationType: String? = null
    // Set from the project info in showBasicResult, with 0 passed as the default, and read only by
    // isLargeFundraising.
    private var raiseFunds: Int = 0
    // Created in bindViews and attached to etCardNo only while the certificate type is an ID card.
    private var cardNoWatcher: TextWatcher? = null

    private fun showCardTypeDialog() {
        if (cardTypeDialog == null) {
            val cardTypeIdCard = MenuItemBean("idcard", "身份证")
            val cardTypeBirthCert = MenuItemBean("birth_certificate", "出生证")
            val cardTypeOther = MenuItemBean("other", "其他")
            when (patientCertificateType) {
                "idcard" -> cardTypeIdCard.isSelected = true
                "birth_certificate" -> cardTypeBirthCert.isSelected = true
                "other" -> cardTypeOther.isSelected = true
            }
            val cardTypes = listOf(cardTypeIdCard, cardTypeBirthCert, cardTypeOther)
            // The callback receives the position of the tapped item in cardTypes, which maps it
            // back to its code and label.
            cardTypeDialog = DialogHelper.instance.showBottomMenu(context,
                    R.string.tv_bottom_sheet_card_type_title, cardTypes
            ) { index ->
                val item = cardTypes[index]
                patientCertificateType = item.code!!
                rootView!!.selCardType.text = item.name
                var cardNoTitle: String? = null
                var cardNoHit: String? = null
                when (patientCertificateType) {
                    "idcard" -> {
                        cardNoTitle = "患者身份证号码"
                        cardNoHit = "填写患者身份证号"
                        // Removing before adding keeps a single registration when "idcard" is
                        // picked again, because a TextView accepts the same watcher twice.
                        rootView!!.etCardNo.removeTextChangedListener(cardNoWatcher)
                        rootView!!.etCardNo.addTextChangedListener(cardNoWatcher)
                    }
                    "birth_certificate" -> {
                        cardNoTitle = "患者出生证编号"
                        cardNoHit = "填写患者出生证编号"
                        // Birth certificate and other numbers are not formatted as ID card
                        // numbers, so the watcher is detached.
                        rootView!!.etCardNo.removeTextChangedListener(cardNoWatcher)
                    }
                    "other" -> {
                        cardNoTitle = "患者证件号"
                        cardNoHit = "填写患者证件编号"
                        rootView!!.etCardNo.removeTextChangedListener(cardNoWatcher)
                    }
                }

                rootView!!.tvCardNo.text = cardNoTitle
                rootView!!.etCardNo.hint = cardNoHit
            }
        }
        cardTypeDialog?.show()
    }

    // Uses a strict comparison: 500000 gives false and 500001 gives true.
    private fun isLargeFundraising(): Boolean {
        return raiseFunds > 50 * 10000
    }

    private fun showRelationDialog() {
        if (relationTypeDialog == null) {
            val relationTypeMyself = MenuItemBean("myself", "本人")
            val relationTypeFamily = MenuItemBean("family", "直系亲属")
            val relationTypeFriend = MenuItemBean("friend_colleague", "朋友/同事")
            val relationTypeVolunteer = MenuItemBean("volunteer", "志愿者")
            val relationTypeOther = MenuItemBean("other", "其他")

            when (relationType) {
                "myself" -> relationTypeMyself.isSelected = true
                "family" -> relationTypeFamily.isSelected = true
                "friend_colleague" -> relationTypeFriend.isSelected = true
                "volunteer" -> relationTypeVolunteer.isSelected = true
                "other" -> relationTypeOther.isSelected = true
            }
            val relationTypes = listOf(relationTypeMyself, relationTypeFamily, relationTypeFriend, relationTypeVolunteer, relationTypeOther)
            // Built once and reused, in the same way as the certificate type menu.
            relationTypeDialog = DialogHelper.instance.showBottomMenu(context,
                    R.string.tv_bottom_sheet_relation_type_title, relationTypes
            ) { index ->
                val item = relationTypes[index]
                relationType = item.code!!
                rootView!!.selRelationType.text = item.name
                // Choosing "myself" hides the patient section, and getBasicBean then skips the
                // patient name and certificate checks.
                if(relationType=="myself"){
                    rootView!!.rlPatientInfo.visibility = View.GONE
                }else{
                    rootView!!.rlPatientInfo.visibility = View.VISIBLE
                }
            }
        }
        relationTypeDialog?.show()
    }

    // Checks run in this order: relation, phone, name, own ID card, patient data, then the medical
    // image. The first failure shows a toast and returns null, so the caller must treat null as
    // "do not submit".
    override fun getBasicBean(): ProjectBasicBean? {
        if (TextUtils.isEmpty(relationType)) {
            ToastUtil.showShort("请选择您与患者的关系")
            return null
        }
        var patientName: String? = null
        var patientCardNo: String? = null
        // All spaces are removed before the phone is checked, so grouped digits are validated as
        // one run.
        val phone = rootView!!.etPhone.text.toString().replace(" ", "")
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请填写您的手机号码")
            return null
        }
        if (!PhoneNumberValidator.isValidPhone(phone)) {
            ToastUtil.showShort("请填写11位的正确手机号码")
            return null
        }
        // The predicate trims every leading and trailing character up to and including a space,
        // which covers control characters too; inner characters are kept.
        val name = rootView!!.etName.text.toString().trim { it <= ' ' }
        // A length of 0 or 1 is rejected, so an empty or one-character name fails.
        if (name.length <= 1) {
            ToastUtil.showShort("请正确填写您的真实姓名")
            return null
        }
        // Only the ends are trimmed, so any spaces inside the number reach isValidIdCard
        // unchanged.
        val idCard = rootView!!.etIdCard.text.toString().trim { it <= ' ' }
        if (!IdCardUtil2.isValidIdCard(idCard)) {
            ToastUtil.showShort("请正确填写您的身份证号")
            return null
        }

        // For "myself", patientName and patientCardNo stay null in the bean.
        if (relationType != "myself") {
            patientName = rootView!!.etPatientName.text.toString().trim { it <= ' ' }
            if (patientName.length <= 1) {
                ToastUtil.showShort("请正确填写患者真实姓名")
                return null
            }
            patientCardNo = rootView!!.etCardNo.text.toString().trim { it <= ' ' }
            // A certificate type must be chosen before its number is checked.
            when (patientCertificateType) {
                null -> {
                    ToastUtil.showShort("请选择患者证件类型")
                    return null
                }
                "idcard" -> {
                    if (!IdCardUtil2.isValidIdCard(patientCardNo)) {
                        ToastUtil.showShort("请正确填写患者身份证号")
                        return null
                    }
                }
                "birth_certificate" -> {
                    // Accepts 6 to 30 characters inclusive: 5 is rejected and 30 passes.
                    if (patientCardNo.length < 6 || patientCardNo.length > 30) {
                        ToastUtil.showShort("请正确填写患者出生证编号")
                        return null
                    }
                }
                "other" -> {
                    // Any non-empty number is accepted for the "other" type.
                    if (TextUtils.isEmpty(patientCardNo)) {
                        ToastUtil.showShort("请正确填写患者证件号")
                        return null
                    }
                }
            }
        }

        // Gives "1" only when rbPoorYes is checked, and "2" otherwise, including when neither
        // button is checked.
        val poor = if (rootView!!.rbPoorYes.isChecked) {
            "1"
        } else {
            "2"
        }

        // The bean is built only for an image with upload status SUCCESS and a non-empty URL;
        // every other case falls through to the toast at the end.
        medicalImage?.let { it ->
            if (it.uploadStatus == UploadStatus.SUCCESS.ordinal && !TextUtils.isEmpty(it.imageUrl)) {
                var moneyDescription: String? = null
                var fundDescriptionImage: List<ImgBean>? = null

                // The description and images are required only above the fundraising threshold and
                // stay null otherwise. The description must be longer than 10 characters: 10 is
                // rejected and 11 passes.
                if (isLargeFundraising()) {
                    moneyDescription = rootView!!.etMoneyInfo.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(moneyDescription)) {
                        ToastUtil.showShort("请填写资\uF90A花费说明")
                        return null
                    }
                    if (moneyDescription.length <= 10) {
                        ToastUtil.showShort("资\u2FA6花费说明需大于10个字")
                        return null
                    }
                    // Turns the adapter's images into ImgBean URLs; the result is null if the
                    // adapter was never created.
                    fundDescriptionImage = moneyInfoAdapter?.getImageList()?.map { ImgBean(it.imageUrl) }
                }

                // This return inside let leaves getBasicBean itself, so the toast below is
                // skipped.
                val basic = ProjectBasicBean(relationType, phone, name, idCard,
                        patientName,
                        patientCertificateType, patientCardNo,
                        listOf(ImgBean(it.imageUrl)), moneyDescription, fundDescriptionImage, poor)
                return basic
            }
        }
        ToastUtil.showShort("请上传一张患者的医疗相关材料")
        return null
    }

    // The single medical image, filled either by showCoverImages or from restored data.
    private var medicalImage: ImageBean? = null

    // An empty list is ignored, and only the first image of a non-empty list is kept.
    override fun showCoverImages(imageList: List<ImageBean>) {
        if (CollectionUtils.isEmpty(imageList)) {
            return
        }
        medicalImage = imageList[0]
        refreshMedicalImage()
    }

    private fun refreshMedicalImage() {
        rootView!!.uivMedical.setData(medicalImage, R.mipmap.bg2_upload_image_item, "上传图片")
    }

    // Clears the global refresh flag, opens the project by uuid and closes this view; a null
    // project passes a null uuid.
    override fun refresh() {
        Application.shouldRefreshProjects = false
        ProjectNavigator.openProject(context, project?.uuid)
        finishView()
    }

    private var moneyInfoAdapter: MoneyInfoPicAdapter? = null

    // An empty list is ignored, so the images already shown stay in place.
    override fun showDetailImages(imageList: List<ImageBean>) {
        if (CollectionUtils.isEmpty(imageList)) {
            return
        }
        moneyInfoAdapter?.setNewData(imageList)
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Listeners and the adapter are set up here, after super.onViewCreated, so they exist
        // before any dialog or restore runs.
        bindViews(rootView)
    }

    private fun bindViews(rootView: View) {
        rootView.selRelationType.setOnClickListener {
            showRelationDialog()
        }
        rootView.ivRelationTypeDown.setOnClickListener {
            showRelationDialog()
        }

        // The phone is filled in before its watcher is added, so this text is not passed through
        // the grouping watcher.
        rootView.etPhone.setText(Application.getContext().currentUser?.phone)
        rootView.etPhone.addTextChangedListener(FourDigitGroupTextWatcher(rootView.etPhone))
        rootView.etIdCard.addTextChangedListener(IdCardTextWatcher(rootView.etIdCard))

        rootView.selCardType.setOnClickListener {
            showCardTypeDialog()
        }
        rootView.ivCardTypeDown.setOnClickListener {
            showCardTypeDialog()
        }
        // Attached by default, so ID-card formatting applies before any certificate type is
        // chosen.
        cardNoWatcher = IdCardTextWatcher(rootView.etCardNo)
        rootView.etCardNo.addTextChangedListener(cardNoWatcher)

        TextSpanHelper.linkTelephone(rootView.tvClientAsk, "12345678", "遇到问题了？拨打：12345678 咨询")

        // With no image yet, the upload placeholder and its label are shown.
        refreshMedicalImage()
        rootView.uivMedical.setOnUploadListener(object : UploadImage2View.UploadListener {
            override fun upload() {
                // Picking is started on the hosting activity with
                // ProjectBasicActivity.coverRequestCode.
                PhotoPickHelper.startPickFromActivity(mvpActivity, ProjectBasicActivity.coverRequestCode, 1)
            }

            override fun onClose() {
            }

            override fun onPreview() {
            }

        })

        // Money-description images are laid out in three columns.
        rootView.rvMoneyInfo.layoutManager = GridLayoutManager(context, 3)
        moneyInfoAdapter = MoneyInfoPicAdapter()
        rootView.rvMoneyInfo.adapter = moneyInfoAdapter
        // The adapter starts with no images until showDetailImages or restored data fills it.
        moneyInfoAdapter?.setNewData(null)
        StatisticsManager.getInstance().onEvent("WA_AA_pop3")
        StatisticsManager.getInstance().onEvent("WA_AA_pnp3_e15s_submit")
    }

    // Restores a saved form. State fields are set before bindViewModel, so validation and the
    // menus use the restored codes.
    override fun showBasicResult(result: ProjectBasicResult?) {
        if (!TextUtils.isEmpty(result?.projectPreReview?.relationType)) {
            // The non-null assertion holds here because the isEmpty check above has already
            // passed.
            relationType = result?.projectPreReview?.relationType!!
            var relationName = ""
            when (relationType) {
                "volunteer" -> relationName = "志愿者"
                "family" -> relationName = "直系亲属"
                "friend_colleague" -> relationName = "朋友/同事"
                "other" -> relationName = "其他"
                "myself" -> relationName = "本人"
            }
            // An unknown relation code leaves the label empty but keeps the code in relationType.
            rootView!!.selRelationType.text = relationName
            if (relationType == "myself") {
                rootView!!.rlPatientInfo.visibility = View.GONE
            } else {
                rootView!!.rlPatientInfo.visibility = View.VISIBLE
            }
        }


        if (!TextUtils.isEmpty(result?.projectPreReview?.patientCertificateType)) {
            patientCertificateType = result?.projectPreReview?.patientCertificateType!!
            var patientCertificateName = ""
            when (patientCertificateType) {
                "idcard" -> {
                    patientCertificateName = "身份证"
                    rootView!!.tvCardNo.text = "患者身份证号码"
                    rootView!!.etCardNo.hint = "填写患者身份证号"
                    rootView!!.etCardNo.removeTextChangedListener(cardNoWatcher)
                    rootView!!.etCardNo.addTextChangedListener(cardNoWatcher)
                }
                "birth_certificate" -> {
                    patientCertificateName = "出生证"
                    rootView!!.tvCardNo.text = "患者出生证编号"
                    rootView!!.etCardNo.hint = "填写患者出生证编号"
                    rootView!!.etCardNo.removeTextChangedListener(cardNoWatcher)
                }
                "other" -> {
                    patientCertificateName = "其他"
                    rootView!!.tvCardNo.text = "患者证件号"
                    rootView!!.etCardNo.hint = "填写患者证件编号"
                    rootView!!.etCardNo.removeTextChangedListener(cardNoWatcher)
                }
            }
            // An unknown certificate type leaves the label empty and the watcher unchanged, but
            // the code is still stored.
            rootView!!.selCardType.text = patientCertificateName
        }
        // Bound fields are filled after the certificate type is applied, so a restored number
        // passes through the ID-card watcher only when it is an ID card number. The radio
        // buttons and images below are set by hand from the same data.
        bindViewModel(result?.projectPreReview)

        // Only the value "1" checks Yes; null, empty or any other value checks No.
        if (!TextUtils.isEmpty(result?.projectPreReview?.poor)&&result?.projectPreReview?.poor=="1") {
            rootView!!.rbPoorYes.isChecked=true
        }else {
            rootView!!.rbPoorNo.isChecked=true
        }

        // Only the first certificate image's URL is restored into a new ImageBean.
        if (!CollectionUtils.isEmpty(result?.projectPreReview?.medicalCertificateImage)) {
            medicalImage = ImageBean()
            medicalImage?.imageUrl = result?.projectPreReview?.medicalCertificateImage!![0]?.image
            refreshMedicalImage()
        }
        // Must be set before isLargeFundraising is checked just below.
        raiseFunds = StringUtils.toIntOrDefault(result?.projectInfo?.raisefundsNumber, 0)
        if (isLargeFundraising()) {
            rootView!!.rlMoneyInfo.visibility = View.VISIBLE
            // Saved fund images are restored only when the section is shown, that is, above the
            // threshold.
            if (!CollectionUtils.isEmpty(result?.projectPreReview?.fundDescriptionImage)) {
                val images: List<ImageBean> = result?.projectPreReview?.fundDescriptionImage!!.map {
                    val image = ImageBean()
                    image.imageUrl = it?.image
                    image
                }
                moneyInfoAdapter?.setNewData(images)
            }
        } else {
            rootView!!.rlMoneyInfo.visibility = View.GONE
        }

    }

    // The @JvmField annotation exposes this as a plain field; refresh reads its uuid when opening
    // the project.
    @JvmField
    protected var project: ProjectAlertBean.Project? = null
}
