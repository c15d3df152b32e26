/*
 * Shows one conversation's messages in a RecyclerView. Each message gets one of two bubble
 * layouts, depending on whether its username equals the logged-in user's name plus "_local". The
 * list is kept newest first: addItem inserts at index 0 and removeLast removes index 0, and both
 * then scroll the attached RecyclerView to position 0. For that reason setRecyclerView must be
 * called before either of them. The view holder tints each bubble's background according to the
 * tag set on its container in the layout.
 */
package it.zendetro.maggioliutility.chat.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.zendetro.maggioliutility.db.models.chat.ChatMessage;
import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliwebserver.R;

public class ChatConversationDetailAdapter extends BaseAdapter<ChatMessage> {

    private final int VIEW_TYPE_MY_MESSAGE = 1;
    private final int VIEW_TYPE_OTHER_MESSAGE = 2;
    private String myUsername;
    private RecyclerView recyclerView;

    public ChatConversationDetailAdapter(Context context) {
        super(context, R.layout.chat_item_my_message);
        // Messages the user writes in the detail fragment are stored under this same suffixed
        // name, so the comparison in getItemViewType picks them out as the user's own.
        myUsername = LoginHelper.getInstance().getSicrawebUsername() + "_local";
    }

    @Override
    public int getItemViewType(ChatMessage item) {
        // Calling equals on myUsername means a message with a null username doesn't throw; it is
        // treated as someone else's message.
        if (myUsername.equals(item.getUsername())) {
            return VIEW_TYPE_MY_MESSAGE;
        } else {
            return VIEW_TYPE_OTHER_MESSAGE;
        }
    }

    @Override
    public int getLayoutForType(int viewType) {
        // Any view type other than the "other" one falls back to the my-message layout.
        switch (viewType) {
            case VIEW_TYPE_OTHER_MESSAGE:
                return R.layout.chat_item_other_message;
            case VIEW_TYPE_MY_MESSAGE:
            default:
                return R.layout.chat_item_my_message;
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new MyViewHolder(v);
    }

    @Override
    public void onBindCustomViewHolder(ViewHolder holder, int position, ChatMessage item) {
        MyViewHolder custom = (MyViewHolder) holder;
        custom.message.setText(item.getText());
    }

    public void removeLast() {
        // An empty list is left alone. Index 0 holds the most recently added message.
        if (viewModels.size() > 0) {
            viewModels.remove(0);
            notifyItemRemoved(0);
            // Throws if setRecyclerView was never called.
            recyclerView.scrollToPosition(0);
        }
    }

    public void addItem(ChatMessage message) {
        viewModels.add(0, message);
        notifyItemInserted(0);
        recyclerView.scrollToPosition(0);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    class MyViewHolder extends ViewHolder {

        public final TextView message;
        public final FrameLayout container;

        public MyViewHolder(View view) {
            super(view);
            message = view.findViewById(R.id.textview_message);
            container = view.findViewById(R.id.message_container);

            // The container's tag must be a non-null String. The tag "my" gets the orange tint and
            // any other tag gets grey. SRC_IN keeps the background's shape and replaces only its
            // colour.
            String tag = (String) container.getTag();
            if (tag.equals("my")) {
                container.getBackground().setColorFilter(ColorUtility.getColor(R.color.orange_100, mContext), PorterDuff.Mode.SRC_IN);
            } else {
                container.getBackground().setColorFilter(ColorUtility.getColor(R.color.background_imessage_grey, mContext), PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
