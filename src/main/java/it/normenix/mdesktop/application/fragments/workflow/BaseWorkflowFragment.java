/*
 * Hosts a workflow mask screen: it loads a BaseMascheraWorkflow and maps clicked buttons, menu
 * items and bottom-toolbar buttons to workflow actions. onCreateView inflates the layout once and
 * calls loadMaschera, which takes a mask handed over through the MascheraWFParamCreator singleton
 * or else fetches one with the subclass's getOperation, then calls the subclass's loadData. A
 * click is resolved through buttonMap to an ActionModel, and clickAction either opens a
 * sub-fragment, shows the signature dialog or runs executeAction. The outcome of executeAction can
 * refresh the to-do list or reload the mask. Document downloads need prepareDownloadDocument to
 * register the permission listener before downloadDocument asks for permission.
 */
package it.normenix.mdesktop.application.fragments.workflow;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import it.zendetro.maggioliutility.base.BaseDrawerActivity;
import it.zendetro.maggioliutility.base.MainTemplateActivity;
import it.zendetro.maggioliutility.enums.SignatureMode;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliutility.smasini_library.PermissionHelper;
import it.zendetro.maggioliutility.smasini_library.SizeUtility;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.zendetro.maggioliutility.utils.FileHelper;
import it.zendetro.maggioliutility.ws.operations.allegati.OperazioneRicercaDocumentoRepo;
import it.zendetro.maggioliutility.ws.operations.firme.OperazioneRichiestaOtpAccountFirma;
import it.zendetro.webservice.library.WebService;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.activities.liste.ToDoActivity;
import it.normenix.mdesktop.application.fragments.workflow.action_frame.AllegatiFragment;
import it.normenix.mdesktop.application.fragments.workflow.action_frame.SmistaFragment;
import it.normenix.mdesktop.application.fragments.workflow.action_frame.StoriaFragment;
import it.normenix.mdesktop.models.workflow.action.ActionModel;
import it.normenix.mdesktop.models.workflow.action.ActionRisposta;
import it.normenix.mdesktop.models.workflow.action.ActionRispostaContenutoAllegato;
import it.normenix.mdesktop.models.workflow.action.ActionType;
import it.normenix.mdesktop.models.workflow.action.BaseActionRisposta;
import it.normenix.mdesktop.models.workflow.maschere.BaseMascheraWorkflow;
import it.normenix.mdesktop.models.workflow.maschere.MascheraWFParamCreator;
import it.normenix.mdesktop.ws.workflow.OperazioneActionWF;
import it.normenix.mdesktop.ws.workflow.build.OperazioneBuildWFMaschera;

import java.util.HashMap;

import org.json.JSONArray;

public abstract class BaseWorkflowFragment extends Fragment implements MenuItem.OnMenuItemClickListener, View.OnClickListener, BottomToolbar.OnClickBottomToolbarButtonListener {


    /**
     * Keys are the view, menu item or toolbar button ids that the three click handlers compare
     * against; loadMaschera replaces it with an empty map, so entries must be added again after
     * every load.
     */
    protected HashMap<Integer, ActionModel> buttonMap = new HashMap<>();
    /**
     * Document id read from the fragment arguments, or -1 if the key is missing; it is sent with
     * every action and passed on to sub-fragments.
     */
    protected long pkid;
    protected View rootView;
    protected String idIstanza;
    protected BaseMascheraWorkflow baseMascheraWorkflow;

    /**
     * Set only from the handoff path and cleared when the mask is reloaded through the web
     * service; pendingActionName overrides the clicked action on signature confirm.
     */
    protected JSONArray pendingDetailParams;
    protected String pendingActionName;

    /**
     * Shared between the signature dialog and the action code: "signatureMode" and "idAccount" are
     * read from it, and "otp_account" and "pin_account" are written on confirm.
     */
    protected HashMap<String, Object> extras = new HashMap<>();

    /**
     * Document id waiting for storage permission; -1 means no download is pending, and only values
     * above zero are fetched.
     */
    private int currentTmpPkid = -1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is cached, so when the fragment comes back from the back stack the same view is
        // returned and the mask is not loaded again.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(getLayoutResourceId(), container, false);

        rootView.setBackgroundResource(R.drawable.background_wf_maschera);
        // getArguments() must not be null here; the fragment has to be created with an arguments
        // Bundle.
        pkid = getArguments().getLong(getString(R.string.document_detail_id_key), -1);
        // Binding comes before initializeViews so subclasses can use bound fields there, and both
        // run before loadMaschera because loadData fills those views.
        ButterKnife.bind(this, rootView);
        initializeViews(rootView);

        loadMaschera();

        return rootView;
    }

    protected void loadMaschera() {
        buttonMap = new HashMap<>();
        // Kept invisible until a mask is available; on the web-service error path it is never made
        // visible again.
        rootView.findViewById(R.id.root_view).setVisibility(View.INVISIBLE);

        MascheraWFParamCreator paramCreator = MascheraWFParamCreator.getInstance();
        // The handoff path is used only when the singleton holds a mask and is flagged for the
        // next fragment; otherwise the mask comes from the web service.
        if (paramCreator.getBaseMascheraWorkflow() != null && paramCreator.isHandleNextFragment()) {
            pendingDetailParams = paramCreator.getDetailsParams();
            pendingActionName = paramCreator.getActionName();
            // A clone is kept so that later changes to the singleton's mask do not affect this
            // fragment.
            baseMascheraWorkflow = paramCreator.getBaseMascheraWorkflow().clone();
            idIstanza = baseMascheraWorkflow.getIdIstanza();
            // Closes the handoff so that a later loadMaschera, for example after a SUSPENDED
            // result, goes to the web service instead of reusing the same mask.
            paramCreator.closeTransactionForNextFragment();

            // loadData is skipped when the fragment is detached, but the root view is still made
            // visible below.
            if (getActivity() != null) {
                loadData();
            }

            rootView.findViewById(R.id.root_view).setVisibility(View.VISIBLE);
        } else {

            OperazioneBuildWFMaschera operazioneBuildWFMaschera = getOperation();
            WebServiceTask task = new WebServiceTask(operazioneBuildWFMaschera, getActivity());
            task.setWebServiceTaskListener(new WebServiceTaskListener<BaseMascheraWorkflow>() {
                @Override
                public void onWebServiceTaskCompletato(WebServiceTaskResult<BaseMascheraWorkflow> result) {
                    // A missing result body is treated as an error; the user message falls back to
                    // the generic text when the server gives none.
                    if (!result.isCompletedWithoutError() || result.getData() == null) {
                        String messaggio = result.getMessageForUser();
                        if (messaggio == null || messaggio.isEmpty()) {
                            messaggio = getString(R.string.generic_error_message);
                        }

                        DialogHelper.alert(getActivity(), getString(R.string.generic_error_title), messaggio);
                        return;
                    }
                    WebService.getInstance().hideDialog();
                    baseMascheraWorkflow = result.getData();
                    // The handoff's action and details belong to the mask it carried.
                    pendingDetailParams = null;
                    pendingActionName = null;

                    // idIstanza is taken from the new mask because executeAction and
                    // replaceFragmentWithAction send it with their requests.
                    idIstanza = baseMascheraWorkflow.getIdIstanza();

                    if (baseMascheraWorkflow != null && getActivity() != null) {
                        if (getActivity() instanceof BaseDrawerActivity) {
                            ((BaseDrawerActivity) getActivity()).setDetailTitle(baseMascheraWorkflow.getTestoTitoloFrame());
                        }
                        loadData();
                        rootView.findViewById(R.id.root_view).setVisibility(View.VISIBLE);
                    }

                }
            });
            task.execute();
        }

    }

    /**
     * Registers the permission callback with the host activity, so it must run before
     * downloadDocument; the host activity must be a BaseDrawerActivity.
     */
    protected void prepareDownloadDocument() {

        ((BaseDrawerActivity) getActivity())
                .addPermissionHelper(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionHelper.PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // When permission is granted with no download pending (value -1), nothing
                        // is fetched.
                        if (currentTmpPkid > 0) {
                            // The temporary folder is cleared before each fetch, so only the
                            // latest downloaded file is kept there.
                            FileHelper.getInstance().deleteFolderTmp();
                            OperazioneRicercaDocumentoRepo operazioneRicercaDocumentoRepo = new OperazioneRicercaDocumentoRepo(currentTmpPkid);
                            WebServiceTask task = new WebServiceTask(operazioneRicercaDocumentoRepo, getActivity());
                            task.setWebServiceTaskListener(new WebServiceTaskListener<String>() {
                                @Override
                                public void onWebServiceTaskCompletato(WebServiceTaskResult<String> result) {
                                    if (result.isCompletedWithoutError()) {
                                        // The result data is used as the local path of the fetched
                                        // file and opened from there.
                                        FileHelper.getInstance().openFile(getActivity(), result.getData());

                                    } else {
                                        DialogHelper.alert(getActivity(),
                                                getString(R.string.file_error_title),
                                                getString(R.string.file_error_message));
                                    }

                                }
                            });

                            task.execute();
                            // Reset straight after the request starts, so a later grant without a
                            // new downloadDocument call does nothing; the running request already
                            // holds the id from its constructor.
                            currentTmpPkid = -1;
                        }
                    }
                });
    }

    /**
     * The id is stored first because the permission callback reads currentTmpPkid rather than
     * receiving it as a parameter.
     */
    protected void downloadDocument(int pkid) {
        currentTmpPkid = pkid;
        ((BaseDrawerActivity) getActivity()).permissionRequest();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores the activity title when the fragment becomes visible again, for example after
        // returning from a sub-fragment; the cast requires a BaseDrawerActivity host.
        if (baseMascheraWorkflow != null)
            ((BaseDrawerActivity) getActivity()).setDetailTitle(baseMascheraWorkflow.getTestoTitoloFrame());
    }

    /**
     * Called by executeAction each time an action is run, so the parameters reflect the fields as
     * they are at the time of the click.
     */
    public abstract JSONArray getDetailParams(String actionName);

    /**
     * Used only when no handoff mask is available in MascheraWFParamCreator.
     */
    public abstract OperazioneBuildWFMaschera getOperation();

    public abstract void initializeViews(View rootView);

    /**
     * Called after baseMascheraWorkflow and idIstanza have been set, on both the handoff and the
     * web-service paths.
     */
    public abstract void loadData();

    public abstract int getLayoutResourceId();

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Linear scan of buttonMap for the menu item id; true tells the menu that the click was
        // consumed, and false leaves it to other handlers.
        for (HashMap.Entry<Integer, ActionModel> entry : buttonMap.entrySet()) {
            if (entry.getKey() == item.getItemId()) {
                ActionModel actionModel = entry.getValue();
                clickAction(actionModel);
                return true;
            }
        }

        return false;
    }

    @Override
    public void onClick(int buttonId, View view) {
        // Bottom-toolbar buttons use the same map as views and menu items; keys are unique, so at
        // most one action runs per click.
        for (HashMap.Entry<Integer, ActionModel> entry : buttonMap.entrySet()) {
            if (buttonId == entry.getKey()) {
                ActionModel actionModel = entry.getValue();
                clickAction(actionModel);
            }
        }
    }

    @Override
    public void onClick(View view) {

        for (HashMap.Entry<Integer, ActionModel> entry : buttonMap.entrySet()) {
            if (entry.getKey() == view.getId()) {
                ActionModel actionModel = entry.getValue();
                clickAction(actionModel);

            }
        }
    }

    /**
     * STORIA, SMISTA and ALLEGATI open a sub-screen. FIRMA asks for credentials first.
     * APRI_DOCUMENTO does nothing here. An action with a null type goes to overrideHandledAction
     * and is otherwise executed, after the confirmation it asks for.
     */
    private void clickAction(ActionModel actionModel) {

        if (actionModel == null) {
            return;
        }

        // Starts as true for any typed action; the default branch sets it back to false so typed
        // actions without their own case still reach the hook and the generic execution below.
        boolean handled = actionModel.getActionType() != null;

        if (actionModel.getActionType() != null) {

            switch (actionModel.getActionType()) {

                case STORIA: {

                    replaceFragmentWithAction(new StoriaFragment(), actionModel);
                    break;
                }
                case SMISTA: {
                    replaceFragmentWithAction(new SmistaFragment(), actionModel);
                    break;
                }
                case ALLEGATI: {

                    replaceFragmentWithAction(new AllegatiFragment(), actionModel);
                    break;
                }

                case FIRMA: {

                    // Builds the signature dialog body: a vertical layout with 8dp padding holding
                    // a PIN field, an OTP field and a button that requests an OTP.
                    LinearLayout linearLayout = new LinearLayout(getActivity());
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    int padding = (int)SizeUtility.convertDpToPixel(8, getActivity());
                    linearLayout.setPadding(padding, padding, padding, padding);
                    linearLayout.setLayoutParams(layoutParams);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);


                    final EditText editTextPin = new EditText(getActivity());
                    editTextPin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    editTextPin.setHint(getString(R.string.sign_pin_message));
                    editTextPin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    linearLayout.addView(editTextPin);

                    final EditText editTextOtp = new EditText(getActivity());
                    // The OTP field is never hidden; only the PIN field and the request button
                    // depend on the signature mode.
                    editTextOtp.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    editTextOtp.setHint(getString(R.string.sign_otp_message));
                    editTextOtp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    linearLayout.addView(editTextOtp);

                    Button button = new Button(getActivity());
                    button.setText("Invia richiesta OTP");
                    button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    linearLayout.addView(button);

                    // Both are hidden by default, so if extras is null the dialog shows only the
                    // OTP field.
                    editTextPin.setVisibility(View.GONE);
                    button.setVisibility(View.GONE);
                    if (extras != null) {
                        SignatureMode mode = (SignatureMode) extras.get("signatureMode");
                        // For example PIN_SMS_OTP shows the PIN field and the request button,
                        // while OTP shows neither and leaves only the OTP field.
                        switch (mode) {
                            case PIN_OTP: {
                                editTextPin.setVisibility(View.VISIBLE);
                                button.setVisibility(View.GONE);
                                break;
                            }
                            case OTP: {
                                editTextPin.setVisibility(View.GONE);
                                button.setVisibility(View.GONE);
                                break;
                            }

                            case SMS_OTP: {
                                button.setVisibility(View.VISIBLE);
                                editTextPin.setVisibility(View.GONE);
                                break;
                            }

                            case PIN_SMS_OTP: {
                                editTextPin.setVisibility(View.VISIBLE);
                                button.setVisibility(View.VISIBLE);
                                break;
                            }
                        }

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The account id must be stored in extras as an Integer; the cast
                                // unboxes it.
                                int idAccount = (int) extras.get("idAccount");

                                OperazioneRichiestaOtpAccountFirma operazioneRichiestaOtpAccountFirma = new OperazioneRichiestaOtpAccountFirma(idAccount);
                                WebServiceTask webServiceTask = new WebServiceTask(operazioneRichiestaOtpAccountFirma, getActivity());
                                webServiceTask.setWebServiceTaskListener(new WebServiceTaskListener() {
                                    @Override
                                    public void onWebServiceTaskCompletato(WebServiceTaskResult result) {
                                        String message = result.getMessageForUser();
                                        // The server's message is shown whatever the outcome of
                                        // the request, with no separate error branch.
                                        DialogHelper.alert(getActivity(), null, "Stato richiesta: " + message);
                                    }
                                });

                                webServiceTask.execute();
                            }
                        });

                    }

                    DialogHelper.warningCustomView(getActivity(), getString(R.string.firma_title), getString(R.string.firma_message), linearLayout, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // A hidden PIN field is still read, giving an empty string, so both
                            // keys are always written before the action runs.
                            String otp = editTextOtp.getText().toString();
                            String pin = editTextPin.getText().toString();

                            extras.put("otp_account", otp);
                            extras.put("pin_account", pin);

                            // A handed-over action name takes precedence over the clicked one; it
                            // is cleared when the mask is reloaded from the web service.
                            if (pendingActionName != null && !pendingActionName.isEmpty()) {
                                executeAction(pendingActionName);
                            } else {
                                executeAction(actionModel.getActionName());
                            }
                            dialog.dismiss();
                        }
                    });

                    break;
                }

                // Counted as handled, so opening a document never reaches the generic execution
                // below.
                case APRI_DOCUMENTO: {
                    break;
                }

                default: {
                    handled = false;
                    break;
                }
            }
        }
        // Subclasses may take over actions not handled above
        if (!handled) {
            // An untyped action, or a typed one with no case above, goes to the subclass hook;
            // when the hook returns false it runs as a plain workflow action.
            handled = overrideHandledAction(actionModel);
        }

        if (!handled) {
            // When the model asks for confirmation, the action runs only after the user confirms
            // the warning dialog; otherwise it runs at once.
            if (actionModel.isMostraConferma()) {
                DialogHelper.warning(getActivity(), actionModel.getConfirmTitle(), actionModel.getConfirmMessage(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                executeAction(actionModel.getActionName());
                            }
                        });
            } else {
                executeAction(actionModel.getActionName());
            }
        }

    }

    /**
     * Hook for subclasses; returning true stops clickAction from executing the action itself.
     */
    protected boolean overrideHandledAction(ActionModel actionModel) {
        return false;
    }

    /**
     * Hook that runs before the default response handling; returning true skips opening
     * attachments and the workflow-result switch.
     */
    protected boolean overrideResponseAction(BaseActionRisposta data) {
        return false;
    }

    protected void executeAction(String actionName) {
        executeAction(actionName, null);
    }

    /**
     * Sends the action with the document id, the current instance id and the subclass's detail
     * parameters; the one-argument overload passes a null type.
     */
    protected void executeAction(String actionName, ActionType type) {
        OperazioneActionWF operazioneActionWF = new OperazioneActionWF(pkid,
                actionName,
                idIstanza,
                getDetailParams(actionName),
                type);

        WebServiceTask task = new WebServiceTask(operazioneActionWF, getActivity());
        task.setWebServiceTaskListener(new WebServiceTaskListener<BaseActionRisposta>() {
            @Override
            public void onWebServiceTaskCompletato(WebServiceTaskResult<BaseActionRisposta> result) {
                if (result.isCompletedWithoutError()) {
                    WebService.getInstance().hideDialog();

                    // The loading dialog is hidden before the hook runs, so subclasses that take
                    // over the response do not need to hide it.
                    if (overrideResponseAction(result.getData())) {
                        return;
                    }

                    // An attachment-content response carries a file path that is opened directly;
                    // any other response is cast to ActionRisposta.
                    if (result.getData() instanceof ActionRispostaContenutoAllegato) {
                        ActionRispostaContenutoAllegato actionRispostaContenutoAllegato = (ActionRispostaContenutoAllegato) result.getData();
                        FileHelper.getInstance().openFile(getActivity(), actionRispostaContenutoAllegato.getPath());

                    } else {
                        ActionRisposta actionRisposta = (ActionRisposta) result.getData();

                        switch (actionRisposta.getWorkflowResult()) {
                            case COMPLETED:
                            case COMPLETED_NEED_RESYNC: {
                                ((ToDoActivity) getActivity()).refreshList();
                                break;
                            }

                            case SUSPENDED_SYSTEM:
                            case SUSPENDED_USER: {
                                // A suspended workflow reloads the mask, which clears buttonMap
                                // and hides the screen until the new mask arrives.
                                loadMaschera();
                                break;
                            }

                            default: {
                                DialogHelper.alert(getActivity(),
                                        getString(R.string.generic_error_title),
                                        getString(R.string.generic_error_message));
                            }
                        }
                    }
                } else {
                    String messaggio = result.getMessageForUser();
                    if (messaggio == null || messaggio.isEmpty()) {
                        messaggio = getString(R.string.generic_error_message);
                    }

                    DialogHelper.alert(getActivity(), getString(R.string.generic_error_title), messaggio);
                }
            }
        });
        task.execute();
    }

    protected void replaceFragmentWithAction(Fragment fragment, ActionModel actionModel) {
        Bundle bundles = new Bundle();
        // Sub-fragments receive the action name, the instance id and the document id under the
        // same resource keys that onCreateView reads pkid from; baseMascheraWorkflow must already
        // be loaded.
        bundles.putString(getString(R.string.document_detail_actionname_key), actionModel.getActionName());
        bundles.putString(getString(R.string.document_detail_id_istanza_key), baseMascheraWorkflow.getIdIstanza());
        bundles.putLong(getString(R.string.document_detail_id_key), pkid);
        fragment.setArguments(bundles);
        replaceFragmentWithNavigation(fragment);
    }

    protected void replaceFragmentWithNavigation(Fragment fragment) {
        ((MainTemplateActivity) getActivity()).replaceDetailFragment(fragment, true);
    }

    /**
     * Shared listener for download views; each view using it must carry the document id as an
     * Integer tag.
     */
    protected View.OnClickListener downloadDocListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer idDocument = (Integer) v.getTag();
            // The Integer tag is unboxed here, so a view without a tag makes this call fail.
            downloadDocument(idDocument);

        }
    };
}
