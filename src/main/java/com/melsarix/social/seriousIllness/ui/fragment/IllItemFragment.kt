/*
 * Shows template content through an EmbedView that is fed by the RequestData in the arguments, and
 * reports which templates ended up on screen. Loading begins on first visibility behind a loading
 * dialog. The callback set in onCreateView closes that dialog on both success and error, and on
 * success it also schedules reportTemplateDots. That method collects the template of every
 * ContainerBase child and wraps the list with the page name and a fresh event id. It then hands
 * the result to templateService.
 */
package com.melsarix.social.seriousIllness.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.melsarix.social.R
import com.melsarix.social.core.ui.BaseFragment
import com.melsarix.social.seriousIllness.bean.TemplateDotBean
import com.melsarix.social.community.api2.TemplateDotPresenter
import com.melsarix.social.seriousIllness.ui.activity.IllActivity
import com.melsarix.social.util.DialogHelper
import com.lantanor.template.sdk.args.BundleArgs
import com.lantanor.template.sdk.args.ResponseCallback
import com.lantanor.template.sdk.exportui.EmbedView
import app.template.BaseTemplate
import com.lantanor.template.sdk.protocol.data.RequestData
import com.lantanor.template.sdk.util.TemplateRouter
import com.lantanor.template.sdk.view.ContainerBase
import java.util.UUID

class IllItemFragment : BaseFragment() {

    /**
     * Evaluated once on first access and cached, and a null result is cached too.
     */
    private val templateService: TemplateDotPresenter? by lazy {
        val activity = context as? IllActivity
        activity?.presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_ill_item, container, false)
        rootView!!.findViewById<EmbedView>(R.id.embedView).setOnDataLoadListener(object : ResponseCallback() {
            override fun onComplete() {
                super.onComplete()
                DialogHelper.dismissLoadingDialog()
                reportTemplateDots(rootView!!.findViewById<EmbedView>(R.id.embedView))
            }

            override fun onErrorCode(code: Int) {
                super.onErrorCode(code)
                DialogHelper.dismissLoadingDialog()
                ToastUtils.showShort("数据加载失败")
            }
        })
        return rootView
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // The dialog opened here is closed only by the load callback, on both its completion path
        // and its error path.
        DialogHelper.getLoadingDialog(context)
        rootView!!.findViewById<EmbedView>(R.id.embedView).manualStart(arguments)
    }

    // Collects the templates currently laid out in the view and reports them once layout is done
    private fun reportTemplateDots(embedView: EmbedView) {
        embedView.post(object : Runnable {
            override fun run() {
                val list = ArrayList<BaseTemplate>()
                // Only direct children are inspected; a child that is not a ContainerBase, or
                // whose template is null, is skipped.
                for (i in 0 until embedView.childCount) {
                    val childView = embedView.getChildAt(i)
                    if (childView is ContainerBase) {
                        childView.template?.let {
                            list.add(it)
                        }
                    }
                }
                val ctx = embedView.context
                val pageName = TemplateRouter.getPageName(ctx)
                // A new random id is made for each report, and every bean built from this batch
                // shares it.
                val eventId = UUID.randomUUID().toString()
                val templateDotList = TemplateDotBean.getTemplates(list, 1, pageName, eventId)
                // Nothing is sent unless ObjectUtils.isEmpty returns false for the built list.
                if (ObjectUtils.isEmpty(templateDotList).not()) {
                    templateService?.reportTemplateDots(templateDotList)
                }
            }
        });
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(sceneCommData: RequestData): IllItemFragment {
            val fragment = IllItemFragment()
            fragment.arguments = BundleArgs.toBundle(sceneCommData)
            return fragment
        }
    }
}
