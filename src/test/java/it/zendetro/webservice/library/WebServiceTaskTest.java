/*
 * Runs the app's own operations through WebServiceTask against the test back end to check how
 * outcomes are reported: success, an error body, an invalid status, a dropped connection and
 * stopping at the first failure. run builds a task over the given operations, waits for its
 * listener and asserts that the listener runs on the main looper. Before each test the back end's
 * first QR is parsed so the operations carry its pairing data. Some tests parse a QR with token
 * QR-NONE to make the activation fail.
 */
package it.zendetro.webservice.library;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.normenix.mdesktop.AppHost;
import it.normenix.mdesktop.BackendTestBase;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.services.RuoliService;
import it.normenix.mdesktop.ws.ricerca.OperationRicercaDocumentaleParametri;
import it.zendetro.maggioliutility.login.AccoppiamentoUtente;
import it.zendetro.maggioliutility.ws.operations.login.AttivazioneDispositivoOperation;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The web-service library's rules, through the app's own operations against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTaskTest extends BackendTestBase {

    @Before
    public void readTheQr() {
        AccoppiamentoUtente.getInstance().parseQr(AppHost.qr(backend, 0));
    }

    private static WebServiceTaskResult run(Operation... operations) {
        AtomicReference<WebServiceTaskResult> result = new AtomicReference<>();
        WebServiceTask task = new WebServiceTask(Arrays.asList(operations), null, false);
        task.setWebServiceTaskListener(r -> {
            // Results must be delivered on the main thread.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            result.set(r);
        });
        task.execute();
        // The result stays null until the listener fires, so the method polls for up to 10 s.
        assertTrue(AppHost.waitFor(() -> result.get() != null, 10000));
        return result.get();
    }

    @Test
    public void validStatusReachesOnSuccessAndOperationsRunInOrder() {
        // The search alone is refused for want of a session (see the next test), so the two stored
        // roles show that the activation ran before it.
        WebServiceTaskResult result = run(new AttivazioneDispositivoOperation("mrossi", "rossi2026", false),
                new OperationRicercaDocumentaleParametri());
        assertTrue(result.isCompletedWithoutError());
        assertEquals(2, new RuoliService().getAll().size());
    }

    @Test
    public void anErrorResponseBodyIsAFailureWithItsMessage() {
        WebServiceTaskResult result = run(new OperationRicercaDocumentaleParametri());
        assertFalse(result.isCompletedWithoutError());
        assertEquals("Sessione non valida: attivare di nuovo il dispositivo", result.getMessageForUser());
    }

    @Test
    public void anInvalidStatusReachesOnFailWithTheBody() {
        // An unknown QR token makes the back end answer activation with an invalid status, which
        // reaches the user as the QR-already-used message.
        AccoppiamentoUtente.getInstance().parseQr("{\"token\":\"QR-NONE\",\"username\":\"mrossi\"}");
        WebServiceTaskResult result = run(new AttivazioneDispositivoOperation("mrossi", "rossi2026", false));
        assertFalse(result.isCompletedWithoutError());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qr_already_used), result.getMessageForUser());
    }

    @Test
    public void anUploadAnsweredWithAnErrorStatusIsAFailure() {
        // Uploads through WebServiceSyncTask directly, without activating first, so the server
        // answers with an error status.
        assertFalse(new WebServiceSyncTask().getResultUploading(new OperationRicercaDocumentaleParametri()).isCompletedWithoutError());
    }

    @Test
    public void aDroppedConnectionReachesOnFail() {
        // With the back end stopped the connection fails; only a non-empty user message is
        // required.
        backend.stop();
        WebServiceTaskResult result = run(new AttivazioneDispositivoOperation("mrossi", "rossi2026", false));
        assertFalse(result.isCompletedWithoutError());
        assertFalse(result.getMessageForUser().isEmpty());
    }

    @Test
    public void theTaskStopsAtTheFirstFailure() {
        // The first activation succeeds. After switching to an unknown token the second activation
        // fails and the search must not run, so no roles are stored.
        assertTrue(run(new AttivazioneDispositivoOperation("mrossi", "rossi2026", false)).isCompletedWithoutError());
        AccoppiamentoUtente.getInstance().parseQr("{\"token\":\"QR-NONE\",\"username\":\"mrossi\"}");
        WebServiceTaskResult result = run(new AttivazioneDispositivoOperation("mrossi", "rossi2026", false),
                new OperationRicercaDocumentaleParametri());
        assertFalse(result.isCompletedWithoutError());
        assertTrue(new RuoliService().getAll().isEmpty());
    }
}
