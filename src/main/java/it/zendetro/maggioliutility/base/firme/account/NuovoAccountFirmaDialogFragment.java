/*
 * Creates or edits a signing account from a form with name, description and password.
 * initializeView reads the id, name and description from the arguments and prefills the fields.
 * salva then checks the three fields and picks the create or update web operation from the id.
 * After a successful save a snackbar is shown. Only when it is dismissed is the ACCOUNT_FIRMA
 * event broadcast to the list screen and the editor closed.
 */
package it.zendetro.maggioliutility.base.firme.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import it.zendetro.maggioliutility.base.BaseDrawerActivity;
import it.zendetro.maggioliutility.base.dialogs.BaseDialogActivity;
import it.zendetro.maggioliutility.base.dialogs.BaseDialogFragment;
import it.zendetro.maggioliutility.smasini_library.BroadcastNotificationEvent;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliutility.ws.operations.firme.OperazioneAccountFirma;
import it.zendetro.maggioliutility.ws.operations.firme.OperazioneAggiornaAccountFirma;
import it.zendetro.maggioliutility.ws.operations.firme.OperazioneCreaAccountFirma;
import it.zendetro.maggioliwebserver.R;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;

public class NuovoAccountFirmaDialogFragment extends BaseDialogFragment {
    private EditText nome;

    private EditText descrizione;

    private EditText password;

    /**
     * Id of the account being edited. Zero or below, including the -1 default and the value passed
     * for a new account, means the form creates a new one.
     */
    private int pkid;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_nuovo_account_firma_dialog;
    }

    @Override
    public View initializeView(View view) {
        Bundle args = getArguments();
        pkid = args.getInt(getString(R.string.pkid_utente_firma_key), -1);
        String nomeArg = args.getString(getString(R.string.nome_utente_firma_key), null);
        String descrizioneArg = args.getString(getString(R.string.descrizione_utente_firma_key), null);
        nome = view.findViewById(R.id.edittext_utente_nome);
        descrizione = view.findViewById(R.id.edittext_utente_descrizione);
        password = view.findViewById(R.id.edittext_utente_password);
        // An empty string is treated like a missing value, so the field keeps its layout default.
        if(nomeArg != null && !nomeArg.equals(""))
            nome.setText(nomeArg);
        if(descrizioneArg != null && !descrizioneArg.equals(""))
            descrizione.setText(descrizioneArg);
        view.findViewById(R.id.fab_salva).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                salva();
            }
        });

        return view;
    }

    @Override
    protected boolean isFirmeActivity() {
        return false;
    }

    @Override
    protected String getTitle() {
        // pkid is set in initializeView; until then it is still 0, which gives the new-account
        // title. For example, an id of 5 gives the edit title and -1 the new one.
        return getString(pkid <= 0 ? R.string.new_account_firma_title : R.string.edit_account_firma_title);
    }

    private void salva(){
        final String nomeString = nome.getText().toString();
        String descrizioneString = descrizione.getText().toString();
        String passwordString = password.getText().toString();

        // All three fields must be non-empty, including the password. The password is never
        // prefilled, so an update also needs it typed again.
        if (!nomeString.equals("") && !descrizioneString.equals("") && !passwordString.equals("")) {
            OperazioneAccountFirma operazione;
            // pkid 7 sends OperazioneAggiornaAccountFirma with that id; pkid -1 sends
            // OperazioneCreaAccountFirma with no id.
            if(pkid <= 0)
                operazione = new OperazioneCreaAccountFirma(nomeString, passwordString,descrizioneString);
            else
                operazione = new OperazioneAggiornaAccountFirma(pkid, nomeString, passwordString,
                        descrizioneString);
            WebServiceTask task = new WebServiceTask(operazione, getActivity());
            // On tablets the editor is a dialog over another activity, which has no busy flag.
            activity = getActivity() instanceof BaseDialogActivity ? (BaseDialogActivity) getActivity() : null;
            // The busy flag is set before the task starts and cleared on both outcomes: on success
            // only after the snackbar is dismissed, on failure before the alert.
            if (activity != null) activity.setInTask(true);
            task.setWebServiceTaskListener(new WebServiceTaskListener() {
                @Override
                public void onWebServiceTaskCompletato(WebServiceTaskResult taskResult) {
                    if (taskResult.isCompletedWithoutError()) {
                        ((BaseDrawerActivity) getActivity()).snackbar(getString(R.string.snackbar_elemento_salvato), new BaseDrawerActivity.SnackBarListener() {
                            @Override
                            public void onSnackBarDismiss() {
                                BroadcastNotificationEvent helper = BroadcastNotificationEvent.getInstance();
                                // This filter matches the action checked by
                                // ListaAccountFirmaFragment.onResume.
                                helper.setFilter("ACCOUNT_FIRMA");
                                helper.sendEvent(AppConfigurator.getInstance().getContext());
                                if (activity != null) activity.setInTask(false);
                                goBack();
                            }
                        });
                    } else {
                        if (activity != null) activity.setInTask(false);
                        DialogHelper.alert(getActivity(),getString(R.string.generic_error_title),
                                getString(R.string.error_msg_fail_operation));
                    }
                }
            });
            task.execute();
        } else {
            DialogHelper.alert(getActivity(), getString(R.string.campi_incompleti_title),
                    getString(R.string.campi_incompleti_message));
        }
    }

}
