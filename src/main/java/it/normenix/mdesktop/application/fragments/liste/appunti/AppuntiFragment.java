/*
 * Plugs the notes screen into the list-and-detail template: the list side is a new
 * ListaAppuntiFragment over DocumentiViewModel items, and the detail side is a new
 * DettaglioAccountFragment built for each selection without being given the selected element.
 */
package it.normenix.mdesktop.application.fragments.liste.appunti;

import androidx.fragment.app.Fragment;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.base.MainTemplateFragment;
import it.normenix.mdesktop.application.fragments.liste.account.DettaglioAccountFragment;
import it.normenix.mdesktop.viewmodels.DocumentiViewModel;

@Deprecated
public class AppuntiFragment extends MainTemplateFragment<DocumentiViewModel> {
    @Override
    protected ListaTemplateFragment<DocumentiViewModel> getListaFragment() {
        return new ListaAppuntiFragment();
    }

    @Override
    protected Fragment getDetailFragment(DocumentiViewModel element) {
        return new DettaglioAccountFragment();
    }
}
