/*
 * Builds a screen with a top bar over a LinearLayout. onCreate inflates the shared layout, makes
 * the bar's left view finish the activity, sets the subclass title, and adds the subclass's
 * content view so it fills the container before reporting it through onContentViewAttached.
 */
package com.solnedex.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solnedex.base.topbar.TopNavigationBar;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

/**
 * TopBar + View 形式的视图
 */
public abstract class BaseTopBarViewActivity extends BaseActivity {
    
    protected TopNavigationBar topNavigationBar;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.common_activity_wrapper_view_root);
        
        topNavigationBar = (TopNavigationBar) this.findViewById(R.id.topbar);
        topNavigationBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTopBarViewActivity.this.finish();
            }
        });

        topNavigationBar.getTitleView().setText(getTitleText());
        topNavigationBar.setVisibility(View.VISIBLE);
        
        View view = createContentView();
        
        if (view != null) {
            LinearLayout viewLayout = (LinearLayout) findViewById(R.id.common_content_view_layout);
            viewLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        
        // Runs even when createContentView returned null, so overrides must handle a null
        // argument.
        onContentViewAttached(view);
    }
    
    /**
     * Both hooks are called inside super.onCreate, before any subclass code that follows that call
     * has run.
     */
    protected abstract String getTitleText();
    protected abstract View createContentView();
    
    /**
     * Empty by default; override it to set up the content view once it is in the layout.
     */
    protected void onContentViewAttached(View contentView) {
    }
    
}
