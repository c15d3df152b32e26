/*
 * Provides an abstract base for list screens that show items of type T in a RecyclerView with
 * swipe-to-delete, multi-selection, infinite scrolling, pull-to-refresh and a search filter in the
 * options menu. Subclasses supply the views, the adapter, the feature flags and the load, refresh
 * and delete methods. setup() connects these pieces, so it must run once getRecyclerView returns a
 * view. Its first call builds the adapter, registers paging and runs the first refreshData. Paging
 * state (lastPageLoaded, isLastPage, countRefreshing) is shared between the scroll listener, the
 * swap check, pull-to-refresh and the search expand/collapse handlers. Item clicks go to a
 * ListaCallback and selection events go to an ActionModeInterface, which by default drives the
 * hosting BaseDrawerActivity's action mode.
 */
package it.zendetro.maggioliutility.base;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.zendetro.maggioliutility.base.tracker.BaseTrackerFragment;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliutility.smasini_library.PermissionHelper;
import it.zendetro.maggioliutility.utils.FileHelper;
import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.maggioliwebserver.R;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.List;

public abstract class ListaTemplateFragment<T> extends BaseTrackerFragment {

    /**
     * Receives the adapter's multi-selection events: the total selected count after each change,
     * and the start and end of selection mode.
     */
    public interface ActionModeInterface {

        void onElementCountChange(int count);

        void onActionModeActivate();

        void onActionModeDeactivate();

    }

    protected Activity activity;
    protected ListaCallback<T> callback;
    /**
     * When true, onStart sends getFragmentTitle to the host activity as the list title.
     */
    protected boolean loadTitleOnStart = true;
    protected BaseAdapter<T> adapter;
    /**
     * Incremented on each infinite scroll load request and reset to 0 by pull-to-refresh; nothing
     * else in this class reads it.
     */
    protected int countRefreshing = 0;
    /**
     * Starts at 1 and nothing in this class changes it, so the one-second last-page check in
     * onSwap runs after every swap unless a subclass updates it.
     */
    protected int lastPageLoaded = 1;
    /**
     * Read by the default checkInfiniteScrollShouldStop; set to true when the first page fits
     * entirely on screen.
     */
    protected boolean isLastPage;
    protected ActionModeInterface actionModeInterface;
    protected SearchView searchView;
    /**
     * Makes endInfiniteScroll run only once while the search view is expanded; cleared on
     * collapse.
     */
    protected boolean infiniteScrollPausedForFilter = false;

    /**
     * Forwards item clicks to the ListaCallback and drops them when no callback has been set.
     */
    protected BaseAdapter.OnClickHandler<T> clickHandler = new BaseAdapter.OnClickHandler<T>() {
        @Override
        public void onClick(T data) {
            if(callback != null)
                callback.onClickItem(data);
        }
    };

    /**
     * page is one more than the number of pages the adapter has counted, as built in the infinite
     * scroll listener in setup.
     */
    protected abstract void loadMore(int page, int totalItemsCount);

    protected abstract void refreshData();

    protected abstract void loadData();

    protected abstract void deleteFromDB(T data);

    protected abstract void deleteFromDB(List<T> data);

    protected abstract String getFragmentTitle();

    protected abstract RecyclerView getRecyclerView();

    protected abstract View getEmptyView();

    protected abstract SwipeRefreshLayout getSwipeRefreshLayout();

    protected abstract int getMenuResources();

    protected abstract int getSearchViewId();

    protected abstract boolean isGestureEnabled();

    protected abstract boolean isInfiniteScrollEnabled();

    protected abstract boolean isMenuEnabled();

    protected abstract BaseAdapter<T> createAdapter();

    /**
     * The default rule ignores both arguments and relies on isLastPage; override it to stop on
     * page number or item count instead.
     */
    protected boolean checkInfiniteScrollShouldStop(int page, int totalItemsCount) {
        return isLastPage;
    }

    /**
     * Tolerates a null layout and only clears the spinner when it is showing.
     */
    protected void onSwipeRefreshFinish() {
        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
        if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Runs after a page arrives, including from the first-page check in setup: it hides the
     * refresh spinner and ends infinite scroll when the stop rule says so.
     */
    protected void afterMoreLoading(int page, int totalItemsCount) {
        onSwipeRefreshFinish();
        if(checkInfiniteScrollShouldStop(page, totalItemsCount))
            this.adapter.endInfiniteScroll();
    }

    public ListaTemplateFragment() {
        // Without this the fragment gets no onCreateOptionsMenu call; whether a menu is actually
        // inflated still depends on isMenuEnabled.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Set by startDownload and read by the permission listener built in prepareForDownload; while
     * it is null a granted permission starts no download.
     */
    protected T currentDataSelectedForDownload;

    /**
     * Multi-selection follows the gesture flag unless a subclass overrides this.
     */
    protected boolean isMultiSelectionEnabled() {
        return isGestureEnabled();
    }

    /**
     * Each select or deselect reports the adapter's full selected count rather than a change of
     * one, and every event is dropped while actionModeInterface is null. The adapter must already
     * exist.
     */
    protected void setupMultipleSelection() {

        this.adapter.setMultipleSelectionEvent(new BaseAdapter.OnMultipleSelectionEvent<T>() {
            @Override
            public void onElementSelected(T data, int position) {
                if(actionModeInterface != null)
                    actionModeInterface.onElementCountChange(adapter.getSelectedItemsCount());
            }

            @Override
            public void onElementDeselected(T data, int position) {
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

    }

    /**
     * Separates the first setup call from later ones: later calls keep the existing adapter and
     * its data and skip the paging registration and the initial refresh.
     */
    protected boolean setupCalled = false;

    protected void setup() {
        activity = getActivity();
        // On the first call the subclass builds the adapter; on later calls the same adapter is
        // kept and only given the current empty view.
        if(!setupCalled)
            adapter = createAdapter();
        else {
            View emptyView = getEmptyView();
            if(emptyView != null)
                adapter.setEmptyView(emptyView);
        }
        RecyclerView rv = getRecyclerView();
        // A single-span vertical staggered grid, which shows the items as one vertical column; a
        // new manager is set on each call.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(staggeredGridLayoutManager);

        // The host must be a BaseDrawerActivity, because its root layout is used for the adapter's
        // snackbar; otherwise the cast throws.
        if(isGestureEnabled()) {
            adapter.setGestureEvent(new BaseAdapter.OnGestureEvent<T>() {
                @Override
                public void onLeftSwipe(T data, int datapos) {
                }

                @Override
                public void onRightSwipe(T data, int datapos) {

                    // Only a right swipe acts, deleting the item through the subclass; left swipes
                    // and moves do nothing.
                    deleteFromDB(data);
                }

                @Override
                public void moved(T data, int fromPos, int toPos) {

                }
            });
            adapter.setRootViewForSnackbar(((BaseDrawerActivity)getActivity()).getRootLayout());
            this.adapter.enableGesture(rv,false,true,false);
        }

        if(isMultiSelectionEnabled()) {

            // The default is installed only when none has been set, so an interface passed to
            // setActionModeInterface before setup takes precedence.
            if(actionModeInterface == null) {

                actionModeInterface = new ActionModeInterface() {
                    @Override
                    public void onElementCountChange(int count) {
                        ((BaseDrawerActivity)getActivity()).changeActionModeTitle(count);
                    }

                    @Override
                    public void onActionModeActivate() {
                        ((BaseDrawerActivity)getActivity()).changeActionMode(false);
                    }

                    @Override
                    public void onActionModeDeactivate() {
                        ((BaseDrawerActivity)getActivity()).changeActionMode(true);
                    }
                };
            }

            // Runs after the default is chosen, so selection events already reach it.
            setupMultipleSelection();
        }


        // Registered only on the first setup call.
        if(isInfiniteScrollEnabled() && !setupCalled) {
            this.adapter.enableInfiniteScroll(rv, new BaseAdapter.InfiniteScrollListener() {
                @Override
                public void onLoadMore(int pageCounted, int totalItemCount) {
                    // The adapter passes the number of pages it has counted, so the next page is
                    // one more: after 2 pages it calls loadMore(3, total).
                    loadMore(pageCounted + 1, totalItemCount);

                    countRefreshing++;
                }

            });

            this.adapter.setOnSwapData(new BaseAdapter.OnSwapData<T>() {
                @Override
                public void onSwap(List<T> list) {
                    //ogni volta che ci sono dati, se sono alla prima pagina, verifica se ho raggiunto l'ultima pagina con 1 secondo di diff
                    if(lastPageLoaded == 1) {
                        // One second after a swap on the first page, the item count is compared
                        // with the number of child rows the layout manager holds. If all items are
                        // on screen (8 items, 8 children, 8 <= 8), scrolling can never fetch more,
                        // so the list is marked as the last page and infinite scroll ends. With 50
                        // items and 12 children the check fails and paging continues.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int visibleItem = getRecyclerView().getLayoutManager().getChildCount();
                                if(adapter.getItemCount(true) <= visibleItem) {
                                    isLastPage = true;
                                    afterMoreLoading(lastPageLoaded,adapter.getItemCount(true));
                                }
                            }
                        },1000);
                    }
                }
            });

        }

        rv.setAdapter(adapter);
        final SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.orange_500, R.color.green_500, R.color.blue_500);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Paging state is reset at once, but refreshData and hiding the spinner wait 3
                    // seconds on a Handler.
                    if(isInfiniteScrollEnabled()) {
                        countRefreshing = 0;
                        adapter.restartOrResetInfiniteScroll();
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshData();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 3000);

                }
            });
        }

        // The initial load runs only on the first setup call; later calls keep the data already in
        // the adapter.
        if(!setupCalled) {
            refreshData();
        }
        setupCalled = true;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Like the other casts here, this requires a BaseDrawerActivity host.
        if(loadTitleOnStart)
            ((BaseDrawerActivity)getActivity()).setListTitle(getFragmentTitle());
    }

    /**
     * Looks up the row by model and removes that position; what happens when the model is not in
     * the adapter is up to the adapter.
     */
    public void deleteItemWithModel(T data) {

        int dataPos = this.adapter.getPosition(data);
        this.adapter.deleteItem(dataPos);
    }

    public void setAdapterSelectedColor(int color) {
        this.adapter.setSelectedColor(color);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search setup uses the activity field captured in setup, so setup must have run
        // before the menu is created. It is skipped when the menu lacks the search item id.
        if(isMenuEnabled()) {
            inflater.inflate(getMenuResources(), menu);
            final MenuItem searchMenu = menu.findItem(getSearchViewId());
            if(searchMenu != null) {
                searchView = (SearchView) searchMenu.getActionView();
                searchView.setMaxWidth(Integer.MAX_VALUE);
                SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
                searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));

                // Collapsing both the view and the menu item makes the close button go through
                // onMenuItemActionCollapse, which clears the filter and restores paging.
                ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchView.onActionViewCollapsed();
                        searchMenu.collapseActionView();
                    }
                });

                MenuItemCompat.OnActionExpandListener expandListener = new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        // While a filter is shown, pull-to-refresh is disabled and paging is
                        // paused so that filtered results do not trigger page loads.
                        topSwipe(false);
                        if(!infiniteScrollPausedForFilter) {
                            adapter.endInfiniteScroll();
                            infiniteScrollPausedForFilter = true;
                        }
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        // Clearing the query removes the filter before paging and pull-to-refresh
                        // are turned back on. Paging stays off once the last page is loaded.
                        searchView.setQuery("",true);
                        if(!checkInfiniteScrollShouldStop(lastPageLoaded, adapter.getItemCount(true)))
                            adapter.restartInfiniteScroll(false);
                        infiniteScrollPausedForFilter = false;
                        topSwipe(true);
                        return true;
                    }
                };
                MenuItemCompat.setOnActionExpandListener(searchMenu,expandListener);

                // Both submit and each text change filter the adapter. Submit returns false, so
                // the SearchView still runs its default submit handling.
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        search(query);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        search(newText);
                        return true;
                    }
                });

            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Returning null means a granted permission downloads nothing.
     */
    protected NormenixOperation createDownloadOperation(T data) {
        //da sovrascrivere se si vuole gestire il download dalla lista
        return null;
    }

    /**
     * Registers the permission listener with the host; startDownload later asks the host for the
     * request, and a grant then builds and runs the subclass's download operation.
     */
    protected void prepareForDownload() {
        ((BaseDrawerActivity)getActivity()).addPermissionHelper(new String[]{WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE}, new PermissionHelper.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if(currentDataSelectedForDownload != null) {
                    NormenixOperation op = createDownloadOperation(currentDataSelectedForDownload);
                    if(op != null) {
                        WebServiceTask wt = new WebServiceTask(op,getActivity());
                        // The activity is captured when the task is built, and the completion
                        // listener uses it to open the file.
                        final Activity activity = getActivity();
                        wt.setWebServiceTaskListener(new WebServiceTaskListener<String>() {
                            @Override
                            public void onWebServiceTaskCompletato(WebServiceTaskResult<String> wsResult) {
                                // On success the returned string is passed to FileHelper.openFile,
                                // falling back to the user message when the data is empty. On
                                // failure a generic file error dialog appears when there is no
                                // message, otherwise the message is shown under the title
                                // "Errore".
                                if (wsResult.isCompletedWithoutError()) {
                                    String risultato = wsResult.getData();
                                    if (risultato == null || risultato.isEmpty())
                                        risultato = wsResult.getMessageForUser();
                                    FileHelper.getInstance().openFile(activity, risultato);

                                } else {
                                    if (wsResult.getMessageForUser() == null || wsResult.getMessageForUser().equals(""))
                                        DialogHelper.alert(getActivity(), getString(R.string.file_error_title), getString(R.string.file_error_message));
                                    else
                                        DialogHelper.alert(getActivity(), "Errore", wsResult.getMessageForUser());
                                }
                            }
                        });
                        wt.execute();
                    }
                }
            }
        });
    }

    /**
     * Empties the temporary folder before the permission request, so any download starts from an
     * empty folder.
     */
    protected void startDownload(T pratica) {
        currentDataSelectedForDownload = pratica;
        FileHelper.getInstance().deleteFolderTmp();
        ((BaseDrawerActivity)getActivity()).permissionRequest();
    }



    protected void search(String filter) {
        adapter.filterData(filter);
    }

    public interface ListaCallback<T> {

        void onClickItem(T currentData);

    }

    public void setCallback(ListaCallback<T> callback) {
        this.callback = callback;
    }

    public void closeMultiSelection() {
        adapter.clearSelections();
    }

    /**
     * Deletion from storage reads the selection before the adapter removes those rows.
     */
    public void eliminaSelezionati() {
        deleteFromDB(adapter.getSelectedItems());
        adapter.deleteSelected();
    }

    public void selectFirstItem() {
        selectItem(0);
    }

    public void selectItem(int pos) {
        adapter.selectItem(pos);
    }

    /**
     * Turns pull-to-refresh on or off; a null layout is ignored.
     */
    private void topSwipe(boolean enabled) {
        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
        if(swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(enabled);
    }

    /**
     * Does nothing unless the host is a MainTemplateActivity.
     */
    public void removeDetail() {
        if(getActivity() != null && getActivity() instanceof MainTemplateActivity) {
            ((MainTemplateActivity)getActivity()).removeAllDetail();
        }
    }

    public void setActionModeInterface(ActionModeInterface actionModeInterface) {
        this.actionModeInterface = actionModeInterface;
    }

}
