/*
 * Shows a template scene in an EmbedView and, once it loads, reports the templates it rendered as
 * dots. newInstance stores the SceneInfo as arguments, onCreateView sets up the listener, and
 * onLazyLoad shows a loading dialog and starts the load. On completion the dialog is dismissed and
 * the view's children are scanned for templates, which go to the hosting IllActivity's presenter.
 * On error a toast is shown instead.
 */
package com.melsarix.social.community.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.melsarix.social.R
import com.melsarix.social.core.ui.BaseFragment
import com.melsarix.social.seriousIllness.bean.TemplateDotBean
import com.melsarix.social.seriousIllness.ui.activity.IllActivity
import com.melsarix.social.util.DialogUtil
import com.lantanor.template.sdk.exportui.EmbedView
import com.lantanor.template.sdk.protocol.data.SceneInfo
import com.lantanor.template.sdk.view.ContainerBase
import app.bundle.BundleConverter
import app.bundle.ResponseCallback
import app.template.BaseTemplate
import app.share.util.DeviceInfo
import kotlinx.android.synthetic.main.fragment_ill_item.view.embedView
import java.util.UUID

class IllFragment : BaseFragment() {

  companion object Factory {
    fun newInstance(sceneCommData: SceneInfo): IllFragment {
      val fragment = IllFragment()
      fragment.arguments = BundleConverter.toBundle(sceneCommData)
      return fragment
    }
  }

  /**
   * Null when the host is not an IllActivity; lazy keeps the first result, null included.
   */
  private val presenterLazy = lazy { (context as? IllActivity)?.presenter }

  override fun onLazyLoad() {
    super.onLazyLoad()
    DialogUtil.showDefaultLoadingDialog(context)
    rootView!!.embedView.manualStart(arguments)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    rootView = inflater.inflate(R.layout.fragment_ill_item, container, false)
    rootView!!.embedView.setOnDataLoadListener(object : ResponseCallback() {

      override fun onComplete() {
        super.onComplete()
        DialogUtil.dismissLoadingDialog()
        collectTemplates(rootView!!.embedView)
      }

      override fun onError(offset: Int) {
        super.onError(offset)
        DialogUtil.dismissLoadingDialog()
        ToastUtils.showShort("数据加载失败")
      }
    })
    return rootView
  }

  private fun collectTemplates(embedView: EmbedView) {
    // Posting defers the scan until after the load callback returns.
    embedView.post {
      // 通过EmbedView的Child来获取模板数据，一次性投递
      val result = mutableListOf<BaseTemplate>()
      // Only direct children are checked; ContainerBase children with a null template are skipped.
      for (i in 0 until embedView.childCount) {
        embedView.getChildAt(i).apply {
          when (this) {
            is ContainerBase -> this.template?.let { result.add(it) }
            else -> {
            }
          }
        }
      }
      // A new random UUID is made per call, so each batch carries its own id.
      val dots = TemplateDotBean.getTemplates(result, 1, DeviceInfo.getDeviceId(embedView.context), UUID.randomUUID().toString())
      if (!ObjectUtils.isEmpty(dots)) {
        // Nothing is reported if the presenter is null.
        presenter()?.reportTemplateDots(dots)
      }
    }
  }

  private fun presenter() = presenterLazy.value
}
