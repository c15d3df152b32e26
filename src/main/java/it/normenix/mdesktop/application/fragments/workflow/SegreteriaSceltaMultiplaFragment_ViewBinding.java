/*
 * Connects the fragment's eleven annotated view fields, including the LinearLayout that receives
 * reply rows, to its layout's views, and unbinds them. The constructor and unbind cover the same
 * fields, so a new @BindView field must be added to both.
 */
package it.normenix.mdesktop.application.fragments.workflow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.normenix.mdesktop.R;

public class SegreteriaSceltaMultiplaFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private SegreteriaSceltaMultiplaFragment target;

  /**
   * Must run on the UI thread. Any of the eleven ids, including container_risposte, that is
   * missing or has the wrong view type makes findRequiredViewAsType throw.
   */
  @UiThread
  public SegreteriaSceltaMultiplaFragment_ViewBinding(SegreteriaSceltaMultiplaFragment target,
      View source) {
    this.target = target;

    target.textViewMessaggio = Utils.findRequiredViewAsType(source, R.id.textview_messaggio_value, "field 'textViewMessaggio'", TextView.class);
    target.textViewMessaggioNote = Utils.findRequiredViewAsType(source, R.id.textview_messaggio_note_value, "field 'textViewMessaggioNote'", TextView.class);
    target.textViewProposta = Utils.findRequiredViewAsType(source, R.id.textview_proposta, "field 'textViewProposta'", TextView.class);
    target.textViewOggetto = Utils.findRequiredViewAsType(source, R.id.textview_oggetto_value, "field 'textViewOggetto'", TextView.class);
    target.editTextOsservazioni = Utils.findRequiredViewAsType(source, R.id.edittext_osservazioni, "field 'editTextOsservazioni'", EditText.class);
    target.imageViewMessaggio = Utils.findRequiredViewAsType(source, R.id.imageview_messaggio, "field 'imageViewMessaggio'", ImageView.class);
    target.imageViewMessaggioNote = Utils.findRequiredViewAsType(source, R.id.imageview_messaggio_note, "field 'imageViewMessaggioNote'", ImageView.class);
    target.containerMessaggi1 = Utils.findRequiredViewAsType(source, R.id.pnl_messaggi_uno, "field 'containerMessaggi1'", RelativeLayout.class);
    target.containerMessaggi2 = Utils.findRequiredViewAsType(source, R.id.pnl_messaggi_due, "field 'containerMessaggi2'", RelativeLayout.class);
    target.containerRisposte = Utils.findRequiredViewAsType(source, R.id.container_risposte, "field 'containerRisposte'", LinearLayout.class);
    target.bottomToolbar = Utils.findRequiredViewAsType(source, R.id.bottomBarContainer, "field 'bottomToolbar'", BottomToolbar.class);
  }

  /**
   * Subclasses overriding this must call super. A second call throws IllegalStateException because
   * target was cleared on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    SegreteriaSceltaMultiplaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's views are null, so loadData would fail until they are bound
    // again.
    target.textViewMessaggio = null;
    target.textViewMessaggioNote = null;
    target.textViewProposta = null;
    target.textViewOggetto = null;
    target.editTextOsservazioni = null;
    target.imageViewMessaggio = null;
    target.imageViewMessaggioNote = null;
    target.containerMessaggi1 = null;
    target.containerMessaggi2 = null;
    target.containerRisposte = null;
    target.bottomToolbar = null;
  }
}
