/*
 * Holds the name of a workflow action together with whether the user must confirm it and the title
 * and message to show for that confirmation. The shorter constructors chain down to the
 * five-argument one, filling the confirmation texts from the app's string resources through the
 * static application context, so those constructors need that context to be available. The action
 * type can be set directly, or left null and derived lazily from the action name on first read.
 */
package it.normenix.mdesktop.models.workflow.action;

import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.Application;

/**
 * Modello di action con relativa informazione di action e di eventuale richiesta di conferma
 * con popup da parte dell'utente per confermare azione
 */

public class ActionModel {

    private String confirmTitle;
    private String confirmMessage;
    private String actionName;
    private boolean mostraConferma;
    private ActionType actionType;

    /**
     * Confirmation is on by default.
     */
    public ActionModel(String actionName) {
        this(actionName, true);
    }

    /**
     * Goes through the one-argument constructor, so confirmation is on with the resource texts,
     * and only then sets the type.
     */
    public ActionModel(String actionName, ActionType type) {
        this(actionName);
        actionType = type;
    }

    public ActionModel(String actionName, boolean mostraConferma) {
        this(actionName, Application.getStaticAppContext().getString(R.string.confirm_title),
                Application.getStaticAppContext().getString(R.string.confirm_message),
                mostraConferma);
    }

    public ActionModel(String actionName, boolean mostraConferma, ActionType actionType) {
        this(actionName, Application.getStaticAppContext().getString(R.string.confirm_title),
                Application.getStaticAppContext().getString(R.string.confirm_message),
                mostraConferma, actionType);
    }

    public ActionModel(String action, String confirmTitle, String confirmMessage, boolean mostra) {
        this(action, confirmTitle, confirmMessage, mostra, null);
    }

    public ActionModel(String action, String confirmTitle, String confirmMessage, boolean mostra, ActionType actionType){
        this.actionName = action;
        this.confirmTitle = confirmTitle;
        this.confirmMessage = confirmMessage;
        mostraConferma = mostra;
        this.actionType = actionType;
    }

    public String getConfirmTitle() {
        return confirmTitle;
    }

    public void setConfirmTitle(String confirmTitle) {
        this.confirmTitle = confirmTitle;
    }

    public String getConfirmMessage() {
        return confirmMessage;
    }

    public void setConfirmMessage(String confirmMessage) {
        this.confirmMessage = confirmMessage;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public boolean isMostraConferma() {
        return mostraConferma;
    }

    public void setMostraConferma(boolean mostraConferma) {
        this.mostraConferma = mostraConferma;
    }

    public ActionType getActionType() {
        // A null type is resolved from the name once and cached; if the name matches no known
        // action the result stays null and is looked up again on each call.
        if( actionType == null ) {
            actionType = ActionType.getActionType(actionName);
        }
        return actionType;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }
}
