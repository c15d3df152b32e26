package it.normenix.mdesktop.application.fragments.ricerca;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import it.normenix.mdesktop.AppHost;
import it.normenix.mdesktop.BackendTestBase;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.services.DocumentiService;
import it.normenix.mdesktop.utils.RicercaScambioParametri;
import it.zendetro.maggioliutility.utils.FileHelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RisultatiDocumentiTest extends BackendTestBase {

    @Test
    public void theResultsArePagedAsTheListScrollsAlsoAfterADetailAndKeepTheirAttachments() throws Exception {
        // With the 22 documents added, the server holds 25 matches, so the first page of 20 is not
        // the last.
        addIncomingDocuments(22);
        Activity results = search(null);
        assertEquals(20, ((RecyclerView) results.findViewById(R.id.recyclerview_risultati_ricerca)).getAdapter().getItemCount());
        assertFalse(RicercaScambioParametri.getInstance().isLastPage());
        // Opening a detail and going back must not stop the paging that follows.
        open(results, "Richiesta permesso di costruire via Roma 4");
        results.onBackPressed();
        AppHost.idle();

        RecyclerView list = results.findViewById(R.id.recyclerview_risultati_ricerca);
        scrollToEnd(list);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 20, 10000));
        // Scrolling to the end fetches the remaining 5 rows, marks the last page, and the count
        // line reads 25.
        assertEquals(25, list.getAdapter().getItemCount());
        assertTrue(RicercaScambioParametri.getInstance().isLastPage());
        assertTrue(AppHost.screen(results).contains("25 elementi trovati"));
        open(results, "Richiesta permesso di costruire via Roma 4");
        shadowOf(results).clickMenuItem(R.id.menu_allegato);
        // After paging, the detail's attachment menu still lists istanza.pdf.
        assertTrue(AppHost.screen(AppHost.next()).contains("istanza.pdf"));
    }

    @Test
    public void aFullLastPageIsFollowedByAnEmptyOneAndTheScrollStops() throws Exception {
        // 17 added documents bring the matches to exactly 20, so the first page is full and not
        // marked as last.
        addIncomingDocuments(17);
        Activity results = search(null);
        RecyclerView list = results.findViewById(R.id.recyclerview_risultati_ricerca);
        assertEquals(20, list.getAdapter().getItemCount());
        assertFalse(RicercaScambioParametri.getInstance().isLastPage());

        scrollToEnd(list);
        // The next page comes back empty; only then is the last page set, and the list stays at 20
        // rows.
        assertTrue(AppHost.waitFor(() -> RicercaScambioParametri.getInstance().isLastPage(), 10000));
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyList() {
        Activity results = search("nessun documento simile");
        assertEquals(0, ((RecyclerView) results.findViewById(R.id.recyclerview_risultati_ricerca)).getAdapter().getItemCount());
        // With no match the list is empty and the empty-list text is shown.
        assertEquals(View.VISIBLE, results.findViewById(R.id.textview_empty).getVisibility());
    }

    @Test
    public void theDetailComesFromTheServerWhenNotStored() throws Exception {
        Activity results = search(null);
        // Document 102 is not stored before its detail is opened and is stored afterwards.
        assertFalse(new DocumentiService().isDocumentoScaricato(102));
        open(results, "Richiesta permesso di costruire via Roma 4");
        assertEquals("Richiesta permesso di costruire via Roma 4", text(results, R.id.textview_oggetto_value));
        assertEquals("Istanza edilizia", text(results, R.id.textview_descrizione_value));
        assertEquals("10/03/2026", text(results, R.id.textview_date_value1));
        assertEquals("Prot. n. 345 del 10/03/2026", text(results, R.id.textview_protocollo_value));
        assertEquals("Ufficio tecnico", text(results, R.id.textview_aoo_value));
        assertTrue(new DocumentiService().isDocumentoScaricato(102));

        // Changing a subject on the server after the download must not reach the detail, which is
        // read again from the stored copy.
        backend.data.getJSONArray("documenti").getJSONObject(1).put("oggetto", "Cambiato sul server");
        results.onBackPressed();
        AppHost.idle();
        open(results, "Richiesta permesso di costruire via Roma 4");
        assertEquals("Richiesta permesso di costruire via Roma 4", text(results, R.id.textview_oggetto_value));
    }

    @Test
    public void aDetailLeftBeforeItsDownloadEndsLeavesTheResultsShown() throws Exception {
        Activity results = search(null);
        // Removes the fourth document from the server before the two details below are opened.
        backend.data.getJSONArray("documenti").remove(3);
        for (String oggetto : new String[]{"Richiesta contributo associazione sportiva", "Segnalazione guasto illuminazione pubblica"}) {
            row(results, oggetto).performClick();
            FragmentManager fragments = ((FragmentActivity) results).getSupportFragmentManager();
            // Runs the pending fragment transaction so back leaves the detail itself while its
            // download is still under way.
            fragments.executePendingTransactions();
            results.onBackPressed();
            fragments.executePendingTransactions();
            // A 1.5 second pause lets the abandoned download finish after the detail has gone.
            AppHost.waitFor(() -> false, 1500);
        }
        // The results screen must still show its rows after both details were left early.
        assertTrue(AppHost.screen(results).contains("Segnalazione guasto illuminazione pubblica"));
    }

    @Test
    public void anAttachmentIsWrittenAndHandedToAViewer() throws Exception {
        Activity results = search(null);
        open(results, "Richiesta permesso di costruire via Roma 4");
        shadowOf(results).clickMenuItem(R.id.menu_allegato);
        Activity allegati = AppHost.next();
        assertTrue(AppHost.screen(allegati).contains("istanza.pdf"));

        // Storage permissions are granted only now, before the file is written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView files = allegati.findViewById(R.id.recycler_view_allegati);
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the attachment writes the file, then starts a view intent for it, up to ten
        // seconds later.
        assertTrue(AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertEquals("istanza.pdf", viewer.getData().getLastPathSegment());
        byte[] stored = Base64.decode(backend.data.getJSONObject("files").getJSONObject("503").getString("content"), Base64.DEFAULT);
        // The file in the temporary folder must match byte for byte the Base64 content the server
        // holds for file 503.
        assertArrayEquals(stored, Files.readAllBytes(Paths.get(FileHelper.getInstance().getFolderTmpPath(), "istanza.pdf")));
    }

    /** Launcher → login → home → drawer search form → (Oggetto typed) → search; waits for the first page. */
    private Activity search(String oggetto) {
        // Uses the first user's QR and password.
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        Activity home = AppHost.next();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_ricerca_documenti, 0);
        Activity form = AppHost.next();
        // When a subject is given, it goes into the first text field with that id on the form.
        if (oggetto != null) ((TextView) form.findViewById(R.id.textview_valore_parametro)).setText(oggetto);
        form.findViewById(R.id.fab_cerca).performClick();
        Activity results = AppHost.next();
        RecyclerView list = results.findViewById(R.id.recyclerview_risultati_ricerca);
        // Waits up to five seconds for the first page; a search with no match simply returns after
        // the wait.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000);
        return results;
    }

    /** Scrolls to the result row showing the text, taps it and waits for the detail. */
    private static void open(Activity results, String text) {
        row(results, text).performClick();
        // The detail is ready once its subject view exists and has text.
        AppHost.waitFor(() -> results.findViewById(R.id.textview_oggetto_value) != null
                && ((TextView) results.findViewById(R.id.textview_oggetto_value)).length() > 0, 10000);
    }

    private static View row(Activity results, String text) {
        RecyclerView list = results.findViewById(R.id.recyclerview_risultati_ricerca);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view before its holder is read; without a match the method
            // returns null.
            list.scrollToPosition(i);
            AppHost.idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.textview_oggetto)).getText().toString().equals(text)) return row;
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void scrollToEnd(RecyclerView list) {
        // Scrolling to the last loaded row is what makes the list ask for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle();
    }

    /** More incoming documents on the server, older than the ones of the data file. */
    private void addIncomingDocuments(int count) throws Exception {
        for (int i = 1; i <= count; i++) {
            // Ids run from 201 and dates from 01/01/2025 upward, one day per document; for 22
            // documents the last is 22/01/2025.
            backend.data.getJSONArray("documenti").put(new JSONObject().put("idDocumento", 200 + i)
                    .put("tipoDocumento", "Protocollo in entrata").put("idTipoDocumento", 1).put("numero", "" + i)
                    .put("data", String.format("%02d/01/2025", i)).put("oggetto", "Istanza " + i).put("origine", "E"));
        }
    }
}
