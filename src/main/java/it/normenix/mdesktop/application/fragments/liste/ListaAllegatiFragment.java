/*
 * Lists the attachments of one document, read from RicercaDocumentiService, using the
 * ListaTemplateFragment base; clicking an attachment starts a download built from its id.
 * Multi-selection is on. On tablets its events go to an ActionModeInterface set by the host;
 * elsewhere the base class handles them. firmaSelezionati asks for a numeric input and then
 * records the selected attachment ids as signed, in memory only. Paging, menu, gestures and
 * pull-to-refresh are turned off through the overrides.
 */
package it.normenix.mdesktop.application.fragments.liste;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.maggioliutility.ws.operations.allegati.OperazioneRicercaDocumentoRepo;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.adapters.AllegatiAdapter;
import it.normenix.mdesktop.services.RicercaDocumentiService;
import it.normenix.mdesktop.viewmodels.AllegatoViewModel;

import java.util.ArrayList;
import java.util.List;

public class ListaAllegatiFragment extends ListaTemplateFragment<AllegatoViewModel> {

    /**
     * Filled by ButterKnife.bind in onCreateView, through the generated binding class.
     */
    @BindView(R.id.recycler_view_allegati)
    RecyclerView recyclerView;
    @BindView(R.id.textview_empty)
    TextView emptyView;

    private ActionModeInterface actionModeInterface;
    /**
     * Ids marked as signed while this fragment lives. isFirmato keeps duplicates out.
     */
    private List<Integer> idFirmati = new ArrayList<>();

    public ListaAllegatiFragment() {
        // Set in the constructor, so the value holds before any lifecycle callback runs.
        loadTitleOnStart = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lista_allegati, container, false);
        // Binding comes first, so recyclerView and emptyView are set before setup and
        // prepareForDownload run.
        ButterKnife.bind(this, view);
        setup();
        prepareForDownload();
        return view;
    }

    @Override
    protected NormenixOperation createDownloadOperation(AllegatoViewModel item) {
        return new OperazioneRicercaDocumentoRepo(item.getId());
    }

    @Override
    protected void setupMultipleSelection() {
        // On tablets each select or deselect reports the adapter's new selected count. Every
        // callback checks for null, so when no interface is set the events are ignored.
        if(OtherUtility.isTablet(getActivity())) {
            adapter.setMultipleSelectionEvent(new BaseAdapter.OnMultipleSelectionEvent<AllegatoViewModel>() {
                @Override
                public void onElementSelected(AllegatoViewModel item, int position) {
                    if(actionModeInterface != null)
                        actionModeInterface.onElementCountChange(adapter.getSelectedItemsCount());
                }

                @Override
                public void onElementDeselected(AllegatoViewModel item, int position) {
                    if(actionModeInterface != null)
                        actionModeInterface.onElementCountChange(adapter.getSelectedItemsCount());
                }

                @Override
                public void onStartMultipleSelection() {
                    if(actionModeInterface != null)
                        actionModeInterface.onActionModeActivate();
                }

                @Override
                public void onStopMultipleSelection() {
                    if(actionModeInterface != null)
                        actionModeInterface.onActionModeDeactivate();
                }
            });
        } else {
            super.setupMultipleSelection();
        }

    }

    @Override
    protected void deleteFromDB(AllegatoViewModel elementToDelete) {

    }

    @Override
    protected void deleteFromDB(List<AllegatoViewModel> elementsToDelete) {

    }

    @Override
    protected void refreshData() {
        loadData();
    }

    @Override
    protected void loadData() {
        // The document id is read from the arguments under a string-resource key, and is -1 when
        // absent. getArguments() must not be null here.
        int idDocumento = getArguments().getInt(getString(R.string.document_detail_id_key), -1);
        RicercaDocumentiService service = new RicercaDocumentiService();
        adapter.swapData(service.getAllegati(idDocumento));
    }

    @Override
    protected BaseAdapter<AllegatoViewModel> createAdapter() {
        // A click passes the item to startDownload, which uses createDownloadOperation with the
        // item's id.
        return new AllegatiAdapter(getActivity(), emptyView, new BaseAdapter.OnClickHandler<AllegatoViewModel>() {
            @Override
            public void onClick(AllegatoViewModel item) {
                startDownload(item);
            }
        });
    }

    @Override
    protected boolean isInfiniteScrollEnabled() {
        // Attachments come in a single load, so there is no paging.
        return false;
    }

    @Override
    protected boolean checkInfiniteScrollShouldStop(int page, int totalItemsCount) {
        return false;
    }

    @Override
    protected void loadMore(int page, int totalItemsCount) {

    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        // No pull-to-refresh layout is provided for this list.
        return null;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected int getSearchViewId() {
        return 0;
    }

    @Override
    protected View getEmptyView() {
        return null;
    }

    @Override
    protected boolean isMenuEnabled() {
        return false;
    }

    @Override
    protected int getMenuResources() {
        return 0;
    }

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.allegati_title);
    }

    @Override
    protected boolean isGestureEnabled() {
        return false;
    }

    @Override
    protected boolean isMultiSelectionEnabled() {
        return true;
    }

    @Override
    public void setActionModeInterface(ActionModeInterface actionModeInterface) {
        this.actionModeInterface = actionModeInterface;
    }

    /**
     * Linear scan, so a list of n signed ids costs up to n comparisons.
     */
    public boolean isFirmato(int id) {
        for (int idFirmato : idFirmati) {
            if (idFirmato == id)
                return true;
        }
        return false;
    }

    /**
     * Opens an input dialog limited to a numeric keyboard. On confirm, it adds the id of each
     * selected attachment not already signed, dismisses the dialog, ends multi-selection and shows
     * a success alert. The typed text is not read here.
     */
    public void firmaSelezionati() {
        DialogHelper.alertInputText(getActivity(), getString(R.string.firma_title), getString(R.string.firma_message), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<AllegatoViewModel> allegati = adapter.getSelectedItems();

                for (AllegatoViewModel allegato : allegati)
                    if (!isFirmato(allegato.getId()))
                        idFirmati.add(allegato.getId());

                dialog.dismiss();
                // The selected items were read above, before this call ends the selection.
                closeMultiSelection();
                DialogHelper.alert(getActivity(), getString(R.string.alert_firma_ok), null);
            }
        }, new DialogHelper.EditTextHandler() {
            @Override
            public void onEditTextCreated(EditText editText) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        });

    }

}
