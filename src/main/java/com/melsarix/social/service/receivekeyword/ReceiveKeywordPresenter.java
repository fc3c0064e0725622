package com.melsarix.social.service.receivekeyword;

import com.melsarix.social.service.ServiceLifecycle;

/**
 * 领取口令
 **/

public interface ReceiveKeywordPresenter extends ServiceLifecycle {
   /**
    * 获取领取口令
    */
   void loadReceiveKeyword(String id);
}
