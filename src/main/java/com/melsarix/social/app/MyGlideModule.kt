package com.melsarix.social.app

class MyGlideModule : com.bumptech.glide.p.a_2()
