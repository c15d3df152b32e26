package it.normenix.mdesktop.application.fragments.workflow;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import it.normenix.mdesktop.AppHost;
import it.normenix.mdesktop.BackendTestBase;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.activities.liste.ToDoActivity;
import it.normenix.mdesktop.application.fragments.liste.appunti.DettaglioDocumentoFragment;
import it.normenix.mdesktop.application.fragments.workflow.action_frame.*;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.zendetro.maggioliutility.utils.FileHelper;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Each job from home (mrossi's to-do list): tap the task's row, then use its form. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowFormsTest extends BackendTestBase {
    /**
     * The to-do activity reached after login; the list and the detail container are both looked up
     * through it.
     */
    private ToDoActivity home;

    @Before
    public void startHome() {
        // Logs in with the first QR account (index 0); the cast on the next started activity fails
        // the test at once if login lands anywhere but the to-do list.
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        home = (ToDoActivity) AppHost.next();
    }

    /**
     * Reads the task's subject from the backend's to-do data, waits for a row showing exactly that
     * text, taps it and returns the form once it is shown. The pkid must exist in the to-do data,
     * otherwise task returns null and optString throws.
     */
    private Fragment open(long pkid) {
        String oggetto = task(pkid).optString("oggetto");
        RecyclerView list = home.findViewById(R.id.recycler_view_todo);
        // row is evaluated again inside the wait because the adapter may still be loading; its
        // result is fetched once more below to get the view to click.
        assertTrue(AppHost.waitFor(() -> row(list, oggetto) != null, 10000));
        row(list, oggetto).performClick();
        return shown(BaseWorkflowFragment.class);
    }

    /**
     * Waits until the container holds a fragment of the type, its view is inflated and its
     * root_view is VISIBLE; the && chain only reads the view after the earlier checks hold.
     */
    private Fragment shown(Class<?> type) {
        assertTrue(AppHost.waitFor(() -> type.isInstance(detail()) && detail().getView() != null
                && detail().getView().findViewById(R.id.root_view).getVisibility() == View.VISIBLE, 10000));
        return detail();
    }

    /**
     * Looked up afresh on each call because forms replace one another in main_container.
     */
    private Fragment detail() {
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Scrolls to each position before asking for its holder, since RecyclerView only binds holders
     * for laid-out positions, and idles so the layout pass runs. Returns the first row whose
     * subtree has a TextView with exactly that text, or null when there is none or no adapter yet.
     */
    private View row(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && find(holder.itemView, text) != null) return holder.itemView;
        }
        return null;
    }

    /**
     * Collects matches depth-first with the parent before its children, so index 0 is the first
     * match in layout order; tests rely on this when they take the first or second EditText of a
     * dialog.
     */
    private static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, found);
        return found;
    }

    /**
     * Matches the whole text with equals, not a substring.
     */
    private static View find(View view, String text) {
        for (TextView t : all(view, TextView.class, new ArrayList<>())) if (t.getText().toString().equals(text)) return t;
        return null;
    }

    private View view(int id) {
        return detail().getView().findViewById(id);
    }

    private String screen() {
        return AppHost.screen(home);
    }

    private void toolbar(int button) {
        ((BottomToolbar) view(R.id.bottomBarContainer)).getButton(button).performClick();
        AppHost.idle();
    }

    /** Picks an item of the form's popup menu, as a tap on it does. */
    private void menu(String field, String title) throws Exception {
        // getDeclaredField looks only at the fragment's own class, so the popup field must be
        // declared on the concrete form. Every item with the title runs through
        // performIdentifierAction, as a tap would, without the popup being shown.
        java.lang.reflect.Field f = detail().getClass().getDeclaredField(field);
        f.setAccessible(true);
        Menu menu = ((PopupMenu) f.get(detail())).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
        }
        AppHost.idle();
    }

    /** Taps the row showing the text. */
    private void tap(String text) {
        // If the text is absent, view is null and the climb throws; it stops at the first ancestor
        // with a click listener, which is the row that handles the tap.
        View view = find(detail().getView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppHost.idle();
    }

    /** A finger's tap, which a disabled view does not take. */
    private static void touch(View view) {
        // performClick alone runs the listener even on a disabled view, so the enabled check is
        // what makes a second tap on a self-disabled button do nothing.
        if (view.isEnabled()) view.performClick();
    }

    private void select(int spinner, int position) {
        ((Spinner) view(spinner)).setSelection(position);
        // A wait whose condition is never true just lets 300 ms of queued work run, so the
        // spinner's selection listener and any load it starts finish before the next step.
        AppHost.waitFor(() -> false, 300);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private static Dialog dialog() {
        // The latest dialog Robolectric saw; until an expected dialog appears this may still be an
        // older one.
        return ShadowDialog.getLatestDialog();
    }

    private static void answer(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        AppHost.idle();
    }

    /**
     * Also requires the standard message view, so a dialog with a custom layout does not satisfy
     * the wait; the message doubles as the assertion text.
     */
    private static void waitAlert(String message) {
        assertTrue(message, AppHost.waitFor(() -> dialog().isShowing() && dialog().findViewById(android.R.id.message) != null
                && message.equals(AppHost.dialogMessage()), 10000));
    }

    /**
     * Linear scan of the backend's to-do array; returns null once the server has removed the task,
     * which is what gone waits for.
     */
    private JSONObject task(long pkid) {
        JSONArray todo = backend.data.optJSONArray("todo");
        for (int i = 0; i < todo.length(); i++) if (todo.optJSONObject(i).optLong("pkid") == pkid) return todo.optJSONObject(i);
        return null;
    }

    private JSONObject data(long pkid) {
        // The workflow record is keyed by the pkid as a string, hence the "" + pkid.
        return backend.data.optJSONObject("workflow").optJSONObject("tasks").optJSONObject("" + pkid);
    }

    private JSONObject lastEvent(long pkid) throws Exception {
        // getJSONObject(-1) throws on an empty history, so the task must have at least one event.
        JSONArray storia = data(pkid).getJSONArray("storia");
        return storia.getJSONObject(storia.length() - 1);
    }

    /**
     * The task leaving the backend's to-do list is how the tests know an action completed.
     */
    private void gone(long pkid) {
        assertTrue(AppHost.waitFor(() -> task(pkid) == null, 10000));
    }

    private void back() {
        home.onBackPressed();
        AppHost.idle();
    }

    @Test
    public void eachKindOfTaskOpensItsFormWithTheTaskData() {
        // Opens the five kinds of task one by one, returning to the list with back between them,
        // and checks the form class and some of the task's text.
        assertTrue(open(5001) instanceof GestioneDocumentaleSempliceFragment);
        assertTrue(screen().contains("Documento protocollato da assegnare"));
        assertTrue(screen().contains("Pratica 2026/77 - Accesso agli atti\nurgente"));
        back();
        assertTrue(open(5002) instanceof SegreteriaManualeComplessaFragment);
        assertTrue(screen().contains("Proposta da istruire per la giunta\nRichiedente: Ufficio ragioneria"));
        back();
        assertTrue(open(5003) instanceof SegreteriaSceltaMultiplaFragment);
        assertTrue(screen().contains("Iter ordinario\nIter urgente\nRinvia per revisione"));
        back();
        assertTrue(open(5004) instanceof VistiPareriFragment);
        assertTrue(screen().contains("Espressione parere - Delibera n. 46"));
        back();
        assertTrue(open(5005) instanceof FirmaDigitaleFragment);
        // The result of this wait is not checked; the next assertion fails if the certificate data
        // never arrived.
        AppHost.waitFor(() -> screen().contains("ROSSI MARIO"), 2000);
        assertTrue(screen().contains("Firma con token\nFirmatario\nROSSI MARIO\nValido dal\n01/01/2025\nValido al\n31/12/2027"));
        assertTrue(screen().contains("determina_119.pdf"));
    }

    @Test
    public void anAnswerWithItsObservationsReachesTheServerAndTheListReloads() throws Exception {
        open(5002);
        type(R.id.edittext_osservazioni, "Regolare");
        toolbar(R.id.btn_risposte);
        menu("popupMenuRisposte", "Approva");
        answer(BUTTON_POSITIVE);
        gone(5002);
        assertEquals("Regolare", lastEvent(5002).getString("motivazione"));
        back();
        RecyclerView list = home.findViewById(R.id.recycler_view_todo);
        assertTrue(AppHost.waitFor(() -> row(list, task(5001).optString("oggetto")) != null, 10000));
        assertNull(row(list, "Delibera approvazione bilancio"));
    }

    @Test
    public void forwardingAssignsTheTaskToTheChosenOfficeAndUsers() throws Exception {
        // Office position 3 reloads the user spinner; only once it holds 3 entries is a user
        // selected, otherwise the selection would hit the old list. The saved assignment lists
        // competence as office then user, knowledge as the picked user, plus the reason.
        openSmista();
        select(R.id.spinner_ufficio_competenza, 3);
        Spinner utenti = (Spinner) view(R.id.spinner_utente_competenza);
        assertTrue(AppHost.waitFor(() -> utenti.getAdapter().getCount() == 3, 10000));
        select(R.id.spinner_utente_competenza, 1);
        ((CheckBox) view(R.id.checkbox_conoscenza)).setChecked(true);
        pick(R.id.add_user_conoscenza, "Paolo Neri");
        assertTrue(screen().contains("Paolo Neri"));
        type(R.id.edittext_motivo, "Per istruttoria");
        toolbar(R.id.btn_salva);
        answer(BUTTON_POSITIVE);
        assertTrue(AppHost.waitFor(() -> data(5001).has("assegnazioni"), 10000));
        // The task's user list keeps its original users in front and appends the newly assigned
        // ones.
        assertEquals("[\"mrossi\",\"lbianchi\",\"pneri\"]", task(5001).getJSONArray("utenti").toString());
        JSONObject assegnazione = data(5001).getJSONArray("assegnazioni").getJSONObject(0);
        assertEquals("[{\"ufficio\":12},{\"utente\":102}]", assegnazione.getJSONArray("competenza").toString());
        assertEquals("[{\"utente\":104}]", assegnazione.getJSONArray("conoscenza").toString());
        assertEquals("Per istruttoria", assegnazione.getString("motivo"));
    }

    @Test
    public void afterTheTreePickerBackLeavesTheFormsThenTheList() throws Exception {
        openSmista();
        pick(R.id.add_office, "Ufficio tecnico");
        back();
        back();
        assertFalse(home.isFinishing());
        back();
        assertTrue(home.isFinishing());
    }

    private void openSmista() throws Exception {
        // Forwarding is reached from the actions popup of task 5001, and the wait ends only when
        // its form is shown.
        open(5001);
        toolbar(R.id.btn_azioni);
        menu("popupMenu", "Smista");
        shown(SmistaFragment.class);
    }

    /** Opens the tree picker with the button, checks the entry and confirms. */
    private void pick(int button, String label) {
        // The picker replaces the form in the same container, so detail() is checked for
        // TreeViewFragment.
        view(button).performClick();
        assertTrue(AppHost.waitFor(() -> detail() instanceof TreeViewFragment && detail().getView() != null, 5000));
        // The checkbox is searched under the label's parent, taking the first one in layout order
        // next to that entry.
        all((View) find(detail().getView(), label).getParent(), CheckBox.class, new ArrayList<>()).get(0).performClick();
        toolbar(R.id.btn_conferma);
        // Confirming must bring the forwarding form back before the caller goes on.
        shown(SmistaFragment.class);
    }

    @Test
    public void historyAndAttachmentsListAndAnAttachmentOpensInAViewer() throws Exception {
        // Storage permissions are granted before the attachment is saved into FileHelper's temp
        // folder, which the end of the test reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        open(5001);
        toolbar(R.id.btn_azioni);
        menu("popupMenu", "Storia");
        shown(StoriaFragment.class);
        assertTrue(screen().contains("Protocollazione in entrata"));
        back();
        toolbar(R.id.btn_azioni);
        menu("popupMenu", "Allegati");
        shown(AllegatiFragment.class);
        tap("Richiesta accesso atti");
        // Tapping an attachment downloads it and starts a VIEW intent whose data ends with the
        // file name; the saved file must contain the attachment's title.
        assertTrue(AppHost.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 10000));
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("richiesta_accesso_atti.pdf", viewer.getData().getLastPathSegment());
        File file = new File(FileHelper.getInstance().getFolderTmpPath(), "richiesta_accesso_atti.pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("Richiesta accesso atti"));
    }

    @Test
    public void theOpinionWithItsFieldsIsHandedToSigning() throws Exception {
        // Position 1 of each spinner is chosen; the stored opinion must carry the outcome id and
        // label, the place label and the title typed, while the note becomes the history's
        // motivazione.
        open(5004);
        type(R.id.edittext_titolo_firma, "Il responsabile");
        type(R.id.edittext_note, "Copertura da verificare");
        select(R.id.spinner_luogo_firma, 1);
        select(R.id.spinner_esito_parere, 1);
        toolbar(R.id.btn_salva);
        shown(FirmaDigitaleFragment.class);
        assertTrue(screen().contains("parere_variazione_peg.pdf"));
        // Lets the signing form finish loading before the sign button is pressed.
        AppHost.waitFor(() -> false, 300);
        toolbar(R.id.btn_firma);
        List<EditText> fields = all(dialog().getWindow().getDecorView(), EditText.class, new ArrayList<>());
        // For this account the first field of the signing dialog is hidden and only the second,
        // which receives the OTP, is used.
        assertFalse(fields.get(0).isShown());
        fields.get(1).setText("111111");
        answer(BUTTON_POSITIVE);
        gone(5004);
        JSONObject parere = data(5004).getJSONObject("parere");
        assertEquals(2, parere.getInt("idEsito"));
        assertEquals("Non favorevole", parere.getString("comboEsitoValue"));
        assertEquals("Ufficio ragioneria", parere.getString("comboLuogoFirmaValue"));
        assertEquals("Il responsabile", parere.getString("txtTitoloFirmaValue"));
        assertEquals("Copertura da verificare", lastEvent(5004).getString("motivazione"));
    }

    @Test
    public void aSecondSignatureAskedAfterTheOpinionRunsTheReloadedFormsAction() throws Exception {
        // Setting the flag in backend data before opening makes the server ask for a second
        // signature after the first one.
        data(5004).put("secondaFirma", true);
        open(5004);
        select(R.id.spinner_esito_parere, 1);
        toolbar(R.id.btn_salva);
        for (int i = 0; i < 2; i++) {
            shown(FirmaDigitaleFragment.class);
            AppHost.waitFor(() -> false, 300);
            toolbar(R.id.btn_firma);
            all(dialog().getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(1).setText("111111");
            answer(BUTTON_POSITIVE);
            // Without this pause shown could match the form still left from the first round
            // instead of the reloaded one.
            AppHost.waitFor(() -> false, 1500);
        }
        gone(5004);
        assertEquals("Firma digitale dei documenti", lastEvent(5004).getString("testo"));
    }

    @Test
    public void remoteSignatureAsksPinAndSmsOtpAsTheAccountNeedsAndShowsTheServerError() throws Exception {
        // Account position 1 needs both PIN and SMS OTP, so both fields must be visible. A wrong
        // PIN shows the server's error and leaves the task in place, and a second try with the
        // right PIN completes it.
        open(5005);
        select(R.id.spinner_account, 1);
        assertTrue(screen().contains("CA Firma Remota"));
        toolbar(R.id.btn_firma);
        // Kept in a local because once the OTP status alert appears, dialog() returns that alert
        // instead of the signing dialog.
        Dialog sign = dialog();
        List<EditText> fields = all(sign.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        assertTrue(fields.get(0).isShown() && fields.get(1).isShown());
        find(sign.getWindow().getDecorView(), "Invia richiesta OTP").performClick();
        waitAlert("Stato richiesta: OTP inviato via SMS");
        // The OTP the fake backend sent is read back from its data, as the SMS would carry it.
        String otp = backend.data.getJSONObject("accountFirma").getJSONArray("mrossi").getJSONObject(1).getString("otpSms");
        fields.get(0).setText("0000");
        fields.get(1).setText(otp);
        ((AlertDialog) sign).getButton(BUTTON_POSITIVE).performClick();
        waitAlert("PIN errato");
        assertNotNull(task(5005));
        toolbar(R.id.btn_firma);
        // After the error the signing dialog is built anew, so its fields are looked up again.
        fields = all(dialog().getWindow().getDecorView(), EditText.class, new ArrayList<>());
        fields.get(0).setText("2468");
        fields.get(1).setText(otp);
        answer(BUTTON_POSITIVE);
        gone(5005);
    }

    @Test
    public void theDocumentPanelListsLinkedDocumentsAndTheFolderDocuments() {
        open(5001);
        // Linked documents are listed with title, author and date. The load button is then touched
        // twice and the folder document must appear exactly once.
        assertTrue(screen().contains("Documenti collegati\nRichiesta accesso atti\nGiuseppe Verdi\n01/12/2026"));
        view(R.id.fascicolo_panel).performClick();
        AppHost.idle();
        View load = find(detail().getView(), home.getString(R.string.visualize_documents));
        touch(load);
        touch(load);
        assertTrue(AppHost.waitFor(() -> screen().contains("Approvazione bilancio di previsione 2026"), 10000));
        AppHost.waitFor(() -> false, 1000);
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts the
        // occurrences; for example "xAyAz" split on "A" gives 3 pieces, that is 2 occurrences.
        assertEquals(1, screen().split("Approvazione bilancio di previsione 2026", -1).length - 1);
        tap("Approvazione bilancio di previsione 2026");
        assertTrue(AppHost.waitFor(() -> detail() instanceof DettaglioDocumentoFragment, 10000));
    }

    @Test
    public void actionResultReloadsTheListRebuildsTheFormOrShowsAnError() throws Exception {
        open(5003);
        // Sending back for revision keeps the task: the form is rebuilt showing the new state
        // instead of the list reloading.
        tap("Rinvia per revisione");
        answer(BUTTON_POSITIVE);
        assertTrue(AppHost.waitFor(() -> screen().contains("Rinviata per revisione"), 10000));
        assertNotNull(task(5003));
        // The reloaded form's toolbar shares the row among the buttons it shows.
        LinearLayout buttons = (LinearLayout) view(R.id.bottom_bar_linear_layout_container);
        int shown = 0;
        for (int i = 0; i < buttons.getChildCount(); i++) if (buttons.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
        // weightSum is a float, hence the zero delta; it must equal the number of visible buttons.
        assertEquals(shown, buttons.getWeightSum(), 0);
        // Changes the esito of the form's first answer in backend data; the next tap on that
        // answer must then end in the generic error alert, while the other answer still completes
        // the task.
        backend.data.getJSONObject("workflow").getJSONObject("moduli").getJSONObject("SegreteriaSceltaMultiplaFragment")
                .getJSONArray("risposte").getJSONObject(0).put("esito", 3);
        tap("Iter ordinario");
        answer(BUTTON_POSITIVE);
        waitAlert(home.getString(R.string.generic_error_message));
        tap("Iter urgente");
        answer(BUTTON_POSITIVE);
        gone(5003);
    }

    @Test
    public void anActionAsksConfirmationAndSendsTheNote() throws Exception {
        open(5001);
        type(R.id.edittext_note, "Archiviare");
        toolbar(R.id.btn_azioni);
        menu("popupMenu", "Completa");
        // Choosing Completa first asks for confirmation; refusing must send nothing, so the
        // history still holds its single event.
        assertEquals(home.getString(R.string.confirm_message), AppHost.dialogMessage());
        answer(BUTTON_NEGATIVE);
        // Gives any request time to reach the backend before the history is counted.
        AppHost.waitFor(() -> false, 500);
        assertEquals(1, data(5001).getJSONArray("storia").length());
        menu("popupMenu", "Completa");
        answer(BUTTON_POSITIVE);
        gone(5001);
        assertEquals("Archiviare", lastEvent(5001).getString("motivazione"));
    }

    @Test
    public void forwardingSendsThePicksOfTheMultipleModeAndNeedsACompetentAssignee() throws Exception {
        openSmista();
        // Saving without a competent assignee shows a validation alert. With multiple competence
        // checked, an office and a user can both be added, and they are sent in that order.
        toolbar(R.id.btn_salva);
        answer(BUTTON_POSITIVE);
        waitAlert("Indicare almeno un assegnatario per competenza");
        ((CheckBox) view(R.id.checkbox_multi_competenza)).setChecked(true);
        pick(R.id.add_office, "Ufficio tecnico");
        pick(R.id.add_user, "Giulia Verdi");
        toolbar(R.id.btn_salva);
        answer(BUTTON_POSITIVE);
        assertTrue(AppHost.waitFor(() -> task(5001).toString().contains("gverdi"), 10000));
        assertEquals("[{\"ufficio\":13},{\"utente\":103}]",
                data(5001).getJSONArray("assegnazioni").getJSONObject(0).getJSONArray("competenza").toString());
    }
}
