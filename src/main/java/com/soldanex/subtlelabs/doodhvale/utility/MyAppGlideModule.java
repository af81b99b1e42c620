/*
 * Extends AppGlideModule without overrides, leaving Glide's defaults in place.
 */
package com.soldanex.subtlelabs.doodhvale.utility;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {
}
