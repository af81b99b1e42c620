/*
 * Connects Glide's start-up to the app's own module. The option, component and manifest-parsing
 * hooks each pass straight to one MyAppGlideModule instance, which this object creates and keeps
 * for its whole life. No module class is excluded. The request manager factory decides which
 * RequestManager type Glide builds for each lifecycle it manages.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.soldanex.subtlelabs.doodhvale.utility.GlideRequests;
import com.soldanex.subtlelabs.doodhvale.utility.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app's {@link MyAppGlideModule}: Glide loads it
 * by name at start-up, and its factory makes every request manager a {@link GlideRequests}, the
 * type GlideApp hands out.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

  /**
   * The context is ignored, because the delegate module is built in the field initializer without
   * one.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no module class is filtered out.
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // A new anonymous factory is returned on each call. Each build wraps the given glide,
    // lifecycle, tree node and context in a GlideRequests and adds no further setup.
    return new RequestManagerRetriever.RequestManagerFactory() {
      @NonNull
      @Override
      public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
          @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        return new GlideRequests(glide, lifecycle, treeNode, context);
      }
    };
  }
}
