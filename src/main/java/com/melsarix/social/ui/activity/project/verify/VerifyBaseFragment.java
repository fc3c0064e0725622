/*
 * Base for project verification editor screens. It adds a commit menu item that hands submission
 * to the presenter, and asks the presenter to load the user's bank cards unless the flag kept
 * across recreation says they are already loaded. The presenter is released on destroy, and
 * onVerifyCompleted is an empty hook that subclasses override for what follows verification.
 */
package com.melsarix.social.ui.activity.project.verify;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseFragment;

/**
 * 项目发布认证页面<br/>
 */
public abstract class VerifyBaseFragment<P extends VerifyPresenter> extends ProjectEditorBaseFragment<P> {
    protected final String bankcardsStateKey = "loaded_bankcards";
    //是否已加载当前用户绑定的银行卡
    protected boolean bankcardsLoaded;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.common_menu_commit, menu);
        // The item is kept so that onOptionsItemSelected can recognise it by identity.
        commitMenuItem = menu.findItem(R.id.commit);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item == commitMenuItem) {
            presenter.submit();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored here so that onViewCreated sees the flag from before recreation.
            bankcardsLoaded = savedInstanceState.getBoolean(bankcardsStateKey);
        }
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        barTool.setTitle(R.string.publish_verify_title);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(bankcardsStateKey, bankcardsLoaded);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //只需加载一次
        if (!bankcardsLoaded) {
            // Skipped when the restored flag is already true.
            presenter.loadBankCards();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears down.
        presenter.release();
        super.onDestroy();
    }

    /**
     * 确认项目发布后的跳转
     */
    protected void onVerifyCompleted() {
    }

}
