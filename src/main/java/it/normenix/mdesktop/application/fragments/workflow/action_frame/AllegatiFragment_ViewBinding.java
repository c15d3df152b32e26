/*
 * Binds AllegatiFragment to its layout with Butter Knife: the constructor writes a RecyclerView
 * and a TextView found under the root into the fragment, and unbind nulls them again so the
 * fragment stops holding its views.
 */
package it.normenix.mdesktop.application.fragments.workflow.action_frame;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.normenix.mdesktop.R;

public class AllegatiFragment_ViewBinding implements Unbinder {
  private AllegatiFragment target;

  @UiThread
  public AllegatiFragment_ViewBinding(AllegatiFragment target, View source) {
    this.target = target;

    // Fails at once if the id is missing or the view has another type; the quoted text names the
    // field in that error.
    target.recyclerViewAllegati = Utils.findRequiredViewAsType(source, R.id.recycler_view_allegati, "field 'recyclerViewAllegati'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllegatiFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAllegati = null;
    target.emptyView = null;
  }
}
