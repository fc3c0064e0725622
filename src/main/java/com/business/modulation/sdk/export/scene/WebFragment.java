/*
 * Supplies a web page fragment from a page key. createFragment resolves the key to a url through
 * FragmentRegistry, puts it in the "url" extra of an Intent, and records the visible flag that
 * isInViewPager later reports.
 */
package com.business.modulation.sdk.export.scene;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.business.modulation.sdk.export.registry.FragmentFactory;
import com.business.modulation.sdk.export.registry.FragmentRegistry;
import com.business.webview.export.WebViewFragment;

public class WebFragment extends WebViewFragment implements FragmentFactory {

    private boolean visible;

    @Override
    protected boolean isInViewPager() {
        return visible;
    }

    @Override
    public void setBackEnabled(boolean isInViewPager) {
        visible = isInViewPager;
    }

    @Override
    public Fragment createFragment(boolean visible, String pageKey) {
        // An empty key gives a null fragment; any other key is resolved and wrapped, whatever url
        // results.
        if (!TextUtils.isEmpty(pageKey)) {
            String url = FragmentRegistry.resolveTemplateKey(pageKey);
            Intent intent = new Intent();
            intent.putExtra("url", url);
            WebFragment fragment = new WebFragment();
            fragment.setBackEnabled(visible);
            fragment.setIntent(intent);
            return fragment;
        }
        return null;
    }

}
