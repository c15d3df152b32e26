/*
 * Dialog that hosts a ListaFirmeFragment in its container and forwards dialog-level actions to it.
 * The additional button selects all items and acts on them. On tablets the child is linked to the
 * dialog's action mode, whose listener sends button clicks to firmaSelezionati(false) and the end
 * of selection to closeMultiSelection. onDestroy looks the child up by its tag and removes it.
 */
package it.zendetro.maggioliutility.base.firme;

import android.view.View;

import androidx.fragment.app.Fragment;

import it.zendetro.maggioliutility.base.dialogs.BaseDialogFragment;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.zendetro.maggioliwebserver.R;

public class ListaFirmeDialogFragment extends BaseDialogFragment {
    private ListaFirmeFragment fragment;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_lista_firme_dialog;
    }

    @Override
    public View initializeView(View viewInflated) {
        // A new child is created on each initializeView; the listeners below act on this instance
        // through the field.
        fragment = new ListaFirmeFragment();
        if (OtherUtility.isTablet(getActivity()))
            setupActionMode(fragment);
        // The tag here must match the one onDestroy searches for.
        getChildFragmentManager().beginTransaction()
                .add(R.id.main_fragment_container, fragment, "lista_firme_container").commit();

        // The inherited listener is assigned here, so it exists only after initializeView has run.
        actionModeListener = new ActionModeListener() {
            @Override
            public void onButtonClick() {
                fragment.firmaSelezionati(false);
            }

            @Override
            public int getActionModeButtonRes() {
                return R.drawable.signature_white;
            }

            @Override
            public void endSelection() {
                fragment.closeMultiSelection();
            }
        };
        return viewInflated;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.firme_title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same tag as the add transaction; if nothing is found, nothing is removed.
        Fragment fragmentFirme = getChildFragmentManager().findFragmentByTag("lista_firme_container");
        if (fragmentFirme != null) {
            getFragmentManager().beginTransaction().remove(fragmentFirme).commit();
        }
    }

    @Override
    public int getAdditionalButtonResource() {
        return R.drawable.signature_white;
    }

    @Override
    protected void addtionalFeatureClick() {
        // Selects every item in the child list and then acts on the whole selection.
        fragment.selezionaTuttoAndFirmaSelezionati();
    }

    @Override
    public boolean additionButtonEnable() {
        return true;
    }

    @Override
    protected boolean isFirmeActivity() {
        return true;
    }
}
