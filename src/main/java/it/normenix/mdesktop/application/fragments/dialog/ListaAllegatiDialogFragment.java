/*
 * Hosts a ListaAllegatiFragment as a child fragment and links its multi-selection to the dialog's
 * action mode. The child reports selection count, start and end through an ActionModeInterface,
 * which calls the dialog's action-mode methods. The dialog's actionModeListener goes the other
 * way: its button asks the child to sign the selected attachments, and ending the selection closes
 * the child's multi-selection. The dialog's arguments are passed on to the child, and the child is
 * removed by tag when the dialog is destroyed.
 */
package it.normenix.mdesktop.application.fragments.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.base.dialogs.BaseDialogFragment;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.fragments.liste.ListaAllegatiFragment;

public class ListaAllegatiDialogFragment extends BaseDialogFragment {

    /**
     * Created anew on each initializeView call. The actionModeListener callbacks below read this
     * field when they fire.
     */
    private ListaAllegatiFragment fragment;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_lista_allegati_dialog;
    }

    @Override
    public View initializeView(View container) {
        fragment = new ListaAllegatiFragment();
        fragment.setActionModeInterface(new ListaTemplateFragment.ActionModeInterface() {
            @Override
            public void onElementCountChange(int count) {
                changeActionModeTitle(count);
            }

            @Override
            public void onActionModeActivate() {
                startActionModeDialog();
            }

            @Override
            public void onActionModeDeactivate() {
                endActionModeDialog();
            }
        });
        // Passes the dialog's own arguments on, so the child's loadData reads the document id from
        // them.
        fragment.setArguments(getArguments());
        getChildFragmentManager().beginTransaction().add(R.id.main_fragment_container, fragment, "tag_lista_allegati").commit();

        // Assigned after the child is added. Its button signs through firmaSelezionati and shows
        // the signature drawable.
        actionModeListener = new ActionModeListener() {
            @Override
            public void onButtonClick() {
                fragment.firmaSelezionati();
            }

            @Override
            public void endSelection() {
                fragment.closeMultiSelection();
            }

            @Override
            public int getActionModeButtonRes() {
                return R.drawable.signature_white;
            }
        };

        return container;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.allegati_title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Looked up with the same tag used when it was added. When it is null, nothing is removed.
        Fragment child = getChildFragmentManager().findFragmentByTag("tag_lista_allegati");
        if(child != null)
            getChildFragmentManager().beginTransaction().remove(child).commit();
    }
}
