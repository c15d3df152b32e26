/*
 * Shows the signing-account list inside a dialog and wires up its delete controls. initializeView
 * creates a ListaAccountFirmaFragment, passes it to setupActionMode and adds it as a child under a
 * fixed tag. It then sets an action-mode listener that calls back into that child. The extra
 * toolbar button also calls the child, so both paths act on the instance held in the fragment
 * field.
 */
package it.zendetro.maggioliutility.base.firme.account;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import it.zendetro.maggioliutility.base.dialogs.BaseDialogFragment;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliwebserver.R;

public class ListaAccountFirmaDialogFragment extends BaseDialogFragment {

    private ListaAccountFirmaFragment fragment;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_lista_firme_dialog;
    }

    @Override
    public View initializeView(View view) {
        fragment = new ListaAccountFirmaFragment();
        this.setupActionMode(fragment);
        getChildFragmentManager().beginTransaction().add(R.id.main_fragment_container, fragment,
                "lista_account_firme_container")
                .commit();

        actionModeListener = new ActionModeListener() {
            @Override
            public int getActionModeButtonRes() {
                return R.drawable.ic_delete_white_24dp;
            }

            @Override
            public void onButtonClick() {
                // The delete icon in action mode asks for confirmation first. Only on the positive
                // choice are the selected rows deleted and multi-selection closed, in that order.
                DialogHelper.warning(getActivity(), getString(R.string.waring_delete_title),
                        getString(R.string.warning_delete_msg), new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                fragment.eliminaSelezionati();
                                fragment.closeMultiSelection();
                            }
                        });
            }

            @Override
            public void endSelection() {
                fragment.closeMultiSelection();
            }
        };

        return view;
    }

    @Override
    protected boolean isFirmeActivity() {
        return false;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.account_firma_title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Fragment frag;
        // The lookup uses the same tag that initializeView gave the child when adding it.
        if ((frag = getChildFragmentManager()
                .findFragmentByTag("lista_account_firme_container")) != null) {
            getFragmentManager().beginTransaction().remove(frag).commit();
        }
    }

    @Override
    public int getAdditionalButtonResource() {
        return R.drawable.ic_delete_white_24dp;
    }

    @Override
    protected void addtionalFeatureClick() {
        // The extra button asks for no confirmation. With nothing selected, the first press
        // selects every row, and a second press deletes them through the child's
        // selezionaTuttoAndCancellaSelezionati.
        fragment.selezionaTuttoAndCancellaSelezionati();
    }

    @Override
    public boolean additionButtonEnable() {
        return true;
    }
}
