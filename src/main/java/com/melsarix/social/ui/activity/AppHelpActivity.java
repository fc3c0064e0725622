/*
 * Reuses the web-page screen as it is, adding no fields or overrides.
 */
package com.melsarix.social.ui.activity;

public class AppHelpActivity extends H5Activity {
}
