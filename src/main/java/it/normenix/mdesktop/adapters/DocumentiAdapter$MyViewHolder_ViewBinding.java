/*
 * Binds the five view fields of a DocumentiAdapter.MyViewHolder to views found by id in the row. A
 * missing view or one of another type makes findRequiredViewAsType throw, naming the field in the
 * message. unbind nulls every field so the holder no longer references the views, and may run only
 * once per binding.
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

public class DocumentiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DocumentiAdapter.MyViewHolder target;

  @UiThread
  public DocumentiAdapter$MyViewHolder_ViewBinding(DocumentiAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.nome = Utils.findRequiredViewAsType(source, R.id.textview_nome_documento, "field 'nome'", TextView.class);
    target.comune = Utils.findRequiredViewAsType(source, R.id.textview_comune, "field 'comune'", TextView.class);
    target.descrizione = Utils.findRequiredViewAsType(source, R.id.textview_descrizione, "field 'descrizione'", TextView.class);
    target.tipoDocumento = Utils.findRequiredViewAsType(source, R.id.imageview_tipo_documento, "field 'tipoDocumento'", ImageView.class);
    // preferito is requested as an ImageButton, so the view with this id in the layout has to be
    // an ImageButton or a subclass of it.
    target.preferito = Utils.findRequiredViewAsType(source, R.id.imageview_preferito, "field 'preferito'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentiAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target, so a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nome = null;
    target.comune = null;
    target.descrizione = null;
    target.tipoDocumento = null;
    target.preferito = null;
  }
}
