/*
 * Every typed entry point of this manager goes through as, so asBitmap, the load overloads and the
 * download calls all produce GlideRequest builders. The casts in the other overrides rely on this.
 * The default-option methods return this manager for chaining. setRequestOptions is where defaults
 * are converted before the base class stores them. Requests follow the lifecycle passed to the
 * constructor, so they pause, resume and clear with it.
 */
package com.soldanex.subtlelabs.doodhvale.utility;

/**
 * A {@link com.bumptech.glide.RequestManager} that returns {@link GlideRequest}s and applies
 * {@link GlideOptions} as request options.
 */
public class GlideRequests extends com.bumptech.glide.RequestManager {
  /**
   * Glide builds this manager with the lifecycle and tree node that govern when its requests run
   * and are cancelled.
   */
  public GlideRequests(@androidx.annotation.NonNull com.bumptech.glide.Glide glide,
      @androidx.annotation.NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
      @androidx.annotation.NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
      @androidx.annotation.NonNull android.content.Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @androidx.annotation.NonNull
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      @androidx.annotation.NonNull java.lang.Class<ResourceType> resourceClass) {
    // The only place GlideRequest builders are created, so every cast to GlideRequest in this
    // class succeeds.
    return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
  }

  @androidx.annotation.NonNull
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(
      @androidx.annotation.NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
    // Merges with the current defaults, while setDefaultRequestOptions below replaces them. Both
    // are synchronized because the defaults are shared by every request this manager starts.
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @androidx.annotation.NonNull
  @Override
  public synchronized GlideRequests setDefaultRequestOptions(
      @androidx.annotation.NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequests addDefaultRequestListener(
      @androidx.annotation.Nullable com.bumptech.glide.request.RequestListener<java.lang.Object> requestListener) {
    // The listener is added to each request this manager creates afterwards.
    return (GlideRequests) super.addDefaultRequestListener(requestListener);
  }

  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  @Override
  public GlideRequest<android.graphics.Bitmap> asBitmap() {
    // Decodes to a Bitmap; animated images give their first frame.
    return (GlideRequest<android.graphics.Bitmap>) super.asBitmap();
  }

  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  @Override
  public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
    // Only GIF data decodes here; other formats fail the load.
    return (GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
  }

  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> asDrawable() {
    // Default resource type used by the load overloads below.
    return (GlideRequest<android.graphics.drawable.Drawable>) super.asDrawable();
  }

  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(
      @androidx.annotation.Nullable android.graphics.Bitmap bitmap) {
    // Each load overload is asDrawable().load(model), so the result is always a Drawable request.
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(bitmap);
  }

  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(
      @androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(drawable);
  }

  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(
      @androidx.annotation.Nullable java.lang.String string) {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(string);
  }

  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(
      @androidx.annotation.Nullable android.net.Uri uri) {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(uri);
  }

  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(@androidx.annotation.Nullable java.io.File file) {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(file);
  }

  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(
      @androidx.annotation.DrawableRes @androidx.annotation.Nullable java.lang.Integer resourceId) {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(resourceId);
  }

  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  @Override
  @Deprecated
  public GlideRequest<android.graphics.drawable.Drawable> load(
      @androidx.annotation.Nullable java.net.URL url) {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(url);
  }

  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(
      @androidx.annotation.Nullable byte[] model) {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(model);
  }

  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  @Override
  public GlideRequest<android.graphics.drawable.Drawable> load(
      @androidx.annotation.Nullable java.lang.Object model) {
    return (GlideRequest<android.graphics.drawable.Drawable>) super.load(model);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<java.io.File> downloadOnly() {
    // Download-only request that yields the cached File instead of a decoded image.
    return (GlideRequest<java.io.File>) super.downloadOnly();
  }

  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  @Override
  public GlideRequest<java.io.File> download(@androidx.annotation.Nullable java.lang.Object model) {
    // Shortcut for downloadOnly().load(model).
    return (GlideRequest<java.io.File>) super.download(model);
  }

  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  @Override
  public GlideRequest<java.io.File> asFile() {
    // File request that keeps this manager's normal request options, unlike downloadOnly.
    return (GlideRequest<java.io.File>) super.asFile();
  }

  @Override
  protected void setRequestOptions(
      @androidx.annotation.NonNull com.bumptech.glide.request.RequestOptions toSet) {
    // Plain RequestOptions are copied into a new GlideOptions so the stored defaults keep that
    // subtype; GlideOptions instances are stored as given.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }
}
