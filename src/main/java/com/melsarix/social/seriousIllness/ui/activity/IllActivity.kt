/*
 * Lets the user pick a disease type from a list of templates and shows the chosen one in a single
 * Container1001 inside llTab. Templates come from an app-wide cache. When the cache is empty,
 * ShareLauncher fetches them behind an overlay, stores them back in the cache and then restores
 * the selection on the UI thread. The chosen display_name is saved under "key_ill_type" so a later
 * launch reopens it. With nothing saved, the first template is shown and the picker opens.
 * Lifecycle callbacks are forwarded to the hosted container, and back presses go to
 * BackPressManager first.
 */
package com.melsarix.social.seriousIllness.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.melsarix.social.util.CollectionUtils
import com.melsarix.social.util.StringUtils
import app.share.launch.ResultCallback
import app.share.launch.ShareLauncher
import app.share.params.UrlBuilder
import app.template.BaseTemplate
import app.util.stream.ItemStream
import app.util.stream.function.ItemMapper
import com.business.modulation.sdk.view.back.BackPressManager
import com.melsarix.social.R
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.community.api2.TemplateDotPresenter
import com.melsarix.social.ui.Application
import com.melsarix.social.ui.activity.base.ToolbarActivity
import com.melsarix.social.util.AnimationOverlay
import com.melsarix.social.util.DialogHelper
import com.melsarix.social.util.PreferenceHelper
import com.melsarix.social.util.ToastUtils
import com.lantanor.template.sdk.model.templates.Template1001
import com.lantanor.template.sdk.protocol.data.ProtocolHeader
import com.lantanor.template.sdk.protocol.data.SceneInfo
import com.lantanor.template.sdk.view.containers.Container1001
import kotlinx.android.synthetic.main.activity_ill.*

class IllActivity : ToolbarActivity() {
    val presenter: TemplateDotPresenter by lazy {
        TemplateDotPresenter()
    }
    // Created only when templates must be fetched, and removed in the fetch callback.
    private var loader: AnimationOverlay? = null
    // Null or empty until the cache or the fetch fills it; showTemplate relies on its callers
    // having checked this.
    private var templates: List<BaseTemplate>? = null

    override fun initView2() {
        setContentView(R.layout.activity_ill)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A fixed title that showTemplate replaces with the selected template's display name.
        setToolbarTitle("病种")
        loadTemplates()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.ill_type, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_change -> {
                showTypeDialog()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // A true result means some registered handler consumed the press, so the activity is not
        // finished.
        if (BackPressManager.getInstance().dispatchBackAll()) {
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        // Only the first child is checked because showTemplate leaves exactly one Container1001 in
        // llTab; it is forwarded before super.onResume.
        if (llTab.childCount > 0 && llTab.getChildAt(0) is Container1001) {
            val child = llTab.getChildAt(0) as? Container1001
            child?.onResume()
        }
        super.onResume()
    }

    override fun onPause() {
        if (llTab.childCount > 0 && llTab.getChildAt(0) is Container1001) {
            val child = llTab.getChildAt(0) as? Container1001
            child?.onPause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (llTab.childCount > 0 && llTab.getChildAt(0) is Container1001) {
            val child = llTab.getChildAt(0) as? Container1001
            child?.onDestroy()
        }
        super.onDestroy()
    }

    private fun loadTemplates() {
        // Reusing the shared cache avoids a network fetch on every visit.
        templates = Application.getContext().templates
        if (CollectionUtils.isEmpty(templates)) {
            loader = AnimationOverlay()
            loader?.showOverlay(contentView)

            val info = SceneInfo().apply {
                scene = 1
                subscene = 1
                channel = ""
            }

            // The callback's view work is posted with runOnUiThread so the overlay and the
            // container are touched only on the main thread.
            ShareLauncher.launch(this, info, object : ResultCallback {
                override fun onResult(urlBuilder: UrlBuilder?, header: ProtocolHeader?, data: List<BaseTemplate>?) {
                    // Cached before the UI work, so later screens reuse the data even if this
                    // activity is gone.
                    Application.getContext().setTemplates(data)
                    runOnUiThread {
                        loader?.removeOverlay()

                        this@IllActivity.templates = data
                        // If data is null or empty, restoreSelection returns at once and only the
                        // overlay removal has an effect.
                        restoreSelection()
                    }
                }
            })
        } else {
            restoreSelection()
        }
    }

    // A stored type is matched against each template's display_name exactly. No match (-1)
    // falls back to the first template.
    private fun restoreSelection() {
        if (CollectionUtils.isEmpty(templates)) {
            return
        }
        // Read on every restore; showTypeDialog compares it to mark the matching menu entry.
        val str = PreferenceHelper.init(this).getString("key_ill_type")
        selectedType = str
        if (!StringUtils.isEmpty(str)) {
            // With templates [A, B, C], a stored "B" gives index 1 and template B is shown.
            var index = templates?.indexOfFirst {
                selectedType == (it as Template1001).display_name
            } ?: 0
            showTemplate(if (index != -1) index else 0)
        } else {
            showTemplate(0)
            showTypeDialog()
        }
    }

    private fun showTemplate(position: Int) {
        // Any template that is not a Template1001 throws ClassCastException here; position must be
        // within the list.
        val template = templates!![position] as Template1001
        setToolbarTitle(template.display_name)
        // Written synchronously so the next restoreSelection finds the choice.
        PreferenceHelper.init(this).putStringSync("key_ill_type", template.display_name)
        // Clearing first keeps a single container, which the lifecycle forwarding above depends
        // on.
        llTab.removeAllViews()
        llTab.addView(Container1001(this, template))
    }

    private var selectedType: String? = null

    // Built once and then reused, so the menu keeps the items and selection mark from its first
    // creation.
    private var dialog: Dialog? = null

    private fun showTypeDialog() {
        try {
            if (CollectionUtils.isEmpty(this@IllActivity.templates)) {
                return
            }
            // Each template becomes a MenuItemBean whose id is its index as text and whose label
            // is its display_name; the third template gets id "2".
            val data =
                ItemStream.of<BaseTemplate>(this@IllActivity.templates!!)
                    .map(object : ItemMapper<BaseTemplate, MenuItemBean> {
                        override fun map(index: Int, item: BaseTemplate?): MenuItemBean {
                            val template = item as Template1001
                            val bean = MenuItemBean(index.toString(), template.display_name)
                            if (template.display_name == selectedType) {
                                bean.setSelected(true)
                            }
                            return bean
                        }
                    }).toList()

            if (dialog == null) {
                // The tapped position goes to showTemplate, which shows and saves that template.
                dialog = DialogHelper.instance.showBottomMenu(this@IllActivity, R.string.tv_disease_sel, data, 2) { position ->
                    showTemplate(position)
                }
            }

            dialog!!.show()
        } catch (e: Exception) {
            ToastUtils.showCenteredShort(e.message)
            e.printStackTrace()
        }
    }
}
