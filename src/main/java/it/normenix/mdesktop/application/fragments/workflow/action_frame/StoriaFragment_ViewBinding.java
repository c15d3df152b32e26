/*
 * Binds StoriaFragment to its layout with Butter Knife: the constructor stores a RecyclerView and
 * a TextView from the given root in the fragment, and unbind nulls both fields again.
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

public class StoriaFragment_ViewBinding implements Unbinder {
  private StoriaFragment target;

  @UiThread
  public StoriaFragment_ViewBinding(StoriaFragment target, View source) {
    this.target = target;

    // Throws at once if the id is absent or the view is of another type; the quoted text names the
    // field in that error.
    target.recyclerViewStoria = Utils.findRequiredViewAsType(source, R.id.recycler_view_storia, "field 'recyclerViewStoria'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoriaFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewStoria = null;
    target.emptyView = null;
  }
}
