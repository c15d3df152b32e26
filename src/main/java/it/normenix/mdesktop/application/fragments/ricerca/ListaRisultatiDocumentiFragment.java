/*
 * Shows document search results page by page. The search parameters and a shared last-page flag
 * live in the RicercaScambioParametri singleton. Each page is requested with
 * OperationRicercaDocumenti, taking the page number as a string. Results are read from
 * RicercaDocumentiService and replace the list on page 1 or are appended after it. Infinite scroll
 * stops once the shared flag is set, and loadData clears that flag before a new first-page load.
 * After each successful page the host drawer activity's title is updated with the result count.
 */
package it.normenix.mdesktop.application.fragments.ricerca;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.zendetro.maggioliutility.base.BaseDrawerActivity;
import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.ui.DialogErrorMessage;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.adapters.RisultatiRicercaAdapter;
import it.normenix.mdesktop.services.RicercaDocumentiService;
import it.normenix.mdesktop.utils.RicercaScambioParametri;
import it.normenix.mdesktop.viewmodels.RisultatoRicercaViewModel;
import it.normenix.mdesktop.ws.ricerca.OperationRicercaDocumenti;

import java.util.List;

public class ListaRisultatiDocumentiFragment extends ListaTemplateFragment<RisultatoRicercaViewModel> {

    @BindView(R.id.recyclerview_risultati_ricerca)
    RecyclerView recyclerViewRisultati;

    @BindView(R.id.textview_empty)
    TextView emptyView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lista_risultati, container, false);
        ButterKnife.bind(this, v);
        setup();
        return v;
    }

    @Override
    protected void refreshData() {
        loadData();
    }

    @Override
    protected void loadData() {
        // Clearing the shared flag first lets scrolling continue for a fresh search that follows
        // one which reached its last page.
        RicercaScambioParametri.getInstance().setLastPage(false);
        executeLoadData(getResources().getInteger(R.integer.first_page_default));
    }

    private void executeLoadData(final int page) {
        OperationRicercaDocumenti operation = new OperationRicercaDocumenti(
                RicercaScambioParametri.getInstance().getParametri(), page + "");
        WebServiceTask task = new WebServiceTask(operation, getActivity(), page == 1);

        task.setWebServiceTaskListener(new WebServiceTaskListener() {
            @Override
            public void onWebServiceTaskCompletato(WebServiceTaskResult result) {
                if (result.isCompletedWithoutError()) {
                    RicercaDocumentiService service = new RicercaDocumentiService();

                    // Page 1 replaces the adapter data, so a new search does not mix in earlier
                    // results; other pages are appended.
                    if (page == 1) {
                        adapter.swapData(service.getRisultati());
                    } else {
                        adapter.addData(service.getRisultati());
                    }

                    // Runs after the adapter change, so the title counts the items just added.
                    updateCount();

                    afterMoreLoading(page, adapter.getItemCount(true));
                } else {
                    // On failure the service's user message is shown, and neither the list nor the
                    // title changes.
                    DialogErrorMessage.error(getActivity(), result.getMessageForUser());
                }
            }
        });
        task.execute();
    }

    @Override
    protected void deleteFromDB(List<RisultatoRicercaViewModel> elementsToDelete) {

    }

    @Override
    protected void deleteFromDB(RisultatoRicercaViewModel elementToDelete) {

    }

    @Override
    protected BaseAdapter<RisultatoRicercaViewModel> createAdapter() {
        return new RisultatiRicercaAdapter(getActivity(), emptyView, clickHandler);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerViewRisultati;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }

    @Override
    protected int getMenuResources() {
        return 0;
    }

    @Override
    protected String getFragmentTitle() {
        // Returns an empty title when there are no results; otherwise the count is formatted into
        // elementi_trovati, so 12 results put 12 into that string.
        int count = adapter.getItemCount(true);

        if (count <= 0) {
            return "";
        }

        try {
            return String
                    .format(getString(R.string.elementi_trovati), count);
        } catch (IllegalStateException e) {
            return "";
        }
    }

    private void updateCount() {
        // The title is pushed only when the host is a BaseDrawerActivity; with any other host
        // nothing is shown.
        if (getActivity() != null && getActivity() instanceof BaseDrawerActivity) {
            ((BaseDrawerActivity) getActivity()).setListTitle(getFragmentTitle());
        }
    }

    @Override
    protected int getSearchViewId() {
        return 0;
    }

    @Override
    protected boolean isGestureEnabled() {
        return false;
    }

    @Override
    protected boolean isMenuEnabled() {
        return false;
    }

    @Override
    protected boolean isInfiniteScrollEnabled() {
        return true;
    }

    @Override
    protected View getEmptyView() {
        return emptyView;
    }

    @Override
    protected void loadMore(int page, int totalItemsCount) {
        // The base class already passes the next page.
        executeLoadData(page);
    }

    @Override
    protected boolean checkInfiniteScrollShouldStop(int page, int totalItemsCount) {
        // Ignores page and item count, relying only on the shared last-page flag.
        return RicercaScambioParametri.getInstance().isLastPage();
    }
}
