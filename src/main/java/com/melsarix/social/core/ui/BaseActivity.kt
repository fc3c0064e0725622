/*
 * Base screen that wires up routing, dependency injection, event delivery, the optional toolbar
 * and slide transitions for every activity built on it. onCreate fills routed fields, registers
 * with EventBus, hands a per-activity component to injectComponent, builds the views through
 * initView2 and then installs whatever getToolbar returns. onResume calls onPageResume on every
 * resume and onFirstResume only once per instance. A LogoutEvent finishes the activity through
 * onLoginOut and onComplete, and onDestroy unregisters to pair with the registration in onCreate.
 */
package com.melsarix.social.core.ui

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.jaeger.library.StatusBarUtil
import com.melsarix.social.R
import com.melsarix.social.di.component.ComponentProvider
import com.melsarix.social.di.module.ActivityHelper
import com.melsarix.social.engine.LogoutEvent
import com.melsarix.social.ui.Application
import de.greenrobot.event.EventBus
import java.util.UUID

abstract class BaseActivity : AppCompatActivity() {

    /**
     * A new random UUID is made for each instance, so an activity recreated after a configuration
     * change gets a different value.
     */
    val pageSession = UUID.randomUUID().toString()

    init {
        this.javaClass.simpleName
    }

    override fun onPause() {
        super.onPause()
    }

    protected fun hideKeyboard() {
        try {
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
        } catch (ignored: Exception) {
        }
    }

    protected open val contentView: View
        get() = window.decorView.findViewById<View>(android.R.id.content)!!

    protected open fun onPageResume() {

    }

    /**
     * The exit slides out to the right, the reverse of the transition used when starting
     * activities.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard()
    }

    /**
     * onPageResume runs before onFirstResume. firstResume is an instance field, so a recreated
     * activity runs onFirstResume again.
     */
    override fun onResume() {
        super.onResume()
        onPageResume()
        if (firstResume) {
            firstResume = false
            onFirstResume()

        }
        System.currentTimeMillis()
    }

    protected open fun onFirstResume() {

    }

    fun onComplete() {
        finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Each of the three start paths sets the same forward slide, so every navigation out of this
     * screen animates the same way.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    override fun startActivityFromFragment(fragment: Fragment, intent: Intent, requestCode: Int) {
        super.startActivityFromFragment(fragment, intent, requestCode)
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    protected open fun injectComponent(activityComponent: ComponentProvider) {}

    /**
     * The toolbar's up button hides the keyboard and closes the screen, and returning true marks
     * the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            hideKeyboard()
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * 此处获取toolbar，toolbar由具体页面提供
     */
    protected open fun getToolbar(): Toolbar? = null

    /**
     * ARouter injection runs before super so routed fields are set before anything reads them.
     * injectComponent runs before initView2, so subclasses have their dependencies while building
     * views. The toolbar is read only after initView2, so a subclass can return a view that
     * initView2 created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        EventBus.getDefault().register(this)
        injectComponent(Application.getAppComponent().createForActivity(ActivityHelper(this)))
        initView2()
        val toolbar = getToolbar()

        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
        }

    }

    private var firstResume = true
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /**
     * 初始化界面，由子类实现
     */
    protected open fun initView2() {}

    /**
     * EventBus delivers to the onEventMainThread name on the main thread, so any posted
     * LogoutEvent closes every registered activity.
     */
    fun onEventMainThread(event: LogoutEvent) {
        onLoginOut()
    }


    protected fun onLoginOut() {
        onComplete()
    }
}
