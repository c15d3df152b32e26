/*
 * Connects the three child views of a SmistaAdapter row to its holder's fields, and clears them
 * again later. The constructor finds each view by id in the row and casts it to the widget type
 * the field expects. After unbind, the holder's fields are null, and this binding object cannot be
 * used again.
 */
package it.normenix.mdesktop.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.normenix.mdesktop.R;

public class SmistaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SmistaAdapter.MyViewHolder target;

  @UiThread
  public SmistaAdapter$MyViewHolder_ViewBinding(SmistaAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageview_icon, "field 'imageViewIcon'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textview_label, "field 'textView'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmistaAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;
    target.textView = null;
    target.btnDelete = null;
  }
}
