/*
 * Holds a conversation's name, date-time and unread flag for display, and formats the date-time as
 * day/month/year plus 24-hour time.
 */
package it.zendetro.maggioliutility.chat.viewmodels;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ConversationViewModel {
    private String name;
    private Calendar datetime;
    private boolean isNotRead;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Calendar getDatetime() {
        return datetime;
    }

    public void setDatetime(Calendar datetime) {
        this.datetime = datetime;
    }

    public boolean isNotRead() {
        return isNotRead;
    }

    public void setNotRead(boolean notRead) {
        isNotRead = notRead;
    }

    /**
     * Builds a new formatter in the default locale on each call; the pattern leaves a trailing
     * space in the result, and datetime must be set or getTime throws a NullPointerException.
     */
    public String getDatetimeString() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm ", Locale.getDefault()).format(datetime.getTime());
    }
}
