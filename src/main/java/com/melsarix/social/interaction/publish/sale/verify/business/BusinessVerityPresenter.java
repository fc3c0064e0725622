package com.melsarix.social.interaction.publish.sale.verify.business;

import android.content.Intent;

import com.melsarix.social.bean.publish.verification.CompanyBean;

public interface BusinessVerityPresenter {

    /**
     * Reads the project uuid from the extra "uuid".
     */
    void init(Intent intent);

    /**
     * A null bean (the form did not pass its checks) sends nothing.
     */
    void commit(CompanyBean bean);

    void destroy();
}
