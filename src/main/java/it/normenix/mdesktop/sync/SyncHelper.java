/*
 * Deprecated helper around web-service operations for document-search parameters and signatures.
 * Its login entry point needs only a Context.
 */
package it.normenix.mdesktop.sync;

import android.content.Context;

import it.zendetro.maggioliutility.ws.operations.firme.OperazioneListaFirme;
import it.zendetro.webservice.library.WebServiceTask;
import it.normenix.mdesktop.ws.ricerca.OperationRicercaDocumentaleParametri;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SyncHelper {

    @Deprecated
    public void syncAll() {
        List<Object> operations = new ArrayList<>();
        operations.add(new OperationRicercaDocumentaleParametri());
        operations.add(new OperazioneListaFirme());
    }

    @Deprecated
    public static void operationForUserAtLogin(Context context) {
        OperationRicercaDocumentaleParametri operationRicercaDocumentaleParametri = new OperationRicercaDocumentaleParametri();
        // The search-parameters operation is wrapped in a WebServiceTask bound to the given
        // context and started at once.
        new WebServiceTask(operationRicercaDocumentaleParametri, context, false).execute();
    }
}
