/*
 * Search results screen built on MainTemplateActivity: the list side shows document results
 * through ListaRisultatiDocumentiFragment, and the detail side opens a DettaglioDocumentoFragment
 * for the chosen result.
 */
package it.normenix.mdesktop.application.activities.ricerca;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.base.MainTemplateActivity;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.fragments.liste.appunti.DettaglioDocumentoFragment;
import it.normenix.mdesktop.application.fragments.ricerca.ListaRisultatiDocumentiFragment;
import it.normenix.mdesktop.viewmodels.RisultatoRicercaViewModel;

public class RisultatiDocumentiActivity extends MainTemplateActivity<RisultatoRicercaViewModel>
{
	@Override
	protected ListaTemplateFragment<RisultatoRicercaViewModel> getListaFragment()
	{
		return new ListaRisultatiDocumentiFragment();
	}

	@Override
	protected Fragment getDetailFragment(RisultatoRicercaViewModel data)
	{
		DettaglioDocumentoFragment fragment = new DettaglioDocumentoFragment();
		// caricamento parametri
		Bundle args = new Bundle();
		// The argument key comes from a string resource, so the detail fragment must read the id
		// under that same resource string.
		args.putInt(getString(R.string.document_detail_id_key), data.getId());
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	protected boolean selectedItem(int position)
	{
		// Returns false for every position, leaving selection handling to the template.
		return false;
	}
}
