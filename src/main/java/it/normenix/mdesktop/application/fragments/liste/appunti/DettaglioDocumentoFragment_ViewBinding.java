/*
 * Connects DettaglioDocumentoFragment to the nine views it uses and later releases them. The
 * constructor finds each view by id inside the inflated source view and assigns it to the field of
 * the same name on the fragment. findRequiredViewAsType throws if a view is missing or has a
 * different type, so the layout must contain all of these ids. unbind clears every field so the
 * fragment holds no views after its layout is gone.
 */
package it.normenix.mdesktop.application.fragments.liste.appunti;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.normenix.mdesktop.R;

public class DettaglioDocumentoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind call relies on this to detect that the bindings
   * were already cleared.
   */
  private DettaglioDocumentoFragment target;

  @UiThread
  public DettaglioDocumentoFragment_ViewBinding(DettaglioDocumentoFragment target, View source) {
    this.target = target;

    target.descrizione = Utils.findRequiredViewAsType(source, R.id.textview_descrizione_value, "field 'descrizione'", TextView.class);
    target.inizioData = Utils.findRequiredViewAsType(source, R.id.textview_date_value1, "field 'inizioData'", TextView.class);
    target.fineData = Utils.findRequiredViewAsType(source, R.id.textview_date_value2, "field 'fineData'", TextView.class);
    target.protocollo = Utils.findRequiredViewAsType(source, R.id.textview_protocollo_value, "field 'protocollo'", TextView.class);
    target.aoo = Utils.findRequiredViewAsType(source, R.id.textview_aoo_value, "field 'aoo'", TextView.class);
    target.oggetto = Utils.findRequiredViewAsType(source, R.id.textview_oggetto_value, "field 'oggetto'", TextView.class);
    target.containerProtocollo = Utils.findRequiredViewAsType(source, R.id.row_container_protocollo, "field 'containerProtocollo'", RelativeLayout.class);
    target.containerAoo = Utils.findRequiredViewAsType(source, R.id.row_container_aoo, "field 'containerAoo'", RelativeLayout.class);
    target.containerDate = Utils.findRequiredViewAsType(source, R.id.date_container, "field 'containerDate'", RelativeLayout.class);
  }

  /**
   * The target is cleared before its fields, so a repeated call throws instead of clearing the
   * fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DettaglioDocumentoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descrizione = null;
    target.inizioData = null;
    target.fineData = null;
    target.protocollo = null;
    target.aoo = null;
    target.oggetto = null;
    target.containerProtocollo = null;
    target.containerAoo = null;
    target.containerDate = null;
  }
}
