package it.normenix.mdesktop.application.fragments.liste.todo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.base.dialogs.BaseDialogActivity;
import it.zendetro.maggioliutility.base.firme.ListaFirmeDialogFragment;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.BroadcastNotificationEvent;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.adapters.ToDoAdapter;
import it.normenix.mdesktop.application.activities.base.BaseDialogActivityImpl;
import it.normenix.mdesktop.application.activities.liste.ToDoActivity;
import it.normenix.mdesktop.application.fragments.dialog.FiltraToDoDialogFragment;
import it.normenix.mdesktop.services.ToDoService;
import it.normenix.mdesktop.utils.SettingsPreferenceUtility;
import it.normenix.mdesktop.viewmodels.PaginatedResponseViewModel;
import it.normenix.mdesktop.viewmodels.TodoViewModel;
import it.normenix.mdesktop.ws.workflow.OperazioneListaAttivita;

import java.util.List;

public class ListaToDoFragment extends ListaTemplateFragment<TodoViewModel> {

    private int offset = 0;

    @BindView(R.id.textview_empty)
    TextView emptyView;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view_todo)
    RecyclerView recyclerView;

    /**
     * Set after the signature list is shown at launch; refreshData clears it and returns without
     * loading, but only while setupCalled is false.
     */
    public boolean stopToDoListLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lista_to_do, container, false);

        ButterKnife.bind(this, v);
        // Assigned before the launch check, which reads the intent through this field.
        activity = getActivity();

        // Both conditions must hold: the preference is on and the launching intent carries the
        // splash or login extra, which defaults to false when absent.
        if (SettingsPreferenceUtility.isListaFirmeHomePreference()
                && activity.getIntent().getBooleanExtra(getString(R.string.from_splash_or_login_intent), false)) {
            showListaFirmeDialogAndStopToDoListLoading();
        }

        // Runs after the flag may have been set, so any refreshData reached from setup sees it.
        setup();//serve per inizializzare il fragment
        return v;
    }

    /**
     * Quando cambiano i filtri la lista deve essere ricaricata
     */
    @Override
    public void onResume() {
        super.onResume();

        BroadcastNotificationEvent notificationEvent = BroadcastNotificationEvent.getInstance();
        // The listener is replaced on every resume and reloads only for intents whose action is
        // "FILTRI_TODO".
        notificationEvent.setBroadcastEventListener(new BroadcastNotificationEvent.BroadcastEventListener() {
            @Override
            public void onEvent(Context context, Intent intent) {
                if (intent != null && intent.getAction().equals("FILTRI_TODO")) {
                    refreshData();
                }
            }
        });

        // A pending event is delivered only after the listener above is set, so a filter change
        // made while this fragment was paused still reaches it.
        if (notificationEvent.isEventSendWaiting()) {
            notificationEvent.receiveEventForced();
        }

        // Registration comes last so no event arrives before the listener exists.
        notificationEvent.register(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        BroadcastNotificationEvent notificationEvent = BroadcastNotificationEvent.getInstance();
        // Paired with the register call in onResume.
        notificationEvent.unregister(getActivity());
    }

    @Override
    protected void refreshData() {
        if (stopToDoListLoading && !setupCalled) {
            stopToDoListLoading = false;
            return;
        }

        // All paging state is reset before the request, so the first-page response swaps data in
        // from offset 0 and scrolling starts again.
        isLastPage = false;
        adapter.restartOrResetInfiniteScroll();
        offset = 0;
        adapter.clearSelectedPosition();
        removeDetail();
        loadData(getResources().getInteger(R.integer.first_page_default));
    }

    /**
     * Removes the item with this id from the adapter, then clears the selection and the detail so
     * neither still points at the removed item.
     */
    public void removeElementFromList(long id) {
        ((ToDoAdapter) adapter).removeElementFromList(id);
        adapter.clearSelectedPosition();
        removeDetail();
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    public void refresh() {
        refreshData();
    }

    @Override
    protected BaseAdapter<TodoViewModel> createAdapter() {
        return new ToDoAdapter(getActivity(), emptyView, clickHandler);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Tablets show the filter dialog in the child fragment manager; phones start
            // BaseDialogActivityImpl with the "FILTRA_TODO" key instead.
            case R.id.filter:
                if (OtherUtility.isTablet(getActivity())) {
                    new FiltraToDoDialogFragment().show(getChildFragmentManager(), "filtra_todo");
                } else {
                    Intent intent = new Intent(getActivity(), BaseDialogActivityImpl.class);
                    intent.putExtra(getString(R.string.dialog_load_key), "FILTRA_TODO");
                    startActivity(intent);
                }
                break;
            case R.id.refresh:
                refreshData();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return false;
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
    protected int getMenuResources() {
        return R.menu.todo_list_menu;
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
    protected String getFragmentTitle() {
        return getString(R.string.todo_title);
    }

    @Override
    protected boolean isMenuEnabled() {
        return true;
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
        // The page number is recorded before loading, and offset carries on from its current value
        // so the new items follow those already shown.
        lastPageLoaded = page;
        loadData(page);
    }

    @Override
    protected void deleteFromDB(List<TodoViewModel> elementsToDelete) {

    }

    @Override
    protected void deleteFromDB(TodoViewModel elementToDelete) {

    }

    /**
     * Builds one web service request for the given page and applies the result in the listener;
     * nothing is applied once the fragment is no longer added.
     */
    private void loadData(final int page) {
        OperazioneListaAttivita operation = new OperazioneListaAttivita(page);
        WebServiceTask task = new WebServiceTask(operation, getActivity());
        task.setWebServiceTaskListener(new WebServiceTaskListener<PaginatedResponseViewModel>() {
            @Override
            public void onWebServiceTaskCompletato(final WebServiceTaskResult<PaginatedResponseViewModel> result) {
                if (isAdded()) {
                    if (result.isCompletedWithoutError()) {
                        ToDoService toDoService = new ToDoService();
                        // Only the first page replaces the adapter data. For example, page one
                        // with size 20 swaps in 20 items read from offset 0, and the next page of
                        // 20 is appended from offset 20.
                        if (page == getResources().getInteger(R.integer.first_page_default)) {
                            adapter.swapData(toDoService.getToDo(result.getData().getSize(), offset));
                        } else {
                            adapter.addData(toDoService.getToDo(result.getData().getSize(), offset));
                        }

                        // Offset advances only after the read, so the next page starts right after
                        // these items.
                        offset += result.getData().getSize();

                        // Taken from the response so infinite scroll knows whether more pages
                        // exist.
                        isLastPage = result.getData().isLastPage();

                        afterMoreLoading(page, adapter.getItemCount(true));

                    } else {
                        String message = result.getMessageForUser();

                        // A null or empty message from the service falls back to the generic
                        // failure text.
                        if (message == null || message.isEmpty()) {
                            message = getString(R.string.error_msg_fail_operation);
                        }

                        DialogHelper.alert(getActivity(), getString(R.string.generic_error_title), message);
                        // After a failure the list is not marked complete, and afterMoreLoading is
                        // still called with the current item count.
                        isLastPage = false;
                        afterMoreLoading(page, adapter.getItemCount(true));
                    }
                }
            }
        });

        task.execute();
    }

    private void showListaFirmeDialogAndStopToDoListLoading() {
        if (OtherUtility.isTablet(activity)) {
            new ListaFirmeDialogFragment().show(((ToDoActivity) activity).getSupportFragmentManager(), "lista_firme");
        } else {
            Intent intent = new Intent(activity, BaseDialogActivity.class);
            intent.putExtra(activity.getString(R.string.dialog_load_key), "LISTA_FIRME");
            activity.startActivity(intent);
        }
        stopToDoListLoading = true;
    }
}
