/*
 * A request builder that narrows every chaining method of Glide's RequestBuilder to return
 * GlideRequest, so option calls can be chained without losing this type. Each override delegates
 * to the superclass and casts the result. The cast holds because the superclass returns either
 * this builder or a clone of it, and cloning keeps the runtime class. GlideRequests.as creates
 * these builders, and getDownloadOnlyRequest derives a File-typed copy for download-only loads.
 * None of the options take effect until the request is started with into or submit.
 */
package com.soldanex.subtlelabs.doodhvale.utility;

import java.io.File;

public class GlideRequest<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Copies another builder's state under a new resource type; getDownloadOnlyRequest uses it to
   * turn this request into a File request.
   */
  GlideRequest(@androidx.annotation.NonNull java.lang.Class<TranscodeType> transcodeClass, @androidx.annotation.NonNull com.bumptech.glide.RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Creates a fresh builder bound to a Glide instance and request manager; GlideRequests.as calls
   * this for every typed request.
   */
  GlideRequest(@androidx.annotation.NonNull com.bumptech.glide.Glide glide, @androidx.annotation.NonNull com.bumptech.glide.RequestManager requestManager, @androidx.annotation.NonNull java.lang.Class<TranscodeType> transcodeClass, @androidx.annotation.NonNull android.content.Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @androidx.annotation.NonNull
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    // Keeps this request's model and options but asks for the cached File, with Glide's
    // download-only options layered on top.
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    // Glide accepts only values from 0 to 1 and throws IllegalArgumentException otherwise; for
    // example, 0.5 loads a 400 px target as 200 px.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    // Lets source loads use an unbounded thread pool instead of Glide's default source pool.
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    // Runs this request's decoding on Glide's animation executor.
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    // With true, the load fails instead of fetching from the source when nothing is cached.
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(
      @androidx.annotation.NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    // Chooses which data, original, transformed, both or none, is written to and read from the
    // disk cache.
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> priority(@androidx.annotation.NonNull com.bumptech.glide.Priority priority) {
    // Orders this load relative to other pending loads.
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> placeholder(@androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    // Drawable shown while the load runs; the int overload below takes a resource id instead.
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> placeholder(@androidx.annotation.DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> fallback(@androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    // Shown instead of the placeholder when the model passed to load is null.
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> fallback(@androidx.annotation.DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.fallback(resourceId);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> error(@androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    // Shown when the load fails; the RequestBuilder overload further down starts another request
    // instead of showing a drawable.
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> error(@androidx.annotation.DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> theme(@androidx.annotation.NonNull android.content.res.Resources.Theme theme) {
    // Theme used when resolving resource drawables for this request.
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    // True bypasses the memory cache for both reads and writes.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> override(int width, int height) {
    // Fixes the target size in pixels instead of measuring the view; override(size) below uses one
    // value for both width and height.
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> override(int size) {
    return (GlideRequest<TranscodeType>) super.override(size);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> signature(@androidx.annotation.NonNull com.bumptech.glide.load.Key key) {
    // Becomes part of the cache key, so changing it forces a fresh load of the same model.
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  @androidx.annotation.NonNull
  @Override
  public <Y> GlideRequest<TranscodeType> set(@androidx.annotation.NonNull com.bumptech.glide.load.Option<Y> option,
      @androidx.annotation.NonNull Y value) {
    // Sets a single typed option that decoders and encoders read.
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> decode(@androidx.annotation.NonNull java.lang.Class<?> resourceClass) {
    // Restricts decoding to the given resource class.
    return (GlideRequest<TranscodeType>) super.decode(resourceClass);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> encodeFormat(@androidx.annotation.NonNull android.graphics.Bitmap.CompressFormat format) {
    // Format used when transformed bitmaps are written to the disk cache; encodeQuality below sets
    // its quality from 0 to 100.
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> encodeQuality(int quality) {
    return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
    // For video models, picks the frame at this time in microseconds.
    return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> format(@androidx.annotation.NonNull com.bumptech.glide.load.DecodeFormat format) {
    // Preferred bitmap config, for example ARGB_8888 or RGB_565.
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    // Keeps decoded bitmaps out of hardware memory, so their pixels stay readable in software.
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> downsample(@androidx.annotation.NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
    // Controls how the source is scaled down to the target size during decode.
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> timeout(int timeout) {
    // Timeout in milliseconds for network fetches that support one.
    return (GlideRequest<TranscodeType>) super.timeout(timeout);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // The optional variants apply the transform only to resource types that have a matching
    // transformation and skip the others. centerCrop and the other non-optional forms fail the
    // load for unsupported types.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> centerCrop() {
    // Scales the image to fill the target and crops the overflow.
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> fitCenter() {
    // Scales the image to fit inside the target, keeping its aspect ratio.
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> centerInside() {
    // Like fitCenter, but never enlarges an image that is already smaller than the target.
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> circleCrop() {
    // Center-crops the image and masks it to a circle.
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> transform(
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    // Replaces earlier transformations with this one.
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  @androidx.annotation.NonNull
  @Override
  @SuppressWarnings("varargs")
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> transform(
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
    // Applies several transformations in order as one.
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  @androidx.annotation.NonNull
  @Override
  @SuppressWarnings("varargs")
  @Deprecated
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> transforms(
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
    // Deprecated alias of the varargs transform above.
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> optionalTransform(
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    // Like transform, but skipped for resource types it cannot handle.
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  @androidx.annotation.NonNull
  @Override
  public <Y> GlideRequest<TranscodeType> optionalTransform(
      @androidx.annotation.NonNull java.lang.Class<Y> resourceClass,
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    // Registers the transformation only for resourceClass and skips it when it cannot apply.
    return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
  }

  @androidx.annotation.NonNull
  @Override
  public <Y> GlideRequest<TranscodeType> transform(
      @androidx.annotation.NonNull java.lang.Class<Y> resourceClass,
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    // Required form for resourceClass, unlike the optional form above.
    return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> dontTransform() {
    // Clears all transformations, including those that come from defaults.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> dontAnimate() {
    // Shows the resource without a transition animation.
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> apply(
      @androidx.annotation.NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
    // Merges the given options over the current ones; values set in the argument win.
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> transition(
      @androidx.annotation.NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // Animation played when the resource is shown.
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> listener(
      @androidx.annotation.Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
    // Replaces any earlier listeners with this one; addListener below appends instead.
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> addListener(
      @androidx.annotation.Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> error(
      @androidx.annotation.Nullable com.bumptech.glide.RequestBuilder<TranscodeType> errorBuilder) {
    // Request started when this one fails.
    return (GlideRequest<TranscodeType>) super.error(errorBuilder);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> thumbnail(
      @androidx.annotation.Nullable com.bumptech.glide.RequestBuilder<TranscodeType> thumbnailRequest) {
    // Loaded in parallel and shown until the full request finishes.
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  @SafeVarargs
  @SuppressWarnings({"unchecked", "varargs"})
  public final GlideRequest<TranscodeType> thumbnail(
      @androidx.annotation.Nullable com.bumptech.glide.RequestBuilder<TranscodeType>... thumbnailRequests) {
    // Varargs form of the thumbnail request above.
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    // Loads a thumbnail from the same model at this fraction of the target size, from 0 to 1; for
    // example, 0.1 on a 500 px target loads 50 px.
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable java.lang.Object model) {
    // Accepts any model that has a registered model loader; the typed overloads below cover the
    // common cases.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable android.graphics.Bitmap bitmap) {
    // Bitmaps and drawables are used as given and are not written to the disk cache.
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable java.lang.String string) {
    // Strings are read as URLs, file paths or content URIs.
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable android.net.Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @androidx.annotation.NonNull
  @Override
  public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable java.io.File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> load(@androidx.annotation.DrawableRes @androidx.annotation.Nullable java.lang.Integer resourceId) {
    // Android drawable resource id.
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  @androidx.annotation.NonNull
  @Override
  @Deprecated
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable java.net.URL url) {
    // Deprecated; the String or Uri form takes its place.
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> load(@androidx.annotation.Nullable byte[] model) {
    // Raw encoded image bytes.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @androidx.annotation.NonNull
  @Override
  @androidx.annotation.CheckResult
  public GlideRequest<TranscodeType> clone() {
    // Independent copy that can be changed without affecting this builder.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
