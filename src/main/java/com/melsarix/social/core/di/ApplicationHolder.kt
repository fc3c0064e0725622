/*
 * Keeps the given Application in a private field.
 */
package com.melsarix.social.core.di

import com.melsarix.social.ui.Application

class ApplicationHolder(private val mApplication: Application)
