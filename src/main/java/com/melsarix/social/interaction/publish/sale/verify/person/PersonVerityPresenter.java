package com.melsarix.social.interaction.publish.sale.verify.person;

import android.content.Intent;

import com.melsarix.social.bean.publish.verification.HouseholdBean;

public interface PersonVerityPresenter {

    /**
     * Reads the project uuid from the extra "uuid".
     */
    void init(Intent intent);

    /**
     * A null bean (the form did not pass its checks) sends nothing.
     */
    void commit(HouseholdBean bean);

    void destroy();
}
