/*
 * Connects the fragment's annotated view fields to the views of its inflated layout, and clears
 * them again later. The constructor looks up each id in source and assigns the typed view to the
 * matching fragment field. unbind drops the fragment reference and nulls those same fields, so
 * both lists must stay in step with the @BindView fields and the layout ids.
 */
package it.normenix.mdesktop.application.fragments.workflow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.normenix.mdesktop.R;

public class SegreteriaManualeComplessaFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private SegreteriaManualeComplessaFragment target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if an id is missing from source or
   * its view has another type, so a layout lacking any of these twelve ids fails here rather than
   * later on a null field.
   */
  @UiThread
  public SegreteriaManualeComplessaFragment_ViewBinding(SegreteriaManualeComplessaFragment target,
      View source) {
    this.target = target;

    target.textViewMessaggio = Utils.findRequiredViewAsType(source, R.id.textview_messaggio_value, "field 'textViewMessaggio'", TextView.class);
    target.textViewMessaggioNote = Utils.findRequiredViewAsType(source, R.id.textview_messaggio_note_value, "field 'textViewMessaggioNote'", TextView.class);
    target.textViewProposta = Utils.findRequiredViewAsType(source, R.id.textview_proposta, "field 'textViewProposta'", TextView.class);
    target.textViewOggetto = Utils.findRequiredViewAsType(source, R.id.textview_oggetto_value, "field 'textViewOggetto'", TextView.class);
    target.textViewOggettoLabel = Utils.findRequiredViewAsType(source, R.id.textview_oggetto_label, "field 'textViewOggettoLabel'", TextView.class);
    target.textViewOsservazioniLabel = Utils.findRequiredViewAsType(source, R.id.textview_osservazioni_label, "field 'textViewOsservazioniLabel'", TextView.class);
    target.editTextOsservazioni = Utils.findRequiredViewAsType(source, R.id.edittext_osservazioni, "field 'editTextOsservazioni'", EditText.class);
    target.imageViewMessaggio = Utils.findRequiredViewAsType(source, R.id.imageview_messaggio, "field 'imageViewMessaggio'", ImageView.class);
    target.imageViewMessaggioNote = Utils.findRequiredViewAsType(source, R.id.imageview_messaggio_note, "field 'imageViewMessaggioNote'", ImageView.class);
    target.containerMessaggi1 = Utils.findRequiredViewAsType(source, R.id.pnl_messaggi_uno, "field 'containerMessaggi1'", RelativeLayout.class);
    target.containerMessaggi2 = Utils.findRequiredViewAsType(source, R.id.pnl_messaggi_due, "field 'containerMessaggi2'", RelativeLayout.class);
    target.bottomToolbar = Utils.findRequiredViewAsType(source, R.id.bottomBarContainer, "field 'bottomToolbar'", BottomToolbar.class);
  }

  /**
   * Subclasses overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    SegreteriaManualeComplessaFragment target = this.target;
    // A second call finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field is null, so loadData or getDetailParams must not run
    // until the views are bound again.
    target.textViewMessaggio = null;
    target.textViewMessaggioNote = null;
    target.textViewProposta = null;
    target.textViewOggetto = null;
    target.textViewOggettoLabel = null;
    target.textViewOsservazioniLabel = null;
    target.editTextOsservazioni = null;
    target.imageViewMessaggio = null;
    target.imageViewMessaggioNote = null;
    target.containerMessaggi1 = null;
    target.containerMessaggi2 = null;
    target.bottomToolbar = null;
  }
}
