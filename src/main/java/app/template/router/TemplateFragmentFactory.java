package app.template.router;

import android.support.v4.app.Fragment;

/**
 * A factory for template fragment.
 */
public interface TemplateFragmentFactory {

    /**
     * scene is true for a top-level page and false for a center embedded in a head fragment; key
     * is the full view type including its prefix.
     */
    Fragment createFragment(boolean scene, String key);
}
