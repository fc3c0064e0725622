/*
 * Collects and checks the basic facts of a fundraising project: the applicant's relation to the
 * patient, phone, name and ID, the patient's name and certificate, a poverty answer, one
 * medical-proof image and, for large targets, a fund description with images. bindViews wires the
 * widgets, showBasicResult fills them from a saved ProjectBasicResult, and getProjectBasic reads
 * them back into a ProjectBasicBean or returns null at the first failed check. The fields
 * cardType, relationType, medicalImage and raiseFunds are shared: the dialogs and restore code
 * write them, and validation reads them.
 */
package com.melsarix.social.project.love.alert

import android.app.Activity
import android.app.Dialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.melsarix.social.R
import com.melsarix.social.analytics.StatisticsManager
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.bean.ImageBean
import com.melsarix.social.bean.UploadStatus
import com.melsarix.social.callback.FourDigitGroupTextWatcher
import com.melsarix.social.callback.IdCardTextWatcher
import com.melsarix.social.core.mvp.ViewModelBindingView
import com.melsarix.social.binding.ProjectBasicBinding
import com.melsarix.social.project.love.ProjectMainPhotoHelper
import com.melsarix.social.project.love.ProjectRouter
import com.melsarix.social.project.love.adapter.MoneyInfoPicAdapter
import com.melsarix.social.project.love.bean.ImgBean
import com.melsarix.social.project.love.bean.ProjectAlertBean
import com.melsarix.social.project.love.bean.ProjectBasicBean
import com.melsarix.social.project.love.bean.ProjectBasicResult
import com.melsarix.social.project.love.presenter.ProjectBasicContract
import com.melsarix.social.project.love.ui.ProjectBasicActivity
import com.melsarix.social.ui.Application
import com.melsarix.social.util.BottomSheetUtil
import com.melsarix.social.util.IdCardUtil2
import com.melsarix.social.util.PhoneLinkHelper
import com.melsarix.social.widget.UploadImage2View
import com.lantanor.template.sdk.util.NumberUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils

class ProjectBasicFragment : ViewModelBindingView<ProjectBasicBinding, ProjectBasicBean, ProjectBasicContract>(R.layout.activity_project_love_basic), ProjectBasicView {
    /**
     * Each bottom sheet is built on first use and kept, so later taps show the same dialog again.
     */
    private var cardTypeDialog: Dialog? = null
    private var relationTypeDialog: Dialog? = null
    /**
     * Holds "idcard", "birth_certificate" or "other", set by the card dialog or by
     * showBasicResult; getProjectBasic chooses the patient number check from it.
     */
    private var cardType: String? = null
    /**
     * Holds one of the five relation codes; "myself" hides the patient section and makes
     * validation skip the patient fields.
     */
    private var relationType: String? = null
    @JvmField protected var project: ProjectAlertBean.Project? = null
    /**
     * Fundraising target parsed in showBasicResult; it stays 0 until then, and also when the value
     * does not parse, so needsMoneyInfo is false by default.
     */
    private var raiseFunds: Int = 0
    /**
     * Kept as a field so the card-type dialog can detach it from etCardNo for non-ID certificates
     * and attach it again for "idcard".
     */
    private var cardNoWatcher: TextWatcher? = null
    /**
     * The single medical-proof image, set by showList or restored by showBasicResult and drawn by
     * refreshMedicalImage.
     */
    private var medicalImage: ImageBean? = null
    private var moneyInfoAdapter: MoneyInfoPicAdapter? = null
    override fun bindView(rootView: View) {
        super.bindView(rootView)
        this.bindViews(rootView)
    }

    private fun bindViews(view: View) {
        view.findViewById<TextView>(R.id.selRelationType).setOnClickListener({
            this.showRelationTypeDialog()
        })
        view.findViewById<ImageView>(R.id.ivRelationTypeDown).setOnClickListener({
            this.showRelationTypeDialog()
        })
        // Prefills the phone field with the current user's phone when one is known.
        view.findViewById<EditText>(R.id.etPhone).setText(Application.getContext().currentUser?.phone)
        view.findViewById<EditText>(R.id.etPhone).addTextChangedListener(FourDigitGroupTextWatcher(view.findViewById<EditText>(R.id.etPhone)))
        view.findViewById<EditText>(R.id.etIdCard).addTextChangedListener(IdCardTextWatcher(view.findViewById<EditText>(R.id.etIdCard)))
        view.findViewById<TextView>(R.id.selCardType).setOnClickListener {
            this.showCardTypeDialog();
        }
        view.findViewById<ImageView>(R.id.ivCardTypeDown).setOnClickListener {
            this.showCardTypeDialog();
        }
        // etCardNo starts with the ID-card watcher attached, matching the card sheet's "idcard"
        // branch.
        this.cardNoWatcher = IdCardTextWatcher(view.findViewById<EditText>(R.id.etCardNo));
        view.findViewById<EditText>(R.id.etCardNo).addTextChangedListener(this.cardNoWatcher);
        PhoneLinkHelper.setPhoneLink(view.findViewById(R.id.tvClientAsk) as TextView, "12345678", "遇到问题了？拨打：12345678 咨询");
        this.refreshMedicalImage();
        view.findViewById<UploadImage2View>(R.id.uivMedical).setOnUploadListener(object : UploadImage2View.UploadListener {
            override fun onPreview() {
            }

            override fun upload() {
                // Opens the photo picker from the hosting activity under
                // ProjectBasicActivity.firstRequestCode.
                ProjectMainPhotoHelper.startPhotoPicker(mvpActivity as Activity, ProjectBasicActivity.coverRequestCode, 1);
            }

            override fun onClose() {
            }
        })
        // Money-info images are laid out in a three-column grid.
        view.findViewById<RecyclerView>(R.id.rvMoneyInfo).layoutManager = GridLayoutManager(context, 3)
        this.moneyInfoAdapter = MoneyInfoPicAdapter()
        view.findViewById<RecyclerView>(R.id.rvMoneyInfo).adapter = this.moneyInfoAdapter
        this.moneyInfoAdapter?.setNewData(null)
        // Two statistics events are reported every time the views are bound.
        StatisticsManager.getInstance().onEvent("WA_AA_pop3")
        StatisticsManager.getInstance().onEvent("WA_AA_pnp3_e15s_submit")
    }

    private fun refreshMedicalImage() {
        // rootView!! throws if this runs before the view is bound, so it is only called from
        // bindViews and later callbacks.
        this.rootView!!.findViewById<UploadImage2View>(R.id.uivMedical).setData(this.medicalImage, R.mipmap.bg2_upload_image_item, "上传图片")
    }

    private fun showCardTypeDialog() {
        // Selection flags are set only when the sheet is first built, from cardType at that
        // moment; later picks change cardType but not these flags.
        if (null == this.cardTypeDialog) {
            val idCard = MenuItemBean("idcard", "身份证")
            val birthCertificate = MenuItemBean("birth_certificate", "出生证")
            val other = MenuItemBean("other", "其他")
            when (this.cardType) {
                "idcard" -> idCard.isSelected = true
                "birth_certificate" -> birthCertificate.isSelected = true
                "other" -> other.isSelected = true
            }
            val menuItemList = listOf(idCard, birthCertificate, other)
            // The callback gets an index into menuItemList, so the order given to listOf is the
            // order shown in the menu.
            this.cardTypeDialog = BottomSheetUtil.showSheetMenu(context, R.string.tv_bottom_sheet_card_type_title, menuItemList) { index: Int ->
                val menuItem = menuItemList[index]
                this.cardType = menuItem.code!!
                this.rootView!!.findViewById<TextView>(R.id.selCardType).setText(menuItem.name)
                var cardNoTitle: String? = null
                var cardNoHint: String? = null
                // Each card type relabels the number field and hint; only "idcard" keeps the
                // IdCardTextWatcher on etCardNo, so other certificate numbers are typed without
                // it.
                when (this.cardType) {
                    "other" -> {
                        cardNoTitle = "患者证件号"
                        cardNoHint = "填写患者证件编号"
                        this.rootView!!.findViewById<EditText>(R.id.etCardNo).removeTextChangedListener(this.cardNoWatcher)
                    }
                    "birth_certificate" -> {
                        cardNoTitle = "患者出生证编号"
                        cardNoHint = "填写患者出生证编号"
                        this.rootView!!.findViewById<EditText>(R.id.etCardNo).removeTextChangedListener(this.cardNoWatcher)
                    }
                    "idcard" -> {
                        cardNoTitle = "患者身份证号码"
                        cardNoHint = "填写患者身份证号"
                        this.rootView!!.findViewById<EditText>(R.id.etCardNo).removeTextChangedListener(this.cardNoWatcher)
                        this.rootView!!.findViewById<EditText>(R.id.etCardNo).addTextChangedListener(this.cardNoWatcher)
                    }
                }
                this.rootView!!.findViewById<TextView>(R.id.tvCardNo).setText(cardNoTitle)
                this.rootView!!.findViewById<EditText>(R.id.etCardNo).setHint(cardNoHint)
            }
        }
        this.cardTypeDialog?.show()
    }

    private fun showRelationTypeDialog() {
        if (null == this.relationTypeDialog) {
            val myself = MenuItemBean("myself", "本人")
            val family = MenuItemBean("family", "直系亲属")
            val friend_colleague = MenuItemBean("friend_colleague", "朋友/同事")
            val volunteer = MenuItemBean("volunteer", "志愿者")
            val other = MenuItemBean("other", "其他")
            // As with the card sheet, the preselected item reflects relationType only at the time
            // the dialog is first created.
            when (this.relationType) {
                "myself" -> myself.isSelected = true
                "family" -> family.isSelected = true
                "friend_colleague" -> friend_colleague.isSelected = true
                "volunteer" -> volunteer.isSelected = true
                "other" -> other.isSelected = true
            }
            val menuItemList = listOf(myself, family, friend_colleague, volunteer, other)
            this.relationTypeDialog = BottomSheetUtil.showSheetMenu(context, R.string.tv_bottom_sheet_relation_type_title, menuItemList) { index: Int ->
                val menuItem = menuItemList[index]
                this.relationType = menuItem.code!!
                this.rootView!!.findViewById<TextView>(R.id.selRelationType).setText(menuItem.name)
                // Choosing "myself" hides the patient block, because the applicant is then the
                // patient; any other choice shows it.
                if ("myself" == this.relationType) {
                    this.rootView!!.findViewById<RelativeLayout>(R.id.rlPatientInfo).visibility = View.GONE
                } else {
                    this.rootView!!.findViewById<RelativeLayout>(R.id.rlPatientInfo).visibility = View.VISIBLE
                }
            }
        }
        this.relationTypeDialog?.show()
    }

    override fun showList(imageList: List<ImageBean>) {
        if (ObjectUtils.isEmpty(imageList)) {
            return
        }
        // Only the first image is kept, since the form holds a single medical-proof image.
        this.medicalImage = imageList[0]
        this.refreshMedicalImage()
    }

    override fun showMoreList(imageList: List<ImageBean>) {
        if (ObjectUtils.isEmpty(imageList)) {
            return
        }
        // Replaces the grid's whole list rather than appending to it.
        this.moneyInfoAdapter?.setNewData(imageList)
    }

    /**
     * Checks run in form order and stop at the first failure, each passing its message to
     * ToastUtils.showShort and returning null, so the caller receives either a complete bean or
     * nothing.
     */
    override fun getProjectBasic(): ProjectBasicBean? {
        if (TextUtils.isEmpty(this.relationType)) {
            ToastUtils.showShort("请选择您与患者的关系")
            return null
        }

        // Spaces are removed before checking, so "12 34" becomes "1234".
        val phone = this.rootView!!.findViewById<EditText>(R.id.etPhone).text.toString().replace(" ", "")
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写您的手机号码")
            return null
        }
        if (!(RegexUtils.isMobileSimple(phone))) {
            ToastUtils.showShort("请填写11位的正确手机号码")
            return null
        }

        val name1 = this.rootView!!.findViewById<EditText>(R.id.etName).text.toString()
        // strip leading and trailing whitespace and control characters
        val start1Name = name1.run {
            var left = 0;
            var right = this.length - 1;
            var check = 0;
            // The loop moves left past characters <= ' ', then, once check is 1, moves right back;
            // "  Li Ming \n" ends with left 2 and right 8, giving "Li Ming". An empty or all-blank
            // string leaves left past right and yields "".
            while (left <= right) {
                val index = if (check == 0) left else right;
                val value = this[index] <= ' '
                if (0 == check) {
                    if (value) {
                        left++;
                    } else {
                        check = 1;
                    }
                } else {
                    if (value) {
                        right--;
                    } else {
                        break;
                    }
                }
            }
            this.subSequence(left, right + 1).toString()
        }
        // After trimming, a name needs at least two characters: "Li" passes and "L" fails.
        if (start1Name.length <= 1) {
            ToastUtils.showShort("请正确填写您的真实姓名")
            return null
        }

        val idCardNo1 = this.rootView!!.findViewById<EditText>(R.id.etIdCard).text.toString()
        // Same trim as the name, so padding around the typed ID does not fail
        // IdCardUtil2.isValidIdCard.
        val start1Card = idCardNo1.run {
            var left = 0;
            var right = this.length - 1;
            var check = 0;
            while (left <= right) {
                val index = if (check == 0) left else right;
                val value = this[index] <= ' '
                if (0 == check) {
                    if (value) {
                        left++;
                    } else {
                        check = 1;
                    }
                } else {
                    if (value) {
                        right--;
                    } else {
                        break;
                    }
                }
            }
            this.subSequence(left, right + 1).toString()
        }
        if (!IdCardUtil2.isValidIdCard(start1Card)) {
            ToastUtils.showShort("请正确填写您的身份证号")
            return null
        }

        var patientName: String? = null
        var patientIdCardNo: String? = null
        // For "myself" the patient name and number stay null in the returned bean.
        if ("myself" != this.relationType) {
            patientName = this.rootView!!.findViewById<EditText>(R.id.etPatientName).text.toString()
            val start2Name = patientName.run {
                var left = 0;
                var right = this.length - 1;
                var check = 0;
                while (left <= right) {
                    val index = if (check == 0) left else right;
                    val value = this[index] <= ' '
                    if (0 == check) {
                        if (value) {
                            left++;
                        } else {
                            check = 1;
                        }
                    } else {
                        if (value) {
                            right--;
                        } else {
                            break;
                        }
                    }
                }
                this.subSequence(left, right + 1).toString()
            }
            if (start2Name.length <= 1) {
                ToastUtils.showShort("请正确填写患者真实姓名")
                return null
            }
            patientIdCardNo = this.rootView!!.findViewById<EditText>(R.id.etCardNo).text.toString()
            val start2Card = patientIdCardNo.run {
                var left = 0;
                var right = this.length - 1;
                var check = 0;
                while (left <= right) {
                    val index = if (check == 0) left else right;
                    val value = this[index] <= ' '
                    if (0 == check) {
                        if (value) {
                            left++;
                        } else {
                            check = 1;
                        }
                    } else {
                        if (value) {
                            right--;
                        } else {
                            break;
                        }
                    }
                }
                this.subSequence(left, right + 1).toString()
            }
            // "other" only needs a non-empty number, "idcard" must pass IdCardUtil2.isValidIdCard,
            // and "birth_certificate" must be 6 to 30 characters inclusive, so 5 fails and 30
            // passes.
            when (this.cardType) {
                null -> {
                    ToastUtils.showShort("请选择患者证件类型")
                    return null
                }
                "other" -> if (TextUtils.isEmpty(start2Card)) {
                    ToastUtils.showShort("请正确填写患者证件号")
                    return null
                }
                "idcard" -> if (!(IdCardUtil2.isValidIdCard(start2Card))) {
                    ToastUtils.showShort("请正确填写患者身份证号")
                    return null
                }
                "birth_certificate" -> if (start2Card.length < 6 || start2Card.length > 30) {
                    ToastUtils.showShort("请正确填写患者出生证编号")
                    return null
                }
            }
            // The trimmed values replace the raw field text before they go into the bean.
            patientName = start2Name
            patientIdCardNo = start2Card
        }

        // "1" when rbPoorYes is checked, otherwise "2", which includes the case where neither
        // button is checked.
        var poor = "2"
        if (this.rootView!!.findViewById<RadioButton>(R.id.rbPoorYes).isChecked) {
            poor = "1"
        }

        // The image counts only when its upload status equals UploadStatus.SUCCESS.ordinal and it
        // has a URL; it is then wrapped as a one-element ImgBean list.
        val medicalCertificateImage = if (null == this.medicalImage || this.medicalImage?.uploadStatus != UploadStatus.SUCCESS.ordinal || TextUtils.isEmpty(this.medicalImage?.imageUrl)) {
            ToastUtils.showShort("请上传一张患者的医疗相关材料")
            return null
        } else {
            listOf(ImgBean(this.medicalImage?.imageUrl))
        }

        var fundDescription: String? = null
        var fundDescriptionImage: List<ImgBean>? = null
        // The description is required only for large targets, so raiseFunds must already be set by
        // showBasicResult for this branch to apply.
        if (this.needsMoneyInfo()) {
            fundDescription = this.rootView!!.findViewById<EditText>(R.id.etMoneyInfo).text.toString()
            fundDescription = fundDescription.run {
                var left = 0;
                var right = this.length - 1;
                var check = 0;
                while (left <= right) {
                    val index = if (check == 0) left else right;
                    val value = this[index] <= ' '
                    if (0 == check) {
                        if (value) {
                            left++;
                        } else {
                            check = 1;
                        }
                    } else {
                        if (value) {
                            right--;
                        } else {
                            break;
                        }
                    }
                }
                this.subSequence(left, right + 1).toString()
            }

            if (TextUtils.isEmpty(fundDescription)) {
                ToastUtils.showShort("请填写资\uf90a花费说明")
                return null
            }

            // After trimming, the text must be longer than 10 characters: exactly 10 fails, 11
            // passes.
            if (fundDescription.length <= 10) {
                ToastUtils.showShort("资\u2fa6花费说明需大于10个字")
                return null
            }
            // Description images are optional; every adapter item is mapped by URL, and the result
            // is null when there is no adapter.
            fundDescriptionImage = this.moneyInfoAdapter?.getImageList()?.map { ImgBean(it.imageUrl) }
        }
        // The argument order must match ProjectBasicBean's constructor; patient fields are null
        // for "myself", fund fields are null for small targets.
        return ProjectBasicBean(this.relationType, phone, start1Name, start1Card, patientName, this.cardType, patientIdCardNo, medicalCertificateImage, fundDescription, fundDescriptionImage, poor)
    }

    override fun onBasicSaved() {
        // Clears the application-wide upgrade flag, then opens the project by its uuid and closes
        // this screen.
        Application.isUpgradeNeeded = false
        ProjectRouter.openProject(context, project?.uuid)
        this.finishActivity()
    }

    override fun showBasicResult(result: ProjectBasicResult?) {
        val projectBasicBean = result?.projectPreReview
        if (!TextUtils.isEmpty(projectBasicBean?.relationType)) {
            this.relationType = projectBasicBean!!.relationType
            // An unknown code shows an empty label, but relationType still keeps that code.
            this.rootView!!.findViewById<TextView>(R.id.selRelationType).setText(this.relationType.run {
                when (this) {
                    "myself" -> "本人"
                    "family" -> "直系亲属"
                    "friend_colleague" -> "朋友/同事"
                    "volunteer" -> "志愿者"
                    "other" -> "其他"
                    else -> ""
                }
            })
            if ("myself" == this.relationType) {
                this.rootView!!.findViewById<RelativeLayout>(R.id.rlPatientInfo).visibility = View.GONE
            } else {
                this.rootView!!.findViewById<RelativeLayout>(R.id.rlPatientInfo).visibility = View.VISIBLE
            }
        }

        if (!TextUtils.isEmpty(projectBasicBean?.patientCertificateType)) {
            this.cardType = projectBasicBean!!.patientCertificateType
            this.rootView!!.findViewById<TextView>(R.id.selCardType).setText(this.cardType.run {
                when (this) {
                    "idcard" -> "身份证"
                    "birth_certificate" -> "出生证"
                    "other" -> "其他"
                    else -> ""
                }
            })
            when (this.cardType) {
                "other" -> {
                    this.rootView!!.findViewById<TextView>(R.id.tvCardNo).setText("患者证件号")
                    this.rootView!!.findViewById<EditText>(R.id.etCardNo).setHint("填写患者证件编号")
                    this.rootView!!.findViewById<EditText>(R.id.etCardNo).removeTextChangedListener(this.cardNoWatcher)
                }
                "birth_certificate" -> {
                    this.rootView!!.findViewById<TextView>(R.id.tvCardNo).setText("患者出生证编号")
                    this.rootView!!.findViewById<EditText>(R.id.etCardNo).setHint("填写患者出生证编号")
                    this.rootView!!.findViewById<EditText>(R.id.etCardNo).removeTextChangedListener(this.cardNoWatcher)
                }
                "idcard" -> {
                    this.rootView!!.findViewById<TextView>(R.id.tvCardNo).setText("患者身份证号码")
                    this.rootView!!.findViewById<EditText>(R.id.etCardNo).setHint("填写患者身份证号")
                    this.rootView!!.findViewById<EditText>(R.id.etCardNo).removeTextChangedListener(this.cardNoWatcher)
                    this.rootView!!.findViewById<EditText>(R.id.etCardNo).addTextChangedListener(this.cardNoWatcher)
                }
            }
        }
        // Binds the bean after the card type is applied, so a restored number passes through the
        // ID-card watcher only when it is an ID card number; the steps below then set the fields
        // that binding does not cover, such as radio buttons and images.
        this.bindViewModel(projectBasicBean)

        //调查
        if (!TextUtils.isEmpty(projectBasicBean?.poor)
                && "1" == projectBasicBean?.poor) {
            // Only an exact "1" checks the yes button; a missing or other value checks no.
            this.rootView!!.findViewById<RadioButton>(R.id.rbPoorYes).isChecked = true
        } else {
            this.rootView!!.findViewById<RadioButton>(R.id.rbPoorNo).isChecked = true
        }

        //医疗证明
        if (!ObjectUtils.isEmpty(projectBasicBean?.medicalCertificateImage)) {
            // Only the first saved certificate image is restored, as a fresh ImageBean
            // carrying just its URL.
            this.medicalImage = ImageBean()
            this.medicalImage?.imageUrl = projectBasicBean!!.medicalCertificateImage!![0]?.image
            this.refreshMedicalImage()
        }

        //资金花费说明
        val projectInfo = result?.projectInfo
        // raiseFunds is set before needsMoneyInfo is called below; "600000" gives 600000 and shows
        // the section, while an unparseable value gives 0 and hides it.
        this.raiseFunds = NumberUtils.parseIntOrDefault(projectInfo?.raisefundsNumber, 0)
        if (this.needsMoneyInfo()) {
            this.rootView!!.findViewById<RelativeLayout>(R.id.rlMoneyInfo).visibility = View.VISIBLE
            if (!ObjectUtils.isEmpty(projectBasicBean?.fundDescriptionImage)) {
                // Saved ImgBean entries are converted to ImageBean so the grid adapter can
                // display them.
                this.moneyInfoAdapter?.setNewData(projectBasicBean?.fundDescriptionImage?.map { imgBean ->
                    val uploadImage = ImageBean()
                    uploadImage.imageUrl = imgBean?.image
                    uploadImage
                })
            }
        } else {
            this.rootView!!.findViewById<RelativeLayout>(R.id.rlMoneyInfo).visibility = View.GONE
        }
    }

    // the fund description is only asked for when the fundraising target exceeds this amount
    private fun needsMoneyInfo(): Boolean {
        // Strictly greater than: 500000 returns false, 500001 returns true.
        return this.raiseFunds > 500000
    }
}
