/*
 * Contract for a like toggle on a uuid, tied to a list position.
 */
package com.melsarix.social.project.loveradio.presenter2;

import com.melsarix.social.service.DestroyListener;

public interface ZanLoader extends DestroyListener {
    void zan(int position, String uuid);
}
