/*
 * Lists chat conversations from the local store inside the shared list template. onCreateView
 * calls setup and then loadData, which reads ConversationService.getConversations and swaps the
 * result into the adapter. Pull to refresh runs GetListaUtentiOperation and reloads from the store
 * when it succeeds. A chat broadcast reloads the list directly, without a network call. Menu,
 * search, gestures and infinite scroll are all switched off by the overrides.
 */
package it.zendetro.maggioliutility.chat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.chat.adapters.ConversationsListAdapter;
import it.zendetro.maggioliutility.db.models.chat.Conversation;
import it.zendetro.maggioliutility.db.services.chat.ConversationService;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliutility.ws.operations.chat.GetListaUtentiOperation;
import it.zendetro.maggioliwebserver.R;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.List;

public class ChatListConversationsFragment extends ListaTemplateFragment<Conversation> {

    private RecyclerView recyclerView;
    private View emptyView;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_chat_list_conversation, container, false);
        recyclerView = v.findViewById(R.id.recyclerview_conversation_list);
        emptyView = v.findViewById(R.id.empty_view);
        swipeRefreshLayout = v.findViewById(R.id.swiperefresh);

        // The fields above are assigned first because getRecyclerView, getSwipeRefreshLayout,
        // getEmptyView and createAdapter return them. loadData comes after setup because setData
        // uses the inherited adapter.
        setup();
        loadData();
        return v;
    }


    public void setData(List<Conversation> conversations) {
        // Replaces the whole list with the given conversations.
        adapter.swapData(conversations);
    }


    @Override
    public void loadData() {
        ConversationService service = new ConversationService();
        // Reads only the local store; fetching from the server happens in refreshData.
        setData(service.getConversations());
    }

    @Override
    protected void refreshData() {
        GetListaUtentiOperation getListaUtentiOperation = new GetListaUtentiOperation();
        WebServiceTask webServiceTask = new WebServiceTask(getListaUtentiOperation, getActivity());
        webServiceTask.setWebServiceTaskListener(new WebServiceTaskListener() {
            @Override
            public void onWebServiceTaskCompletato(WebServiceTaskResult risultato) {
                // On success the list is reloaded from the store; the operation's own result is
                // not read here. On failure a fixed alert is shown and the current list is kept.
                if (risultato.isCompletedWithoutError()) {
                    loadData();
                } else {
                    DialogHelper.alert(getActivity(), "Errore", "è stato generato un errore");
                }
            }
        });
        webServiceTask.execute();
    }

    @Override
    protected BaseAdapter<Conversation> createAdapter() {
        // Passes the inherited clickHandler through, so row taps reach the template's handler.
        return new ConversationsListAdapter(getActivity(), emptyView, clickHandler);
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
    protected void loadMore(int page, int totalItemsCount) {

    }

    @Override
    protected boolean checkInfiniteScrollShouldStop(int page, int totalItemsCount) {
        // Never asks scrolling to stop; infinite scroll is switched off by isInfiniteScrollEnabled
        // in any case.
        return false;
    }

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.chat_title);
    }

    @Override
    protected View getEmptyView() {
        return emptyView;
    }

    @Override
    protected boolean isGestureEnabled() {
        return false;
    }

    @Override
    protected String getActionFilter() {
        return getString(R.string.broadcast_notification_chat_key);
    }

    @Override
    protected void doOnBroadcastCalled(Object object) {
        // Any chat broadcast reloads the full list, whatever its payload.
        loadData();
    }

    @Override
    protected boolean isMenuEnabled() {
        return false;
    }

    @Override
    protected int getMenuResources() {
        // 0 stands for no menu resource and goes with isMenuEnabled returning false.
        return 0;
    }

    @Override
    protected int getSearchViewId() {
        // 0 stands for no search view.
        return 0;
    }

    @Override
    protected boolean isInfiniteScrollEnabled() {
        return false;
    }


    @Override
    protected void deleteFromDB(Conversation conversation) {

    }

    @Override
    protected void deleteFromDB(List<Conversation> conversations) {

    }
}
