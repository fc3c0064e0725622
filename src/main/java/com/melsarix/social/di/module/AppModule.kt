/*
 * Module class taking the app's Application as its constructor argument.
 */
package com.melsarix.social.di.module

import com.melsarix.social.ui.Application

class AppModule(mApplication: Application)
