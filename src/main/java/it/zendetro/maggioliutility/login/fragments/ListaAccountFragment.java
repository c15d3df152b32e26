/*
 * Lists the locally stored user accounts and offers a button that hands control to the configured
 * login listener so another account can be added. onCreateView inflates the layout, keeps the
 * RecyclerView, wires the button and then runs the inherited setup(). loadData fills the adapter
 * from UtenteService, and refreshData simply repeats it. Menus, search, infinite scroll, swipe
 * refresh, gestures, the empty view and deletion are all switched off or left empty, so the list
 * only shows and reloads.
 */
package it.zendetro.maggioliutility.login.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.db.services.users.UtenteService;
import it.zendetro.maggioliutility.db.viewmodels.UtenteViewModel;
import it.zendetro.maggioliutility.login.LoginListener;
import it.zendetro.maggioliutility.login.adapters.AccountAdapter;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

import java.util.List;

public class ListaAccountFragment extends ListaTemplateFragment<UtenteViewModel> {
    protected RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lista_account, container, false);
        // Assigned before setup() runs, so from that point getRecyclerView() returns the inflated
        // list instead of null.
        recyclerView = view.findViewById(R.id.recycler_view_account);
        view.findViewById(R.id.add_account_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        setup();

        return view;
    }

    public void login() {
        // The listener is optional in the configurator; when none is registered, the button click
        // does nothing.
        LoginListener loginListener = AppConfigurator.getInstance().getLoginListener();
        if (loginListener != null) {
            loginListener.goToLoginFromUserList(getActivity());
        }
    }

    @Override
    protected void refreshData() {
        loadData();
    }

    @Override
    protected void loadData() {
        UtenteService service = new UtenteService();
        // Each call reads the whole user list from UtenteService and hands it to swapData; there
        // is no paging, which is why loadMore is empty.
        adapter.swapData(service.getUtenti());
    }

    @Override
    protected void loadMore(int page, int totalItemsCount) {
    }

    @Override
    protected BaseAdapter<UtenteViewModel> createAdapter() {
        // The cast requires the host activity to be an AppCompatActivity; clickHandler is
        // inherited from the base fragment.
        return new AccountAdapter((AppCompatActivity) getActivity(), clickHandler);
    }

    @Override
    protected View getEmptyView() {
        return null;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }


    @Override
    protected int getSearchViewId() {
        // Android never assigns zero as a resource id, so zero here and in getMenuResources marks
        // that no search view or menu is provided.
        return 0;
    }

    @Override
    protected int getMenuResources() {
        return 0;
    }

    @Override
    protected void deleteFromDB(UtenteViewModel utenteViewModel) {

    }

    @Override
    protected void deleteFromDB(List<UtenteViewModel> utenteViewModels) {

    }

    @Override
    protected boolean isMenuEnabled() {
        return false;
    }

    @Override
    protected boolean isInfiniteScrollEnabled() {
        return false;
    }

    @Override
    protected boolean checkInfiniteScrollShouldStop(int page, int totalItemsCount) {
        return false;
    }

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.gestione_account_title);
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }

    @Override
    protected boolean isGestureEnabled() {
        return false;
    }
}
