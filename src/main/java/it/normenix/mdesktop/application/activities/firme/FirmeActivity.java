/*
 * Deprecated list screen for documents awaiting signature, built on the list/detail template with
 * the signatures list fragment. It marks its drawer entry on each start and shows no detail for a
 * selection. It also adds an action-mode menu whose sign item asks for confirmation before acting
 * on the selected items.
 */
package it.normenix.mdesktop.application.activities.firme;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.base.MainTemplateActivity;
import it.zendetro.maggioliutility.base.firme.ListaFirmeFragment;
import it.zendetro.maggioliutility.db.models.firme.DocumentoFirma;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.normenix.mdesktop.R;

@Deprecated
public class FirmeActivity extends MainTemplateActivity<DocumentoFirma> {

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the entry is marked again when the user comes back to this
        // screen.
        checkItem(R.id.menu_firme);
    }

    @Override
    protected ListaTemplateFragment<DocumentoFirma> getListaFragment() {
        return new ListaFirmeFragment();
    }

    @Override
    protected Fragment getDetailFragment(DocumentoFirma selected) {
        // Selecting a document opens no detail fragment.
        return null;
    }

    @Override
    protected boolean handleActionModeClick(int id) {
        switch (id) {
            case R.id.menu_firma:
                // The listener runs only if the user confirms the warning; it then calls
                // eliminaSelezionati on the list fragment and closes action mode.
                DialogHelper.warning(this, getString(R.string.firma_warning_title), getString(R.string.firma_warning_message), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listaFragment.eliminaSelezionati();
                        mActionMode.finish();
                    }
                });
                // Returns true right away, before the dialog is answered, to mark the click as
                // handled.
                return true;
            default:
                // Any other id falls back to the template's default handling.
                return super.handleActionModeClick(id);
        }
    }

    @Override
    protected int getActionModeMenuResources() {
        return R.menu.action_mode_firme_menu;
    }
}
