/*
 * Loads user-center data and exposes the id of the loaded user.
 */
package com.melsarix.social.userCenter;

import com.melsarix.social.interaction.Interaction;

public interface UserCenterSource extends Interaction {

    String getUserId();

    void load();
}
