/*
 * Connects ListaAppuntiFragment to its recycler view, empty text and swipe-refresh layout, and
 * later releases them. The constructor finds each view by id in the inflated source view and
 * assigns it to the field of the same name. findRequiredViewAsType throws if an id is missing or
 * has another type.
 */
package it.normenix.mdesktop.application.fragments.liste.appunti;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.normenix.mdesktop.R;

public class ListaAppuntiFragment_ViewBinding implements Unbinder {
  private ListaAppuntiFragment target;

  @UiThread
  public ListaAppuntiFragment_ViewBinding(ListaAppuntiFragment target, View source) {
    this.target = target;

    target.recyclerViewDocumenti = Utils.findRequiredViewAsType(source, R.id.recycler_view_documenti, "field 'recyclerViewDocumenti'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.textview_empty, "field 'emptyView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Clears the target first, so a second call throws. It then nulls the three fields so the
   * fragment stops holding views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ListaAppuntiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDocumenti = null;
    target.emptyView = null;
    target.swipeRefreshLayout = null;
  }
}
