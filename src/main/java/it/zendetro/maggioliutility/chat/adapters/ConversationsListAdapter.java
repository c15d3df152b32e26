/*
 * Binds each Conversation to a list row. The row shows the user description, the last message
 * text, a status dot coloured by the conversation's status, and an avatar whose background colour
 * and icon come from the app's configured AppClass. Unread conversations show a counter badge and
 * bold text. Read ones hide the badge and reset both typefaces, because recycled rows would
 * otherwise keep the previous row's state. changeColor recolours whichever drawable an ImageView
 * holds, supporting three drawable types.
 */
package it.zendetro.maggioliutility.chat.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.zendetro.maggioliutility.db.models.chat.Conversation;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.utils.AppClass;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

public class ConversationsListAdapter extends BaseAdapter<Conversation> {

    public ConversationsListAdapter(Context context, View emptyView, BaseAdapter.OnClickHandler<Conversation> clickHandler) {
        // The empty view and click handler are passed to the shared BaseAdapter together with the
        // row layout.
        super(context, emptyView, clickHandler, R.layout.conversation_item_layout);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new MyViewHolder(v);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindCustomViewHolder(ViewHolder holder, int position, Conversation conversation) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.conversationName.setText(conversation.getUserDescription());
        // The view held in datetime receives the last message string returned by the conversation.
        myHolder.datetime.setText(conversation.getLastMessage());
        AppClass appClass = AppConfigurator.getInstance().getAppClass();

        // The color values are colour resource ids, not ARGB values, because changeColor resolves
        // them through ContextCompat.getColor.
        changeColor(myHolder.imageViewStatusConversation, conversation.getStatus().color);
        changeColor(myHolder.imageViewPhotoConversationBackground, appClass.color);
        // The icon is the same for every row, because it comes from the app configuration and not
        // from the conversation.
        myHolder.imageViewPhotoConversation.setImageResource(appClass.icon);

        if (conversation.isSomethingToRead()) {
            myHolder.notification.setVisibility(View.VISIBLE);
            // The unread count is printed as a plain integer. For example, 3 unread messages show
            // "3" in the badge.
            myHolder.notification.setText(String.format("%d", conversation.getMessageToRead()));
            myHolder.datetime.setTypeface(Typeface.DEFAULT_BOLD);
            myHolder.conversationName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // Each field set in the unread branch is reset here. Without this reset, a recycled
            // row that once showed 3 unread messages would keep its badge and bold text.
            myHolder.notification.setVisibility(View.GONE);
            myHolder.datetime.setTypeface(Typeface.DEFAULT);
            myHolder.conversationName.setTypeface(Typeface.DEFAULT);
        }
    }


    private void changeColor(ImageView imageView, int newColor) {
        // The ImageView must already hold a drawable. mutate gives this view its own drawable
        // state, so changing the colour doesn't also recolour other views that load the same
        // drawable resource.
        Drawable bg = imageView.getDrawable().mutate(); // mutate the drawable first.
        // Only ShapeDrawable, GradientDrawable and ColorDrawable are recoloured; any other
        // drawable type is left unchanged.
        if (bg instanceof ShapeDrawable) {
            ShapeDrawable shapeDrawable = (ShapeDrawable) bg;
            Paint paint = shapeDrawable.getPaint();
            paint.setColor(ContextCompat.getColor(mContext, newColor));
        } else if (bg instanceof GradientDrawable) {
            // cast to 'GradientDrawable'
            GradientDrawable gradientDrawable = (GradientDrawable) bg;
            gradientDrawable.setColor(ContextCompat.getColor(mContext, newColor));
        } else if (bg instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) bg;
            colorDrawable.setColor(ContextCompat.getColor(mContext, newColor));
        }
    }

    /**
     * Looks up the six row views once, when the holder is created, so binding only sets their
     * contents.
     */
    class MyViewHolder extends ViewHolder {

        public final TextView conversationName;
        public final TextView datetime;
        public final TextView notification;
        public final ImageView imageViewPhotoConversation;
        public final ImageView imageViewPhotoConversationBackground;
        public final ImageView imageViewStatusConversation;

        public MyViewHolder(View view) {
            super(view);
            conversationName = view.findViewById(R.id.textview_conversation_name);
            datetime = view.findViewById(R.id.textview_datetime);
            notification = view.findViewById(R.id.notification);
            imageViewPhotoConversation = view.findViewById(R.id.photo_conversation);
            imageViewPhotoConversationBackground = view.findViewById(R.id.photo_conversation_background);
            imageViewStatusConversation = view.findViewById(R.id.status_conversation);
        }
    }
}
