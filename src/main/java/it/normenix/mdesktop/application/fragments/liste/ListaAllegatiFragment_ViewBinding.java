/*
 * ButterKnife binding for ListaAllegatiFragment. The constructor finds the recycler view and the
 * empty text view in the given root and stores them in the fragment's fields, failing if either is
 * missing or has another type. unbind clears both fields and forgets the fragment.
 */
package it.normenix.mdesktop.application.fragments.liste;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.normenix.mdesktop.R;

public class ListaAllegatiFragment_ViewBinding implements Unbinder {
  private ListaAllegatiFragment target;

  @UiThread
  public ListaAllegatiFragment_ViewBinding(ListaAllegatiFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_allegati, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.textview_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListaAllegatiFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
