/*
 * A WebViewFragment that also acts as a factory. createFragment strips the web prefix from a route
 * and hands the remaining URL to a new instance through an Intent extra named url. It also sets
 * the visibility flag that isInViewPager reports.
 */
package app.modulation.scene.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import app.template.router.TemplateFragmentFactory;
import app.template.router.TemplateRouter;

import com.business.webview.export.WebViewFragment;

public class WebSceneFragment extends WebViewFragment implements TemplateFragmentFactory {
    private boolean userVisible;

    public void setUserVisible(boolean visible) {
        this.userVisible = visible;
    }

    @Override
    protected boolean isInViewPager() {
        return this.userVisible;
    }

    @Override
    public Fragment createFragment(boolean userVisible, String route) {
        // A null or empty route gives no fragment. Any other route always yields one, whatever
        // removeWebviewPrefix returns.
        if (TextUtils.isEmpty(route)) {
            return null;
        }
        String url = TemplateRouter.removeWebviewPrefix(route);
        Intent intent = new Intent();
        intent.putExtra("url", url);
        WebSceneFragment fragment = new WebSceneFragment();
        fragment.setUserVisible(userVisible);
        fragment.setIntent(intent);
        return fragment;
    }
}
