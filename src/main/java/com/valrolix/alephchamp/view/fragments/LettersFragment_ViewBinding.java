/*
 * Fills LettersFragment's Done button and letter grid fields from the fragment's view tree and
 * sets them back to null on unbind. The caller must pass the root view to search.
 */
package com.valrolix.alephchamp.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolix.alephchamp.R;

public class LettersFragment_ViewBinding implements Unbinder {
  private LettersFragment target;

  @UiThread
  public LettersFragment_ViewBinding(LettersFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or has the wrong view
    // class.
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'doneButton'", Button.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LettersFragment target = this.target;
    // Only one unbind per binding object is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneButton = null;
    target.grid = null;
  }
}
