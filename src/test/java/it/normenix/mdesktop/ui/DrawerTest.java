/*
 * Robolectric tests of the home navigation drawer and of the screens it opens: its item list, the
 * accounts screen, settings, about and logout. Each test logs in with the first QR account. The
 * drawer helper fires a menu item through performIdentifierAction and returns the activity that
 * item started. Checks read the views, the current username from LoginHelper and the stored users
 * through UtenteService.
 */
package it.normenix.mdesktop.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import it.normenix.mdesktop.AppHost;
import it.normenix.mdesktop.BackendTestBase;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.activities.LoginActivity;
import it.normenix.mdesktop.application.activities.liste.ToDoActivity;
import it.normenix.mdesktop.application.activities.liste.ToDoListTest;
import it.zendetro.maggioliutility.base.credits.AboutActivity;
import it.zendetro.maggioliutility.base.dialogs.BaseDialogActivity;
import it.zendetro.maggioliutility.db.services.users.UtenteService;
import it.zendetro.maggioliutility.login.LoginHelper;
import it.zendetro.maggioliutility.login.activities.ScanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends BackendTestBase {
    /**
     * Reassigned whenever an account switch starts a new home activity.
     */
    private Activity home;

    @Before
    public void startHome() {
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        home = AppHost.next();
    }

    /**
     * The item must start an activity, since AppHost.next is what returns the screen to drive.
     */
    private static Activity drawer(Activity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return AppHost.next();
    }

    @Test
    public void theDrawerListsItsItemsAndTheInstitution() {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < drawer.getMenu().size(); i++) ids.add(drawer.getMenu().getItem(i).getItemId());
        // The cast makes remove(Object) drop the chat item by value rather than remove(int) by
        // index; this lets the comparison hold whether or not the drawer shows chat.
        ids.remove((Integer) R.id.menu_chat);
        assertEquals(Arrays.asList(R.id.menu_todo_list, R.id.menu_firme, R.id.menu_ricerca_documenti, R.id.menu_account,
                R.id.menu_account_firma, R.id.menu_informazioni, R.id.menu_impostazioni, R.id.menu_logout), ids);
        assertEquals("Comune di Prova", ((TextView) drawer.getHeaderView(0).findViewById(R.id.textview_drawer_comune)).getText());
    }

    @Test
    public void accountsAddSwitchAskingThePasswordAndDelete() {
        // Adds a second account through the login screen's QR scan (index 1) with the
        // require-password box checked. Switching to it later must show the password dialog, while
        // switching to the first account needs none.
        drawer(home, R.id.menu_account).findViewById(R.id.add_account_button).performClick();
        ActivityController<? extends Activity> login = ToDoListTest.nextController();
        assertTrue(login.get() instanceof LoginActivity);
        login.get().findViewById(R.id.btn_scan_qr).performClick();
        ((ScanActivity) AppHost.next()).handleResult(new Result(AppHost.qr(backend, 1), null, null, BarcodeFormat.QR_CODE));
        // Cycles the login activity back to resumed, as when the scanner closes and the login
        // screen returns to the front.
        login.pause().stop().restart().start().resume();
        ((TextView) login.get().findViewById(R.id.edittext_password)).setText("bianchi2026");
        ((CheckBox) login.get().findViewById(R.id.login_chk_richiedi_password)).setChecked(true);
        login.get().findViewById(R.id.btn_login).performClick();
        home = AppHost.next();
        assertEquals("lbianchi", LoginHelper.getInstance().getSicrawebUsername());
        Activity accounts = drawer(home, R.id.menu_account);
        // Switching to the first account needs no password, so a new home starts at once.
        account(accounts, "mrossi").performClick();
        home = AppHost.next();
        assertEquals("mrossi", LoginHelper.getInstance().getSicrawebUsername());

        accounts = drawer(home, R.id.menu_account);
        account(accounts, "lbianchi").performClick();
        AppHost.idle();
        DialogFragment password = (DialogFragment) ((AppCompatActivity) accounts).getSupportFragmentManager()
                .findFragmentByTag("password_dialog_fragment");
        // While the password dialog is open the current user is still the old one; the switch
        // happens only after the password is confirmed.
        assertEquals("mrossi", LoginHelper.getInstance().getSicrawebUsername());
        ((TextView) password.getView().findViewById(R.id.edittext_pin)).setText("bianchi2026");
        password.getView().findViewById(R.id.modal_gestionac_btn_confirm).performClick();
        home = AppHost.next();
        assertEquals("lbianchi", LoginHelper.getInstance().getSicrawebUsername());

        accounts = drawer(home, R.id.menu_account);
        ((View) account(accounts, "mrossi").getParent()).findViewById(R.id.imageview_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        // Deleting the first account drops both the list and the stored users to one; the last
        // delete must leave the password dialog fragment registered in the accounts screen.
        assertEquals(1, ((RecyclerView) accounts.findViewById(R.id.recycler_view_account)).getAdapter().getItemCount());
        assertEquals(1, new UtenteService().getAll().size());
        ((View) account(accounts, "lbianchi").getParent()).findViewById(R.id.imageview_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(((AppCompatActivity) accounts).getSupportFragmentManager().findFragmentByTag("password_dialog_fragment") != null);
    }

    /**
     * Only scans laid-out children, so the row must be on screen; throws AssertionError when no
     * row shows that username.
     */
    private static RadioButton account(Activity accounts, String username) {
        RecyclerView rows = accounts.findViewById(R.id.recycler_view_account);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.textview_username)).getText().toString().equals(username))
                return rows.getChildAt(i).findViewById(R.id.radio_account);
        }
        throw new AssertionError("no row " + username);
    }

    @Test
    public void theHomeChoiceIsStoredAndUsedAtTheNextHome() {
        // Choosing the signatures list as home is stored at once, so after a fresh launch the
        // to-do home opens and then starts a BaseDialogActivity with LISTA_FIRME under the dialog
        // load key.
        Activity settings = drawer(home, R.id.menu_impostazioni);
        assertTrue(settings instanceof BaseDialogActivity);
        ((RadioButton) settings.findViewById(R.id.radiobutton_firme_home_preference)).setChecked(true);
        AppHost.launch();
        assertTrue(AppHost.next() instanceof ToDoActivity);
        Intent signatures = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseDialogActivity.class.getName(), signatures.getComponent().getClassName());
        assertEquals("LISTA_FIRME", signatures.getStringExtra(home.getString(R.string.dialog_load_key)));
    }

    @Test
    public void aboutShowsTheVersionAndLinks() {
        Activity about = drawer(home, R.id.menu_informazioni);
        assertTrue(about instanceof AboutActivity);
        // The version text must start with "v " and a digit.
        assertTrue(((TextView) about.findViewById(R.id.textview_version)).getText().toString().matches("v \\d.*"));
        about.findViewById(R.id.txt_privacy_policy).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        about.findViewById(R.id.txt_email).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The email link may start a SEND-family intent directly or wrap it in a chooser, so
        // either action is accepted.
        assertTrue(mail.getAction().startsWith("android.intent.action.SEND") || Intent.ACTION_CHOOSER.equals(mail.getAction()));
    }

    @Test
    public void logoutShowsTheLoginAlsoAtTheNextStart() {
        // Logout clears every stored user, so even a fresh launch lands on the login screen.
        assertTrue(drawer(home, R.id.menu_logout) instanceof LoginActivity);
        assertTrue(new UtenteService().getAll().isEmpty());
        AppHost.launch();
        assertTrue(AppHost.next() instanceof LoginActivity);
    }
}
