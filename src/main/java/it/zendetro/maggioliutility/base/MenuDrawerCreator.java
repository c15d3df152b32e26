/*
 * Base for the drawer menu: a subclass supplies the ordered items and click handling, and can
 * reuse these helpers. The helpers add a chat entry, handle its click, and open the settings,
 * credits, signing-account list and signature list screens. Each screen is shown as a dialog
 * fragment on tablets and through an activity on phones. For BaseDialogActivity, the screen to
 * load is passed as a string extra under the key read from dialog_load_key.
 */
package it.zendetro.maggioliutility.base;

import android.content.Intent;

import it.zendetro.maggioliutility.base.credits.AboutActivity;
import it.zendetro.maggioliutility.base.credits.BaseAboutFragment;
import it.zendetro.maggioliutility.base.dialogs.BaseDialogActivity;
import it.zendetro.maggioliutility.base.firme.ListaFirmeDialogFragment;
import it.zendetro.maggioliutility.base.firme.account.ListaAccountFirmaDialogFragment;
import it.zendetro.maggioliutility.chat.activities.ChatActivity;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.zendetro.maggioliutility.ui.menu.CustomMenuItem;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

import java.util.List;

public abstract class MenuDrawerCreator {


    /**
     * The title is read through AppConfigurator's context, so no activity is needed.
     */
    protected void addChats(List<CustomMenuItem> items) {
        items.add(new CustomMenuItem(R.id.menu_chat,
                R.drawable.ic_email_white_24dp,
                AppConfigurator.getInstance().getContext().getString(R.string.chat_title)));
    }


    /**
     * Returns true only for menu_chat, so handleClick implementations can fall back to their own
     * ids when it returns false.
     */
    protected boolean handleBaseClick(int id, BaseDrawerActivity currentActivity, String itemTitle) {
        if( id == R.id.menu_chat) {
            Intent intent = new Intent(currentActivity, ChatActivity.class);
            // REORDER_TO_FRONT brings an existing ChatActivity forward instead of stacking a new
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            currentActivity.startActivity(intent);
            return true;
        }

        return false;
    }

    protected void showSettings(BaseDrawerActivity currentActivity) {
        if(OtherUtility.isTablet(currentActivity)) {
            // The settings dialog instance comes from AppConfigurator and is shown with the tag
            // "impostazioni".
            AppConfigurator.getInstance().getBaseSettingsDialogFragment().show(currentActivity.getSupportFragmentManager(), "impostazioni");
        } else {
            Intent intent = new Intent(currentActivity, BaseDialogActivity.class);
            // The other phone paths pass their own values under the same key:
            // "LISTA_ACCOUNT_FIRMA" and "LISTA_FIRME".
            intent.putExtra(currentActivity.getString(R.string.dialog_load_key), "IMPOSTAZIONI");
            currentActivity.startActivity(intent);
        }
    }

    protected void showCredits(BaseDrawerActivity currentActivity) {
        if(OtherUtility.isTablet(currentActivity)) {
            BaseAboutFragment fragment = AppConfigurator.getInstance().getBaseAboutFragment();
            // If no about fragment is configured, nothing is shown on tablets. The phone path
            // starts AboutActivity regardless, and that activity repeats the null check.
            if(fragment !=null)
                fragment.show(currentActivity.getSupportFragmentManager(), "credits");
        } else {
            currentActivity.startActivity(new Intent(currentActivity, AboutActivity.class));
        }
    }

    protected void showAccountFirma(BaseDrawerActivity currentActivity) {
        // A new dialog instance is created on every call.
        if(OtherUtility.isTablet(currentActivity)) {
            (new ListaAccountFirmaDialogFragment ()).show(currentActivity.getSupportFragmentManager(), "lista_account_firma");
        } else {
            Intent intent = new Intent(currentActivity, BaseDialogActivity.class);
            intent.putExtra(currentActivity.getString(R.string.dialog_load_key), "LISTA_ACCOUNT_FIRMA");
            currentActivity.startActivity(intent);
        }
    }

    protected void showListaFirme(BaseDrawerActivity currentActivity) {
        if(OtherUtility.isTablet(currentActivity)) {
            ListaFirmeDialogFragment fragment = new ListaFirmeDialogFragment();
            fragment.show(currentActivity.getSupportFragmentManager(), "lista_firme");
        } else {
            Intent intent = new Intent(currentActivity, BaseDialogActivity.class);
            intent.putExtra(currentActivity.getString(R.string.dialog_load_key), "LISTA_FIRME");
            currentActivity.startActivity(intent);
        }
    }

    /**
     * Returns the items to show in Drawer Menu in specific order
     *
     * @return List of CustomMenuItem
     */
    public abstract List<CustomMenuItem> getMenuItems();


    /**
     * Handle click on menu items implemented here
     */
    public abstract boolean handleClick(int id, BaseDrawerActivity currentActivity, String itemTitle);
}
