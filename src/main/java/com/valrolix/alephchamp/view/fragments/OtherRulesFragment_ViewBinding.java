/*
 * Assigns OtherRulesFragment's doneButton and mList from a given source view, and unbind sets both
 * back to null. Both views must exist in the source with the stated types, or the constructor
 * throws.
 */
package com.valrolix.alephchamp.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolix.alephchamp.R;

/**
 * Binds OtherRulesFragment's Done button and rule list from source.
 */
public class OtherRulesFragment_ViewBinding implements Unbinder {
  private OtherRulesFragment target;

  @UiThread
  public OtherRulesFragment_ViewBinding(OtherRulesFragment target, View source) {
    this.target = target;

    target.doneButton = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'doneButton'", Button.class);
    // The list must be a ListView under the id "list"; a missing or other-typed view throws, with
    // 'mList' named in the message.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherRulesFragment target = this.target;
    // target being null means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneButton = null;
    target.mList = null;
  }
}
