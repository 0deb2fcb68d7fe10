/*
 * Connects SessionActivity's three view fields to their layout views by id, and sets them back to
 * null on unbind.
 */
package com.valrolix.alephchamp.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolix.alephchamp.R;

public class SessionActivity_ViewBinding implements Unbinder {
  private SessionActivity target;

  @UiThread
  public SessionActivity_ViewBinding(SessionActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SessionActivity_ViewBinding(SessionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that message.
    target.listViewSession = Utils.findRequiredViewAsType(source, R.id.list_session, "field 'listViewSession'", ListView.class);
    target.buttonNewSession = Utils.findRequiredViewAsType(source, R.id.new_session_button, "field 'buttonNewSession'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SessionActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewSession = null;
    target.buttonNewSession = null;
    target.title = null;
  }
}
