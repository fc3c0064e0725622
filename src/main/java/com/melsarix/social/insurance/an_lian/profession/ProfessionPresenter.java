package com.melsarix.social.insurance.an_lian.profession;

import android.os.Bundle;

/**
 * Presenter of one level of the profession picker.
 */
public interface ProfessionPresenter {

    /**
     * Loads the professions below the parentNo held in the arguments.
     */
    void loadData(Bundle arguments);

    void setParentNo(String parentNo);

    void loadProfessions(String parentNo);

    void onSelect(ProfessionCard card);

    void saveSelection(ProfessionCard card);

    void release();
}
