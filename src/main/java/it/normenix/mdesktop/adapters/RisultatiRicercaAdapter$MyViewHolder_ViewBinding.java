/*
 * Fills a search-result row holder's name, subject, second description, document-type icon and
 * attachments icon fields from the row view, and clears them again on unbind. All five lookups are
 * required, so a layout missing any of the ids fails at binding, with the quoted field name in the
 * error. Unbind can run only once, because it nulls the stored target and a second call throws
 * IllegalStateException.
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

public class RisultatiRicercaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RisultatiRicercaAdapter.MyViewHolder target;

  @UiThread
  public RisultatiRicercaAdapter$MyViewHolder_ViewBinding(RisultatiRicercaAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.nome = Utils.findRequiredViewAsType(source, R.id.textview_nome_documento, "field 'nome'", TextView.class);
    target.oggetto = Utils.findRequiredViewAsType(source, R.id.textview_oggetto, "field 'oggetto'", TextView.class);
    target.descrizione2 = Utils.findRequiredViewAsType(source, R.id.textview_desc2, "field 'descrizione2'", TextView.class);
    target.tipoDocumento = Utils.findRequiredViewAsType(source, R.id.imageview_tipo_documento, "field 'tipoDocumento'", ImageView.class);
    target.allegati = Utils.findRequiredViewAsType(source, R.id.imageview_allegati, "field 'allegati'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RisultatiRicercaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields is what makes a repeated unbind fail at once.
    this.target = null;

    target.nome = null;
    target.oggetto = null;
    target.descrizione2 = null;
    target.tipoDocumento = null;
    target.allegati = null;
  }
}
