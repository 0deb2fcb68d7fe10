/*
 * Fills DashBoardFragment's four button fields from the fragment's inflated view and sets them
 * back to null on unbind. Only the constructor that takes a view exists, so the caller must supply
 * the root view to search, normally the one built in onCreateView.
 */
package com.valrolix.alephchamp.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolix.alephchamp.R;

public class DashBoardFragment_ViewBinding implements Unbinder {
  private DashBoardFragment target;

  @UiThread
  public DashBoardFragment_ViewBinding(DashBoardFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the layout lacks the id or the view found
    // there is not a Button.
    target.classesButton = Utils.findRequiredViewAsType(source, R.id.button_myclasses, "field 'classesButton'", Button.class);
    target.profileButton = Utils.findRequiredViewAsType(source, R.id.button_profile, "field 'profileButton'", Button.class);
    target.goalsButton = Utils.findRequiredViewAsType(source, R.id.button_goals, "field 'goalsButton'", Button.class);
    target.readerButton = Utils.findRequiredViewAsType(source, R.id.button_reader, "field 'readerButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardFragment target = this.target;
    // A binding can be unbound only once, and any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classesButton = null;
    target.profileButton = null;
    target.goalsButton = null;
    target.readerButton = null;
  }
}
