/*
 * Robolectric tests of the list of documents to sign, opened from the home drawer: listing and
 * refresh order, opening as home, the tablet dialog, viewing a document, and signing with PIN and
 * OTP. openList logs in, fires the signatures drawer item and waits for the three rows. signDialog
 * presses a sign button, waits for a new AlertDialog and sets its account spinner. confirm fills
 * PIN and OTP by hint, confirms, and returns the message of the dialog that follows, null when it
 * is empty, which the tests treat as success. signed reads back from backend data which items the
 * server marked as signed.
 */
package it.zendetro.maggioliutility.base.firme;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import it.normenix.mdesktop.AppHost;
import it.normenix.mdesktop.BackendTestBase;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.activities.liste.ToDoActivity;
import it.normenix.mdesktop.utils.SettingsPreferenceUtility;
import it.zendetro.maggioliutility.base.dialogs.BaseDialogActivity;
import it.zendetro.maggioliutility.utils.FileHelper;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirmeTest extends BackendTestBase {

    /** Logs in mrossi and opens the signature list from the home drawer. */
    private Activity openList() {
        // The fake backend lists three documents for this account.
        home();
        return waitForRows(AppHost.next(), 3);
    }

    /**
     * Returns home, not the list: on phones the list is the next started activity, on tablets a
     * dialog fragment inside home.
     */
    private Activity home() {
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        Activity home = AppHost.next();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_firme, 0);
        return home;
    }

    /**
     * The wait's result is ignored; callers fail later if the count is never reached, and it must
     * match exactly.
     */
    private static <A extends Activity> A waitForRows(A list, int count) {
        RecyclerView rows = list.findViewById(R.id.recycler_view_firme);
        AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count, 10000);
        return list;
    }

    @Test
    public void theDrawerShowsTheDocumentsToSign() throws Exception {
        Activity list = openList();
        String screen = AppHost.screen(list);
        assertTrue(screen, screen.contains("Determina n. 45/2026\nDetermina - 45/2026\nAffidamento manutenzione del verde pubblico"));
        assertTrue(screen, screen.contains("Lettera al Prefetto\nRichiesta nulla osta manifestazione\nProt. 1234 del 10/12/2026"));

        JSONArray docs = backend.data.getJSONObject("firme").getJSONArray("mrossi");
        Object first = docs.get(0);
        // put returns the array, so the swap chains; for example [a, b, c] becomes [c, b, a].
        docs.put(0, docs.get(2)).put(2, first);
        SwipeRefreshLayout swipe = list.findViewById(R.id.swiperefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(list).indexOf("Lettera") < AppHost.screen(list).indexOf("Determina n. 45"), 10000));
        screen = AppHost.screen(list);
        assertTrue(screen, screen.contains("Lettera al Prefetto\nRichiesta nulla osta manifestazione\nProt. 1234 del 10/12/2026"));
        assertTrue(screen, screen.contains("Determina n. 45/2026\nDetermina - 45/2026\nAffidamento manutenzione del verde pubblico"));
    }

    @Test
    public void homeOpensTheListWhenTheSettingsAskForIt() {
        // The preference is set before login, so home immediately opens the list on top as a
        // BaseDialogActivity.
        SettingsPreferenceUtility.setListaFirmeHomePreference(true);
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        assertTrue(AppHost.next() instanceof ToDoActivity);
        Activity list = waitForRows(AppHost.next(), 3);
        assertTrue(list instanceof BaseDialogActivity);
        assertTrue(AppHost.screen(list).contains(list.getString(R.string.firme_title)));
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void onATabletTheListIsADialogWhoseCloseButtonSigns() throws Exception {
        Activity home = home();
        AppHost.idle();
        // With the sw600dp-land qualifier the list lives in a dialog fragment tagged lista_firme
        // inside home.
        View list = ((DialogFragment) ((AppCompatActivity) home).getSupportFragmentManager().findFragmentByTag("lista_firme")).getView();
        RecyclerView rows = list.findViewById(R.id.recycler_view_firme);
        AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3, 10000);
        // A long click selects row 1; the close button then opens the signing dialog, account 0
        // signs with OTP only, and just item 502 is marked signed.
        rows.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertNull(confirm(signDialog(list.findViewById(R.id.btn_close), 0), "", "111111"));
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 2, 10000);
        assertEquals("[502]", signed().toString());
    }

    @Test
    public void aTappedDocumentIsFetchedAndHandedToAViewer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity list = openList();
        ((RecyclerView) list.findViewById(R.id.recycler_view_firme)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString(), view.getData().getPath().endsWith("determina_45_2026.pdf"));
        File file = new File(FileHelper.getInstance().getFolderTmpPath(), "determina_45_2026.pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("Determina n. 45/2026"));
    }

    @Test
    public void signingSendsOnlyTheSelectedDocumentsAndTheyLeaveTheList() throws Exception {
        Activity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view_firme);
        // The sign menu item enters selection mode before row 1 is tapped; afterwards items 501
        // and 503 are marked signed and one row is left.
        shadowOf(list).clickMenuItem(R.id.menu_firma);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        AlertDialog dialog = signDialog(list.findViewById(R.id.btn_additional_feature), 0);
        // Account 0 needs no PIN, so the PIN field and the OTP request button are both gone.
        assertEquals(View.GONE, field(dialog, "PIN").getVisibility());
        assertEquals(View.GONE, button(dialog).getVisibility());

        assertNull(confirm(dialog, "", "111111"));
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 1, 10000);
        assertEquals(list.getString(R.string.firma_completata),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
        assertTrue(AppHost.screen(list).contains("Delibera n. 12/2026"));
        assertEquals("[501, 503]", signed().toString());
    }

    @Test
    public void anSmsAccountAsksPinAndTheOtpItSent() throws Exception {
        Activity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view_firme);
        // Account 1 needs PIN and SMS OTP. A wrong OTP and then a wrong PIN each return the
        // server's error and leave all three rows, and the third attempt signs.
        rows.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        AlertDialog dialog = signDialog(list, 1);
        assertEquals(View.VISIBLE, field(dialog, "PIN").getVisibility());
        button(dialog).performClick();
        // Waits for the status alert that follows the signing dialog.
        next(dialog);
        assertEquals("Stato richiesta: OTP inviato via SMS", AppHost.dialogMessage());
        String otp = backend.data.getJSONObject("accountFirma").getJSONArray("mrossi").getJSONObject(1).getString("otpSms");

        assertEquals("OTP errato o scaduto", confirm(dialog, "2468", "000000"));
        // A fresh signing dialog is opened for each attempt.
        assertEquals("PIN errato", confirm(signDialog(list, 1), "1111", otp));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertNull(confirm(signDialog(list, 1), "2468", otp));
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 2, 10000);
        assertEquals("[502]", signed().toString());
    }

    /** Taps the action-mode sign button and picks the account at the position in the dialog. */
    private static AlertDialog signDialog(Activity list, int account) {
        // Finds the action-mode sign button through the window's decor view rather than the list's
        // content view.
        return signDialog(list.getWindow().getDecorView().findViewById(R.id.menu_firma), account);
    }

    private static AlertDialog signDialog(View sign, int account) {
        AppHost.idle();
        // Remembered before the click so next waits for a dialog other than this one.
        Dialog before = ShadowDialog.getLatestDialog();
        sign.performClick();
        AlertDialog dialog = next(before);
        for (View v : views(dialog.getWindow().getDecorView())) {
            // Every spinner found is set to the account position, so the dialog is expected to
            // hold just the account spinner.
            if (v instanceof Spinner) ((Spinner) v).setSelection(account);
        }
        AppHost.idle();
        return dialog;
    }

    /** Waits for an alert shown after the given dialog. */
    private static AlertDialog next(Dialog before) {
        // The dialog must also be showing; if the wait times out, the cast below may return the
        // old dialog or fail.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Fills PIN and OTP, confirms and returns the message of the dialog that follows. */
    private static String confirm(AlertDialog dialog, String pin, String otp) {
        field(dialog, "PIN").setText(pin);
        field(dialog, "OTP").setText(otp);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(dialog);
        // An empty message in the following dialog means success and yields null; otherwise the
        // message text is returned.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().length() == 0
                ? null : AppHost.dialogMessage();
    }

    /**
     * Ids come in the order of the backend's array, which the expected lists in the tests follow.
     */
    private List<Integer> signed() throws Exception {
        List<Integer> ids = new ArrayList<>();
        JSONArray docs = backend.data.getJSONObject("firme").getJSONArray("mrossi");
        for (int i = 0; i < docs.length(); i++) {
            if (docs.getJSONObject(i).optBoolean("firmato")) ids.add(docs.getJSONObject(i).getInt("idElementoLista"));
        }
        return ids;
    }

    /** The field of the dialog with that hint (or the button with that text). */
    private static <V extends TextView> V field(Dialog dialog, String text, Class<V> type) {
        for (View v : views(dialog.getWindow().getDecorView())) {
            // EditTexts are matched by hint, other TextViews such as buttons by text;
            // String.valueOf turns a missing hint into "null", which matches no label used here.
            if (type.isInstance(v) && text.equals(String.valueOf(v instanceof EditText ? ((TextView) v).getHint() : ((TextView) v).getText()))) {
                return type.cast(v);
            }
        }
        throw new AssertionError("no " + text);
    }

    private static EditText field(Dialog dialog, String hint) {
        return field(dialog, hint, EditText.class);
    }

    private static Button button(Dialog dialog) {
        return field(dialog, "Invia richiesta OTP", Button.class);
    }

    /**
     * Preorder list of the root and all its descendants, the root first.
     */
    private static List<View> views(View root) {
        List<View> found = new ArrayList<>();
        found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }
}
