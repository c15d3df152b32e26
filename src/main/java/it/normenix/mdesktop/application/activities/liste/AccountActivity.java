/*
 * Account list screen on the list/detail template: users are listed by the account list fragment,
 * the drawer entry is marked on each start, and a selected account opens no detail.
 */
package it.normenix.mdesktop.application.activities.liste;

import androidx.fragment.app.Fragment;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.base.MainTemplateActivity;
import it.zendetro.maggioliutility.db.viewmodels.UtenteViewModel;
import it.zendetro.maggioliutility.login.fragments.ListaAccountFragment;
import it.normenix.mdesktop.R;

public class AccountActivity extends MainTemplateActivity<UtenteViewModel> {

    @Override
    protected void onStart() {
        super.onStart();
        checkItem(R.id.menu_account);
    }

    @Override
    protected ListaTemplateFragment<UtenteViewModel> getListaFragment() {
        return new ListaAccountFragment();
    }

    @Override
    protected Fragment getDetailFragment(UtenteViewModel selected) {
        return null;
    }
}
