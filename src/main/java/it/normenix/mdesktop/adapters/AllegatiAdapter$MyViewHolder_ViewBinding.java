/*
 * Binds the nome and tipoAllegato fields of an AllegatiAdapter.MyViewHolder to views looked up by
 * id in the row, and nulls them again in unbind. One unbind per binding is allowed, because the
 * first call clears target.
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

public class AllegatiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AllegatiAdapter.MyViewHolder target;

  @UiThread
  public AllegatiAdapter$MyViewHolder_ViewBinding(AllegatiAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.nome = Utils.findRequiredViewAsType(source, R.id.textview_nome_allegato, "field 'nome'", TextView.class);
    target.tipoAllegato = Utils.findRequiredViewAsType(source, R.id.imageview_tipo_allegato, "field 'tipoAllegato'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllegatiAdapter.MyViewHolder target = this.target;
    // target is nulled just below, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nome = null;
    target.tipoAllegato = null;
  }
}
