package it.normenix.mdesktop.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.normenix.mdesktop.R;

public class ToDoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ToDoAdapter.MyViewHolder target;

  @UiThread
  public ToDoAdapter$MyViewHolder_ViewBinding(ToDoAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tipoDocumentoNumero = Utils.findRequiredViewAsType(source, R.id.textview_tipo_documento_numero, "field 'tipoDocumentoNumero'", TextView.class);
    target.oggetto = Utils.findRequiredViewAsType(source, R.id.textview_oggetto, "field 'oggetto'", TextView.class);
    target.mittente = Utils.findRequiredViewAsType(source, R.id.textview_mittente, "field 'mittente'", TextView.class);
    target.tipoDocumento = Utils.findRequiredViewAsType(source, R.id.imageview_tipo_documento, "field 'tipoDocumento'", ImageView.class);
    target.allegati = Utils.findRequiredViewAsType(source, R.id.imageview_allegati, "field 'allegati'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoAdapter.MyViewHolder target = this.target;
    // Each binding object can be unbound only once; a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipoDocumentoNumero = null;
    target.oggetto = null;
    target.mittente = null;
    target.tipoDocumento = null;
    target.allegati = null;
  }
}
