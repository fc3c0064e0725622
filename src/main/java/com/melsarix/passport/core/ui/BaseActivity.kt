/*
 * Base activity that owns one lazily created loading dialog and can open the main screen by class
 * name. Subclasses call showLoading and hideLoading in pairs, and a hidden dialog is dropped so
 * the next show builds a fresh one.
 */
package com.melsarix.passport.core.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.melsarix.social.widget.dialog.loading.LoadingDialog

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity() {

    val GO_MAIN = "goMain"
    private val mPageName = javaClass.simpleName
    @JvmField
    var goMain = false
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    open fun goMainActivity() {
        val intent = android.content.Intent()
        intent.setClassName(packageName, "com.melsarix.social.ui.activity.MainActivity")
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    protected open fun showLoading() {
        showLoading(true)
    }

    /**
     * The cancelable flag is applied only when the dialog is built; if a dialog already exists, it
     * is just shown again with its earlier settings. Nothing is shown once the activity is
     * finishing.
     */
    protected open fun showLoading(cancelable: Boolean) {
        if (isFinishing)
            return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
            loadingDialog!!.setCanceledOnTouchOutside(cancelable)
            loadingDialog!!.setCancelable(cancelable)
            loadingDialog!!.show()
        } else if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    protected open fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

}
