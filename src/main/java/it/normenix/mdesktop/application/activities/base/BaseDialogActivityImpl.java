/*
 * Chooses the fragment for a dialog-style activity from a key string: document search, attachment
 * list or to-do filter. Only the attachment case passes data on, copying the document id from the
 * launching intent into the fragment arguments.
 */
package it.normenix.mdesktop.application.activities.base;

import android.content.Intent;
import android.os.Bundle;

import it.zendetro.maggioliutility.base.dialogs.BaseDialogActivity;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.fragments.dialog.FiltraToDoDialogFragment;
import it.normenix.mdesktop.application.fragments.dialog.ListaAllegatiDialogFragment;
import it.normenix.mdesktop.application.fragments.dialog.RicercaDocumentiDialogFragment;

public class BaseDialogActivityImpl extends BaseDialogActivity {

    @Override
    protected void createFragment(String dialog, Intent fromIntent) {
        // A key that matches no case leaves the fragment field unchanged.
        switch (dialog){
            case "RICERCA_DOCUMENTI":
                // Besides creating the fragment, this case marks the search entry in the
                // navigation menu.
                fragment = new RicercaDocumentiDialogFragment();
                //noinspection ConstantConditions
                checkItem(R.id.menu_ricerca_documenti);
                break;
            case "ALLEGATI":
                fragment = new ListaAllegatiDialogFragment();
                Bundle args = new Bundle();
                // The id is read and written under the same string-resource key; if the intent
                // lacks that extra, -1 is stored.
                args.putInt(getString(R.string.document_detail_id_key), getIntent().getIntExtra(getString(R.string.document_detail_id_key), -1));
                fragment.setArguments(args);
                break;
            case "FILTRA_TODO":
                fragment = new FiltraToDoDialogFragment();
                break;
        }
    }
}
