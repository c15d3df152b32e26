/*
 * Lists documents as notes inside the list template, which drives refresh, paging, search,
 * gestures and the menu through the overrides here. Both a full load and a refresh replace the
 * adapter data with the service's document list. Infinite scroll appends that same list again
 * after a delay until the template's refresh counter reaches five. Deletion does nothing.
 */
package it.normenix.mdesktop.application.fragments.liste.appunti;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.adapters.DocumentiAdapter;
import it.normenix.mdesktop.services.DocumentiService;
import it.normenix.mdesktop.viewmodels.DocumentiViewModel;

import java.util.List;

@Deprecated
public class ListaAppuntiFragment extends ListaTemplateFragment<DocumentiViewModel> {

    @BindView(R.id.recycler_view_documenti) RecyclerView recyclerViewDocumenti;
    @BindView(R.id.textview_empty) TextView emptyView;
    @BindView(R.id.swiperefresh) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * setup runs after ButterKnife.bind, because the getters below return the bound views and
     * would otherwise return null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lista_documenti, container,
                false);
        ButterKnife.bind(this, view);

        setup();

        return view;
    }

    @Override
    protected void refreshData() {
        loadData();
    }

    @Override
    protected void loadData() {
        // Replaces all rows. On a tablet the first item is then selected so the detail pane shows
        // it.
        adapter.swapData(DocumentiService.getDocumenti());
        if(OtherUtility.isTablet(getActivity())) {
            selectFirstItem();
        }
    }

    @Override
    protected void loadMore(final int page, final int totalItemsCount) {
        // A Handler made with no arguments uses the looper of the current thread. After 4000 ms
        // the full document list is appended again, and afterMoreLoading receives the page and
        // count unchanged.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                adapter.addData(DocumentiService.getDocumenti());
                afterMoreLoading(page, totalItemsCount);

            }
        }, 4000);

    }

    @Override
    protected boolean checkInfiniteScrollShouldStop(int page, int totalItemsCount) {
            // Paging stops once countRefreshing is five or more, so scroll loads beyond that point
            // are not requested.
            return countRefreshing >= 5;
    }

    @Override
    protected void deleteFromDB(DocumentiViewModel selectedItem) {
    }

    @Override
    protected void deleteFromDB(List<DocumentiViewModel> list) {
    }

    @Override
    protected BaseAdapter<DocumentiViewModel> createAdapter() {
        // The adapter receives the empty view, which it can toggle, and the template's click
        // handler, which routes row taps.
        return new DocumentiAdapter(getActivity(), emptyView, clickHandler);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerViewDocumenti;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    protected View getEmptyView() {
        return emptyView;
    }

    @Override
    protected String getFragmentTitle() {
        return "Appunti";
    }

    @Override
    protected int getMenuResources() {
        return R.menu.main_right_menu;
    }

    @Override
    protected int getSearchViewId() {
        return R.id.search;
    }

    @Override
    protected boolean isGestureEnabled() {
        return true;
    }

    @Override
    protected boolean isInfiniteScrollEnabled() {
        return true;
    }

    @Override
    protected boolean isMenuEnabled() {
        return true;
    }
}
