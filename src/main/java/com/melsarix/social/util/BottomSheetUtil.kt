/*
 * Shows three kinds of dialogs: a loading dialog that can be cancelled or not, a bottom-sheet menu
 * with one selected item, and a two-button confirm dialog built through the circledialog builder
 * chain. For the menu, a starting index is taken from the data and handed to the adapter. That
 * index is then shared through one Ref.IntRef: the item-click listener writes to it and the
 * confirm listener reads it. The small configurator classes used by the confirm dialog only fill
 * in the parameter objects that the chain passes back to them.
 */
package com.melsarix.social.util

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.view.Gravity
import android.view.View
import com.business.modulation.sdk.view.support.adapter.SheetMenuAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melsarix.social.R
import com.melsarix.social.bean.MenuItemBean
import com.melsarix.social.widget.BottomSheetMenuDialog
import com.melsarix.social.widget.dialog.loading.LoadingDialog
import kotlin.jvm.internal.Ref

object BottomSheetUtil {

    /**
     * Defaults to cancelable, so touching outside the dialog or pressing back closes it.
     */
    fun showLoadingDialog(context: Context): LoadingDialog? {
        return showLoadingDialog(context, true)
    }

    fun showLoadingDialog(context: Context, cancelable: Boolean): LoadingDialog? {
        val loadingDialog: LoadingDialog? = LoadingDialog(context)
        loadingDialog?.setCanceledOnTouchOutside(cancelable)
        loadingDialog?.setCancelable(cancelable)
        loadingDialog?.show()
        return loadingDialog
    }

    /**
     * The data list must not be empty, because the chosen index is read directly; an empty list
     * throws IndexOutOfBoundsException. The returned dialog is built but not yet shown, and it
     * marks the chosen item as selected inside the caller's list.
     */
    fun showSheetMenu(context: Context, title: Int, data: List<MenuItemBean>, columns: Int = 1, listener: (position: Int) -> Unit): BottomSheetMenuDialog {
        // Selected index, shared with the item click and confirm listeners
        val selected = Ref.IntRef()
        // The first flagged item wins. With flags at indices 1 and 3 the start index is 1. With
        // nothing flagged it falls back to 0, and item 0 is flagged on the next line.
        selected.element = data.indexOfFirst { it.isSelected }
        if (selected.element == -1) {
            selected.element = 0
        }
        data[selected.element].isSelected = true
        val adapter = SheetMenuAdapter()
        adapter.setSelectedPosition(selected.element)
        adapter.setNewData(data)
        adapter.onItemClickListener = SheetItemClickListener(adapter, selected)
        return BottomSheetMenuDialog.BottomSheetMenuBuilder(context).setTitle(title).setAdapter(adapter).setColumns(columns).setListener(MenuConfirmListener(listener, selected)).build()
    }

    /**
     * A null activity shows nothing, and a null message shows empty text. The cancel button gets
     * no callback, while the confirm button calls listener if one was given.
     */
    fun showConfirmDialog(activity: FragmentActivity?, message: String?, listener: (() -> Unit)?) {
        if (activity == null) {
            return
        }
        com.mylhyl.circledialog.CircleDialog.Builder().setCanceledOnTouchOutside(false).setCancelable(false).configDialog(DialogStyleConfigurator).setText(message
                ?: "").configText(DialogTextConfigurator(activity)).setNegative("取消", null).setPositive("确定", ConfirmClickListener(listener)).configPositive(DialogParamsBinder(activity)).configNegative(DialogParamsBinderAlt(activity)).show(activity.supportFragmentManager)
    }

    /**
     * Both params binders call this, so they receive the same values: the common green colour,
     * centred gravity, and 44 dp converted to pixels.
     */
    private fun applyDialogStyle(context: Context, params: com.mylhyl.circledialog.params.ButtonParams) {
        params.textColor = context.resources.getColor(R.color.common_green)
        params.gravity = Gravity.CENTER
        params.height = DisplayUtils.dp2px(44)
    }

    //1.对话框风格配置器
    private object DialogStyleConfigurator : com.mylhyl.circledialog.callback.ConfigDialog {
        override fun onConfig(params: com.mylhyl.circledialog.params.DialogParams) {
            params.width = 0.72f
        }
    }

    //2.对话框文字配置器
    private class DialogTextConfigurator(val activity: FragmentActivity) : com.mylhyl.circledialog.callback.ConfigText {
        override fun onConfig(params: com.mylhyl.circledialog.params.TextParams) {
            params.gravity = Gravity.CENTER
            params.textColor = activity.resources.getColor(R.color.common_text_color)
            params.height = DisplayUtils.dp2px(61)
        }
    }

    //3.对话框点击事件监听器
    private class ConfirmClickListener(private val listener: (() -> Unit)?) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener?.invoke()
        }
    }

    /**
     * Both callbacks return true, so the builder closes the dialog on confirm and on close.
     * Confirm reports whatever index was last stored in selected.
     */
    private class MenuConfirmListener(private val listener: (position: Int) -> Unit, private val selected: Ref.IntRef) : BottomSheetMenuDialog.BottomSheetMenuBuilder.MenuActionListener {
        override fun onConfirm(): Boolean {
            listener(selected.element)
            return true
        }

        override fun onClose(): Boolean {
            return true
        }
    }

    private class SheetItemClickListener(private val menuAdapter: SheetMenuAdapter, private val selected: Ref.IntRef) : BaseQuickAdapter.OnItemClickListener {
        /**
         * The adapter's highlight and the shared index are updated together, so the confirm
         * listener reports the same item the user sees highlighted.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            menuAdapter.selectItem(position)
            this.selected.element = position
        }
    }

    //4.对话框参数配置器1
    private class DialogParamsBinder(val activity: FragmentActivity) : com.mylhyl.circledialog.callback.ConfigButton {
        override fun onConfig(params: com.mylhyl.circledialog.params.ButtonParams) {
            applyDialogStyle(activity, params)
        }
    }

    //5.对话框参数配置器2
    private class DialogParamsBinderAlt(val activity: FragmentActivity) : com.mylhyl.circledialog.callback.ConfigButton {
        override fun onConfig(params: com.mylhyl.circledialog.params.ButtonParams) {
            applyDialogStyle(activity, params)
        }
    }
}
