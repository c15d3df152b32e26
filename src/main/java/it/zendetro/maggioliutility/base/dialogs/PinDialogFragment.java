/*
 * PIN variant of the user modal, limited to 4 characters and backed by LockHelper. NEW stores and
 * saves the typed PIN. EDIT first verifies the current PIN, then switches to NEW and keeps the
 * dialog open for the replacement. CHECK verifies the PIN and notifies the callback. A wrong PIN
 * in EDIT or CHECK triggers the shake through checkPin.
 */
package it.zendetro.maggioliutility.base.dialogs;

import android.os.Bundle;
import android.text.InputFilter;

import it.zendetro.maggioliutility.utils.LockHelper;
import it.zendetro.maggioliwebserver.R;

public class PinDialogFragment extends BaseUserDialogFragment {

    /**
     * NEW is the default, so a dialog shown without setPinMode saves whatever PIN is entered.
     */
    private PinMode pinMode = PinMode.NEW;

    public void setPinMode(PinMode pinMode) {
        this.pinMode = pinMode;
        // Refreshes the prompt for the new mode; before the view exists this does nothing.
        setMessageText();
    }

    public enum PinMode {
        EDIT, NEW, CHECK
    }

    @Override
    protected void onBtnConfirmClick() {
        String pin = editTextPin.getText().toString();
        switch (pinMode) {
            case NEW:
                // Whatever was typed, up to the 4 characters the filter allows, is stored and
                // saved without comparison.
                LockHelper.getInstance().setPin(pin);
                LockHelper.getInstance().save();
                dismiss();
                break;
            case EDIT:
                // Example: in EDIT with the right PIN, the field is cleared and the mode becomes
                // NEW, so the prompt changes to pin_change. The next confirm then stores the new
                // PIN.
                if (checkPin(pin)) {
                    editTextPin.setText("");
                    setPinMode(PinMode.NEW);
                }
                break;
            case CHECK:
                if (checkPin(pin)) {
                    if (callback != null) {
                        callback.modalConfirmPressed();
                    }
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected String getMessage() {
        switch (pinMode) {
            case NEW:
                return getString(R.string.pin_change);
            case EDIT:
            case CHECK:
                return getString(R.string.pin_request);
            // The compiler needs this branch because an enum switch does not count as exhaustive
            // for the method's return.
            default:
                return "";
        }
    }

    @Override
    protected void handleArguments(Bundle arguments) {
        // The 4-character length filter replaces any filters already on the field.
        editTextPin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }


    @Override
    protected String getEditTextHint() {
        return getString(R.string.pin);
    }

    @Override
    protected String getMessageError() {
        return getString(R.string.pin_wrong);
    }

    /**
     * Shows the wrong-PIN feedback before returning false, so callers only handle the success
     * path.
     */
    private boolean checkPin(String pin) {
        boolean check = LockHelper.getInstance().checkPin(pin);
        if (!check) {
            shakeEditPassword();
        }
        return check;
    }
}
