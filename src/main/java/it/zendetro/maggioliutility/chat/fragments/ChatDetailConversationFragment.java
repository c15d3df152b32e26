/*
 * Shows a single conversation and lets the user send new messages. onCreateView loads the
 * conversation whose id is in the arguments, attaches the adapter to a reverse-layout RecyclerView
 * and calls setData. setData marks every message as read, refreshes the badge count and fills the
 * adapter newest first. sendMessage checks the contact's status and the network, stores and shows
 * the message at once, then posts it through a WebServiceTask whose failure callback undoes both
 * the store entry and the view entry. A chat broadcast for this conversation reloads its messages;
 * a broadcast for any other conversation reloads the activity's list.
 */
package it.zendetro.maggioliutility.chat.fragments;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Sort;

import it.zendetro.maggioliutility.base.BaseDrawerActivity;
import it.zendetro.maggioliutility.base.MainTemplateActivity;
import it.zendetro.maggioliutility.base.tracker.BaseTrackerFragment;
import it.zendetro.maggioliutility.chat.adapters.ChatConversationDetailAdapter;
import it.zendetro.maggioliutility.db.models.chat.ChatMessage;
import it.zendetro.maggioliutility.db.models.chat.Conversation;
import it.zendetro.maggioliutility.db.models.chat.Status;
import it.zendetro.maggioliutility.db.services.chat.ConversationService;
import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.smasini_library.ConnectivityUtility;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliutility.ui.KeyboardHelper;
import it.zendetro.maggioliutility.ui.KeyboardUtil;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliutility.ws.operations.chat.SendMessageOperation;
import it.zendetro.maggioliwebserver.R;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChatDetailConversationFragment extends BaseTrackerFragment {


    private ChatConversationDetailAdapter adapter;
    private KeyboardUtil keyboardUtil;
    private KeyboardHelper keyboardHelper;
    /**
     * Half the gap between the send bar's height and the text field's height. It is computed in
     * onCreateView and used only by KeyboardHelper below API 22.
     */
    private int bottomMargin;
    private EditText message;
    private Conversation conversation;

    public ChatDetailConversationFragment() {
        // Without this call, onCreateOptionsMenu is never invoked and the delete item doesn't
        // appear.
        setHasOptionsMenu(true);
    }

    /**
     * Needs both conversation and adapter, so it can run only after onCreateView. Here it is
     * called there and from doOnBroadcastCalled.
     */
    public void setData() {
        ConversationService conversationService = new ConversationService();

        conversationService.setAllRead(conversation);

        AppConfigurator.getInstance().updateBadgeCount();
        // Messages are copied newest first. With the reverse layout, index 0 is drawn at the
        // bottom, next to the input field.
        List<ChatMessage> messageList = new ArrayList<>(conversation.getMessages().sort("timestamp", Sort.DESCENDING));
        adapter.swapData(messageList);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_chat_conversation_detail, container, false);
        RecyclerView recyclerView = v.findViewById(R.id.recyclerview_conversation_messages);
        ImageButton imageButton = v.findViewById(R.id.btn_send_message);
        message = v.findViewById(R.id.edittext_message);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });

        Bundle bundle = getArguments();
        // getArguments must be non-null. A missing id reads as -1, and the conversation returned
        // is used directly below, so it must exist.
        int idConversation = bundle.getInt(getString(R.string.bundle_chat_id), -1);
        conversation = new ConversationService().getConversation(idConversation);
        // The host activity must be a MainTemplateActivity, or this cast throws.
        MainTemplateActivity activity = (MainTemplateActivity) getActivity();
        activity.setDetailTitle(conversation.getUserDescription());
        setExtraForActivitiesTracker(conversation.getUsername());
        adapter = new ChatConversationDetailAdapter(getActivity());
        // Must be set before setData or sendMessage, because adapter.addItem scrolls this
        // RecyclerView.
        adapter.setRecyclerView(recyclerView);
        // The third argument, reverseLayout, draws position 0 at the bottom. The newest message
        // therefore sits above the input, and scrollToPosition(0) brings it into view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        RelativeLayout relativeLayout = v.findViewById(R.id.send_message_container);

        // A spec of 0 is MeasureSpec.UNSPECIFIED, which yields natural heights before layout. For
        // example, a 56-pixel bar and a 40-pixel field give a bottomMargin of (56 - 40) / 2 = 8.
        relativeLayout.measure(0, 0);
        message.measure(0, 0);

        bottomMargin = (relativeLayout.getMeasuredHeight() - message.getMeasuredHeight()) / 2;

        setData();

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // keyboardUtil is created only on API 22 and above, so it stays null on older devices.
        if (keyboardUtil != null)
            keyboardUtil.disable();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On API 22 and above, one KeyboardUtil is created and then re-enabled on later starts. On
        // older devices a new KeyboardHelper is built on every start, using the bottomMargin
        // computed in onCreateView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (keyboardUtil == null) {
                keyboardUtil = new KeyboardUtil((BaseDrawerActivity) getActivity());
            } else keyboardUtil.enable();
        } else {
            BaseDrawerActivity baseDrawerActivity = (BaseDrawerActivity) getActivity();
            keyboardHelper = new KeyboardHelper(baseDrawerActivity, baseDrawerActivity.getLinearLayoutMainContainer(), bottomMargin, 0);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.action_mode_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.menu_elimina) {
            DialogHelper.warning(getActivity(),
                    getString(R.string.waring_delete_title),
                    getString(R.string.warning_delete_chat_message),
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The conversation is deleted only after the user confirms. All detail views
                    // are then removed and the list is reloaded so the deleted conversation drops
                    // out.
                    ConversationService conversationService = new ConversationService();
                    conversationService.delete(conversation);
                    MainTemplateActivity mainTemplateActivity = (MainTemplateActivity) getActivity();
                    mainTemplateActivity.removeAllDetail();
                    mainTemplateActivity.reloadList();
                }
            });
            return true;
        } else {
            // Any other menu item is handled by the superclass.
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected String getActionFilter() {
        return getString(R.string.broadcast_notification_chat_key);
    }

    @Override
    protected void doOnBroadcastCalled(Object object) {
        // The broadcast payload must be an Integer conversation id; anything else throws on this
        // cast.
        int conversationId = (int) object;

        if (conversation.getId() == conversationId) {
            setData();
        } else {
            MainTemplateActivity activity = (MainTemplateActivity) getActivity();
            activity.reloadList();
        }
    }

    public void sendMessage() {
        Status status = conversation.getStatus();
        // An offline contact blocks sending before connectivity is even checked.
        if (status == Status.OFFLINE) {
            DialogHelper.alert(getActivity(), getString(R.string.generic_error_title), getString(R.string.send_message_error_offline_user));
            return;
        }

        if (ConnectivityUtility.isConnected(getActivity())) {
            String message = this.message.getText().toString();
            // Only an empty field is ignored. Text made only of spaces is still sent.
            if (message.isEmpty())
                return;
            // The suffixed username makes the adapter show this message in the my-message layout.
            ChatMessage chatMessage = addMessageToView(message,
                    LoginHelper.getInstance().getSicrawebUsername() + "_local",
                    Calendar.getInstance());
            // The field is cleared once the message is shown. The failure callback puts the text
            // back.
            this.message.setText("");
            sendMessageOperation(message, chatMessage);
        } else {
            DialogHelper.alert(getActivity(), getString(R.string.generic_error_title), getString(R.string.send_message_error_no_connectivity_msg));
        }

    }

    private ChatMessage addMessageToView(String msg, String user, Calendar timestamp) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setUsername(user);
        // The user's own message is marked read, so it never counts toward the unread badge.
        chatMessage.setReaded(true);
        chatMessage.setServiceMessage(false);
        chatMessage.setTimestamp(timestamp.getTime());
        chatMessage.setText(msg);
        ConversationService conversationService = new ConversationService();
        // The message is stored and displayed before the server call, so it appears at once and is
        // removed only if sending fails.
        conversationService.addMessage(conversation, chatMessage);
        adapter.addItem(chatMessage);
        return chatMessage;
    }

    private void sendMessageOperation(final String message, final ChatMessage chatMessage) {
        SendMessageOperation messageOperation = new SendMessageOperation(message, conversation);
        WebServiceTask webServiceTask = new WebServiceTask(messageOperation, getActivity(), false);
        webServiceTask.setWebServiceTaskListener(new WebServiceTaskListener() {
            @Override
            public void onWebServiceTaskCompletato(WebServiceTaskResult risultato) {
                // On failure the typed text is restored and this message is removed from both the
                // adapter and the store, even if others were added after it: the adapter shows the
                // stored messages newest first.
                if (!risultato.isCompletedWithoutError()) {
                    // getActivity is null if the fragment has been detached by the time the
                    // callback runs. In that case the alert is skipped, but the rollback below
                    // still runs.
                    if (getActivity() != null) {
                        String toShow = risultato.getMessageForUser();
                        if (toShow == null || toShow.isEmpty())
                            toShow = getString(R.string.send_message_error_ws);
                        DialogHelper.alert(getActivity(), getString(R.string.generic_error_title), toShow);
                    }

                    ChatDetailConversationFragment.this.message.setText(message);
                    int position = adapter.getPosition(chatMessage);
                    adapter.deleteItem(position);
                    ConversationService conversationService = new ConversationService();
                    // The index is computed before the store entry is removed. For example, with 5
                    // stored messages and the failed one at adapter position 1, store index 5 - 1
                    // - 1 = 3 is removed.
                    conversationService.removeMessage(conversation, conversation.getMessages().size() - 1 - position);
                }
            }
        });
        webServiceTask.execute();
    }
}
