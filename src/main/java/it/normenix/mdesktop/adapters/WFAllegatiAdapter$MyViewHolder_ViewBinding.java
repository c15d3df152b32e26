/*
 * Connects the four TextViews and the file ImageView of a WFAllegatiAdapter row to its holder,
 * finding each by id in the row and casting it to its declared type. unbind drops the holder
 * reference and then sets each of those fields back to null. A missing id makes the lookup fail
 * while the holder is built.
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

public class WFAllegatiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WFAllegatiAdapter.MyViewHolder target;

  @UiThread
  public WFAllegatiAdapter$MyViewHolder_ViewBinding(WFAllegatiAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.descrizione = Utils.findRequiredViewAsType(source, R.id.textview_descrizione, "field 'descrizione'", TextView.class);
    target.inseritoDa = Utils.findRequiredViewAsType(source, R.id.textview_inserito, "field 'inseritoDa'", TextView.class);
    target.dataInserimento = Utils.findRequiredViewAsType(source, R.id.textview_data_inserimento, "field 'dataInserimento'", TextView.class);
    target.tipo = Utils.findRequiredViewAsType(source, R.id.textview_tipo, "field 'tipo'", TextView.class);
    target.file = Utils.findRequiredViewAsType(source, R.id.imageview_file, "field 'file'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WFAllegatiAdapter.MyViewHolder target = this.target;
    // Throws on a repeated unbind, so each binding object is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descrizione = null;
    target.inseritoDa = null;
    target.dataInserimento = null;
    target.tipo = null;
    target.file = null;
  }
}
