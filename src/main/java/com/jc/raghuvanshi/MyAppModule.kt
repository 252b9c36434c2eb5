/*
 * Registers an app-wide Glide module so Glide generates its API for this app.
 */
package com.jc.raghuvanshi

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppModule : AppGlideModule() {
}
