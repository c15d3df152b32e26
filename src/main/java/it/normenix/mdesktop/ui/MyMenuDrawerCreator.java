/*
 * Defines the app's navigation drawer: getMenuItems supplies the ordered entries and handleClick
 * maps a clicked entry id to an action. Labels are read through Application.getStaticAppContext(),
 * so the application context must exist before the menu is built. handleClick answers its own ids
 * by opening an activity, a dialog, an inherited screen or a snackbar, and returns true. Any other
 * id goes to handleBaseClick, whose result is returned.
 */
package it.normenix.mdesktop.ui;

import android.content.Intent;

import it.zendetro.maggioliutility.base.BaseDrawerActivity;
import it.zendetro.maggioliutility.base.MenuDrawerCreator;
import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.zendetro.maggioliutility.ui.menu.CustomMenuItem;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.Application;
import it.normenix.mdesktop.application.activities.base.BaseDialogActivityImpl;
import it.normenix.mdesktop.application.activities.liste.AccountActivity;
import it.normenix.mdesktop.application.activities.liste.AppuntiActivity;
import it.normenix.mdesktop.application.activities.liste.ToDoActivity;
import it.normenix.mdesktop.application.fragments.dialog.RicercaDocumentiDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MyMenuDrawerCreator extends MenuDrawerCreator {

    @Override
    public List<CustomMenuItem> getMenuItems() {
        List<CustomMenuItem> result = new ArrayList<>();
        // Fixed order at the top: to-do list, signatures, then document search, followed by the
        // entries added by addChats.
        result.add(new CustomMenuItem(R.id.menu_todo_list, R.drawable.ic_todo, Application.getStaticAppContext().getString(R.string.menu_todo_list)));
        result.add(new CustomMenuItem(R.id.menu_firme, R.drawable.ic_edit, Application.getStaticAppContext().getString(R.string.menu_firme)));
        result.add(new CustomMenuItem(R.id.menu_ricerca_documenti, R.drawable.ic_ricerca_documenti, Application.getStaticAppContext().getString(R.string.menu_ricerca_documenti)));
        // CHATS
        addChats(result);
        // fine aggiunta chat
        CustomMenuItem customMenuItem = new CustomMenuItem(R.id.menu_account, R.drawable.ic_account, Application.getStaticAppContext().getString(R.string.menu_account));
        // Separators above and below set the account entry apart from the chat entries before it
        // and the app entries after it.
        customMenuItem.setUpSeparator(true);
        customMenuItem.setDownSeparator(true);
        result.add(customMenuItem);

        result.add(new CustomMenuItem(R.id.menu_account_firma, R.drawable.ic_account_firma, Application.getStaticAppContext().getString(R.string.account_firma_title)));
        result.add(new CustomMenuItem(R.id.menu_informazioni, R.drawable.ic_info, Application.getStaticAppContext().getString(R.string.menu_informazioni)));
        result.add(new CustomMenuItem(R.id.menu_impostazioni, R.drawable.ic_impostazioni, Application.getStaticAppContext().getString(R.string.menu_impostazioni)));
        // Logout is added last, so it is the final entry of the list.
        result.add(new CustomMenuItem(R.id.menu_logout, R.drawable.ic_logout, Application.getStaticAppContext().getString(R.string.menu_logout)));
        return result;
    }

    @Override
    public boolean handleClick(int menuItemId, BaseDrawerActivity activity, String selected) {
        switch (menuItemId) {
            case R.id.menu_account: {
                final Intent accountIntent = new Intent(activity, AccountActivity.class);
                // REORDER_TO_FRONT brings an AccountActivity already in the task to the front
                // instead of stacking a new one.
                accountIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(accountIntent);
                return true;
            }
            case R.id.menu_account_firma: {
                // The signature account, signature list, settings and credits screens are opened
                // by helpers inherited from MenuDrawerCreator.
                showAccountFirma(activity);
                return true;
            }
            case R.id.menu_appunti: {
                final Intent appuntiIntent = new Intent(activity, AppuntiActivity.class);
                // The notes screen is reused the same reorder-to-front way as the account screen.
                appuntiIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(appuntiIntent);
                return true;
            }
            case R.id.menu_firme: {
                showListaFirme(activity);
                return true;
            }
            case R.id.menu_impostazioni: {
                showSettings(activity);
                return true;
            }
            case R.id.menu_informazioni: {
                showCredits(activity);
                return true;
            }
            case R.id.menu_logout: {
                LoginHelper loginHelper = LoginHelper.getInstance();
                // Logout is handed to the LoginHelper singleton together with the current
                // activity.
                loginHelper.logout(activity);
                return true;
            }
            case R.id.menu_preferiti: {
                // Favourites only shows the selected text in a snackbar; nothing is opened.
                activity.snackbar(selected);
                return true;
            }
            case R.id.menu_ricerca_documenti: {
                // Tablets get the search as a dialog fragment tagged "ricerca_documenti"; phones
                // get a full BaseDialogActivityImpl told what to load by the extra
                // "RICERCA_DOCUMENTI" stored under the dialog_load_key string.
                if (OtherUtility.isTablet(activity)) {
                    RicercaDocumentiDialogFragment ricercaDialog = new RicercaDocumentiDialogFragment();
                    ricercaDialog.show(activity.getSupportFragmentManager(), "ricerca_documenti");
                } else {
                    Intent ricercaDocumentiIntent = new Intent(activity, BaseDialogActivityImpl.class);
                    ricercaDocumentiIntent.putExtra(activity.getString(R.string.dialog_load_key), "RICERCA_DOCUMENTI");
                    activity.startActivity(ricercaDocumentiIntent);
                }
                return true;
            }
            case R.id.menu_ricerca_repository: {
                // Like favourites, this entry only shows the selected text in a snackbar.
                activity.snackbar(selected);
                return true;
            }
            case R.id.menu_todo_list: {
                // No reorder flag is set on this intent, unlike the account and notes intents, so
                // it starts with the default intent flags.
                final Intent toDoIntent = new Intent(activity, ToDoActivity.class);
                activity.startActivity(toDoIntent);
                return true;
            }
        }

        // Ids not matched by the switch fall through to the base handler; a false result means the
        // click was not handled.
        if (handleBaseClick(menuItemId, activity, selected)) return true;

        return false;
    }

}
