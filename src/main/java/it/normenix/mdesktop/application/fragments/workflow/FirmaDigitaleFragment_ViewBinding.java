/*
 * Binds the layout's views to FirmaDigitaleFragment's fields and later releases them. The
 * constructor looks up each view by id in source with ButterKnife's Utils.findRequiredViewAsType,
 * which throws with the quoted field name when a view is missing or has another type. unbind sets
 * every one of those fields back to null, so the fragment keeps no view references after the
 * binding is cleared, and it can only succeed once.
 */
package it.normenix.mdesktop.application.fragments.workflow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.zendetro.maggioliutility.smasini_library.CustomSpinner;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.normenix.mdesktop.R;

public class FirmaDigitaleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private FirmaDigitaleFragment target;

  /**
   * Runs on the UI thread with the inflated root as source, and the first missing view in this
   * order is the one reported.
   */
  @UiThread
  public FirmaDigitaleFragment_ViewBinding(FirmaDigitaleFragment target, View source) {
    this.target = target;

    target.textViewIntestazione = Utils.findRequiredViewAsType(source, R.id.textview_label_intestazione, "field 'textViewIntestazione'", TextView.class);
    target.textViewInfoConformita = Utils.findRequiredViewAsType(source, R.id.textview_label_info_conformita, "field 'textViewInfoConformita'", TextView.class);
    target.textViewFirmatario = Utils.findRequiredViewAsType(source, R.id.textview_firmatario_value, "field 'textViewFirmatario'", TextView.class);
    target.textViewValiditaDa = Utils.findRequiredViewAsType(source, R.id.textview_validita_value_da, "field 'textViewValiditaDa'", TextView.class);
    target.textViewValiditaA = Utils.findRequiredViewAsType(source, R.id.textview_validita_value_a, "field 'textViewValiditaA'", TextView.class);
    target.textViewCertAuthority = Utils.findRequiredViewAsType(source, R.id.textview_cert_authority_value, "field 'textViewCertAuthority'", TextView.class);
    target.containerDocumenti = Utils.findRequiredViewAsType(source, R.id.container_documenti, "field 'containerDocumenti'", LinearLayout.class);
    target.spinnerAccount = Utils.findRequiredViewAsType(source, R.id.spinner_account, "field 'spinnerAccount'", CustomSpinner.class);
    target.textViewFirma = Utils.findRequiredViewAsType(source, R.id.textview_firma_label, "field 'textViewFirma'", TextView.class);
    target.textViewFirmatarioLabel = Utils.findRequiredViewAsType(source, R.id.textview_firmatario_label, "field 'textViewFirmatarioLabel'", TextView.class);
    target.textViewValiditaDaLabel = Utils.findRequiredViewAsType(source, R.id.textview_validita_da_label, "field 'textViewValiditaDaLabel'", TextView.class);
    target.textViewValiditaALabel = Utils.findRequiredViewAsType(source, R.id.textview_validita_a_label, "field 'textViewValiditaALabel'", TextView.class);
    target.textViewCertAuthorityLabel = Utils.findRequiredViewAsType(source, R.id.textview_cert_authority_label, "field 'textViewCertAuthorityLabel'", TextView.class);
    target.textViewDocumentiLabel = Utils.findRequiredViewAsType(source, R.id.textview_documenti_label, "field 'textViewDocumentiLabel'", TextView.class);
    target.spinnerMarcaTemporale = Utils.findRequiredViewAsType(source, R.id.spinner_marca_temporale, "field 'spinnerMarcaTemporale'", CustomSpinner.class);
    target.textViewMarcaTemporaleLabel = Utils.findRequiredViewAsType(source, R.id.textview_marca_temporale_label, "field 'textViewMarcaTemporaleLabel'", TextView.class);
    target.marcaTemporaleContainer = Utils.findRequiredViewAsType(source, R.id.marca_temporale_container, "field 'marcaTemporaleContainer'", LinearLayout.class);
    target.bottomToolbar = Utils.findRequiredViewAsType(source, R.id.bottomBarContainer, "field 'bottomToolbar'", BottomToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmaDigitaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field cleared here matches one assignment in the constructor, so a field added to one
    // list must be added to the other.
    target.textViewIntestazione = null;
    target.textViewInfoConformita = null;
    target.textViewFirmatario = null;
    target.textViewValiditaDa = null;
    target.textViewValiditaA = null;
    target.textViewCertAuthority = null;
    target.containerDocumenti = null;
    target.spinnerAccount = null;
    target.textViewFirma = null;
    target.textViewFirmatarioLabel = null;
    target.textViewValiditaDaLabel = null;
    target.textViewValiditaALabel = null;
    target.textViewCertAuthorityLabel = null;
    target.textViewDocumentiLabel = null;
    target.spinnerMarcaTemporale = null;
    target.textViewMarcaTemporaleLabel = null;
    target.marcaTemporaleContainer = null;
    target.bottomToolbar = null;
  }
}
