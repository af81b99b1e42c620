/*
 * Typed base for the activity_payu binding: it only forwards the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.soldanex.subtlelabs.doodhvale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_payu, which declares no variables.
 */
public abstract class ActivityPayuBinding extends ViewDataBinding {
  protected ActivityPayuBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
