/*
 * Deprecated notes screen on the list/detail template, typed on the documents view model. The
 * notes list fragment fills the list, and each selection opens a new account detail fragment
 * without passing the selected item.
 */
package it.normenix.mdesktop.application.activities.liste;

import androidx.fragment.app.Fragment;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.base.MainTemplateActivity;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.fragments.liste.account.DettaglioAccountFragment;
import it.normenix.mdesktop.application.fragments.liste.appunti.ListaAppuntiFragment;
import it.normenix.mdesktop.viewmodels.DocumentiViewModel;

@Deprecated
public class AppuntiActivity extends MainTemplateActivity<DocumentiViewModel> {

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, so the notes entry stays marked when returning here.
        checkItem(R.id.menu_appunti);
    }

    @Override
    protected ListaTemplateFragment<DocumentiViewModel> getListaFragment() {
        return new ListaAppuntiFragment();
    }

    @Override
    protected Fragment getDetailFragment(DocumentiViewModel selected) {
        return new DettaglioAccountFragment();
    }
}
