package it.normenix.mdesktop;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.normenix.mdesktop.application.activities.LoginActivity;
import it.normenix.mdesktop.application.activities.liste.ToDoActivity;
import it.normenix.mdesktop.services.RuoliService;
import it.zendetro.maggioliutility.db.models.users.ListaAooUtente;
import it.zendetro.maggioliutility.db.services.users.ListaAooUtenteService;
import it.zendetro.maggioliutility.db.services.users.UtenteService;
import it.zendetro.maggioliutility.login.LoginHelper;
import garrolio.mkloader.utils.CustomLoaderConfig;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTestBase {

    @Test
    public void qrActivationStoresTheUserAndOpensHome() {
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        CustomLoaderConfig.getInstance().setProgressText(" 40%");
        // A correct password leads straight to the to-do list; the token LoginHelper holds
        // afterwards keys both the stored user and its two AOO entries.
        assertTrue(AppHost.next() instanceof ToDoActivity);
        assertEquals("mrossi", new UtenteService().getUtenteByToken(LoginHelper.getInstance().getToken()).getUsername());
        assertEquals(2, new ListaAooUtenteService().getAllForUser(LoginHelper.getInstance().getToken()).size());
        assertFalse(new RuoliService().getAll().isEmpty());
    }

    @Test
    public void anUnknownTokenIsRefusedAsAlreadyUsed() {
        // QR-NONE matches no token on the server, so the refusal uses the already-used message,
        // the login screen offers to ask for a password change, and no other screen is opened.
        Activity login = AppHost.login("{\"token\":\"QR-NONE\",\"username\":\"mrossi\"}", "rossi2026");
        AppHost.waitFor(() -> AppHost.dialogMessage() != null, 10000);
        assertEquals(login.getString(R.string.qr_already_used), AppHost.dialogMessage());
        assertTrue(AppHost.screen(login).contains(login.getString(R.string.richiedi_password_cambio_account)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheServerMessage() {
        AppHost.login(AppHost.qr(backend, 0), "wrong");
        AppHost.waitFor(() -> AppHost.dialogMessage() != null, 10000);
        // The dialog text is the server's own reply, and a refused password leaves no user stored.
        assertEquals("Utente o password errati", AppHost.dialogMessage());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(new UtenteService().getAll().isEmpty());
    }

    @Test
    public void aNewStartOfAnActivatedUserReplacesItsAooListAndGoesHome() throws Exception {
        AppHost.login(AppHost.qr(backend, 0), "rossi2026");
        AppHost.next();
        String token = LoginHelper.getInstance().getToken();
        // The server now gives the first user a single AOO with pkid 3, against the two stored at
        // activation, so the new start must fetch and replace the list: two rows before, one
        // after.
        backend.data.getJSONArray("users").getJSONObject(0).put("listaAoo", new JSONArray()
                .put(new JSONObject().put("pkid", 3).put("default", true).put("denominazione", "Nuova").put("codice", "AOO3")));

        // Running the application's onCreate again and launching from the start stands for a new
        // start of the app with the account already activated.
        RuntimeEnvironment.getApplication().onCreate();
        AppHost.launch();
        Activity home = AppHost.next();

        assertTrue(home instanceof ToDoActivity);
        List<ListaAooUtente> aoo = new ListaAooUtenteService().getAllForUser(token);
        assertEquals(1, aoo.size());
        assertEquals(3, aoo.get(0).getPkid());
    }
}
