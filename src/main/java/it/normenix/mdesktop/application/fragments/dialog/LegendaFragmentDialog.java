/*
 * Shows a dialog that lists every TipoAzione value in a vertical RecyclerView, as a legend of
 * action types; the layout, the list setup and the title come from the three overrides of the base
 * dialog.
 */
package it.normenix.mdesktop.application.fragments.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.zendetro.maggioliutility.base.dialogs.BaseDialogFragment;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.adapters.LegendaAdapter;
import it.normenix.mdesktop.models.enums.TipoAzione;

import java.util.Arrays;

public class LegendaFragmentDialog extends BaseDialogFragment {

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_legenda_fragment_dialog;
    }

    @Override
    public View initializeView(View container) {
        RecyclerView recyclerView = container.findViewById(R.id.recyclerview_legenda);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        LegendaAdapter adapter = new LegendaAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The adapter is attached before its data is swapped in. Arrays.asList over values() gives
        // one row per enum constant, in declaration order.
        adapter.swapData(Arrays.asList(TipoAzione.values()));
        return container;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_legenda);
    }
}
