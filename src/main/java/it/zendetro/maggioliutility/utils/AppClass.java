/*
 * Describes each app that can host the shared library by a numeric code, display name, chat
 * message class name, icon and color, all filled at runtime from resources by init. Lookups by
 * code or by chat class name fall back to NONE when nothing matches.
 */
package it.zendetro.maggioliutility.utils;

import it.zendetro.maggioliwebserver.R;

public enum AppClass {
    DESKTOP, JOBOFFICE, DASHBOARD, ACCERTA, NONE;
    /**
     * These fields are mutable and hold Java defaults (0 or null) until init runs, which
     * AppConfigurator.init does as its last step.
     */
    public int code;
    public String appName;
    public String chatMessageClassName;
    public int icon;
    public int color;

    /**
     * Needs AppConfigurator to be initialised already, since every string is resolved through its
     * context.
     */
    public static void init() {
        DESKTOP.appName = AppConfigurator.getInstance().getContext().getString(R.string.mdesktop_app_name);
        JOBOFFICE.appName = AppConfigurator.getInstance().getContext().getString(R.string.mjoboffice_app_name);
        DASHBOARD.appName = AppConfigurator.getInstance().getContext().getString(R.string.mdashboard_app_name);
        ACCERTA.appName = AppConfigurator.getInstance().getContext().getString(R.string.maccerta_app_name);
        NONE.appName = AppConfigurator.getInstance().getContext().getString(R.string.sicra_app_name);

        DESKTOP.chatMessageClassName = AppConfigurator.getInstance().getContext().getString(R.string.mdesktop_chat_message_class_name);
        JOBOFFICE.chatMessageClassName = AppConfigurator.getInstance().getContext().getString(R.string.mjoboffice_chat_message_class_name);
        DASHBOARD.chatMessageClassName = AppConfigurator.getInstance().getContext().getString(R.string.mdashboard_chat_message_class_name);
        ACCERTA.chatMessageClassName = AppConfigurator.getInstance().getContext().getString(R.string.maccerta_chat_message_class_name);
        NONE.chatMessageClassName = "";

        DESKTOP.code = 1;
        JOBOFFICE.code = 2;
        DASHBOARD.code = 3;
        ACCERTA.code = 4;
        NONE.code = 5;

        DESKTOP.icon = R.drawable.m_white;
        JOBOFFICE.icon = R.drawable.m_white;
        DASHBOARD.icon = R.drawable.m_white;
        ACCERTA.icon = R.drawable.m_white;
        NONE.icon = R.drawable.ic_sicra_white;

        DESKTOP.color = R.color.orange_500;
        JOBOFFICE.color = R.color.orange_500;
        DASHBOARD.color = R.color.orange_500;
        ACCERTA.color = R.color.orange_500;
        NONE.color = R.color.grey_400;
    }

    /**
     * Scans the constants in declaration order and returns the first one with that code, so 3
     * gives DASHBOARD and 9 gives NONE.
     */
    public static AppClass getAppClass(int code) {
        for (AppClass appClass : AppClass.values()) {
            if (appClass.code == code) return appClass;
        }

        return AppClass.NONE;
    }

    /**
     * Compares each stored name with equals; the first match in declaration order wins, and no
     * match gives NONE.
     */
    public static AppClass getAppClass(String chatMessageClass) {
        for (AppClass appClass : AppClass.values()) {
            if (appClass.chatMessageClassName.equals(chatMessageClass)) return appClass;
        }

        return AppClass.NONE;
    }
}
