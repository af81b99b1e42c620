package com.soldanex.subtlelabs.doodhvale.utility;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link RequestOptions} type that {@link GlideRequests} keeps as its default options. Glide
 * copies options by clone, so the subclass is kept through every copy.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

  /**
   * Merges the given options into these and returns them typed as GlideOptions.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (GlideOptions) super.apply(options);
  }
}
