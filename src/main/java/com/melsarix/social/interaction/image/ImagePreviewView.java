/*
 * View contract that receives the uploaded-image list and the integer sample list to display.
 */
package com.melsarix.social.interaction.image;

import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.interaction.InteractionView;

import java.util.List;

public interface ImagePreviewView extends InteractionView {

    void showImages(List<UploadImageBean> imageBeans, List<Integer> sampleRes);
}
