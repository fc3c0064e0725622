package com.business.modulation.sdk.view.back;

/**
 * Return true to stop the back event here, false to let it pass on.
 */
public interface OnBackClickListener {
    /**
     * @return false 事件向下传递, true不再向下传递
     */
    boolean onClickBack();
}
