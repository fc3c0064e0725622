/*
 * Defines how to fetch rescue-code cards into an RxJava subscriber and expose a paging anchor,
 * with destroy handling inherited from DestroyListener.
 */
package com.melsarix.social.ui.activity.helpcode;

import android.graphics.PointF;

import com.melsarix.social.service.DestroyListener;
import com.melsarix.social.ui.activity.helpcode.bean.RescueCodeCard;

import rx.Subscriber;

import java.util.List;

interface RescueCodeService extends DestroyListener {
    void loadCards(Subscriber<List<RescueCodeCard>> subscriber, String actionType);
    PointF getAnchor();
}
