/*
 * Logs mrossi in from the back end's first QR, opens the signing-account list from the drawer and
 * takes it through adding, editing and deleting accounts. Each step checks both the rows on screen
 * and the JSON the back end keeps under accountFirma/mrossi. The phone test follows each new
 * activity through AppHost.next. The tablet test finds the list and the editor as dialog fragments
 * on home by their tags. The save helper fills the editor and waits for a closed condition
 * supplied by the caller, so it serves both an editor activity and an editor dialog.
 */
package it.zendetro.maggioliutility.base.firme.account;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import it.normenix.mdesktop.AppHost;
import it.normenix.mdesktop.BackendTestBase;
import it.normenix.mdesktop.R;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountFirmaTest extends BackendTestBase {

    @Test
    public void accountsAreListedAddedEditedAndDeleted() throws Exception {
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        Activity home = AppHost.next();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_account_firma, 0);
        Activity list = AppHost.next();
        RecyclerView rows = list.findViewById(R.id.recyclerview_account);
        // The list loads asynchronously, so the adapter may still be null at first; the test polls
        // for up to 10 s until the two accounts the back end starts with are listed.
        AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, 10000);
        // The screen text puts each row's fields on separate lines, so the username is followed
        // directly by its description.
        assertTrue(AppHost.screen(list).contains("mrossi.token\nFirma con token"));

        list.findViewById(R.id.fab_add_account).performClick();
        Activity editor = AppHost.next();
        // On the phone the editor is its own activity, and a successful save is seen as that
        // activity finishing.
        save(editor.getWindow().getDecorView(), "mrossi.nuovo", "Firma nuova", "pw1", editor::isFinishing);
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 3, 10000);
        assertTrue(AppHost.screen(list).contains("mrossi.nuovo\nFirma nuova"));

        // Position 2 is the third row, the account just added.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity changer = AppHost.next();
        assertEquals("mrossi.nuovo", ((TextView) changer.findViewById(R.id.edittext_utente_nome)).getText().toString());
        save(changer.getWindow().getDecorView(), "mrossi.nuovo", "Firma rinominata", "pw2", changer::isFinishing);
        AppHost.waitFor(() -> AppHost.screen(list).contains("Firma rinominata"), 10000);
        // The change must reach the server: the third stored entry carries the new password.
        assertEquals("pw2", accounts().getJSONObject(2).getString("passw"));

        // A right swipe on the first row deletes it, so the back end drops to two entries and the
        // first one left has idAccount 2.
        swipeRight(rows, rows.findViewHolderForAdapterPosition(0).itemView);
        AppHost.waitFor(() -> accounts().length() == 2, 10000);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(2, accounts().getJSONObject(0).getInt("idAccount"));

        // The delete menu is clicked, a row is tapped and the menu is clicked again; the test
        // expects the one entry left to be the one stored at index 1 after the tap.
        shadowOf(list).clickMenuItem(R.id.menu_elimina);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        String kept = accounts().getJSONObject(1).getString("utente");
        shadowOf(list).clickMenuItem(R.id.menu_elimina);
        AppHost.waitFor(() -> accounts().length() == 1, 10000);
        assertEquals(kept, accounts().getJSONObject(0).getString("utente"));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(AppHost.screen(list).contains(kept));
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void onATabletTheEditorIsADialogOverHome() throws Exception {
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        AppCompatActivity home = (AppCompatActivity) AppHost.next();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_account_firma, 0);
        // On a large landscape screen the list opens as a dialog fragment over home rather than as
        // a new activity, so the main looper is drained before the fragment is looked up by tag.
        AppHost.idle();
        View list = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("lista_account_firma")).getView();
        RecyclerView rows = list.findViewById(R.id.recyclerview_account);
        AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, 10000);

        list.findViewById(R.id.fab_add_account).performClick();
        AppHost.idle();
        DialogFragment editor = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("modifica_account_firma");
        // Here the editor counts as closed once its fragment is no longer added.
        save(editor.getView(), "mrossi.tablet", "Firma tablet", "pw", () -> !editor.isAdded());
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 3, 10000));
    }

    /**
     * Reads the back end's live data on every call and wraps the checked JSON exception, so the
     * method can be used inside the BooleanSupplier lambdas passed to waitFor, which cannot throw
     * checked exceptions.
     */
    private JSONArray accounts() {
        try {
            return backend.data.getJSONObject("accountFirma").getJSONArray("mrossi");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Works on any view that holds the three editor fields and the save button, whether an
     * activity's decor view or a dialog fragment's view.
     */
    private static void save(View editor, String nome, String descrizione, String password, BooleanSupplier closed) {
        ((TextView) editor.findViewById(R.id.edittext_utente_nome)).setText(nome);
        ((TextView) editor.findViewById(R.id.edittext_utente_descrizione)).setText(descrizione);
        ((TextView) editor.findViewById(R.id.edittext_utente_password)).setText(password);
        editor.findViewById(R.id.fab_salva).performClick();
        // The save fails the test if the closed condition does not turn true within 15 s.
        assertTrue(AppHost.waitFor(closed, 15000));
    }

    /** A finger drag from the left edge of the row to past its middle, as ItemTouchHelper reads a swipe. */
    private static void swipeRight(RecyclerView rows, View row) {
        long down = SystemClock.uptimeMillis();
        // The gesture stays on the row's vertical midpoint so that every event lands inside that
        // row.
        float y = row.getTop() + row.getHeight() / 2f;
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 10 ms apart, each advance by 8% of the row width from x = 5; on a 1000 px
            // row they go 85, 165, … 805.
            rows.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 5 + i * row.getWidth() * 0.08f, y, 0));
        }
        // Lifting at 5 + 0.8 × width (805 on a 1000 px row) after 120 ms ends the drag past the
        // row's middle.
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, 5 + row.getWidth() * 0.8f, y, 0));
    }
}
