/*
 * Drives a remote digital-signature workflow screen. loadData casts baseMascheraWorkflow to
 * MascheraWorkflowFirmaRemota and fills the labels, the account and time-stamp spinners, the
 * document list and the sign button in buttonMap. Choosing an account shows its certificate and
 * writes askPin, idAccount and signatureMode into the shared extras map. getDetailParams later
 * reads those extras and the spinner selections to build the JSON parameters sent with the action.
 * loadData must run before getDetailParams, because the spinners and the askPin entry are only set
 * up there.
 */
package it.normenix.mdesktop.application.fragments.workflow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import it.zendetro.maggioliutility.enums.SignatureMode;
import it.zendetro.maggioliutility.smasini_library.CustomSpinner;
import it.zendetro.maggioliutility.smasini_library.SpinnerItem;
import it.zendetro.maggioliutility.ui.icons.IconSicraWebHelper;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbarButtonAttribute;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.models.workflow.action.ActionModel;
import it.normenix.mdesktop.models.workflow.action.ActionType;
import it.normenix.mdesktop.models.workflow.maschere.CertificateItems;
import it.normenix.mdesktop.models.workflow.maschere.ComboAccountFirmaRemotaItems;
import it.normenix.mdesktop.models.workflow.maschere.ListDocuments;
import it.normenix.mdesktop.models.workflow.maschere.MascheraWorkflowFirmaRemota;
import it.normenix.mdesktop.ws.workflow.build.OperazioneBuildWFMaschera;
import it.normenix.mdesktop.ws.workflow.build.OperazioneBuildWFMascheraFirmaRemota;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirmaDigitaleFragment extends BaseWorkflowFragment {

    /**
     * Header and conformity-info texts, both set once in loadData from the mask.
     */
    @BindView(R.id.textview_label_intestazione)
    TextView textViewIntestazione;

    @BindView(R.id.textview_label_info_conformita)
    TextView textViewInfoConformita;

    @BindView(R.id.textview_firma_label)
    TextView textViewFirma;

    @BindView(R.id.textview_firmatario_label)
    TextView textViewFirmatarioLabel;

    /**
     * The value views below are refreshed by loadCertificate on every account selection, while the
     * matching label views get their text once in loadData.
     */
    @BindView(R.id.textview_firmatario_value)
    TextView textViewFirmatario;

    @BindView(R.id.textview_validita_da_label)
    TextView textViewValiditaDaLabel;

    @BindView(R.id.textview_validita_value_da)
    TextView textViewValiditaDa;

    @BindView(R.id.textview_validita_a_label)
    TextView textViewValiditaALabel;

    @BindView(R.id.textview_validita_value_a)
    TextView textViewValiditaA;

    @BindView(R.id.textview_cert_authority_label)
    TextView textViewCertAuthorityLabel;

    @BindView(R.id.textview_cert_authority_value)
    TextView textViewCertAuthority;

    @BindView(R.id.textview_documenti_label)
    TextView textViewDocumentiLabel;

    @BindView(R.id.container_documenti)
    LinearLayout containerDocumenti;

    /**
     * Holds one SpinnerItem for each account that has a certificate at the same index; the
     * selected value is the account id as a string.
     */
    @BindView(R.id.spinner_account)
    CustomSpinner spinnerAccount;

    @BindView(R.id.marca_temporale_container)
    LinearLayout marcaTemporaleContainer;

    /**
     * Only filled and read when the time stamp is mandatory; otherwise its container is hidden.
     */
    @BindView(R.id.spinner_marca_temporale)
    CustomSpinner spinnerMarcaTemporale;

    @BindView(R.id.textview_marca_temporale_label)
    TextView textViewMarcaTemporaleLabel;

    @BindView(R.id.bottomBarContainer)
    BottomToolbar bottomToolbar;


    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_firma_digitale;
    }

    /**
     * Only prepares document download here; all screen content is filled later in loadData.
     */
    @Override
    public void initializeViews(View view) {
        prepareDownloadDocument();
    }

    /**
     * Appends to pendingDetailParams when present, otherwise to a new array, in this order:
     * accountValue, then accountMarcaTemporaleValue only if the time stamp is mandatory, then
     * checkFirmaRemotaPresidiataSelected (always true), then otpValue, then pinValue only when
     * extras askPin is true. For example, account 7 with no mandatory stamp and askPin false
     * appends four objects. A JSONException returns null instead of a partial array.
     */
    @Override
    public JSONArray getDetailParams(final String actionName) {
        JSONObject account;

        // Parsed before the try block, so only JSON errors lead to a null result; a failed parse
        // does not.
        int idAccount = Integer.parseInt(spinnerAccount.getSelectedValue());

        JSONArray detailParams = this.pendingDetailParams != null ? this.pendingDetailParams : new JSONArray();
        MascheraWorkflowFirmaRemota mascheraWorkflowFirmaRemota = (MascheraWorkflowFirmaRemota) baseMascheraWorkflow;
        try {

            account = new JSONObject();
            account.put("accountValue", idAccount);
            detailParams.put(account);

            if (mascheraWorkflowFirmaRemota.isMarcaTemporaleObbligatoria()) {
                int idMarcaTemporale = Integer.parseInt(spinnerMarcaTemporale.getSelectedValue());
                JSONObject jsonMarca = new JSONObject();
                jsonMarca.put("accountMarcaTemporaleValue", idMarcaTemporale);
                detailParams.put(jsonMarca);
            }


            JSONObject firma = new JSONObject();
            JSONObject otp = new JSONObject();
            final JSONObject pin = new JSONObject();

            firma.put("checkFirmaRemotaPresidiataSelected", true);
            detailParams.put(firma);

            // The otp_account and pin_account entries are read from the shared extras map as
            // strings.
            otp.put("otpValue", (String) extras.get("otp_account"));
            detailParams.put(otp);

            // Unboxes the askPin entry that onItemSelected writes, so an account must have been
            // selected before this runs.
            if ((boolean) extras.get("askPin")) {
                pin.put("pinValue", (String) extras.get("pin_account"));
                detailParams.put(pin);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            detailParams = null;
        }
        return detailParams;
    }

    @Override
    public OperazioneBuildWFMaschera getOperation() {
        // Builds the operation for this fragment's pkid.
        return new OperazioneBuildWFMascheraFirmaRemota(pkid);
    }

    @Override
    public void loadData() {
        MascheraWorkflowFirmaRemota mascheraWorkflowFirmaRemota = (MascheraWorkflowFirmaRemota) baseMascheraWorkflow;
        textViewIntestazione.setText(mascheraWorkflowFirmaRemota.getLabelIntestazioneTesto());
        textViewInfoConformita.setText(mascheraWorkflowFirmaRemota.getLabelInfoConformitaTesto());

        // Pairs account i with certificate i and drops accounts past the end of the certificate
        // list, so 3 accounts and 2 certificates give 2 items. Each item holds the id as a string
        // value, the certificate as its tag, isAskPin as the string "true" or "false" in
        // extraData, and the signature mode.
        List<SpinnerItem> list = new ArrayList<>();
        for (int i = 0; i < mascheraWorkflowFirmaRemota.getComboAccountFirmaRemotaItems().size(); i++) {
            final ComboAccountFirmaRemotaItems comboItem = mascheraWorkflowFirmaRemota.getComboAccountFirmaRemotaItems().get(i);
            if (mascheraWorkflowFirmaRemota.getCertificateItems().size() > i) {
                final CertificateItems certificateItem = mascheraWorkflowFirmaRemota.getCertificateItems().get(i);
                SpinnerItem item = new SpinnerItem(comboItem.getDescrizione(), "" + comboItem.getValue(), certificateItem);
                item.setExtraData("" + comboItem.isAskPin());
                item.setSignatureMode(comboItem.getSignatureMode());
                list.add(item);
            }
        }
        spinnerAccount.setItems(list);

        // Each selection shows the chosen certificate and stores askPin, idAccount and
        // signatureMode in extras for getDetailParams to read.
        spinnerAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                SpinnerItem element = (SpinnerItem) spinnerAccount.getSelectedItem();
                CertificateItems certificateItems = (CertificateItems) element.getTag();
                loadCertificate(certificateItems);
                boolean askPin = element.getExtraData().equals("true");
                final int idAccount = Integer.parseInt(element.getValue());
                SignatureMode signatureMode = (SignatureMode) element.getSignatureMode();
                // "askPin" is true exactly when the account's isAskPin() was true.
                extras.put("askPin", askPin);
                extras.put("idAccount", idAccount);
                extras.put("signatureMode", signatureMode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        textViewFirma.setVisibility(mascheraWorkflowFirmaRemota.isLabelFirmaRemotaVisible() ? View.VISIBLE : View.GONE);
        textViewFirma.setText(mascheraWorkflowFirmaRemota.getLabelFirmaRemotaTesto());

        textViewFirmatarioLabel.setText(mascheraWorkflowFirmaRemota.getLabelFirmatarioTesto());
        textViewValiditaDaLabel.setText(mascheraWorkflowFirmaRemota.getLabelValiditaIniTesto());
        textViewValiditaALabel.setText(mascheraWorkflowFirmaRemota.getLabelValiditaFinTesto());
        textViewCertAuthorityLabel.setText(mascheraWorkflowFirmaRemota.getLabelCertAutorityTesto());


        // The fragment itself receives toolbar clicks, and buttonMap links btn_firma to the mask's
        // sign action name as a FIRMA action.
        bottomToolbar.setOnClickBottomToolbarButtonListener(this);
        bottomToolbar.setButtonAttributes(new BottomToolbarButtonAttribute(R.id.btn_firma, mascheraWorkflowFirmaRemota.getBtnFirmaCaption()));
        buttonMap.put(R.id.btn_firma, new ActionModel(mascheraWorkflowFirmaRemota.getBtnFirmaActionName(), false, ActionType.FIRMA));

        textViewDocumentiLabel.setText(mascheraWorkflowFirmaRemota.getLabelDocumentoTesto());


        // Runs before the empty check below, so an empty list leaves the container cleared and
        // then hidden.
        loadDocumenti(mascheraWorkflowFirmaRemota.getListDocuments());

        if (mascheraWorkflowFirmaRemota.isMarcaTemporaleObbligatoria()) {

            textViewMarcaTemporaleLabel.setText(mascheraWorkflowFirmaRemota.getLabelMarcaTemporaleTesto());

            // Reuses the account item list, so the time-stamp spinner offers the same accounts and
            // its selected value is an account id.
            spinnerMarcaTemporale.setItems(list);

        } else
            marcaTemporaleContainer.setVisibility(View.GONE);

        // With no documents, both the container and its label are hidden.
        if (mascheraWorkflowFirmaRemota.getListDocuments().size() == 0) {
            containerDocumenti.setVisibility(View.GONE);
            textViewDocumentiLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the certificate's signer, validity range and authority into the value views; it is
     * called from the account selection listener.
     */
    private void loadCertificate(CertificateItems certificateItems) {
        textViewFirmatario.setText(certificateItems.getFirmatarioValue());
        textViewValiditaDa.setText(certificateItems.getValiditaIniValue());
        textViewValiditaA.setText(certificateItems.getValiditaFinValue());
        textViewCertAuthority.setText(certificateItems.getCertAutorityValue());
    }

    /**
     * Clears existing rows first, so repeated calls do not stack duplicates. Each row's tag is the
     * document pkid, and all rows share downloadDocListener.
     */
    private void loadDocumenti(List<ListDocuments> documentsList) {
        containerDocumenti.removeAllViews();
        for (final ListDocuments document : documentsList) {
            // Inflated without a parent and then added to the container at the end of the loop.
            View documentItemView = LayoutInflater.from(getActivity()).inflate(R.layout.document_item_layout, null);
            ImageView imageViewDocumento = documentItemView.findViewById(R.id.imageview_documento);
            TextView textViewNomeDocumento = documentItemView.findViewById(R.id.textview_nome_documento);

            imageViewDocumento.setImageDrawable(IconSicraWebHelper.getIconForMaschera(document.getIcona()));
            textViewNomeDocumento.setText(document.getNome());
            documentItemView.setTag(document.getPkid());
            documentItemView.setOnClickListener(downloadDocListener);
            containerDocumenti.addView(documentItemView);
        }
    }


}
