/*
 * Restores the base success-page state, then forces the template to "sale", overwriting any value
 * restored from the arguments.
 */
package com.melsarix.social.ui.activity.project.sale;

import android.os.Bundle;

import com.melsarix.social.ui.activity.project.success.BaseProjectSuccessFragment;

public class SaleProjectSuccessFragment extends BaseProjectSuccessFragment {

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        template = "sale";
    }

}
