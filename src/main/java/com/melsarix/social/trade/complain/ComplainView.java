package com.melsarix.social.trade.complain;

import android.content.Intent;
import android.net.Uri;

/**
 * Page side of the complaint form: the presenter toggles the commit item while a complaint is
 * being sent and reports messages, the result page and the finish through it.
 */
public interface ComplainView {

    void setCommitEnabled(boolean enable);

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void intentToUri(Uri uri, int requestCode);

    void setResult(int resultCode, Intent data);

    void onComplete();
}
