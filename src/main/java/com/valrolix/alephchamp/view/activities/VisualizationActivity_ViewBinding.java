/*
 * Finds fourteen required views inside a given view tree and stores each one in the matching field
 * of VisualizationActivity. unbind sets those same fields back to null. The one-argument
 * constructor passes the activity's window decor view to the two-argument one, so the activity's
 * layout must already be in place when binding runs. Each binding object can be unbound only once,
 * and the target reference is what records whether it is still bound.
 */
package com.valrolix.alephchamp.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrolix.alephchamp.R;

public class VisualizationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is set to null by unbind, and that null is
   * what makes a second unbind fail.
   */
  private VisualizationActivity target;

  @UiThread
  public VisualizationActivity_ViewBinding(VisualizationActivity target) {
    // Uses the whole window decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisualizationActivity_ViewBinding(VisualizationActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, if
    // the id is missing or the view has a different class. A layout change that drops or retypes
    // one of these ids therefore fails at bind time. buttonNewHomework is bound as a TextView, so
    // the view at new_homework_button must be a TextView or a subclass of it.
    target.recyclerViewLevel = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewLevel'", RecyclerView.class);
    target.textViewYear = Utils.findRequiredViewAsType(source, R.id.text_year, "field 'textViewYear'", TextView.class);
    target.listViewProgress = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'listViewProgress'", ListView.class);
    target.listViewHomework = Utils.findRequiredViewAsType(source, R.id.list_homework, "field 'listViewHomework'", ListView.class);
    target.listViewSkill = Utils.findRequiredViewAsType(source, R.id.list_skill, "field 'listViewSkill'", ListView.class);
    target.linearRangeDate = Utils.findRequiredViewAsType(source, R.id.linear_range_date, "field 'linearRangeDate'", LinearLayout.class);
    target.imageChangeView = Utils.findRequiredViewAsType(source, R.id.change_view, "field 'imageChangeView'", ImageView.class);
    target.textMinusYear = Utils.findRequiredViewAsType(source, R.id.minus_year, "field 'textMinusYear'", TextView.class);
    target.textPlusYear = Utils.findRequiredViewAsType(source, R.id.plus_year, "field 'textPlusYear'", TextView.class);
    target.textShowProgress = Utils.findRequiredViewAsType(source, R.id.item_progress, "field 'textShowProgress'", TextView.class);
    target.textShowHomework = Utils.findRequiredViewAsType(source, R.id.item_homework, "field 'textShowHomework'", TextView.class);
    target.textShowSkills = Utils.findRequiredViewAsType(source, R.id.item_skills, "field 'textShowSkills'", TextView.class);
    target.buttonNewHomework = Utils.findRequiredViewAsType(source, R.id.new_homework_button, "field 'buttonNewHomework'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisualizationActivity target = this.target;
    // Calling unbind twice on the same binding object stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference detaches the activity from this binding and arms the check above for
    // any later call.
    this.target = null;

    // After unbind every bound field is null, so any activity code that still reads these fields
    // must handle null.
    target.recyclerViewLevel = null;
    target.textViewYear = null;
    target.listViewProgress = null;
    target.listViewHomework = null;
    target.listViewSkill = null;
    target.linearRangeDate = null;
    target.imageChangeView = null;
    target.textMinusYear = null;
    target.textPlusYear = null;
    target.textShowProgress = null;
    target.textShowHomework = null;
    target.textShowSkills = null;
    target.buttonNewHomework = null;
    target.title = null;
  }
}
