/*
 * Subclasses Glide's AppGlideModule without overriding anything, keeping Glide's defaults.
 */
package com.melsarix.social.app

class MyGlideModule : com.bumptech.glide.module.AppGlideModule()
