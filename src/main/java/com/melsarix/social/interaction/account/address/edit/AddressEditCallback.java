package com.melsarix.social.interaction.account.address.edit;

/**
 * 地址编辑回调
 */
public interface AddressEditCallback {

    /**
     * * 编辑成功
     *
     * @param data 地址信息
     */
    void onSaveSuccess(String data);

    /**
     * 编辑失败
     *
     * @param error 错误信息
     */
    void onSaveError(String error);

}
