package it.zendetro.maggioliutility.smasini_library;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date field: shows the date as dd/MM/yyyy and opens a date dialog on tap, where the date can be
 * picked or cleared.
 */
public class DatePicker extends AppCompatTextView {

    public interface OnDateChangeListener {
        void onChange(Date date);

        void onClearDate();
    }

    private final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    private Date currentDate;
    private OnDateChangeListener onDateChangeListener;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        setCurrentDate(new Date());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    private void showDialog() {
        Calendar calendar = Calendar.getInstance();
        if (currentDate != null)
            calendar.setTime(currentDate);
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selected = Calendar.getInstance();
                selected.clear();
                selected.set(year, month, dayOfMonth);
                setCurrentDate(selected.getTime());
                if (onDateChangeListener != null)
                    onDateChangeListener.onChange(currentDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Cancella", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                setCurrentDate((Date) null);
                if (onDateChangeListener != null)
                    onDateChangeListener.onClearDate();
            }
        });
        dialog.show();
    }

    /**
     * Null when the date was cleared.
     */
    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date date) {
        currentDate = date;
        setText(date != null ? format.format(date) : "");
    }

    /**
     * Parses dd/MM/yyyy; an empty or unreadable text clears the date.
     */
    public void setCurrentDate(String date) {
        Date parsed = null;
        if (date != null && !date.isEmpty()) {
            try {
                parsed = format.parse(date);
            } catch (ParseException e) {
                parsed = null;
            }
        }
        setCurrentDate(parsed);
    }

    /**
     * The shown date as dd/MM/yyyy, empty when cleared.
     */
    public String getSelectedDate() {
        return currentDate != null ? format.format(currentDate) : "";
    }

    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }
}
