/*
 * Binds the fragment's view fields to the inflated layout and later releases them. The constructor
 * looks up each id in source and writes the view into the fragment's matching field, checking that
 * it is the expected widget type. unbind sets all those fields back to null and can run only once
 * per binding: after that target is null and a second call throws.
 */
package it.normenix.mdesktop.application.fragments.workflow;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.zendetro.maggioliutility.smasini_library.CustomSpinner;
import it.zendetro.maggioliutility.smasini_library.DatePicker;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.normenix.mdesktop.R;

public class VistiPareriFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. A null value means the bindings have already been
   * cleared.
   */
  private VistiPareriFragment target;

  @UiThread
  public VistiPareriFragment_ViewBinding(VistiPareriFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted field name is used in that error message.
    target.textViewIntestazione = Utils.findRequiredViewAsType(source, R.id.textview_intestazione, "field 'textViewIntestazione'", TextView.class);
    target.textViewProposta = Utils.findRequiredViewAsType(source, R.id.textview_proposta, "field 'textViewProposta'", TextView.class);
    target.textViewOggettoLabel = Utils.findRequiredViewAsType(source, R.id.textview_oggetto_label, "field 'textViewOggettoLabel'", TextView.class);
    target.textViewFirmatario = Utils.findRequiredViewAsType(source, R.id.textview_firmatario_label, "field 'textViewFirmatario'", TextView.class);
    target.textViewNoteLabel = Utils.findRequiredViewAsType(source, R.id.textview_note_label, "field 'textViewNoteLabel'", TextView.class);
    target.editTextNote = Utils.findRequiredViewAsType(source, R.id.edittext_note, "field 'editTextNote'", EditText.class);
    target.editTextOggetto = Utils.findRequiredViewAsType(source, R.id.edittext_oggetto, "field 'editTextOggetto'", EditText.class);
    target.textViewTitoloFirma = Utils.findRequiredViewAsType(source, R.id.textview_titolo_firma_label, "field 'textViewTitoloFirma'", TextView.class);
    target.editTextTitoloFirma = Utils.findRequiredViewAsType(source, R.id.edittext_titolo_firma, "field 'editTextTitoloFirma'", EditText.class);
    target.textViewLabelFirma = Utils.findRequiredViewAsType(source, R.id.textview_firma_label, "field 'textViewLabelFirma'", TextView.class);
    target.editTextFirma = Utils.findRequiredViewAsType(source, R.id.edittext_firma, "field 'editTextFirma'", EditText.class);
    target.textViewLabelLuogoFirma = Utils.findRequiredViewAsType(source, R.id.textview_luogo_firma_label, "field 'textViewLabelLuogoFirma'", TextView.class);
    target.spinnerLuogo = Utils.findRequiredViewAsType(source, R.id.spinner_luogo_firma, "field 'spinnerLuogo'", CustomSpinner.class);
    target.textViewLabelDataParere = Utils.findRequiredViewAsType(source, R.id.textview_data_parere_label, "field 'textViewLabelDataParere'", TextView.class);
    target.datePickerDataParere = Utils.findRequiredViewAsType(source, R.id.datepicker_data_parere, "field 'datePickerDataParere'", DatePicker.class);
    target.textViewLabelDataProposta = Utils.findRequiredViewAsType(source, R.id.textview_data_proposta_label, "field 'textViewLabelDataProposta'", TextView.class);
    target.datePickerDataProposta = Utils.findRequiredViewAsType(source, R.id.datepicker_data_proposta, "field 'datePickerDataProposta'", DatePicker.class);
    target.textViewLabelEsitoParere = Utils.findRequiredViewAsType(source, R.id.textview_esito_parere_label, "field 'textViewLabelEsitoParere'", TextView.class);
    target.spinnerEsito = Utils.findRequiredViewAsType(source, R.id.spinner_esito_parere, "field 'spinnerEsito'", CustomSpinner.class);
    target.radioButtonAdozione = Utils.findRequiredViewAsType(source, R.id.radio_adozione, "field 'radioButtonAdozione'", RadioButton.class);
    target.radioButtonContabile = Utils.findRequiredViewAsType(source, R.id.radio_contabile, "field 'radioButtonContabile'", RadioButton.class);
    target.radioButtonAltro = Utils.findRequiredViewAsType(source, R.id.radio_altro, "field 'radioButtonAltro'", RadioButton.class);
    target.bottomToolbar = Utils.findRequiredViewAsType(source, R.id.bottomBarContainer, "field 'bottomToolbar'", BottomToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first so the fields can still be cleared after this.target is set
    // to null.
    VistiPareriFragment target = this.target;
    // A second unbind finds target null and throws instead of quietly doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the fragment's references to the views, so none of them
    // can be used until the fragment is bound again.
    target.textViewIntestazione = null;
    target.textViewProposta = null;
    target.textViewOggettoLabel = null;
    target.textViewFirmatario = null;
    target.textViewNoteLabel = null;
    target.editTextNote = null;
    target.editTextOggetto = null;
    target.textViewTitoloFirma = null;
    target.editTextTitoloFirma = null;
    target.textViewLabelFirma = null;
    target.editTextFirma = null;
    target.textViewLabelLuogoFirma = null;
    target.spinnerLuogo = null;
    target.textViewLabelDataParere = null;
    target.datePickerDataParere = null;
    target.textViewLabelDataProposta = null;
    target.datePickerDataProposta = null;
    target.textViewLabelEsitoParere = null;
    target.spinnerEsito = null;
    target.radioButtonAdozione = null;
    target.radioButtonContabile = null;
    target.radioButtonAltro = null;
    target.bottomToolbar = null;
  }
}
