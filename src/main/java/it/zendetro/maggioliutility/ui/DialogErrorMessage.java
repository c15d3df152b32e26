/*
 * Shows an alert with a generic error or warning title through DialogHelper, and uses a generic
 * message when the given one is null or empty. A null activity makes both methods do nothing.
 */
package it.zendetro.maggioliutility.ui;

import android.app.Activity;

import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliwebserver.R;

public class DialogErrorMessage {

    /**
     * error and warning differ only in the title resource.
     */
    public static void error(Activity activity, String message) {
        if (activity != null && (message == null || message.equals("")))
            message = activity.getString(R.string.generic_error_message);
        if (activity != null)
            DialogHelper.alert(
                    activity,
                    activity.getString(R.string.generic_error_title),
                    message
            );
    }

    public static void warning(Activity activity, String message) {
        if (activity != null && (message == null || message.equals("")))
            message = activity.getString(R.string.generic_error_message);
        if (activity != null)
            DialogHelper.alert(
                    activity,
                    activity.getString(R.string.generic_warning_title),
                    message
            );
    }
}
