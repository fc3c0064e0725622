/*
 * Marker interface that declares nothing beyond ProjectBankView.
 */
package com.melsarix.social.project.love.presenter;

public interface VerifyPresenter extends ProjectBankView{

}
