/*
 * What the region picker screen asks of its presenter: start from the launch intent, then handle
 * each tapped region.
 */
package com.melsarix.social.interaction.region;

import android.content.Intent;

import com.melsarix.social.bean.account.region.Region;
import com.melsarix.social.interaction.Interaction;

public interface RegionActions extends Interaction {
    void handleIntent(Intent intent);

    void onRegionClicked(Region region);
}
