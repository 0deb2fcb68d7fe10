/*
 * Assigns ProfileActivity's button, title and four input fields from views found in a source view,
 * and unbind sets them back to null. The one-argument constructor searches the activity's whole
 * window. Each lookup fails loudly if its id is missing or has another type.
 */
package com.valrolix.alephchamp.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolix.alephchamp.R;

/**
 * Binds ProfileActivity's save button, title and four fields.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // The profile's button is found under the id btn_add_student. The profile layout must
    // therefore contain a view with that id, and it must be an AppCompatButton.
    target.buttonProfile = Utils.findRequiredViewAsType(source, R.id.btn_add_student, "field 'buttonProfile'", AppCompatButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // target doubles as the "still bound" flag: after the first unbind it is null, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the activity's views.
    target.buttonProfile = null;
    target.title = null;
    target.inputName = null;
    target.inputEmail = null;
    target.inputPhone = null;
    target.inputAddress = null;
  }
}
