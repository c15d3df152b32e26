package it.zendetro.maggioliutility.smasini_library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

/**
 * Spinner of SpinnerItem, selectable by item value.
 */
public class CustomSpinner extends AppCompatSpinner {

    private SpinnerBaseAdapter.CustomSpinnerBinding customSpinnerBinding;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<SpinnerItem> items) {
        setAdapter(new SpinnerBaseAdapter(getContext(), items, customSpinnerBinding));
    }

    public void setItems(List<SpinnerItem> items, boolean selectFirst) {
        setItems(items);
        if (selectFirst && !items.isEmpty())
            setSelection(0);
    }

    public String getSelectedValue() {
        SpinnerItem item = (SpinnerItem) getSelectedItem();
        return item != null ? item.getValue() : null;
    }

    public void setSelectedItem(String value) {
        if (getAdapter() == null || value == null)
            return;
        for (int i = 0; i < getAdapter().getCount(); i++) {
            if (value.equals(((SpinnerItem) getAdapter().getItem(i)).getValue())) {
                setSelection(i);
                return;
            }
        }
    }

    public void setCustomSpinnerBinding(SpinnerBaseAdapter.CustomSpinnerBinding customSpinnerBinding) {
        this.customSpinnerBinding = customSpinnerBinding;
        if (getAdapter() instanceof SpinnerBaseAdapter)
            ((SpinnerBaseAdapter) getAdapter()).setCustomSpinnerBinding(customSpinnerBinding);
    }
}
