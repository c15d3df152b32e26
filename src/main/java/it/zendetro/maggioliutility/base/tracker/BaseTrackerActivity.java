package it.zendetro.maggioliutility.base.tracker;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.PowerManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import it.zendetro.idlehandler.IdleTimer;
import it.zendetro.maggioliutility.smasini_library.BroadcastNotificationEvent;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliutility.utils.OrientationHelper;
import it.zendetro.maggioliwebserver.R;

/**
 * Base activity that marks itself as the open screen from onResume until onPause, locks
 * orientation, and can run an idle timer and a broadcast listener.
 */
public class BaseTrackerActivity extends AppCompatActivity {

    private IdleTimer idleTimer;
    protected ActivitiesTracker activitiesTracker = ActivitiesTracker.getInstance();
    private boolean idleInScreenOff = false;
    protected boolean checkBroadcastNotification = false;
    private String extra;

    protected void setExtraForActivitiesTracker(String extra){
        this.extra = extra;
        activitiesTracker.setExtras(extra);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, since onPause clears them even when the activity is not
        // stopped.
        activitiesTracker.setActivityOpenClass(getClass());
        activitiesTracker.setExtras(extra);
        if (checkBroadcastNotification) {
            startBroadcastNotification();
        }
        AppConfigurator configurator = AppConfigurator.getInstance();
        // The idle timer restarts on every resume only when idle is enabled globally and
        // sovrascriviIdle() does not opt out.
        if (configurator.isIdleActive() && sovrascriviIdle()){
            restartIdle();
        }
    }

    @Override
    protected void onPause() {
        // Cleared on pause, so the tracker reports no open activity while this one is in the
        // background. Extras are reset so the next screen does not inherit them; onResume sets
        // both again.
        activitiesTracker.clearActivityOpenClass();
        activitiesTracker.setExtras(null);
        // The same flag gates registration in onResume, keeping register and unregister paired.
        if (checkBroadcastNotification) {
            stopBroadcastNotification();
        }
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Both onCreate overloads lock orientation because either one may be the entry point.
        OrientationHelper.lockOrientation(this,AppConfigurator.getInstance().getOrientation());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrientationHelper.lockOrientation(this,AppConfigurator.getInstance().getOrientation());
    }

    protected void restartIdle() {
        idleTimer = IdleTimer.getInstance(getTimeoutIdle());
        idleTimer.setCallback(new IdleTimer.Callback() {
            @Override
            public void onIdle() {
                // If the screen was off when idle fired, defer handling until the activity resumes
                idleInScreenOff = isScreenOff();
                if (!idleInScreenOff){
                    doOnIdle();
                }
            }
        });
        // If idle fired while the screen was off, the next restart finishes the timer at once
        // instead of starting a new countdown. Idle handling then happens once the activity is
        // back.
        if (idleInScreenOff) {
            idleTimer.onFinish();
        }else{
            idleTimer.startTimer();
        }
    }


    /**
     * This overload only returns its argument. The idle checks call the no-argument version.
     */
    public boolean sovrascriviIdle(boolean result) {
        return result;
    }

    protected String getActionFilter(){
        return getString(R.string.broadcast_notification_chat_key);
    }

    protected void startBroadcastNotification(){
        String actionFilter = getActionFilter();
        if (actionFilter != null && !actionFilter.isEmpty()) {
            BroadcastNotificationEvent instance = BroadcastNotificationEvent.getInstance();
            instance.setFilter(actionFilter);
            instance.setBroadcastEventListener(new BroadcastNotificationEvent.BroadcastEventListener() {
                @Override
                public void onEvent(Context context, Intent intent) {
                    if (intent != null) {
                        String action = intent.getAction();
                        if (action.equals(getActionFilter())) {
                            doOnBroadcastCalled(BroadcastNotificationEvent.getInstance().getTag());
                        }
                    }
                }
            });
            // A waiting event is forced out before the receiver is registered.
            if (instance.isEventSendWaiting()) {
                instance.receiveEventForced();
            }
            instance.register(this);
        }
    }

    protected void stopBroadcastNotification(){
        String actionFilter = getActionFilter();
        if (actionFilter != null && !actionFilter.isEmpty()){
            BroadcastNotificationEvent instance = BroadcastNotificationEvent.getInstance();
            instance.unregister(this);
        }
    }

    protected void doOnBroadcastCalled(Object tag){

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (AppConfigurator.getInstance().isIdleActive() && sovrascriviIdle()) {
            // idleTimer is assigned only in restartIdle, so this relies on onResume having run
            // under the same conditions.
            idleTimer.reset();
        }
    }

    public void stopTimer(){
        if (AppConfigurator.getInstance().isIdleActive() && sovrascriviIdle()) {
            idleTimer.stop();
        }
    }

    private boolean isScreenOff(){
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        boolean screenOff = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // screenOff is true when the device is not interactive. isInteractive needs API 21,
            // and older versions use isScreenOn.
            screenOff = !powerManager.isInteractive();
        }else{
            screenOff = !powerManager.isScreenOn();
        }
        return screenOff;
    }

    public boolean isAppInIdle(){
        return idleTimer.appIsInIdle();
    }

    public boolean sovrascriviIdle(){
        return true;
    }

    public void doOnIdle() {

    }

    public long getTimeoutIdle() {
        // Subclasses that enable idle handling override this. The default -1 is passed unchanged
        // to IdleTimer.
        return -1;
    }


}
