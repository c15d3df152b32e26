/*
 * Generic RecyclerView adapter that keeps its rows in viewModels and leaves layout and binding to
 * subclasses through getViewHolder and onBindCustomViewHolder. A tap moves the single highlighted
 * current row. Once a long press has started multiple selection, a tap instead toggles the item in
 * selectedItems, and onBindViewHolder paints each background from that state. While a filter is
 * active, unfilteredViewModels holds the full list and viewModels only the matching rows, so every
 * mutation updates both lists. Optional ItemTouchHelper gestures and a scroll listener that
 * requests further pages through InfiniteScrollListener build on the same lists.
 */
package it.zendetro.maggioliutility.smasini_library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T, with click handler, multiple selection by long press,
 * "current row" highlight, filtering, swipe gestures and infinite scroll.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter<T>.ViewHolder> {

    public interface OnClickHandler<T> {
        void onClick(T item);
    }

    public interface OnMultipleSelectionEvent<T> {
        void onElementSelected(T item, int position);

        void onElementDeselected(T item, int position);

        void onStartMultipleSelection();

        void onStopMultipleSelection();
    }

    public interface OnGestureEvent<T> {
        void onLeftSwipe(T item, int position);

        void onRightSwipe(T item, int position);

        void moved(T item, int fromPos, int toPos);
    }

    public interface InfiniteScrollListener {
        void onLoadMore(int pageCounted, int totalItemCount);
    }

    public interface OnSwapData<T> {
        void onSwap(List<T> list);
    }

    /**
     * Distance from the end that triggers the next page: a page is requested once the last visible
     * position plus 2 reaches the last index. For example, with 20 rows, last visible position 17
     * gives 19 ≥ 19.
     */
    private static final int VISIBLE_THRESHOLD = 2;

    protected Context mContext;
    protected List<T> viewModels = new ArrayList<>();
    /**
     * Background for rows in multiple selection. selectedColor is the current-row colour, and 0
     * turns that highlight off.
     */
    protected int highlightedColor;
    protected int selectedColor;
    protected int swipedRightColor;
    protected int swipedRightTextColor;
    protected boolean animationScrollEnabled;
    /**
     * True only while onBindViewHolder runs, so subclass code can tell whether it is executing
     * inside a bind.
     */
    protected boolean isOnBind;

    private final int layoutRes;
    private final boolean multipleSelectionEnabled;
    private View emptyView;
    private OnClickHandler<T> onClickHandler;
    private OnMultipleSelectionEvent<T> multipleSelectionEvent;
    private OnGestureEvent<T> gestureEvent;
    private OnSwapData<T> onSwapData;
    private View rootViewForSnackbar;

    /**
     * Items are matched by equals (contains and remove), not by position, so equal items share
     * their selected state.
     */
    private final List<T> selectedItems = new ArrayList<>();
    private boolean multipleSelectionActive;
    /**
     * -1 means there is no current row.
     */
    private int selectedPosition = -1;
    /**
     * Non-null only while a filter is active; it then holds the full list that viewModels is
     * filtered from.
     */
    private List<T> unfilteredViewModels;
    private String filter;
    /**
     * Highest position already faded in. A row animates only when it goes past this position, and
     * swapData resets it to -1.
     */
    private int lastAnimatedPosition = -1;

    private InfiniteScrollListener infiniteScrollListener;
    private boolean infiniteScrollEnabled;
    private boolean loading;
    /**
     * Page number passed to onLoadMore, starting at 1. It advances only when addData answers a
     * pending request.
     */
    private int pageCounted = 1;

    public BaseAdapter(Context context, int layoutRes) {
        this(context, null, null, layoutRes, false);
    }

    public BaseAdapter(Context context, OnClickHandler<T> onClickHandler, int layoutRes) {
        this(context, null, onClickHandler, layoutRes, false);
    }

    public BaseAdapter(Context context, OnClickHandler<T> onClickHandler, int layoutRes, boolean multipleSelectionEnabled) {
        this(context, null, onClickHandler, layoutRes, multipleSelectionEnabled);
    }

    public BaseAdapter(Context context, View emptyView, int layoutRes) {
        this(context, emptyView, null, layoutRes, false);
    }

    public BaseAdapter(Context context, View emptyView, OnClickHandler<T> onClickHandler, int layoutRes) {
        this(context, emptyView, onClickHandler, layoutRes, false);
    }

    /**
     * The other constructors delegate here with null for the missing views and handlers, and false
     * for multiple selection.
     */
    public BaseAdapter(Context context, View emptyView, OnClickHandler<T> onClickHandler, int layoutRes, boolean multipleSelectionEnabled) {
        this.mContext = context;
        this.emptyView = emptyView;
        this.onClickHandler = onClickHandler;
        this.layoutRes = layoutRes;
        this.multipleSelectionEnabled = multipleSelectionEnabled;
    }

    public abstract void onBindCustomViewHolder(ViewHolder holder, int position, T item);

    public abstract ViewHolder getViewHolder(View itemView);

    /**
     * The default accepts every item. The filter reaching it from filterData is never empty, but
     * addData may pass null when no filter is set.
     */
    public boolean checkFilter(T item, String filter) {
        return true;
    }

    protected void bindElementSelected(ViewHolder holder, T item, int position, boolean selected) {
    }

    /**
     * Null-safe equality used by getPosition and deleteItem(T); overriding it changes how those
     * find an item.
     */
    public boolean isEquals(T item1, T item2) {
        return item1 == item2 || (item1 != null && item1.equals(item2));
    }

    public int getItemViewType(T item) {
        return 0;
    }

    /**
     * Every view type uses the constructor layout unless this is overridden together with
     * getItemViewType(T).
     */
    public int getLayoutForType(int viewType) {
        return layoutRes;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(viewModels.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutForType(viewType), parent, false);
        final ViewHolder holder = getViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the bound position can be stale after
                // inserts, removals or moves. NO_POSITION, while a layout is pending, is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                if (multipleSelectionActive)
                    toggleSelection(position);
                else
                    selectItem(position);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // A long press only starts selection; it is ignored when selection is disabled or
                // already active. Returning false leaves the event unconsumed.
                if (!multipleSelectionEnabled || multipleSelectionActive || position == RecyclerView.NO_POSITION)
                    return false;
                toggleSelection(position);
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        isOnBind = true;
        T item = viewModels.get(position);
        onBindCustomViewHolder(holder, position, item);
        // Priority: the multiple-selection colour first, then the current-row colour if it is
        // non-zero, otherwise the background captured at holder creation. The last branch matters
        // because a recycled view would keep the previous row's colour.
        boolean selected = selectedItems.contains(item);
        if (selected)
            holder.itemView.setBackground(new ColorDrawable(highlightedColor));
        else if (position == selectedPosition && selectedColor != 0)
            holder.itemView.setBackground(new ColorDrawable(selectedColor));
        else
            holder.itemView.setBackground(holder.originalBackground);
        bindElementSelected(holder, item, position, selected);
        // Each position fades in only the first time scrolling reaches a new highest position;
        // scrolling back does not replay it.
        if (animationScrollEnabled && position > lastAnimatedPosition) {
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in));
            lastAnimatedPosition = position;
        }
        isOnBind = false;
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }

    /**
     * Rows are only data rows (no loading footer), so both counts are the same.
     */
    public int getItemCount(boolean onlyData) {
        return viewModels.size();
    }

    public void swapData(List<T> data) {
        // The input is copied, so later changes to the caller's list do not reach the adapter;
        // null becomes an empty list.
        List<T> newData = data != null ? new ArrayList<>(data) : new ArrayList<T>();
        selectedItems.clear();
        selectedPosition = -1;
        lastAnimatedPosition = -1;
        // With a filter active, the new data becomes the full list and is filtered again, so the
        // filter persists across a swap.
        if (unfilteredViewModels != null) {
            unfilteredViewModels = newData;
            applyFilter();
        } else {
            viewModels.clear();
            viewModels.addAll(newData);
        }
        // Paging starts over at page 1 and any pending request is dropped.
        loading = false;
        pageCounted = 1;
        notifyDataSetChanged();
        updateEmptyView();
        if (onSwapData != null)
            onSwapData.onSwap(viewModels);
    }

    public void addData(List<T> data) {
        if (data != null) {
            int start = viewModels.size();
            for (T item : data) {
                if (unfilteredViewModels != null) {
                    unfilteredViewModels.add(item);
                    // An item that fails the filter goes only into the full list, where it
                    // reappears once the filter is cleared.
                    if (!checkFilter(item, filter))
                        continue;
                }
                viewModels.add(item);
            }
            // Only the appended range is notified, starting at the old visible size.
            notifyItemRangeInserted(start, viewModels.size() - start);
        }
        // The page advances only when a load was pending. For example, after a request for page 1
        // the next addData sets the counter to 2, while a manual addData leaves it unchanged.
        if (loading) {
            loading = false;
            pageCounted++;
        }
        updateEmptyView();
    }

    public void filterData(String filter) {
        // A null or empty filter restores the full list, including rows added while filtered, and
        // ends filtering. If no filter was active, nothing happens.
        if (filter == null || filter.isEmpty()) {
            if (unfilteredViewModels == null)
                return;
            viewModels.clear();
            viewModels.addAll(unfilteredViewModels);
            unfilteredViewModels = null;
            this.filter = null;
        } else {
            // The full list is copied only when filtering starts. Later filters are applied to
            // that copy, not to the narrowed rows: "ab" after "a" checks every item again.
            if (unfilteredViewModels == null)
                unfilteredViewModels = new ArrayList<>(viewModels);
            this.filter = filter;
            applyFilter();
        }
        selectedPosition = -1;
        notifyDataSetChanged();
        updateEmptyView();
    }

    private void applyFilter() {
        viewModels.clear();
        for (T item : unfilteredViewModels) {
            if (checkFilter(item, filter))
                viewModels.add(item);
        }
    }

    /**
     * Linear search over the visible rows only; it returns -1 when the item is absent or filtered
     * out.
     */
    public int getPosition(T item) {
        for (int i = 0; i < viewModels.size(); i++) {
            if (isEquals(viewModels.get(i), item))
                return i;
        }
        return -1;
    }

    public void deleteItem(T item) {
        int position = getPosition(item);
        if (position >= 0) {
            deleteItem(position);
        } else if (unfilteredViewModels != null) {
            for (int i = 0; i < unfilteredViewModels.size(); i++) {
                if (isEquals(unfilteredViewModels.get(i), item)) {
                    unfilteredViewModels.remove(i);
                    break;
                }
            }
        }
    }

    public void deleteItem(int position) {
        if (position < 0 || position >= viewModels.size())
            return;
        T removed = viewModels.remove(position);
        // List.remove(Object) drops the first element equal to the removed row.
        if (unfilteredViewModels != null)
            unfilteredViewModels.remove(removed);
        selectedItems.remove(removed);
        // The current row follows the shift. If the current row is 5 and row 3 is deleted, it
        // becomes 4; if the current row itself is deleted, it is cleared.
        if (selectedPosition == position)
            selectedPosition = -1;
        else if (selectedPosition > position)
            selectedPosition--;
        notifyItemRemoved(position);
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        // The empty view also shows when a filter hides every row.
        if (emptyView != null)
            emptyView.setVisibility(viewModels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // Multiple selection

    public void setMultipleSelectionEvent(OnMultipleSelectionEvent<T> multipleSelectionEvent) {
        this.multipleSelectionEvent = multipleSelectionEvent;
    }

    /**
     * Callback order: the first selection fires onStartMultipleSelection before onElementSelected,
     * and removing the last one fires onElementDeselected before onStopMultipleSelection.
     */
    public void toggleSelection(int position) {
        if (position < 0 || position >= viewModels.size())
            return;
        T item = viewModels.get(position);
        if (selectedItems.remove(item)) {
            notifyItemChanged(position);
            if (multipleSelectionEvent != null)
                multipleSelectionEvent.onElementDeselected(item, position);
            if (selectedItems.isEmpty() && multipleSelectionActive) {
                multipleSelectionActive = false;
                if (multipleSelectionEvent != null)
                    multipleSelectionEvent.onStopMultipleSelection();
            }
        } else {
            selectedItems.add(item);
            notifyItemChanged(position);
            if (!multipleSelectionActive) {
                multipleSelectionActive = true;
                if (multipleSelectionEvent != null)
                    multipleSelectionEvent.onStartMultipleSelection();
            }
            if (multipleSelectionEvent != null)
                multipleSelectionEvent.onElementSelected(item, position);
        }
    }

    public int getSelectedItemsCount() {
        return selectedItems.size();
    }

    public List<T> getSelectedItems() {
        // A copy is returned, so callers cannot change the selection directly.
        return new ArrayList<>(selectedItems);
    }

    public void clearSelections() {
        boolean wasActive = multipleSelectionActive;
        multipleSelectionActive = false;
        selectedItems.clear();
        // Every row is refreshed because the selected positions are not tracked.
        notifyDataSetChanged();
        if (wasActive && multipleSelectionEvent != null)
            multipleSelectionEvent.onStopMultipleSelection();
    }

    public void deleteSelected() {
        // Each selected item is removed by equals from both lists; the removed positions are
        // scattered, so the whole list is refreshed.
        for (T item : selectedItems) {
            viewModels.remove(item);
            if (unfilteredViewModels != null)
                unfilteredViewModels.remove(item);
        }
        selectedItems.clear();
        selectedPosition = -1;
        notifyDataSetChanged();
        updateEmptyView();
    }

    // Current row

    public void selectItem(int position) {
        // The old row is bounds-checked because the list may have shrunk since it was set. Both
        // rows are repainted before the click handler receives the item.
        if (position < 0 || position >= viewModels.size())
            return;
        int old = selectedPosition;
        selectedPosition = position;
        if (old >= 0 && old < viewModels.size())
            notifyItemChanged(old);
        notifyItemChanged(position);
        if (onClickHandler != null)
            onClickHandler.onClick(viewModels.get(position));
    }

    public void clearSelectedPosition() {
        int old = selectedPosition;
        selectedPosition = -1;
        if (old >= 0 && old < viewModels.size())
            notifyItemChanged(old);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        if (selectedPosition >= 0 && selectedPosition < viewModels.size())
            notifyItemChanged(selectedPosition);
    }

    // Gestures

    public void setGestureEvent(OnGestureEvent<T> gestureEvent) {
        this.gestureEvent = gestureEvent;
    }

    public void setRootViewForSnackbar(View rootViewForSnackbar) {
        this.rootViewForSnackbar = rootViewForSnackbar;
    }

    public void enableGesture(RecyclerView recyclerView, boolean swipeLeft, boolean swipeRight, boolean drag) {
        // For example, swipeLeft true, swipeRight false and drag false give LEFT as the only swipe
        // direction and no drag.
        int swipeDirs = (swipeLeft ? ItemTouchHelper.LEFT : 0) | (swipeRight ? ItemTouchHelper.RIGHT : 0);
        int dragDirs = drag ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                // Only viewModels is reordered.
                int fromPos = from.getAdapterPosition();
                int toPos = to.getAdapterPosition();
                T item = viewModels.remove(fromPos);
                viewModels.add(toPos, item);
                notifyItemMoved(fromPos, toPos);
                if (gestureEvent != null)
                    gestureEvent.moved(item, fromPos, toPos);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                if (position < 0 || position >= viewModels.size())
                    return;
                T item = viewModels.get(position);
                // A right swipe deletes the row, then reports it with its pre-delete position. A
                // left swipe rebinds the row so it slides back into place, and the listener
                // decides what happens.
                if (direction == ItemTouchHelper.RIGHT) {
                    deleteItem(position);
                    if (gestureEvent != null)
                        gestureEvent.onRightSwipe(item, position);
                    if (rootViewForSnackbar != null)
                        Snackbar.make(rootViewForSnackbar, "Elemento eliminato", Snackbar.LENGTH_SHORT).show();
                } else {
                    notifyItemChanged(position);
                    if (gestureEvent != null)
                        gestureEvent.onLeftSwipe(item, position);
                }
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Painting happens only while swiping right: a rectangle as wide as dX from the
                // row's left edge, and a 16sp label 16dp in, roughly centred vertically by the
                // textSize/3 offset. super runs last so the row is drawn over this background.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX > 0) {
                    View v = viewHolder.itemView;
                    paint.setColor(swipedRightColor);
                    c.drawRect(v.getLeft(), v.getTop(), v.getLeft() + dX, v.getBottom(), paint);
                    paint.setColor(swipedRightTextColor);
                    paint.setTextSize(v.getResources().getDisplayMetrics().scaledDensity * 16);
                    float padding = v.getResources().getDisplayMetrics().density * 16;
                    c.drawText("Elimina", v.getLeft() + padding, v.getTop() + v.getHeight() / 2f + paint.getTextSize() / 3f, paint);
                }
                super.onChildDraw(c, rv, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }).attachToRecyclerView(recyclerView);
    }

    // Infinite scroll

    public void enableInfiniteScroll(RecyclerView recyclerView, InfiniteScrollListener listener) {
        // Paging resets to page 1, and the scroll listener is attached directly because the
        // adapter may already be attached to this RecyclerView.
        this.infiniteScrollListener = listener;
        this.infiniteScrollEnabled = true;
        this.loading = false;
        this.pageCounted = 1;
        onAttachedToRecyclerView(recyclerView);
    }

    /** Paging follows the adapter to each RecyclerView it is attached to, such as one rebuilt after Back. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Removing first means that being attached again, or enabling after attachment, never adds
        // the listener twice.
        recyclerView.removeOnScrollListener(scrollListener);
        if (infiniteScrollListener != null)
            recyclerView.addOnScrollListener(scrollListener);
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            // Only one request is pending at a time: loading stays true until addData, swapData,
            // endInfiniteScroll or a restart clears it.
            if (!infiniteScrollEnabled || loading || infiniteScrollListener == null)
                return;
            int total = viewModels.size();
            if (total == 0)
                return;
            // total - 1 is the last index, so the threshold is measured against the final row.
            if (getLastVisiblePosition(rv.getLayoutManager()) + VISIBLE_THRESHOLD >= total - 1) {
                loading = true;
                final int page = pageCounted;
                final int count = total;
                // Posted: the listener may change the data, which is not allowed during a scroll callback.
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because endInfiniteScroll or swapData may have run between
                        // posting and running.
                        if (infiniteScrollEnabled && loading)
                            infiniteScrollListener.onLoadMore(page, count);
                    }
                });
            }
        }
    };

    /**
     * LinearLayoutManager also covers its grid subclass. For staggered grids the largest
     * last-visible position over all spans is used. Any other manager returns NO_POSITION (-1), so
     * -1 + 2 ≥ total - 1 holds only while there are at most 2 rows.
     */
    private static int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager)
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null))
                last = Math.max(last, position);
            return last;
        }
        return RecyclerView.NO_POSITION;
    }

    public void endInfiniteScroll() {
        // Requests stop, but the scroll listener stays attached and reacts again after a restart.
        infiniteScrollEnabled = false;
        loading = false;
    }

    public void restartInfiniteScroll(boolean resetCounter) {
        // Does nothing unless enableInfiniteScroll has set a listener. resetCounter true sends the
        // next request for page 1 again.
        if (infiniteScrollListener == null)
            return;
        infiniteScrollEnabled = true;
        loading = false;
        if (resetCounter)
            pageCounted = 1;
    }

    public void restartOrResetInfiniteScroll() {
        restartInfiniteScroll(true);
    }

    public void setOnSwapData(OnSwapData<T> onSwapData) {
        this.onSwapData = onSwapData;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final Drawable originalBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            // Captured once per holder so onBindViewHolder can restore it after a highlight.
            originalBackground = itemView.getBackground();
        }
    }
}
