/*
 * Assigns GoalsMapFragment's recyclerView from a given source view, and unbind sets it back to
 * null. There is only the two-argument constructor, so the caller always supplies the fragment's
 * own inflated view.
 */
package com.valrolix.alephchamp.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolix.alephchamp.R;

/**
 * Binds GoalsMapFragment's recycler view from source.
 */
public class GoalsMapFragment_ViewBinding implements Unbinder {
  private GoalsMapFragment target;

  @UiThread
  public GoalsMapFragment_ViewBinding(GoalsMapFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalsMapFragment target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
