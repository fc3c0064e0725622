/*
 * Marker contract that ties a presenter to IllTabView and declares no methods.
 */
package com.melsarix.social.community.presenter

import com.melsarix.social.community.post.IllTabView
import com.melsarix.social.mvp.binding.Presenter

interface CourseHomeView : Presenter<IllTabView>
