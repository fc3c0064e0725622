package com.melsarix.social.trade.complain;

import android.content.Intent;
import android.net.Uri;

import com.melsarix.social.trade.common.OrderFormView;

/**
 * Page side of the complaint form: the presenter toggles the commit item while a complaint is
 * being sent and reports messages, the result page and the finish through it.
 */
public interface ComplainView extends OrderFormView {

    void intentToUri(Uri uri, int requestCode);

    void setResult(int resultCode, Intent data);

    void onComplete();
}
