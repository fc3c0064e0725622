/*
 * View callback that receives the image beans and sample resource ids to display.
 */
package com.melsarix.social.interaction.image;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

public interface ImagePickView extends BaseView {

    void showImages(List<ImageBean> imageBeans, List<Integer> sampleResIds);
}
