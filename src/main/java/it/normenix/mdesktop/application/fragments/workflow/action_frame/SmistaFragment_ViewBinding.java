/*
 * Binds SmistaFragment's view fields to the views of its inflated layout by id, wires four image
 * buttons to showTreeView, and undoes both in unbind. Each lookup in the constructor throws if its
 * id is missing or if the view has another type. The quoted field description is used in that
 * error message. All four buttons call the same showTreeView with the clicked button, so that
 * method must tell them apart by the view it receives. The binding holds the fragment until
 * unbind, and unbind may run only once, since a second call throws.
 */
package it.normenix.mdesktop.application.fragments.workflow.action_frame;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.zendetro.maggioliutility.smasini_library.CustomSpinner;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.normenix.mdesktop.R;

public class SmistaFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SmistaFragment target;

  /**
   * The four button views are kept here as well as in the fragment so that unbind can remove their
   * click listeners after nulling the fragment's fields.
   */
  private View btnUfficiCompetenzaView;
  private View btnUtentiCompetenzaView;
  private View btnUfficiConoscenzaView;
  private View btnUtentiConoscenzaView;

  @UiThread
  public SmistaFragment_ViewBinding(final SmistaFragment target, View source) {
    this.target = target;

    // Reused for each of the four buttons: it is found as a plain View, cast into the target
    // field, then kept for unbind.
    View view;
    target.textViewIntestazione = Utils.findRequiredViewAsType(source, R.id.textview_intestazione, "field 'textViewIntestazione'", TextView.class);
    target.textViewTitoloAzione = Utils.findRequiredViewAsType(source, R.id.textview_azione_titolo, "field 'textViewTitoloAzione'", TextView.class);
    target.textViewAssegnazione = Utils.findRequiredViewAsType(source, R.id.textview_assegnazione_label, "field 'textViewAssegnazione'", TextView.class);
    target.textViewMittente = Utils.findRequiredViewAsType(source, R.id.textview_mittente_label, "field 'textViewMittente'", TextView.class);
    target.spinnerMittenti = Utils.findRequiredViewAsType(source, R.id.spinner_mittente, "field 'spinnerMittenti'", CustomSpinner.class);
    target.textViewMotivo = Utils.findRequiredViewAsType(source, R.id.textview_motivo_label, "field 'textViewMotivo'", TextView.class);
    target.editTextMotivo = Utils.findRequiredViewAsType(source, R.id.edittext_motivo, "field 'editTextMotivo'", EditText.class);
    target.textViewNote = Utils.findRequiredViewAsType(source, R.id.textview_note_label, "field 'textViewNote'", TextView.class);
    target.editTextNote = Utils.findRequiredViewAsType(source, R.id.edittext_note, "field 'editTextNote'", EditText.class);
    target.panelCompetenza = Utils.findRequiredViewAsType(source, R.id.panel_competenza, "field 'panelCompetenza'", LinearLayout.class);
    target.checkBoxCompetenza = Utils.findRequiredViewAsType(source, R.id.checkbox_competenza, "field 'checkBoxCompetenza'", CheckBox.class);
    target.checkBoxMultiCompetenza = Utils.findRequiredViewAsType(source, R.id.checkbox_multi_competenza, "field 'checkBoxMultiCompetenza'", CheckBox.class);
    target.textViewUfficio = Utils.findRequiredViewAsType(source, R.id.textview_ufficio_label, "field 'textViewUfficio'", TextView.class);
    target.textViewUtente = Utils.findRequiredViewAsType(source, R.id.textview_utente_label, "field 'textViewUtente'", TextView.class);
    target.panelCompetenzaSingola = Utils.findRequiredViewAsType(source, R.id.competenza_singola, "field 'panelCompetenzaSingola'", LinearLayout.class);
    target.checkBoxConoscenza = Utils.findRequiredViewAsType(source, R.id.checkbox_conoscenza, "field 'checkBoxConoscenza'", CheckBox.class);
    target.panelConoscenza = Utils.findRequiredViewAsType(source, R.id.panel_conoscenza, "field 'panelConoscenza'", LinearLayout.class);
    target.panelCompetenzaMultipla = Utils.findRequiredViewAsType(source, R.id.competenza_multipla, "field 'panelCompetenzaMultipla'", LinearLayout.class);
    target.spinnerUfficioCompetenza = Utils.findRequiredViewAsType(source, R.id.spinner_ufficio_competenza, "field 'spinnerUfficioCompetenza'", CustomSpinner.class);
    target.spinnerUtenteCompetenza = Utils.findRequiredViewAsType(source, R.id.spinner_utente_competenza, "field 'spinnerUtenteCompetenza'", CustomSpinner.class);
    target.recyclerViewCompetenza = Utils.findRequiredViewAsType(source, R.id.recyclerview_competenza_multipla, "field 'recyclerViewCompetenza'", RecyclerView.class);
    target.recyclerViewConoscenza = Utils.findRequiredViewAsType(source, R.id.recyclerview_conoscenza_multipla, "field 'recyclerViewConoscenza'", RecyclerView.class);
    // The description names both the field and the method, because this one view feeds both the
    // field and the click binding.
    view = Utils.findRequiredView(source, R.id.add_office, "field 'btnUfficiCompetenza' and method 'showTreeView'");
    target.btnUfficiCompetenza = Utils.castView(view, R.id.add_office, "field 'btnUfficiCompetenza'", ImageButton.class);
    btnUfficiCompetenzaView = view;
    // The debouncing listener drops repeated clicks that arrive while a click is still being
    // handled, so showTreeView is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ImageButton and throws, naming doClick and
        // showTreeView, if the view has another type.
        target.showTreeView(Utils.castParam(p0, "doClick", 0, "showTreeView", 0, ImageButton.class));
      }
    });
    // Same pattern as the office button above, for the user button of the competence panel.
    view = Utils.findRequiredView(source, R.id.add_user, "field 'btnUtentiCompetenza' and method 'showTreeView'");
    target.btnUtentiCompetenza = Utils.castView(view, R.id.add_user, "field 'btnUtentiCompetenza'", ImageButton.class);
    btnUtentiCompetenzaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTreeView(Utils.castParam(p0, "doClick", 0, "showTreeView", 0, ImageButton.class));
      }
    });
    // Same pattern for the office button of the knowledge panel.
    view = Utils.findRequiredView(source, R.id.add_office_conoscenza, "field 'btnUfficiConoscenza' and method 'showTreeView'");
    target.btnUfficiConoscenza = Utils.castView(view, R.id.add_office_conoscenza, "field 'btnUfficiConoscenza'", ImageButton.class);
    btnUfficiConoscenzaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTreeView(Utils.castParam(p0, "doClick", 0, "showTreeView", 0, ImageButton.class));
      }
    });
    // Same pattern for the user button of the knowledge panel.
    view = Utils.findRequiredView(source, R.id.add_user_conoscenza, "field 'btnUtentiConoscenza' and method 'showTreeView'");
    target.btnUtentiConoscenza = Utils.castView(view, R.id.add_user_conoscenza, "field 'btnUtentiConoscenza'", ImageButton.class);
    btnUtentiConoscenzaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTreeView(Utils.castParam(p0, "doClick", 0, "showTreeView", 0, ImageButton.class));
      }
    });
    // Bound last, after all button listeners are set; the lookup order has no other effect.
    target.bottomToolbar = Utils.findRequiredViewAsType(source, R.id.bottomBarContainer, "field 'bottomToolbar'", BottomToolbar.class);
  }

  /**
   * Subclasses overriding this must call it, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmistaFragment target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that even if a later step throws, this binding no longer holds the
    // fragment.
    this.target = null;

    // Nulling each field lets the fragment outlive its view without keeping the old view tree
    // alive.
    target.textViewIntestazione = null;
    target.textViewTitoloAzione = null;
    target.textViewAssegnazione = null;
    target.textViewMittente = null;
    target.spinnerMittenti = null;
    target.textViewMotivo = null;
    target.editTextMotivo = null;
    target.textViewNote = null;
    target.editTextNote = null;
    target.panelCompetenza = null;
    target.checkBoxCompetenza = null;
    target.checkBoxMultiCompetenza = null;
    target.textViewUfficio = null;
    target.textViewUtente = null;
    target.panelCompetenzaSingola = null;
    target.checkBoxConoscenza = null;
    target.panelConoscenza = null;
    target.panelCompetenzaMultipla = null;
    target.spinnerUfficioCompetenza = null;
    target.spinnerUtenteCompetenza = null;
    target.recyclerViewCompetenza = null;
    target.recyclerViewConoscenza = null;
    target.btnUfficiCompetenza = null;
    target.btnUtentiCompetenza = null;
    target.btnUfficiConoscenza = null;
    target.btnUtentiConoscenza = null;
    target.bottomToolbar = null;

    // Each listener captures the fragment, so removing it stops the detached views from keeping
    // the fragment reachable.
    btnUfficiCompetenzaView.setOnClickListener(null);
    btnUfficiCompetenzaView = null;
    btnUtentiCompetenzaView.setOnClickListener(null);
    btnUtentiCompetenzaView = null;
    btnUfficiConoscenzaView.setOnClickListener(null);
    btnUfficiConoscenzaView = null;
    btnUtentiConoscenzaView.setOnClickListener(null);
    btnUtentiConoscenzaView = null;
  }
}
