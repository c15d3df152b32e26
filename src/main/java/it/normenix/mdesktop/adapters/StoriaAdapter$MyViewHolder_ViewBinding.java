/*
 * Fills the six text fields of a StoriaAdapter row holder with the matching TextViews, found by id
 * in the row view, and sets them back to null on unbind. Every lookup is required, so a layout
 * missing one of these ids fails while the holder is being built, not later during binding. The
 * target reference is dropped before its fields are cleared.
 */
package it.normenix.mdesktop.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.normenix.mdesktop.R;

public class StoriaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StoriaAdapter.MyViewHolder target;

  @UiThread
  public StoriaAdapter$MyViewHolder_ViewBinding(StoriaAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.dataEvento = Utils.findRequiredViewAsType(source, R.id.textview_data_evento, "field 'dataEvento'", TextView.class);
    target.dataParere = Utils.findRequiredViewAsType(source, R.id.textview_data_parere, "field 'dataParere'", TextView.class);
    target.esitoParere = Utils.findRequiredViewAsType(source, R.id.textview_esito_parere, "field 'esitoParere'", TextView.class);
    target.motivazione = Utils.findRequiredViewAsType(source, R.id.textview_motivazione, "field 'motivazione'", TextView.class);
    target.utente = Utils.findRequiredViewAsType(source, R.id.textview_utente, "field 'utente'", TextView.class);
    target.descrizione = Utils.findRequiredViewAsType(source, R.id.textview_descrizione, "field 'descrizione'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoriaAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind on the same binding object, which throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataEvento = null;
    target.dataParere = null;
    target.esitoParere = null;
    target.motivazione = null;
    target.utente = null;
    target.descrizione = null;
  }
}
