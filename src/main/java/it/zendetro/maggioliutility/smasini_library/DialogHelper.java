package it.zendetro.maggioliutility.smasini_library;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Builders of the app's alert dialogs.
 */
public class DialogHelper {

    public interface EditTextHandler {
        void onEditTextCreated(EditText editText);
    }

    public static void alert(Activity context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void warning(Activity context, String title, String message, DialogInterface.OnClickListener onConfirm) {
        warningCustomView(context, title, message, null, onConfirm);
    }

    public static void warningCustomView(Activity context, String title, String message, View view, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(view)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void alertInputText(Activity context, String title, String message, DialogInterface.OnClickListener onConfirm, EditTextHandler handler) {
        EditText editText = new EditText(context);
        if (handler != null)
            handler.onEditTextCreated(editText);
        warningCustomView(context, title, message, editText, onConfirm);
    }
}
