package it.zendetro.maggioliutility.smasini_library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice AlertDialog of MultiChoiceModel; OK hands the ticked models to OnConfirm.
 */
public class MultiChoiceDialog {

    public interface OnConfirm {
        void onSelectionComplete(List<MultiChoiceModel> selectedItems);
    }

    private final Activity activity;
    private final String title;
    private final List<MultiChoiceModel> items;
    private OnConfirm onConfirm;

    public MultiChoiceDialog(Activity activity, String title, List<MultiChoiceModel> items, Style style) {
        this.activity = activity;
        this.title = title;
        this.items = items;
    }

    public void setOnConfirm(OnConfirm onConfirm) {
        this.onConfirm = onConfirm;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        final boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++)
            labels[i] = items.get(i).getLabel();
        new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle(title)
                .setMultiChoiceItems(labels, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked && !items.get(which).isEnabled()) {
                            checked[which] = false;
                            ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                        }
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<MultiChoiceModel> selected = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            if (checked[i])
                                selected.add(items.get(i));
                        }
                        if (onConfirm != null)
                            onConfirm.onSelectionComplete(selected);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
