/*
 * Defines the pre-review data source, which loads a PreReviewInfoBean for a uuid, reports through
 * a LoadCallback and can be unsubscribed.
 */
package com.melsarix.social.project.love.api

import com.melsarix.social.callback.LoadCallback
import com.melsarix.social.core.lifecycle.Unsubscribable
import com.melsarix.social.project.love.bean.PreReviewInfoBean

interface PreReviewModel : Unsubscribable {

    fun loadPreReviewInfo(uuid: String?, listener: LoadCallback<PreReviewInfoBean>)

}
