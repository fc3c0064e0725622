package com.melsarix.social.ui.activity;

import android.webkit.WebChromeClient;

/**
 * Chrome client of H5Activity; the page keeps the title the launching screen gave it.
 */
class H5WebChromeClient extends WebChromeClient {

    H5WebChromeClient(H5Activity activity) {
    }
}
