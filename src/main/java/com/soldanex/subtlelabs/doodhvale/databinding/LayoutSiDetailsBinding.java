/*
 * Typed base for the layout_si_details binding: its constructor only forwards component, root and
 * observed-field count, which LayoutSiDetailsBindingImpl passes as zero.
 */
package com.soldanex.subtlelabs.doodhvale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_si_details, which declares no variables.
 */
public abstract class LayoutSiDetailsBinding extends ViewDataBinding {
  protected LayoutSiDetailsBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
