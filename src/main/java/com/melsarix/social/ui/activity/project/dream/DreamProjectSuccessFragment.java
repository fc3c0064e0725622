/*
 * Dream-project success screen: it reuses the base restore logic, then sets template to "dream"
 * after super so this value overrides any restored one.
 */
package com.melsarix.social.ui.activity.project.dream;

import android.os.Bundle;

import com.melsarix.social.ui.activity.project.success.BaseProjectSuccessFragment;

public class DreamProjectSuccessFragment extends BaseProjectSuccessFragment {

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        template = "dream";
    }

}
