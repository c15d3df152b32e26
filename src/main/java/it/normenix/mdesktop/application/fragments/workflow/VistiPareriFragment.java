/*
 * Shows one workflow mask for visti and pareri and sends its values on save. loadData copies
 * labels, enabled flags, dates, spinner items, the radio choice and the bottom toolbar setup from
 * the mask held in baseMascheraWorkflow, and registers toolbar ids in buttonMap. When the save
 * action is clicked and the mask asks for a digital signature, overrideHandledAction puts the
 * signing form, the action name and the values from getDetailParams into the
 * MascheraWFParamCreator singleton, then swaps in FirmaDigitaleFragment. Each method casts
 * baseMascheraWorkflow to MascheraWorkflowVistiPareri, so the mask must be of that type.
 */
package it.normenix.mdesktop.application.fragments.workflow;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import it.zendetro.maggioliutility.smasini_library.CustomSpinner;
import it.zendetro.maggioliutility.smasini_library.DatePicker;
import it.zendetro.maggioliutility.smasini_library.SpinnerItem;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbarButtonAttribute;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.models.workflow.action.ActionModel;
import it.normenix.mdesktop.models.workflow.action.ActionType;
import it.normenix.mdesktop.models.workflow.maschere.ComboEsitoItems;
import it.normenix.mdesktop.models.workflow.maschere.ComboLuogoFirmaItems;
import it.normenix.mdesktop.models.workflow.maschere.MascheraWFParamCreator;
import it.normenix.mdesktop.models.workflow.maschere.MascheraWorkflowVistiPareri;
import it.normenix.mdesktop.ws.workflow.build.OperazioneBuildWFMaschera;
import it.normenix.mdesktop.ws.workflow.build.OperazioneBuildWFMascheraVistiPareri;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VistiPareriFragment extends BaseWorkflowFragment {

    @BindView(R.id.textview_intestazione)
    TextView textViewIntestazione;
    @BindView(R.id.textview_proposta)
    TextView textViewProposta;
    @BindView(R.id.textview_oggetto_label)
    TextView textViewOggettoLabel;
    @BindView(R.id.textview_firmatario_label)
    TextView textViewFirmatario;
    @BindView(R.id.textview_note_label)
    TextView textViewNoteLabel;
    @BindView(R.id.edittext_note)
    EditText editTextNote;
    @BindView(R.id.edittext_oggetto)
    EditText editTextOggetto;

    /**
     * Title, signature and place are three of the values that getDetailParams sends when saving.
     */
    @BindView(R.id.textview_titolo_firma_label)
    TextView textViewTitoloFirma;
    @BindView(R.id.edittext_titolo_firma)
    EditText editTextTitoloFirma;
    @BindView(R.id.textview_firma_label)
    TextView textViewLabelFirma;
    @BindView(R.id.edittext_firma)
    EditText editTextFirma;
    @BindView(R.id.textview_luogo_firma_label)
    TextView textViewLabelLuogoFirma;
    @BindView(R.id.spinner_luogo_firma)
    CustomSpinner spinnerLuogo;

    @BindView(R.id.textview_data_parere_label)
    TextView textViewLabelDataParere;
    @BindView(R.id.datepicker_data_parere)
    DatePicker datePickerDataParere;
    @BindView(R.id.textview_data_proposta_label)
    TextView textViewLabelDataProposta;
    @BindView(R.id.datepicker_data_proposta)
    DatePicker datePickerDataProposta;
    @BindView(R.id.textview_esito_parere_label)
    TextView textViewLabelEsitoParere;
    @BindView(R.id.spinner_esito_parere)
    CustomSpinner spinnerEsito;

    /**
     * The radio buttons are only set from the mask in loadData; getDetailParams does not read
     * them.
     */
    @BindView(R.id.radio_adozione)
    RadioButton radioButtonAdozione;
    @BindView(R.id.radio_contabile)
    RadioButton radioButtonContabile;
    @BindView(R.id.radio_altro)
    RadioButton radioButtonAltro;

    @BindView(R.id.bottomBarContainer)
    BottomToolbar bottomToolbar;

    @Override
    public int getLayoutResourceId() {
        // This layout must contain every id bound above, or the binding constructor throws.
        return R.layout.fragment_visti_pareri;
    }

    /**
     * Left empty: all view content is set in loadData.
     */
    @Override
    public void initializeViews(View v) {

    }

    @Override
    protected boolean overrideHandledAction(ActionModel clickedAction) {

        // Stays false if the save action is clicked while isBtnSaveFirmaDigitale is false, so that
        // case is reported as not handled and goes to neither branch's handling.
        boolean handled = false;
        MascheraWorkflowVistiPareri mascheraWorkflowVistiPareri = (MascheraWorkflowVistiPareri)baseMascheraWorkflow;

        // Only the save action is handled here; every other action goes to the superclass.
        if (clickedAction.getActionName().equals(mascheraWorkflowVistiPareri.getBtnSaveActionName())) {
            if (mascheraWorkflowVistiPareri.isBtnSaveFirmaDigitale()) {
                // Calls run in this order: signing form, then action name, then
                // openTransactionForNextFragment, and only then the detail values.
                MascheraWFParamCreator creator = MascheraWFParamCreator.getInstance();
                creator.setBaseMascheraWorkflow(mascheraWorkflowVistiPareri.getFrmFirma());
                creator.setActionName(clickedAction.getActionName());
                creator.openTransactionForNextFragment();

                // May pass null, since getDetailParams returns null when building the JSON fails.
                creator.setDetailsParams(getDetailParams(clickedAction.getActionName()));

                replaceFragmentWithAction(new FirmaDigitaleFragment(), clickedAction);

                handled = true;
            }
        } else {
            handled = super.overrideHandledAction(clickedAction);
        }

        return handled;
    }

    @Override
    public JSONArray getDetailParams(String actionName) {
        // Stays null for any action other than save, and is reset to null on a JSONException.
        JSONArray arrayWithSubdetailsValues = null;

        MascheraWorkflowVistiPareri mascheraWorkflowVistiPareri = (MascheraWorkflowVistiPareri)baseMascheraWorkflow;
        if (actionName.equals(mascheraWorkflowVistiPareri.getBtnSaveActionName())) {

            // Each value goes in its own single-key object, in a fixed order, e.g.
            // [{"txtTitoloFirmaValue":"..."},{"txtFirmaValue":"..."},{"comboLuogoFirmaValue":"..."},...,{"txtNoteValue":"..."}].
            arrayWithSubdetailsValues = new JSONArray();
            try {
                JSONObject obj = new JSONObject();
                obj.put("txtTitoloFirmaValue", editTextTitoloFirma.getText().toString());
                arrayWithSubdetailsValues.put(obj);
                obj = new JSONObject();
                obj.put("txtFirmaValue", editTextFirma.getText().toString());
                arrayWithSubdetailsValues.put(obj);
                obj = new JSONObject();
                obj.put("comboLuogoFirmaValue", spinnerLuogo.getSelectedValue());
                arrayWithSubdetailsValues.put(obj);
                obj = new JSONObject();
                // The esito is sent twice: the item's extra data as comboEsitoValue, and its value
                // parsed as idEsito below.
                SpinnerItem spinnerItem = (SpinnerItem)spinnerEsito.getSelectedItem();
                obj.put("comboEsitoValue", spinnerItem.getExtraData());
                arrayWithSubdetailsValues.put(obj);
                obj = new JSONObject();
                // loadData builds each esito value as "" + idEsito, so "3" comes back as the int
                // 3. A value that is not a number throws NumberFormatException, which the
                // JSONException catch below does not catch.
                obj.put("idEsito", Integer.parseInt(spinnerEsito.getSelectedValue()));
                arrayWithSubdetailsValues.put(obj);
                obj = new JSONObject();
                // Dates are sent exactly as the pickers return them, with no formatting here.
                obj.put("ctlDataValue", datePickerDataParere.getSelectedDate());
                arrayWithSubdetailsValues.put(obj);
                obj = new JSONObject();
                obj.put("ctlDataPropostaValue", datePickerDataProposta.getSelectedDate());
                arrayWithSubdetailsValues.put(obj);
                obj = new JSONObject();
                obj.put("txtNoteValue", editTextNote.getText().toString());
                arrayWithSubdetailsValues.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
                // A partly filled array is thrown away, so callers get either all eight entries or
                // null.
                arrayWithSubdetailsValues = null;
            }
        }

        return arrayWithSubdetailsValues;
    }

    @Override
    public OperazioneBuildWFMaschera getOperation() {
        // Builds a new operation on each call, keyed on the inherited pkid.
        return new OperazioneBuildWFMascheraVistiPareri(pkid);
    }

    @Override
    public void loadData() {

        //Contenuto
        MascheraWorkflowVistiPareri maschera = (MascheraWorkflowVistiPareri)baseMascheraWorkflow;

        textViewIntestazione.setText(maschera.getLabelIntestazioneTesto());
        textViewProposta.setText(maschera.getLabelPropostaTesto());
        textViewOggettoLabel.setText(maschera.getLabelOggettoTesto());
        editTextOggetto.setText(maschera.getTxtOggettoTesto());
        editTextOggetto.setEnabled(maschera.isTxtOggettoEnabled());
        textViewFirmatario.setText(maschera.getLabelFirmatarioTesto());
        textViewTitoloFirma.setText(maschera.getLabelTitoloFirmaTesto());
        // The title and signature fields only get their enabled state from the mask; their text is
        // not set here.
        editTextTitoloFirma.setEnabled(maschera.isTxtTitoloFirmaEnabled());
        textViewLabelFirma.setText(maschera.getLabelFirmaTesto());
        editTextFirma.setEnabled(maschera.isTxtFirmaEnabled());
        textViewLabelLuogoFirma.setText(maschera.getLabelLuogoFirmaTesto());
        List<SpinnerItem> lista = new ArrayList<>();
        // Each place uses its description as both label and value, so comboLuogoFirmaValue on save
        // is the description text.
        for (ComboLuogoFirmaItems item : maschera.getComboLuogoFirmaItems()) {
            lista.add(new SpinnerItem(item.getDescrizione(), item.getDescrizione()));
        }
        spinnerLuogo.setItems(lista);
        textViewLabelDataParere.setText(maschera.getLabelDataTesto());
        textViewLabelDataProposta.setText(maschera.getLabelDataPropostaTesto());
        datePickerDataParere.setCurrentDate(maschera.getCtlDataValue());
        datePickerDataProposta.setCurrentDate(maschera.getCtlDataPropostaValue());
        radioButtonAdozione.setText(maschera.getRdbAdozioneTesto());
        radioButtonAdozione.setEnabled(maschera.isRdbAdozioneEnabled());
        radioButtonContabile.setText(maschera.getRdbContabileTesto());
        radioButtonContabile.setEnabled(maschera.isRdbContabileEnabled());
        radioButtonAltro.setText(maschera.getRdbAltroTesto());
        radioButtonAltro.setEnabled(maschera.isRdbAltroEnabled());
        // 0, 1 and 2 check Adozione, Contabile and Altro; any other value leaves all three
        // unchecked.
        switch (maschera.getRdbValueSelected()) {
            case 0 : radioButtonAdozione.setChecked(true); break;
            case 1 : radioButtonContabile.setChecked(true); break;
            case 2 : radioButtonAltro.setChecked(true); break;
            default : break;
        }
        textViewLabelEsitoParere.setText(maschera.getLabelEsitoTesto());
        List<SpinnerItem> esiti = new ArrayList<>();
        for (ComboEsitoItems item : maschera.getComboEsitoItems()) {
            // The id is stored as a string here and parsed back to an int by getDetailParams.
            esiti.add(new SpinnerItem(item.getDescrizione(), "" + item.getIdEsito(), item.getDescrizione()));
        }
        spinnerEsito.setItems(esiti);
        textViewNoteLabel.setText(maschera.getLabelNoteTesto());


        //Componenti comuni
        bottomToolbar.setOnClickBottomToolbarButtonListener(this);
        // The last two arguments are enabled and then visible, taken from the mask for the history
        // button.
        bottomToolbar.setButtonAttributes(new BottomToolbarButtonAttribute(R.id.btn_storia, maschera.getBtnStoriaCaption(), maschera.isBtnStoriaEnabled(), maschera.isBtnStoriaVisible()));
        bottomToolbar.setButtonAttributes(new BottomToolbarButtonAttribute(R.id.btn_allegati, maschera.getBtnDocCollegati1Caption(), true, true));
        // The edit-proposta button is both disabled and hidden. The view-proposta button below is
        // enabled but hidden and has no caption.
        bottomToolbar.setButtonAttributes(new BottomToolbarButtonAttribute(R.id.btn_edit_proposta, maschera.getBtnViewPropostaCaption(), false, false));
        bottomToolbar.setButtonAttributes(new BottomToolbarButtonAttribute(R.id.btn_view_proposta, "", true, false));
        // Save is always visible; only its enabled state comes from the mask.
        bottomToolbar.setButtonAttributes(new BottomToolbarButtonAttribute(R.id.btn_salva, getString(R.string.salva), maschera.isBtnSaveEnabled(), true));

        // Only history, attachments and save are mapped to actions; the two proposta buttons get
        // no entry here.
        buttonMap.put(R.id.btn_storia, new ActionModel(maschera.getBtnStoriaActionName(), false, ActionType.STORIA));
        buttonMap.put(R.id.btn_allegati, new ActionModel(maschera.getBtnDocCollegati1ActionName(), false, ActionType.ALLEGATI));
        buttonMap.put(R.id.btn_salva, new ActionModel(maschera.getBtnSaveActionName()));
    }
}
