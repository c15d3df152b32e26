package it.zendetro.webservice.library;

import android.content.Context;

public interface DialogInterface {

    void showDialog(Context context);

    void hideDialog();
}
