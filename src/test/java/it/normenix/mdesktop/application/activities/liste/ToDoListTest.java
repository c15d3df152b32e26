package it.normenix.mdesktop.application.activities.liste;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import it.normenix.mdesktop.AppHost;
import it.normenix.mdesktop.BackendTestBase;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.activities.base.BaseDialogActivityImpl;
import it.normenix.mdesktop.application.fragments.workflow.*;
import it.normenix.mdesktop.models.workflow.FiltriSelezionati;
import it.zendetro.maggioliutility.smasini_library.CustomSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToDoListTest extends BackendTestBase {
    /**
     * Held as a controller rather than a bare Activity so tests can pause and resume the home
     * screen around the filter activity.
     */
    private ActivityController<? extends Activity> home;
    private RecyclerView list;

    @Before
    public void startHome() {
        // Clears the static filter holder by reflection so the test starts with no filter set by
        // an earlier test.
        ReflectionHelpers.setStaticField(FiltriSelezionati.class, "filtriSelezionati", null);
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        home = nextController();
        list = home.get().findViewById(R.id.recycler_view_todo);
        // Setup returns only once the first page has arrived, up to ten seconds later; the tests
        // then count rows from that state.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0, 10000);
    }

    @After
    public void clearFilters() {
        ReflectionHelpers.setStaticField(FiltriSelezionati.class, "filtriSelezionati", null);
    }

    /**
     * Waits up to twenty seconds for an intent to be started, takes it off the queue, and builds
     * the named activity with Robolectric through to the resumed state. The cast is unchecked
     * because Class.forName gives Class<?>, and an unknown class name surfaces as
     * IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> nextController() {
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            AppHost.idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows' texts: attivita | oggetto | tipo - numero. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Binds a fresh view holder for each position instead of looking up the laid-out ones,
            // so rows scrolled out of view are read too.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            View row = holder.itemView;
            rows.add(((TextView) row.findViewById(R.id.textview_mittente)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.textview_oggetto)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.textview_tipo_documento_numero)).getText());
        }
        return rows;
    }

    /** Runs the given reload and waits until the list's data is swapped. */
    private int reload(Runnable action) {
        // A one-element array so the observer can set the flag from inside the anonymous class.
        boolean[] swapped = {false};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                swapped[0] = true;
            }
        };
        // Registered before the action runs so a change reported during the action itself is not
        // missed.
        list.getAdapter().registerAdapterDataObserver(observer);
        action.run();
        AppHost.waitFor(() -> swapped[0], 8000);
        list.getAdapter().unregisterAdapterDataObserver(observer);
        // Gives -1 when no data change arrived within eight seconds, so a missing reload fails the
        // count assertion rather than matching a stale count.
        return swapped[0] ? list.getAdapter().getItemCount() : -1;
    }

    private int reload() {
        // A reload through the toolbar's refresh item, as a user tap would do.
        return reload(() -> shadowOf(home.get()).clickMenuItem(R.id.refresh));
    }

    private void scrollToEnd() {
        // Four large scrolls, each followed by a 1.5 second pause (a condition that never holds),
        // leave time for one page request after another.
        for (int i = 0; i < 4; i++) {
            list.scrollBy(0, 5000);
            AppHost.waitFor(() -> false, 1500);
        }
    }

    @Test
    public void theListShowsSupportedTasksPagesEndsAndReloads() throws Exception {
        // The first page shows 8 rows; after scrolling the list holds 11, and no row with
        // "riservato" is among them.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Protocollazione | Richiesta accesso atti via Roma | Protocollo in entrata - 2026/1201", rows().get(0));
        ImageView icon = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview_tipo_documento);
        assertEquals(R.drawable.ic_ricerca_documenti, shadowOf(icon.getDrawable()).getCreatedFromResId());
        scrollToEnd();
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(rows().stream().noneMatch(r -> r.contains("riservato")));
        JSONArray todo = backend.data.getJSONArray("todo");
        // Puts a copy of the first task at index 12 with a new pkid and subject, after the list
        // has already reached its end.
        todo.put(12, new JSONObject(todo.getJSONObject(0).toString()).put("pkid", 5020).put("oggetto", "Nuova pratica"));
        scrollToEnd();
        // Scrolling again fetches nothing more, so the added task only appears after a reload.
        assertEquals(11, list.getAdapter().getItemCount());

        todo.remove(0);
        assertEquals(8, reload());
        assertEquals("Istruttoria segreteria | Delibera approvazione bilancio | Delibera - 45", rows().get(0));
        // Replaces the first server task with the one added at the end; JSONArray.put with an
        // index overwrites that slot.
        todo.put(0, todo.remove(11));
        SwipeRefreshLayout swipe = home.get().findViewById(R.id.swiperefresh);
        // Calls the listener registered on the SwipeRefreshLayout directly, as a pull-down gesture
        // would; the field is read by reflection.
        assertEquals(8, reload(() -> ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh()));
        assertTrue(rows().get(0).contains("Nuova pratica"));

        // Removes from the last index down so the indices still to be removed stay valid.
        for (int i = todo.length() - 1; i >= 0; i--) todo.remove(i);
        assertEquals(0, reload());
        assertTrue(home.get().findViewById(R.id.textview_empty).isShown());
    }

    @Test
    public void aPageWithNoTaskForMobileIsNotTheLastOne() throws Exception {
        JSONArray todo = backend.data.getJSONArray("todo");
        // Marks tasks 8 to 11 as not for mobile, then appends four more copies of task 8 and one
        // copy of task 0, with pkids 6000 to 6004.
        for (int i = 8; i < 12; i++) todo.getJSONObject(i).put("mobile", false);
        for (int i = 0; i < 5; i++) todo.put(new JSONObject(todo.getJSONObject(i < 4 ? 8 : 0).toString()).put("pkid", 6000 + i));
        // Scrolling up a little and down again gives the list a second chance to fetch past the
        // page that has no mobile task.
        scrollToEnd();
        list.scrollBy(0, -500);
        scrollToEnd();
        // Nine rows are the first eight plus the copy of task 0, which is reached only by fetching
        // past the page whose tasks are all not for mobile.
        assertEquals(9, list.getAdapter().getItemCount());
    }

    @Test
    public void searchNarrowsTheLoadedRows() {
        MenuItem item = shadowOf(home.get()).getOptionsMenu().findItem(R.id.search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery("delibera", true);
        // Search narrows only the rows already loaded: "delibera" leaves 2 of the 8, and closing
        // the search brings back all 8.
        assertEquals(2, list.getAdapter().getItemCount());
        item.collapseActionView();
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingATaskOpensTheFormOfItsKind() {
        Class<?>[] forms = {GestioneDocumentaleSempliceFragment.class, SegreteriaManualeComplessaFragment.class,
                SegreteriaSceltaMultiplaFragment.class, VistiPareriFragment.class, FirmaDigitaleFragment.class};
        for (int i = 0; i < forms.length; i++) {
            // The list is looked up again on each pass, so each pass uses the list view shown
            // after the previous back press.
            list = home.get().findViewById(R.id.recycler_view_todo);
            list.scrollToPosition(i);
            AppHost.idle();
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            AppHost.idle();
            // The form shown in main_container depends on the task's kind; rows 0 to 4 map in
            // order to the five classes above.
            assertEquals(forms[i], ((AppCompatActivity) home.get()).getSupportFragmentManager()
                    .findFragmentById(R.id.main_container).getClass());
            home.get().onBackPressed();
            AppHost.idle();
        }
    }

    @Test
    public void theFilterDialogStoresTheChoiceAndReloadsTheList() throws Exception {
        // The server's filter settings turn off the role and context choices for this dialog.
        backend.data.getJSONObject("filtriTodo").put("ruoloEnabled", false).put("contestoEnabled", false);
        shadowOf(home.get()).clickMenuItem(R.id.filter);
        // Pausing home stands for it going to the background while the filter screen, a separate
        // activity on phones, is shown.
        home.pause();
        ActivityController<? extends Activity> dialog = nextController();
        assertTrue(dialog.get() instanceof BaseDialogActivityImpl);
        CustomSpinner stato = dialog.get().findViewById(R.id.spinner_valore_stato);
        AppHost.waitFor(() -> stato.getCount() > 0, 5000);
        // The state spinner offers 3 choices, loaded from the server.
        assertEquals(3, stato.getCount());
        stato.setSelectedItem("stato_CARICO");
        ((CustomSpinner) dialog.get().findViewById(R.id.spinner_valore_applicazione)).setSelectedItem("applicazione_ATT");
        dialog.get().findViewById(R.id.fab_cerca).performClick();
        // Confirming closes the filter screen and stores the choice in the shared
        // FiltriSelezionati.
        assertTrue(dialog.get().isFinishing());
        assertEquals("stato_CARICO", FiltriSelezionati.filtriSelezionati().getStatoFilterName());
        // Resuming home is what reloads the list with the new filter, giving 3 rows.
        assertEquals(3, reload(() -> home.resume()));
        assertTrue(rows().get(1).contains("Determina incarico manutenzione strade"));
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void onTabletsTheFilterIsADialogOverTheList() {
        shadowOf(home.get()).clickMenuItem(R.id.filter);
        AppHost.idle();
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) home.get()).getSupportFragmentManager()
                .findFragmentById(R.id.list_container).getChildFragmentManager().findFragmentByTag("filtra_todo");
        CustomSpinner stato = dialog.getDialog().findViewById(R.id.spinner_valore_stato);
        AppHost.waitFor(() -> stato.getCount() > 0, 5000);
        stato.setSelectedItem("stato_CARICO");
        assertEquals(4, reload(() -> dialog.getDialog().findViewById(R.id.fab_cerca).performClick()));
        // Confirming the filter reloads the list to 4 rows and dismisses the dialog.
        assertTrue(dialog.getDialog() == null);
    }

    @Test
    public void eachFilterNarrowsTheListThePeriodByItsDates() {
        FiltriSelezionati filtri = FiltriSelezionati.filtriSelezionati();
        // Each step changes the shared filter object, clearing or replacing the choice of the
        // previous step, then reloads through the refresh item.
        filtri.setStatoFilterName("stato_TODO");
        assertEquals(7, reload());
        filtri.setStatoFilterName("stato_ALL");
        filtri.setTipoAssegnazioneFilterName("tipo_assegnazione_CONOSCENZA");
        assertEquals(2, reload());
        // An empty name clears that filter.
        filtri.setTipoAssegnazioneFilterName("");
        filtri.setRuoloFilterName("ruolo_OFFICE");
        // Filtering by office needs the office id as well as the role name; the user role below
        // needs a user id in the same way.
        filtri.setUfficioId(12);
        assertEquals(2, reload());
        assertTrue(rows().get(1).contains("Esposto rumori cantiere"));
        filtri.setRuoloFilterName("ruolo_USER");
        filtri.setUtenteId(2);
        assertEquals(3, reload());
        assertTrue(rows().get(0).contains("Delibera gemellaggio"));
        filtri.setRuoloFilterName("ruolo_ME");
        filtri.setApplicazioneFilterName("applicazione_PRO");
        assertEquals(4, reload());
        filtri.setApplicazioneFilterName("");
        filtri.setContestoApplicato(true);
        filtri.setPrefissoAppContesto("ATT");
        // The context filter applies only while setContestoApplicato is true, and it uses the
        // prefix and client class given here.
        filtri.setClasseClientContesto("VistiPareriFragment");
        assertEquals(2, reload());
        filtri.setContestoApplicato(false);
        // The free text is matched against the requester when that box is set (2 rows) and against
        // the subject when that box is set (no rows).
        filtri.setEdtFilterValue("ragioneria");
        filtri.setCercaFiltroRichiedente(true);
        assertEquals(2, reload());
        filtri.setCercaFiltroRichiedente(false);
        filtri.setCercaFiltroOggetto(true);
        assertEquals(0, reload());
        AppHost.waitFor(() -> false, 1500);
        filtri.setEdtFilterValue("");
        filtri.setPeriodoFilterName("periodo_ALL");
        // With every period allowed, the first page still holds 8 rows and scrolling reaches 12,
        // none of them the tax refund request.
        assertEquals(8, reload());
        scrollToEnd();
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(rows().stream().noneMatch(r -> r.contains("Istanza rimborso tributi")));
        filtri.setPeriodoFilterName("periodo_USER_DEFINED");
        filtri.setDateDal(daysAgo(20));
        filtri.setDateAl(daysAgo(12));
        // A range from 20 to 12 days ago gives 3 tasks; a range of one day 45 days ago gives
        // exactly 1, so both bounds include the day they name.
        assertEquals(3, reload());
        assertTrue(rows().get(0).contains("Ordinanza viabilita mercato"));
        filtri.setDateDal(daysAgo(45));
        filtri.setDateAl(daysAgo(45));
        assertEquals(1, reload());
        assertTrue(rows().get(0).contains("Delibera piano opere pubbliche"));
    }

    /**
     * Today's date and time of day minus the given number of days, from the default calendar.
     */
    private static java.util.Date daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day.getTime();
    }
}
