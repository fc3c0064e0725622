package com.melsarix.social.insurance.an_lian.profession;

import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * View callbacks of one level of the profession picker.
 */
public interface ProfessionView extends BaseView {

    void showProfessions(List<ProfessionCard> cards);
}
