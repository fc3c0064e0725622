/*
 * Contract every screen implements so presenters can drive it. It covers messages, network errors,
 * loading and animation indicators, login, completion, returning a result and opening a Uri, and
 * it inherits AnimationListener's callbacks.
 */
package com.melsarix.social.interaction;

import android.content.Intent;
import android.net.Uri;

import com.melsarix.social.ui.view.animation.AnimationListener;

public interface BaseView extends AnimationListener {

    void showMessage(String msg);

    void netError(int errorType);

    void showLoading();

    void showLoading(boolean cancelable);

    void showAnimation(boolean blag);

    void showAnimation(boolean blag, boolean blag1);

    void showAnimation();

    void hideAnimation();

    void hideLoading();

    void login();

    void onComplete();

    void setResult(int resultCode, Intent data);

    void intentToUri(Uri uri);

}
