package it.zendetro.maggioliutility.base;

import android.content.Intent;
import android.os.Handler;

import it.zendetro.maggioliutility.chat.activities.ChatActivity;
import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.smasini_library.PortraitPhoneLandscapeTabletActivity;
import it.zendetro.maggioliwebserver.R;
import it.zendetro.webservice.library.Operation;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.List;

/**
 * Splash screen that waits, optionally after running web service operations, then opens the home
 * or login screen.
 */
public abstract class BaseSplashActivity extends PortraitPhoneLandscapeTabletActivity {

    protected void run(){
        List<Operation> operationList = getOperations();
        // Operations run only for a logged-in user with a non-empty list. The delay is 2000 ms
        // after they complete, otherwise 3000 ms.
        if (LoginHelper.getInstance().activeUser && operationList != null && operationList.size() > 0){
            //eseguo prima le operazioni
            WebServiceTask webServiceTask = new WebServiceTask(operationList, this, false);
            webServiceTask.setWebServiceTaskListener(new WebServiceTaskListener() {
                @Override
                public void onWebServiceTaskCompletato(WebServiceTaskResult result) {
                    runTimer(2000);
                }
            });
            webServiceTask.execute();
        }else {
            //lancio direttamente il timer
            runTimer(3000);
        }
    }

    protected void runTimer(int millisecondi){
        // Handler() binds to the calling thread's looper, so run must be called from a thread that
        // has one, such as the main thread. A splash the user has left (back) opens nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing())
                    onTimerReady();
            }
        }, millisecondi);
    }

    protected void onTimerReady(){
        Intent intentToOpen;
        Intent intentToOpenFromNotification;
        if (LoginHelper.getInstance().activeUser) {
            intentToOpen = homeIntent();
            // Brings an existing home instance to the front instead of stacking a new one.
            intentToOpen.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intentToOpenFromNotification = getIntentToOpenFromNotification();
        } else {
            intentToOpen = loginIntent();
            // Users who are not logged in always go to login, and any notification target is
            // dropped.
            intentToOpenFromNotification = null;
        }
        if (intentToOpenFromNotification != null){
            // The last intent ends up on top, so leaving the chat returns to home.
            startActivities(new Intent[]{intentToOpen,intentToOpenFromNotification});
        }else {
            startActivity(intentToOpen);
        }
        // Finishes the splash so it does not stay in the back stack.
        finish();
    }

    protected abstract Intent homeIntent();

    protected abstract Intent loginIntent();

    protected Intent getIntentToOpenFromNotification(){
        Intent intent = getIntent();
        if (intent != null){
            int conversationID = intent.getIntExtra(getString(R.string.notification_extra_intent_key), -1);
            // The default of -1 and any non-positive id mean the launch did not come from a chat
            // notification.
            if (conversationID > 0){
                return chatIntent(conversationID);
            }
        }
        return null;
    }

    protected Intent chatIntent(int conversationID){
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra(getString(R.string.chat_conversation_id_key), conversationID);
        return intent;
    }

    protected List<Operation> getOperations(){
        return null;
    }

}
