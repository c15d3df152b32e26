/*
 * Shows one BaseDialogFragment as a full activity screen, picked by a string extra in the
 * launching intent. Both onCreate overloads call afterOnCreate, which reads the dialog-load key
 * and lets createFragment build the matching fragment. createFragment may also turn notifications
 * off and check a drawer menu item. The fragment then replaces the main container. Drawer
 * action-mode callbacks, toolbar menu clicks and action-mode menu clicks are all passed on to the
 * hosted fragment, either to its ActionModeListener or to its additional-feature button. Back
 * presses are ignored while setInTask(true) is in effect.
 */
package it.zendetro.maggioliutility.base.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;

import it.zendetro.maggioliutility.base.BaseDrawerActivity;
import it.zendetro.maggioliutility.base.firme.ListaFirmeDialogFragment;
import it.zendetro.maggioliutility.base.firme.account.ListaAccountFirmaDialogFragment;
import it.zendetro.maggioliutility.base.firme.account.NuovoAccountFirmaDialogFragment;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

public class BaseDialogActivity extends BaseDrawerActivity{

    /**
     * The hosted fragment, written only by createFragment. It stays null when the type string
     * matches no case, and the menu handlers and action-mode callbacks below read it when they
     * run.
     */
    protected BaseDialogFragment fragment;
    protected boolean isFirmeActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        afterOnCreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        afterOnCreate();
    }

    /**
     * fragmentType must not be null, because a switch on a null String throws
     * NullPointerException; an unknown value just leaves fragment unset. Each case may also set
     * the inherited notificationEnabled flag and check a drawer item so the menu shows the current
     * screen.
     */
    protected void createFragment(String fragmentType, Intent intent){
        switch(fragmentType){
            case "LISTA_FIRME":
                fragment = new ListaFirmeDialogFragment();
                notificationEnabled = false;
                checkItem(R.id.menu_firma);
                break;
            case "MODIFICA_ACCOUNT_FIRMA":
                fragment = new NuovoAccountFirmaDialogFragment();
                Bundle args = new Bundle();
                // The account key comes from the activity's own intent and defaults to -1 when
                // absent. Name and description are copied only when present, so the fragment sees
                // missing keys rather than null values.
                args.putInt(getString(R.string.pkid_utente_firma_key), getIntent().getIntExtra(getString(R.string.pkid_utente_firma_key), -1));
                String nome = intent.getStringExtra(getString(R.string.nome_utente_firma_key));
                if(nome != null) {
                    args.putString(getString(R.string.nome_utente_firma_key), nome);
                }
                String descrizione = intent.getStringExtra(getString(R.string.descrizione_utente_firma_key));
                if(descrizione != null) {
                    args.putString(getString(R.string.descrizione_utente_firma_key), descrizione);
                }
                fragment.setArguments(args);
                break;
            case "LISTA_ACCOUNT_FIRMA":
                fragment = new ListaAccountFirmaDialogFragment();
                notificationEnabled = false;
                break;
            case "IMPOSTAZIONI":
                // The settings fragment is not built here; it comes from the AppConfigurator
                // singleton, which may return a subclass of BaseSettingsDialogFragment.
                fragment = AppConfigurator.getInstance().getBaseSettingsDialogFragment();
                checkItem(R.id.menu_impostazioni);
                break;
        }
    }

    private void afterOnCreate(){
        Intent intent = getIntent();
        String fragmentType = intent.getStringExtra(getString(R.string.dialog_load_key));
        // Clearing the field first means a type with no matching case ends with nothing to commit.
        fragment = null;
        createFragment(fragmentType, intent);
        if (fragment!=null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_dialog_activity, fragment).commit();
        }

        // The anonymous listener reads the fragment field each time it is called rather than
        // capturing it, so it always targets the current hosted fragment.
        actionModeListener = new BaseDrawerActivity.ActionModeListener() {
            @Override
            public void onDeleteClick() {
                BaseDialogFragment.ActionModeListener listener = fragment.getActionModeListener();
                if(listener != null){
                    listener.onButtonClick();
                }
            }

            @Override
            public void onDestroyActionMode() {
                BaseDialogFragment.ActionModeListener listener = fragment.getActionModeListener();
                if(listener != null){
                    listener.endSelection();
                }
            }
        };
    }

    @Override
    protected int getMainLayout() {
        return R.layout.base_dialog_activity;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home goes through onBackPressed so that the isInTask check also applies to the toolbar
        // arrow.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Both the sign and delete items click the fragment's additional-feature button, which
        // runs that fragment's addtionalFeatureClick.
        if (id == R.id.menu_firma) {
            fragment.additionFeatureButton.performClick();
            return true;
        }
        if (id == R.id.menu_elimina) {
            fragment.additionFeatureButton.performClick();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getActionModeMenuResources() {
        return R.menu.action_mode_firme_menu;
    }

    @Override
    protected boolean handleActionModeClick(int id) {
        // In action mode the sign item goes to the fragment's listener onButtonClick instead, the
        // same path as the drawer's delete callback above.
        if(id == R.id.menu_firma){
            BaseDialogFragment.ActionModeListener listener = fragment.getActionModeListener();
            if(listener != null){
                listener.onButtonClick();
            }
            return true;
        }
        return super.handleActionModeClick(id);
    }

    @Override
    protected boolean isFirmeActivity() {
        // Delegates to the hosted fragment, whose default answer is false.
        return fragment.isFirmeActivity();
    }

    /**
     * While true, back presses, including the home arrow, are swallowed; it is set from outside
     * through setInTask.
     */
    private boolean isInTask;

    @Override
    public void onBackPressed() {
        if(!isInTask) {
            super.onBackPressed();
        }
    }

    public void setInTask(boolean inTask) {
        isInTask = inTask;
    }


}
