/*
 * Shows the signing accounts in a swipe-to-refresh list and routes create, edit and delete
 * actions. refreshData runs the list web operation; once it succeeds, loadData swaps in the rows
 * read from AccountFirmaService. Deletion runs one web operation per account and reloads the list
 * only when one fails. Row clicks and the add button both go through editAccount, which opens the
 * editor as a dialog on tablets or as a BaseDialogActivity otherwise. While resumed, the fragment
 * listens on the shared BroadcastNotificationEvent instance for the ACCOUNT_FIRMA event that the
 * editor sends after a save, and reloads when it arrives.
 */
package it.zendetro.maggioliutility.base.firme.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.base.dialogs.BaseDialogActivity;
import it.zendetro.maggioliutility.db.models.firme.AccountFirma;
import it.zendetro.maggioliutility.db.services.firme.AccountFirmaService;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.BroadcastNotificationEvent;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.zendetro.maggioliutility.ws.operations.firme.OperazioneCancellaAccountFirma;
import it.zendetro.maggioliutility.ws.operations.firme.OperazioneListaAccountFirma;
import it.zendetro.maggioliwebserver.R;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.List;

public class ListaAccountFirmaFragment extends
        ListaTemplateFragment<AccountFirma> {
    TextView emptyView;

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;

    public ListaAccountFirmaFragment() {
        // Set in the constructor so the flag is in place before any lifecycle callback of the base
        // class can read it.
        loadTitleOnStart = false;
    }

    public void addNewAccount() {
        // An id of -1 with no name or description marks a new account; the editor treats any id of
        // zero or below as a create.
        editAccount(-1,null,null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lista_account_firma,
                container, false);
        emptyView = rootView.findViewById(R.id.textview_empty);
        recyclerView = rootView.findViewById(R.id.recyclerview_account);
        swipeRefreshLayout = rootView.findViewById(R.id.swiperefresh);
        rootView.findViewById(R.id.fab_add_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewAccount();
            }
        });
        // setup() runs only after the three view fields are assigned, because getRecyclerView and
        // getSwipeRefreshLayout return those fields and would return null before then.
        setup();
        return rootView;
    }

    @Override
    protected boolean checkInfiniteScrollShouldStop(int page, int
            totalItemsCount) {
        return false;
    }

    @Override
    protected void loadMore(int page, int totalItemsCount) {
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    protected View getEmptyView() {
        return null;
    }

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.account_firma_title);
    }

    @Override
    protected int getSearchViewId() {
        return 0;
    }

    @Override
    protected BaseAdapter<AccountFirma> createAdapter() {
        // Clicking a row opens the editor prefilled with that account's id, user and description;
        // no password is passed on.
        BaseAdapter.OnClickHandler<AccountFirma> handler = new BaseAdapter.OnClickHandler<AccountFirma>() {
            @Override
            public void onClick(AccountFirma data) {
                editAccount(data.getIdAccount(),data.getUtente(),data.getDescrizione());
            }
        };
        return new AccountFirmaAdapter(getActivity(), emptyView, handler);
    }

    @Override
    protected int getMenuResources() {
        return 0;
    }

    @Override
    protected boolean isGestureEnabled() {
        return true;
    }

    @Override
    protected boolean isMultiSelectionEnabled() {
        return false;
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
    protected void refreshData() {
        OperazioneListaAccountFirma operazione = new OperazioneListaAccountFirma();
        WebServiceTask task = new WebServiceTask(operazione, getActivity());
        task.setWebServiceTaskListener(new WebServiceTaskListener() {
            @Override
            public void onWebServiceTaskCompletato(WebServiceTaskResult taskResult) {
                // Only a successful download reloads the adapter; on error the rows already shown
                // stay as they are.
                if (taskResult.isCompletedWithoutError()) {
                    loadData();
                }
            }
        });
        task.execute();
    }

    @Override
    protected void loadData() {
        AccountFirmaService accountFirmaService = new AccountFirmaService();
        // Reads every account from the local service and replaces the adapter's data, so the list
        // shows exactly what the service returns at this moment.
        adapter.swapData(accountFirmaService.getAll());
    }

    @Override
    protected void deleteFromDB(List<AccountFirma> selectedItems) {
        // Each selected account gets its own web task, started one after another without waiting.
        // Several failures can therefore each show an alert and trigger a refresh.
        for(AccountFirma account : selectedItems)
            deleteFromDB(account);
    }

    @Override
    protected void deleteFromDB(AccountFirma data) {
        OperazioneCancellaAccountFirma operazione =
                new OperazioneCancellaAccountFirma(data.getIdAccount());
        // A failed deletion is reported while the screen is still shown, and the list is
        // refreshed so the row comes back.
        WebServiceTask task = new WebServiceTask(operazione, getActivity(), false);
        task.setWebServiceTaskListener(new WebServiceTaskListener() {
            @Override
            public void onWebServiceTaskCompletato(WebServiceTaskResult taskResult) {
                // isAdded() guards getString and getActivity, which need the fragment to be
                // attached; a failure arriving after the screen has gone is dropped.
                if (!taskResult.isCompletedWithoutError() && isAdded()) {
                    DialogHelper.alert(getActivity(), getString(R.string.generic_error_title), taskResult.getMessageForUser());
                    refreshData();
                }
            }
        });
        task.execute();
    }

    private void editAccount(int pkid, String nome, String descrizione){
        // On a tablet the editor is shown as a dialog with the values in its arguments. Otherwise
        // a BaseDialogActivity is started with a load key naming the editor, and the same values
        // go in as extras under the same keys.
        if (OtherUtility.isTablet(getActivity())) {
            NuovoAccountFirmaDialogFragment dialog = new NuovoAccountFirmaDialogFragment();
            Bundle args = new Bundle();
            args.putInt(getString(R.string.pkid_utente_firma_key), pkid);
            // A null name or description is left out, so for a new account only the id -1 is
            // stored.
            if(nome != null)
                args.putString(getString(R.string.nome_utente_firma_key), nome);
            if(descrizione != null)
                args.putString(getString(R.string.descrizione_utente_firma_key), descrizione);
            dialog.setArguments(args);
            dialog.show(getActivity().getSupportFragmentManager(),
                    "modifica_account_firma");
        } else {
            Intent intent = new Intent(getActivity(), BaseDialogActivity.class);
            intent.putExtra(getString(R.string.dialog_load_key),
                    "MODIFICA_ACCOUNT_FIRMA");
            intent.putExtra(getString(R.string.pkid_utente_firma_key),pkid);
            if(nome != null)
                intent.putExtra(getString(R.string.nome_utente_firma_key), nome);
            if(descrizione != null)
                intent.putExtra(getString(R.string.descrizione_utente_firma_key), descrizione);
            startActivity(intent);
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        BroadcastNotificationEvent.BroadcastEventListener listener = new BroadcastNotificationEvent.BroadcastEventListener() {
            @Override
            public void onEvent(Context context, Intent intent) {
                // Only the ACCOUNT_FIRMA action triggers a reload, and that reload downloads the
                // list again rather than just rereading the local service.
                if(intent != null && intent.getAction().equals("ACCOUNT_FIRMA")) {
                    refreshData();
                }
            }
        };
        BroadcastNotificationEvent helper = BroadcastNotificationEvent.getInstance();
        helper.setBroadcastEventListener(listener);
        helper.register(getActivity());
        // A pending event is handed to the listener just set, so a save made while this screen was
        // paused still leads to a refresh.
        if(helper.isEventSendWaiting())
            helper.receiveEventForced();
    }

    @Override
    public void onPause(){
        super.onPause();
        BroadcastNotificationEvent helper = BroadcastNotificationEvent.getInstance();
        // The listener is registered in onResume and removed here in onPause. Events sent in
        // between are only seen through the waiting check above.
        helper.unregister(getActivity());
    }

    public void selezionaTuttoAndCancellaSelezionati(){
        // A count of zero or below selects everything. Any selection deletes the selected accounts
        // and drops their rows instead.
        if(adapter.getSelectedItemsCount() <= 0){
            selectAll();
        } else {
            eliminaSelezionati();
        }
    }

    public void selectAll(){
        // Called when nothing is selected, so each toggle turns a row on; with 3 rows, indices 0,
        // 1 and 2 all end up selected.
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            adapter.toggleSelection(i);
        }
    }
}
