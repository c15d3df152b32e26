package it.zendetro.maggioliutility.base.tracker;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import it.zendetro.maggioliutility.smasini_library.BroadcastNotificationEvent;

/**
 * Fragment counterpart of BaseTrackerActivity: tracked by class from onResume until onPause, with
 * extras stored per class.
 */
public class BaseTrackerFragment extends Fragment {


    protected ActivitiesTracker activitiesTracker = ActivitiesTracker.getInstance();
    private String extra;

    @Override
    public void onResume() {
        super.onResume();
        activitiesTracker.addFragmentOpenClass(getClass());
        activitiesTracker.addExtra(getClass(), extra);
        // Broadcast handling runs only when getActionFilter() returns a non-empty value.
        startBroadcastNotification();
    }

    @Override
    public void onPause() {
        super.onPause();
        activitiesTracker.removeFragmentOpenClass(getClass());
        // The extra is dropped together with tracking, so a later instance of this class starts
        // without one; onResume adds this instance's extra again.
        activitiesTracker.clearExtra(getClass());
        stopBroadcastNotification();
    }

    protected void setExtraForActivitiesTracker(String extra){
        this.extra = extra;
        activitiesTracker.addExtra(getClass(),extra);
    }

    protected void doOnBroadcastCalled(Object tag){

    }

    protected String getActionFilter(){
        // Null disables broadcast handling, and both start and stop skip it.
        return null;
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
            if (instance.isEventSendWaiting()) {
                instance.receiveEventForced();
            }
            // The receiver is registered on the host activity, which is attached between onResume
            // and onPause.
            instance.register(getActivity());
        }
    }

    protected void stopBroadcastNotification(){
        String actionFilter = getActionFilter();
        if (actionFilter != null && !actionFilter.isEmpty()){
            BroadcastNotificationEvent instance = BroadcastNotificationEvent.getInstance();
            instance.unregister(getActivity());
        }
    }
}
