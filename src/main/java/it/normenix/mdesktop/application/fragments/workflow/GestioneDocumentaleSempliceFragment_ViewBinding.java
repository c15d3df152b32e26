/*
 * Connects GestioneDocumentaleSempliceFragment to its layout. The constructor finds each view by
 * id in the source view and stores it in the matching fragment field; unbind later clears those
 * fields. Binding must happen before the fragment reads any view field. Unbinding can happen only
 * once, because the stored target is cleared on the first call.
 */
package it.normenix.mdesktop.application.fragments.workflow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.zendetro.maggioliutility.ui.tab_panel.TabPanel;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.normenix.mdesktop.R;

public class GestioneDocumentaleSempliceFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value means the bindings were already
     * released.
     */
    private GestioneDocumentaleSempliceFragment target;

    /**
     * findRequiredViewAsType fails when an id is absent from source or has a different view class.
     * The quoted field description is what appears in that error, so a layout change surfaces here
     * instead of later as a null field.
     */
    @UiThread
    public GestioneDocumentaleSempliceFragment_ViewBinding(GestioneDocumentaleSempliceFragment target, View source) {
        this.target = target;

        target.textViewAppartenenza = Utils.findRequiredViewAsType(source, R.id.textview_appartenenza, "field 'textViewAppartenenza'", TextView.class);
        target.textViewMessaggio = Utils.findRequiredViewAsType(source, R.id.textview_messaggio, "field 'textViewMessaggio'", TextView.class);
        target.textViewAzione = Utils.findRequiredViewAsType(source, R.id.textview_azione, "field 'textViewAzione'", TextView.class);
        target.textViewNote = Utils.findRequiredViewAsType(source, R.id.textview_label_note, "field 'textViewNote'", TextView.class);
        target.editTextNote = Utils.findRequiredViewAsType(source, R.id.edittext_note, "field 'editTextNote'", EditText.class);
        target.containerNote = Utils.findRequiredViewAsType(source, R.id.container_note, "field 'containerNote'", LinearLayout.class);
        target.textViewOggetto = Utils.findRequiredViewAsType(source, R.id.textview_doc_panel_oggetto, "field 'textViewOggetto'", TextView.class);
        target.textViewPratica = Utils.findRequiredViewAsType(source, R.id.textview_doc_panel_pratica, "field 'textViewPratica'", TextView.class);
        target.textViewDPNote = Utils.findRequiredViewAsType(source, R.id.textview_doc_panel_note, "field 'textViewDPNote'", TextView.class);
        target.imageViewPratica = Utils.findRequiredViewAsType(source, R.id.imageview_doc_panel_pratica, "field 'imageViewPratica'", ImageView.class);
        target.imageViewOggetto = Utils.findRequiredViewAsType(source, R.id.imageview_doc_panel_oggetto, "field 'imageViewOggetto'", ImageView.class);
        target.textViewTabTitle = Utils.findRequiredViewAsType(source, R.id.textview_tab_title, "field 'textViewTabTitle'", TextView.class);
        target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", LinearLayout.class);
        target.linearLayoutNoteContainer = Utils.findRequiredViewAsType(source, R.id.note_dp_container, "field 'linearLayoutNoteContainer'", LinearLayout.class);
        target.tabPanel = Utils.findRequiredViewAsType(source, R.id.tab_panel, "field 'tabPanel'", TabPanel.class);
        target.bottomToolbar = Utils.findRequiredViewAsType(source, R.id.bottomBarContainer, "field 'bottomToolbar'", BottomToolbar.class);
    }

    /**
     * A second call throws IllegalStateException because target was set to null on the first call.
     * Each field is nulled so the fragment holds no views after this.
     */
    @Override
    @CallSuper public void unbind() {
        GestioneDocumentaleSempliceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the guard above catches any repeated call.
        this.target = null;

        target.textViewAppartenenza = null;
        target.textViewMessaggio = null;
        target.textViewAzione = null;
        target.textViewNote = null;
        target.editTextNote = null;
        target.containerNote = null;
        target.textViewOggetto = null;
        target.textViewPratica = null;
        target.textViewDPNote = null;
        target.imageViewPratica = null;
        target.imageViewOggetto = null;
        target.textViewTabTitle = null;
        target.listContainer = null;
        target.linearLayoutNoteContainer = null;
        target.tabPanel = null;
        target.bottomToolbar = null;
    }
}
