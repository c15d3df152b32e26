/*
 * Logs in as mrossi, feeds the back end's numbered chat pushes through AppHost.push, and checks
 * the conversation list, the detail view, unread counts, sending and deletion. Results are checked
 * against the local ConversationService and ChatMessageService stores and against the back end's
 * chat JSON. openChat and open form the common path: open the chat from the drawer once two
 * conversations are listed, then tap a row by its shown name to reach the detail's message list.
 * Whether a sent message is accepted depends on the back end's chat/online array, so tests edit
 * that array before sending.
 */
package it.zendetro.maggioliutility.chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import it.normenix.mdesktop.AppHost;
import it.normenix.mdesktop.BackendTestBase;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.activities.liste.ToDoListTest;
import it.zendetro.maggioliutility.base.tracker.ActivitiesTracker;
import it.zendetro.maggioliutility.chat.activities.ChatActivity;
import it.zendetro.maggioliutility.chat.fragments.ChatDetailConversationFragment;
import it.zendetro.maggioliutility.db.services.chat.ChatMessageService;
import it.zendetro.maggioliutility.db.services.chat.ConversationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends BackendTestBase {

    /** mrossi's home with gverdi's two pushes received, then the chat from the drawer with its list loaded. */
    private Activity openChat() throws Exception {
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        Activity home = AppHost.next();
        AppHost.push(backend, 0);
        AppHost.push(backend, 1);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_chat, 0);
        Activity chat = AppHost.next();
        assertTrue(chat instanceof ChatActivity);
        RecyclerView list = chat.findViewById(R.id.recyclerview_conversation_list);
        // The list fills asynchronously, so the method waits up to 10 s for both conversations
        // before returning.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2, 10000));
        return chat;
    }

    /** Taps the conversation row showing the text; returns the detail's message list. */
    private RecyclerView open(Activity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.recyclerview_conversation_list);
        // Only rows currently attached to the RecyclerView are searched, and every row whose name
        // matches is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.textview_conversation_name);
            if (name.getText().toString().equals(text)) list.getChildAt(i).performClick();
        }
        // Draining the looper lets the detail fragment attach before its message list is looked
        // up.
        AppHost.idle();
        return chat.findViewById(R.id.recyclerview_conversation_messages);
    }

    /** The messages the server stored for the user. */
    private JSONArray sentTo(String user) {
        // The opt lookups give null, without throwing, until the server has stored a message for
        // the user; callers poll for that.
        return backend.data.optJSONObject("chat").optJSONObject("messages").optJSONArray(user);
    }

    private void send(Activity chat, String text) {
        ((TextView) chat.findViewById(R.id.edittext_message)).setText(text);
        chat.findViewById(R.id.btn_send_message).performClick();
    }

    @Test
    public void theUnreadIconShowsTheOnlineUsersAndTheStoredConversations() throws Exception {
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        Activity home = AppHost.next();
        AppHost.push(backend, 0);
        ((View) home.findViewById(R.id.number_notification).getParent()).performClick();
        Activity chat = AppHost.next();
        RecyclerView list = chat.findViewById(R.id.recyclerview_conversation_list);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2, 10000));
        String screen = AppHost.screen(chat);
        // gverdi's row shows an unread count of 1, the username and the last pushed text, while
        // Laura Bianchi's row shows the placeholder for a conversation with no messages yet.
        assertTrue(screen, screen.contains("1\ngverdi\nCiao, hai visto la delibera?"));
        assertTrue(screen, screen.contains("Laura Bianchi\n" + chat.getString(R.string.none_message_yet)));
    }

    @Test
    public void aConversationShowsItsMessagesAndSendsOne() throws Exception {
        // With gverdi added to the online list, the conversation is expected under the full name
        // Giulia Verdi rather than the username.
        backend.data.getJSONObject("chat").getJSONArray("online").put("gverdi");
        Activity chat = openChat();
        RecyclerView messages = open(chat, "Giulia Verdi");
        assertEquals(2, messages.getAdapter().getItemCount());
        String screen = AppHost.screen(chat);
        assertTrue(screen, screen.contains("Giulia Verdi") && screen.contains("Ciao, hai visto la delibera?")
                && screen.contains("Ti mando il testo stasera"));
        // Opening the conversation marks both pushed messages as read.
        assertEquals(0, new ChatMessageService().messageToRead());

        send(chat, "Va bene, grazie");
        // The sent message is added to the list at once, before the server answers.
        assertEquals(3, messages.getAdapter().getItemCount());
        assertTrue(AppHost.waitFor(() -> sentTo("gverdi") != null, 10000));
        // The server stores each message as a JSON string, so the text is matched as a field
        // inside it.
        assertTrue(sentTo("gverdi").getJSONObject(0).getString("message").contains("\"text\":\"Va bene, grazie\""));
    }

    @Test
    public void aMessageTheServerRefusesIsTakenBack() throws Exception {
        Activity chat = openChat();
        RecyclerView messages = open(chat, "Laura Bianchi");
        // An empty online list makes lbianchi offline, so the server refuses the message.
        backend.data.getJSONObject("chat").put("online", new JSONArray());
        send(chat, "Ci sei?");
        // Straight after sending, the message is shown. After the refusal dialog it is removed
        // from the list and from the local store, and its text is put back in the input field.
        assertEquals(1, messages.getAdapter().getItemCount());
        assertTrue(AppHost.waitFor(() -> AppHost.dialogMessage() != null, 10000));
        assertEquals("L'utente lbianchi non è in linea", AppHost.dialogMessage());
        assertEquals(0, messages.getAdapter().getItemCount());
        assertEquals(0, new ConversationService().getConversation("lbianchi").getMessages().size());
        assertEquals("Ci sei?", ((TextView) chat.findViewById(R.id.edittext_message)).getText().toString());

        // Refused only after a newer message was sent: the refused one is taken back, the newer one stays.
        backend.data.getJSONObject("chat").put("online", new JSONArray() {
            // Counts the calls to length().
            private int asked;

            @Override
            public int length() {
                return asked++ == 0 ? 0 : 1;
            }

            @Override
            public String getString(int index) {
                return "lbianchi";
            }
        });
        send(chat, "Ci sei?");
        send(chat, "Rispondi quando puoi");
        assertTrue(AppHost.waitFor(() -> sentTo("lbianchi") != null, 10000));
        // Only the newer message remains, both on screen and in the local conversation.
        assertEquals(1, messages.getAdapter().getItemCount());
        assertEquals("Rispondi quando puoi", new ConversationService().getConversation("lbianchi").getMessages().get(0).getText());
    }

    @Test
    public void theUnreadCountGoesUpWithEachPushAndDownWhenTheConversationIsRead() throws Exception {
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        Activity home = AppHost.next();
        TextView badge = home.findViewById(R.id.number_notification);
        // The badge stays hidden until a push arrives.
        assertFalse(badge.isShown());
        AppHost.push(backend, 0);
        // Each push raises the badge and the stored unread count by one.
        assertEquals("1", badge.getText().toString());
        AppHost.push(backend, 1);
        assertEquals("2", badge.getText().toString());
        assertEquals(2, new ChatMessageService().messageToRead());

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_chat, 0);
        Activity chat = AppHost.next();
        // gverdi is not in the online list here, so the row is matched by its username.
        open(chat, "gverdi");
        assertEquals(0, new ChatMessageService().messageToRead());
        assertEquals(0, new ConversationService().getConversation("gverdi").getMessageToRead());
    }

    @Test
    public void anOpenConversationPausedAndResumedShowsTheNextPush() throws Exception {
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        Activity home = AppHost.next();
        AppHost.push(backend, 0);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_chat, 0);
        // An ActivityController is used instead of a plain activity so the test can pause and
        // resume the chat itself.
        ActivityController<? extends Activity> chat = ToDoListTest.nextController();
        RecyclerView messages = open(chat.get(), "gverdi");
        // After a pause and resume the detail must still count as open, so the next push goes
        // straight into its list, making two messages.
        chat.pause().resume();
        AppHost.push(backend, 1);
        assertEquals(2, messages.getAdapter().getItemCount());
        // The tracker keys open detail fragments by conversation user, and lbianchi's conversation
        // was never opened.
        assertFalse(ActivitiesTracker.getInstance().checkIfFragmentIsOpen(ChatDetailConversationFragment.class, "lbianchi"));
    }

    @Test
    public void aConversationIsDeletedAfterConfirmation() throws Exception {
        Activity chat = openChat();
        open(chat, "gverdi");
        // Deleting asks for confirmation first; the conversation goes only after the positive
        // button is pressed.
        shadowOf(chat).clickMenuItem(R.id.menu_elimina);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(chat.getString(R.string.warning_delete_chat_message), AppHost.dialogMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        // The conversation is gone from the local store, and the list keeps only Laura Bianchi's
        // row.
        assertNull(new ConversationService().getConversation("gverdi"));
        String screen = AppHost.screen(chat);
        assertFalse(screen, screen.contains("gverdi"));
        assertTrue(screen, screen.contains("Laura Bianchi"));
    }
}
