package com.soldanex.subtlelabs.doodhvale.utility;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point for Glide requests typed as {@link GlideRequests}. The cast holds when Glide builds
 * its request managers through the factory generated for {@link MyAppGlideModule}.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * Same as {@link Glide#with(Context)}: the request follows the lifecycle of the given context
   * when it is an Activity, otherwise the application's.
   */
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
