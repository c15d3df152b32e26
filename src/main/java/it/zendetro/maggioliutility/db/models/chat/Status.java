/*
 * Lists the two chat presence states, each with the int code that Conversation stores and a color
 * resource id.
 */
package it.zendetro.maggioliutility.db.models.chat;

import it.zendetro.maggioliwebserver.R;

public enum Status {
    ONLINE(1, R.color.green_500),
    OFFLINE(2, R.color.red_500);

    public int code;
    public int color;

    Status(int code, int color){
        this.code = code;
        this.color = color;
    }

    public static Status getStatus(int code){
        for (Status status : Status.values()){
            if (status.code == code)
                return status;
        }
        // Any code that matches no state, such as 0, maps to OFFLINE.
        return OFFLINE;
    }
}
