/*
 * Selectable project card for the broadcast's help-project list, filled from a
 * LoveRadioPublishProjectBean by setProjectBean.
 */
package com.melsarix.social.project.loveradio.card;

import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.loveradio.bean.LoveRadioPublishProjectBean;

/**
 * 爱心广播帮帮项目Card
 */
public class LoveRadioHelpProjectCard extends ProjectBaseCard {

    /**
     * New cards start selected.
     */
    public boolean toggle = true;       //　是否被选中
    public String imageUrl;
    public String title;
    public int supportNum;
    public int proveNum;
    public int progress;

    public String projectId;



    public void setProjectBean(LoveRadioPublishProjectBean bean){
        this.imageUrl = bean.imgUrl;
        this.title = bean.title;
        this.supportNum = bean.supportNum;
        this.proveNum = bean.proveNum;
        this.progress = bean.progress;
        this.projectId = bean.projectId;

        // Every refill puts the selection back on, so a reused card always comes back selected
        // whatever its earlier toggle state.
        this.toggle = true;
    }
}
