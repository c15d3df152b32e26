/*
 * Fills a legend row holder's image and text fields from the row view and later clears them.
 * Unbind may run only once: it nulls the stored target first, so a second call finds null and
 * throws IllegalStateException.
 */
package it.normenix.mdesktop.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.normenix.mdesktop.R;

public class LegendaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LegendaAdapter.MyViewHolder target;

  @UiThread
  public LegendaAdapter$MyViewHolder_ViewBinding(LegendaAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Required lookups fail when the layout lacks the id, and the quoted field name goes into that
    // error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview_legenda, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textview_legenda, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegendaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
