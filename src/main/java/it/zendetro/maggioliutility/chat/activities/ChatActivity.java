/*
 * Shows the list of conversations and opens a conversation's detail when started with a positive
 * conversation id extra. In two-pane layout it also sets the list's selected-item color. The list
 * fragment is created in getListaFragment and reused in onStart. Detail fragments receive the
 * conversation id through their arguments.
 */
package it.zendetro.maggioliutility.chat.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.base.MainTemplateActivity;
import it.zendetro.maggioliutility.chat.fragments.ChatDetailConversationFragment;
import it.zendetro.maggioliutility.chat.fragments.ChatListConversationsFragment;
import it.zendetro.maggioliutility.db.models.chat.Conversation;
import it.zendetro.maggioliutility.db.services.chat.ConversationService;
import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

public class ChatActivity extends MainTemplateActivity<Conversation> {

    /**
     * Assigned only in getListaFragment, so onStart expects that call to have run before it uses
     * the field in two-pane mode.
     */
    private ChatListConversationsFragment fragment;

    public ChatActivity(){
        menuEnabled = true;
        notificationEnabled = false;
        checkBroadcastNotification = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mTwoPane) {
            fragment.setAdapterSelectedColor(ColorUtility.getColor(AppConfigurator.getInstance().getColorResChatAdapterSelectedColor(),this));
        }
        Intent intent = getIntent();
        if (intent != null){
            int conversationId = intent.getIntExtra(getString(R.string.chat_conversation_id_key),-1);
            // The default of -1 marks a missing extra, and zero is ignored too.
            if (conversationId > 0){
                Conversation conversation = new ConversationService().getConversation(conversationId);
                // The extra is taken once, so coming back to the activity doesn't open the detail
                // again.
                intent.removeExtra(getString(R.string.chat_conversation_id_key));
                showDetail(conversation);
            }
        }
    }

    @Override
    protected ListaTemplateFragment<Conversation> getListaFragment() {
        fragment = new ChatListConversationsFragment();
        return fragment;
    }

    @Override
    protected Fragment getDetailFragment(Conversation detail) {
        ChatDetailConversationFragment fragment = new ChatDetailConversationFragment();
        Bundle args = new Bundle();
        // The detail fragment gets only the id under the bundle_chat_id key, so detail must not be
        // null here.
        args.putInt(getString(R.string.bundle_chat_id),detail.getId());
        fragment.setArguments(args);
        return fragment;
    }
}
