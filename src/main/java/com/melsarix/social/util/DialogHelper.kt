/*
 * Builds the app's dialogs: a loading dialog shown at once, a grid bottom-sheet menu with one
 * selected item, and a centered confirm dialog from the CircleDialog library. The menu keeps the
 * tapped position in a local variable that both the adapter's click listener and the sheet's
 * confirm callback capture. So the caller's listener gets the last tapped index only when the user
 * confirms; closing reports nothing.
 */
package com.melsarix.social.util

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.view.Gravity
import android.view.View
import com.business.modulation.sdk.view.support.adapter.SheetMenuAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mylhyl.circledialog.callback.ConfigButton
import com.mylhyl.circledialog.callback.ConfigDialog
import com.mylhyl.circledialog.callback.ConfigText
import com.mylhyl.circledialog.params.ButtonParams
import com.melsarix.social.R
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.widget.GridBottomSheetDialog
import com.melsarix.social.widget.dialog.loading.LoadingDialog

object DialogHelper {

    /**
     * Loading dialogs are not retained here; callers keep the returned dialog themselves.
     */
    private var currentDialog: LoadingDialog? = null

    fun showDialog(context: Context): LoadingDialog? {
        return showDialogCancelable(context, true)
    }

    /**
     * One flag controls both back-press and outside-touch cancellation; showDialog passes true.
     */
    fun showDialogCancelable(context: Context, cancelable: Boolean): LoadingDialog? {
        val dialog: LoadingDialog? = LoadingDialog(context)
        dialog?.let {
            it.setCanceledOnTouchOutside(cancelable)
            it.setCancelable(cancelable)
            it.show()
        }
        return dialog
    }

    /**
     * data must not be empty, since with no item marked selected the code indexes position 0.
     * Example: isSelected values false, true, false give selectedIndex 1; all false give 0 and
     * mark the first item selected.
     */
    fun showBottomMenu(context: Context, titleRes: Int, data: List<MenuItemBean>, spanCount: Int = 1, listener: (Int) -> Unit): GridBottomSheetDialog {
        // Falls back to the first item when nothing is selected yet
        val selectedIndex = data.indexOfFirst { it.isSelected }.let { if (it == -1) 0 else it }
        data[selectedIndex].isSelected = true

        var position = selectedIndex
        val adapter = SheetMenuAdapter()
        adapter.selectedPosition = position

        adapter.setNewData(data)
        // position is updated together with the adapter's selectItem call, so onConfirm sees the
        // latest tap.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, p -> adapter.selectItem(p);position = p }
        return GridBottomSheetDialog.Builder(context)
                .setTitle(titleRes)
                .setAdapter(adapter)
                .setSpanCount(spanCount)
                .setListener(object : GridBottomSheetDialog.Builder.BottomSheetListener {
                    override fun onConfirm(): Boolean {
                        listener(position)
                        return true
                    }

                    override fun onClose(): Boolean {
                        return true
                    }
                }).create()
    }

    /**
     * A null activity shows nothing. Neither back press nor an outside touch cancels the dialog;
     * onConfirm, if given, runs only from the positive button, and the negative button has no
     * listener.
     */
    fun showConfirmDialog(activity: FragmentActivity?, s: String?, onConfirm: (() -> Unit)?) {
        if (activity == null) {
            return
        }
        com.mylhyl.circledialog.CircleDialog.Builder()?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            configDialog(ConfigDialog { params -> params.width = 0.72f })
            setText(s ?: "")
            configText(ConfigText { params ->
                params.gravity = Gravity.CENTER
                params.textColor = activity.resources.getColor(R.color.common_text_color)
                params.height = DisplayUtils.dp2px(61)
            })
            setNegative("取消", null)
            setPositive("确定", View.OnClickListener { onConfirm?.invoke() })
            configPositive(ConfigButton { params ->
                styleButton(activity, params)
            })
            configNegative(ConfigButton { params ->
                styleButton(activity, params)
            })
        }?.show(activity.supportFragmentManager)
    }

    /**
     * Both buttons share this so they match: green text, centered, 44dp tall.
     */
    private fun styleButton(context: Context, params: ButtonParams) {
        params.textColor = context.resources.getColor(R.color.common_green)
        params.gravity = Gravity.CENTER
        params.height = DisplayUtils.dp2px(44)
    }
}
