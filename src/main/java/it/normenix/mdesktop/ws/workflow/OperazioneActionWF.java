/*
 * Sends a named action on a workflow instance and wraps the reply in a response object chosen by
 * the expected action type. The four constructors all end in the one taking pkid, action name,
 * instance id and type, and the detail array is set afterwards. addParams sends pkid, actionName
 * and idIstanza, plus detailParams when a detail array is present. doOnSuccess parses the reply,
 * sets pkid and action name on the response and returns it as the task result.
 */
package it.normenix.mdesktop.ws.workflow;

import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.models.workflow.action.ActionRisposta;
import it.normenix.mdesktop.models.workflow.action.ActionRispostaAllegati;
import it.normenix.mdesktop.models.workflow.action.ActionRispostaContenutoAllegato;
import it.normenix.mdesktop.models.workflow.action.ActionRispostaSmista;
import it.normenix.mdesktop.models.workflow.action.ActionRispostaSmistaUtenti;
import it.normenix.mdesktop.models.workflow.action.ActionRispostaStoria;
import it.normenix.mdesktop.models.workflow.action.ActionType;
import it.normenix.mdesktop.models.workflow.action.BaseActionRisposta;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class OperazioneActionWF extends NormenixOperation {

    private long pkid;
    private String actionName;
    private String idIstanza;
    private JSONArray detail;
    private ActionType actionType;

    public OperazioneActionWF(long pkid, String actionName, String idIstanza, JSONArray detail, ActionType actionType) {
        // The detail array is assigned after delegation because the target constructor has no
        // detail parameter; passing null leaves it null.
        this(pkid, actionName, idIstanza, actionType);
        this.detail = detail;
    }

    public OperazioneActionWF(long pkid, String actionName, String idIstanza, JSONArray detail) {
        this(pkid, actionName, idIstanza, detail, null);
    }

    public OperazioneActionWF(long pkid, String actionName, String idIstanza) {
        this(pkid, actionName, idIstanza, null, null);
    }

    public OperazioneActionWF(long pkid, String actionName, String idIstanza, ActionType actionType) {
        super("wkf.smc.workflow.action_manager");
        this.pkid = pkid;
        this.actionName = actionName;
        this.idIstanza = idIstanza;
        this.actionType = actionType;
    }

    @Override
    public WebServiceTaskResult<?> doOnSuccess(JSONObject jsonObject) {
        BaseActionRisposta actionRisposta = null;
        // The null check is needed because a switch on a null enum throws NullPointerException; a
        // null type or a type without a case falls to the generic ActionRisposta, while SMISTA,
        // for example, parses into ActionRispostaSmista.
        if (this.actionType != null) {
            switch (this.actionType) {
                case SMISTA:
                    actionRisposta = new ActionRispostaSmista(jsonObject);
                    break;
                case STORIA:
                    actionRisposta = new ActionRispostaStoria(jsonObject);
                    break;
                case ALLEGATI:
                    actionRisposta = new ActionRispostaAllegati(jsonObject);
                    break;
                case SMISTA_UTENTI:
                    actionRisposta = new ActionRispostaSmistaUtenti(jsonObject);
                    break;
                case APRI_ALLEGATO:
                    actionRisposta = new ActionRispostaContenutoAllegato(jsonObject);
                    break;
            }
        }
        if (actionRisposta == null) {
            actionRisposta = new ActionRisposta(jsonObject);
        }
        // The response carries the request's pkid and action name whichever subclass was built.
        actionRisposta.setPkid(pkid);
        actionRisposta.setActionName(actionName);
        return new WebServiceTaskResult<>(actionRisposta);
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> paramMap) {
        paramMap.put("pkid", pkid);
        paramMap.put("actionName", actionName);
        paramMap.put("idIstanza", idIstanza);
        // detailParams is left out, rather than sent as null, when no detail array was given.
        if (this.detail != null) {
            paramMap.put("detailParams", detail);
        }
        return paramMap;
    }
}
