/*
 * Runs the document search form that is opened from the home screen's drawer. Filter rows are
 * added through a choice dialog, removed, filled and sent; the test checks the request parameters
 * built from the shared exchange parameters, the one matching result, and the six parameters
 * stored. Opening the form again must bring back the same rows and values. A second test shows the
 * AOO filter is offered only to a user with more than one AOO.
 */
package it.normenix.mdesktop.application.fragments.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import it.normenix.mdesktop.AppHost;
import it.normenix.mdesktop.BackendTestBase;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.services.RicercaParamsService;
import it.normenix.mdesktop.utils.RicercaScambioParametri;
import it.normenix.mdesktop.ws.ricerca.OperationRicercaDocumenti;
import it.zendetro.maggioliutility.smasini_library.CustomSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RicercaDocumentiDialogFragmentTest extends BackendTestBase {

    @Test
    public void filtersAreAddedRemovedFilledSentAndComeBack() {
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        Activity form = openForm(AppHost.next());
        // A new form starts with the Origine and Oggetto rows.
        assertEquals(List.of("Origine", "Oggetto"), names(form));

        List<String> offered = addFilters(form, "AOO", "Data da", "Nominativo", "Registro", "Tipo documento");
        // A filter already on the form, such as Oggetto, is not offered again.
        assertFalse(offered.contains("Oggetto"));
        assertEquals(List.of("Origine", "Oggetto", "AOO", "Data da", "Nominativo", "Registro", "Tipo documento"), names(form));
        // Removing Registro drops just that row and keeps the order of the others.
        row(form, "Registro").findViewById(R.id.imageview_remove).performClick();
        AppHost.idle();
        assertEquals(List.of("Origine", "Oggetto", "AOO", "Data da", "Nominativo", "Tipo documento"), names(form));

        ((TextView) row(form, "Oggetto").findViewById(R.id.textview_valore_parametro)).setText("richiesta");
        row(form, "Origine").findViewById(R.id.checkbox_origin_u).performClick();
        row(form, "Data da").findViewById(R.id.textview_valore_parametro_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so month 2 is March and the row shows
        // 01/03/2026.
        date.updateDate(2026, 2, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) row(form, "Tipo documento").findViewById(R.id.textview_valore_parametro_spinner)).setSelection(1);
        AppHost.idle();

        form.findViewById(R.id.fab_cerca).performClick();
        Activity results = AppHost.next();
        // Builds the request parameters from the exchange parameters the search left behind, with
        // page "1", to compare them with what the form set.
        Map<String, Object> sent = new OperationRicercaDocumenti(RicercaScambioParametri.getInstance().getParametri(), "1")
                .addParams(new HashMap<>());
        // Both origin flags are true because only the outgoing box was clicked; AOO, left empty,
        // sends no key.
        Map<String, Object> expected = new HashMap<>(Map.of("pageSize", "20", "pageNo", "1", "oggetto", "richiesta",
                "chkOriginEntrata", "true", "chkOriginUscita", "true", "idTipoDocumento", "1", "dataInizio", "01/03/2026"));
        // Nominativo, added but left empty, is sent as an empty string.
        expected.put("nominativo", "");
        assertEquals(expected, sent);
        RecyclerView list = results.findViewById(R.id.recyclerview_risultati_ricerca);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0, 10000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppHost.screen(results).contains("Richiesta permesso di costruire via Roma 4"));
        // Six parameters are stored, one for each row on the form.
        assertEquals(6, new RicercaParamsService().getAll().size());

        // A form opened from the results screen must show the filters and values of the last
        // search.
        Activity again = openForm(results);
        // The spinner's selected value is the id "1" chosen before.
        assertEquals("1", ((CustomSpinner) row(again, "Tipo documento").findViewById(R.id.textview_valore_parametro_spinner)).getSelectedValue());
        assertEquals(List.of("Origine", "Oggetto", "AOO", "Data da", "Nominativo", "Tipo documento"), names(again));
        assertEquals("richiesta", text(row(again, "Oggetto"), R.id.textview_valore_parametro));
        assertEquals("01/03/2026", text(row(again, "Data da"), R.id.textview_valore_parametro_date));
        assertTrue(((CheckBox) row(again, "Origine").findViewById(R.id.checkbox_origin_u)).isChecked());
    }

    @Test
    public void theAooFilterIsOfferedOnlyWithMoreThanOneAoo() {
        // The second user's QR gives an account for which AOO is not among the offered filters.
        AppHost.login(AppHost.qr(backend, 1), "bianchi2026");
        Activity form = openForm(AppHost.next());
        List<String> offered = addFilters(form);
        assertTrue(offered.contains("Tipo documento"));
        assertFalse(offered.contains("AOO"));
    }

    private static Activity openForm(Activity from) {
        ((NavigationView) from.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_ricerca_documenti, 0);
        return AppHost.next();
    }

    /** Opens the choice of filters, ticks the given ones and confirms; returns the labels offered. */
    private static List<String> addFilters(Activity form, String... titles) {
        // The offered labels are read from the choice dialog's adapter before any box is ticked,
        // so the returned list is the full offer.
        form.findViewById(R.id.btn_aggiungi_filtro).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            offered.add(String.valueOf(dialog.getListView().getAdapter().getItem(i)));
        }
        // Each title is ticked at its index among the offered labels.
        for (String title : titles) shadowOf(dialog).clickOnItem(offered.indexOf(title));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        return offered;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> names(Activity form) {
        RecyclerView list = form.findViewById(R.id.recyclerview_ricerca_parametri);
        List<String> names = new ArrayList<>();
        // Each row is fetched through holder, which scrolls it into view first, so rows beyond the
        // screen are named too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) holder(list, i).findViewById(R.id.textview_nome_parametro)).getText().toString());
        }
        return names;
    }

    private static View row(Activity form, String name) {
        RecyclerView list = form.findViewById(R.id.recyclerview_ricerca_parametri);
        // Looks the row up by its label, in the order names gives.
        return holder(list, names(form).indexOf(name));
    }

    private static View holder(RecyclerView list, int position) {
        // A holder exists only for a laid-out row, so the list is scrolled to the position and
        // idled before the lookup.
        list.scrollToPosition(position);
        AppHost.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
