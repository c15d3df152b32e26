/*
 * Fills the three view fields of ListaToDoFragment by id from the inflated view, and clears them
 * again on unbind.
 */
package it.normenix.mdesktop.application.fragments.liste.todo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.normenix.mdesktop.R;

public class ListaToDoFragment_ViewBinding implements Unbinder {
    private ListaToDoFragment target;

    @UiThread
    public ListaToDoFragment_ViewBinding(ListaToDoFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time if its id is missing or the view has another type, so the
        // layout must contain all three views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_todo, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.textview_empty, "field 'emptyView'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ListaToDoFragment target = this.target;
        // Unbinding works only once: target is nulled, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
        target.swipeRefreshLayout = null;
    }
}
