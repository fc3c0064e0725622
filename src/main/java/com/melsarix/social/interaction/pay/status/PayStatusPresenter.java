package com.melsarix.social.interaction.pay.status;

import com.melsarix.social.interaction.pay.result.IntentPresenter;

/**
 * 支付状态检查接口
 */

public interface PayStatusPresenter extends IntentPresenter {
}
