/*
 * Fills a search-parameter row holder from whichever parameter layout the row uses, then clears
 * those fields on unbind. The name label and the delete button are looked up as required, so every
 * parameter layout must have them. The text, date, spinner and three origin checkbox views are
 * optional and stay null when the inflated layout lacks their id. Unbind may run only once: the
 * stored target is nulled first, so a repeated call throws IllegalStateException.
 */
package it.normenix.mdesktop.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.zendetro.maggioliutility.smasini_library.CustomSpinner;
import it.zendetro.maggioliutility.smasini_library.DatePicker;
import it.normenix.mdesktop.R;

public class ParametriRicercaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ParametriRicercaAdapter.MyViewHolder target;

  @UiThread
  public ParametriRicercaAdapter$MyViewHolder_ViewBinding(ParametriRicercaAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.nome = Utils.findRequiredViewAsType(source, R.id.textview_nome_parametro, "field 'nome'", TextView.class);
    // Optional lookups return null instead of failing, which is why the adapter checks these
    // fields for null before it uses them.
    target.valoreText = Utils.findOptionalViewAsType(source, R.id.textview_valore_parametro, "field 'valoreText'", EditText.class);
    target.valoreDate = Utils.findOptionalViewAsType(source, R.id.textview_valore_parametro_date, "field 'valoreDate'", DatePicker.class);
    target.valoreSpinner = Utils.findOptionalViewAsType(source, R.id.textview_valore_parametro_spinner, "field 'valoreSpinner'", CustomSpinner.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.imageview_remove, "field 'delete'", ImageButton.class);
    target.originE = Utils.findOptionalViewAsType(source, R.id.checkbox_origin_e, "field 'originE'", CheckBox.class);
    target.originU = Utils.findOptionalViewAsType(source, R.id.checkbox_origin_u, "field 'originU'", CheckBox.class);
    target.originI = Utils.findOptionalViewAsType(source, R.id.checkbox_origin_i, "field 'originI'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParametriRicercaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are reset, including optional ones that were already null.
    target.nome = null;
    target.valoreText = null;
    target.valoreDate = null;
    target.valoreSpinner = null;
    target.delete = null;
    target.originE = null;
    target.originU = null;
    target.originI = null;
  }
}
