/*
 * Fills the results list and empty-text fields of ListaRisultatiDocumentiFragment by id from the
 * inflated view, and clears them on unbind.
 */
package it.normenix.mdesktop.application.fragments.ricerca;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.normenix.mdesktop.R;

public class ListaRisultatiDocumentiFragment_ViewBinding implements Unbinder {
    private ListaRisultatiDocumentiFragment target;

    @UiThread
    public ListaRisultatiDocumentiFragment_ViewBinding(ListaRisultatiDocumentiFragment target, View source) {
        this.target = target;

        // Throws at bind time if the id is missing or the view is not a RecyclerView, so the
        // layout must contain it.
        target.recyclerViewRisultati = Utils.findRequiredViewAsType(source, R.id.recyclerview_risultati_ricerca, "field 'recyclerViewRisultati'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.textview_empty, "field 'emptyView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ListaRisultatiDocumentiFragment target = this.target;
        // Unbinding works only once; after target is nulled, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewRisultati = null;
        target.emptyView = null;
    }
}
