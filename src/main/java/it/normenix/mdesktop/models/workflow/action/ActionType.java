/*
 * Kinds of workflow action, with a lookup from server action names.
 */
package it.normenix.mdesktop.models.workflow.action;

public enum ActionType {
    APRI_DOCUMENTO,
    STORIA,
    ALLEGATI,
    APRI_ALLEGATO,
    FIRMA,
    SMISTA_UTENTI,
    SMISTA;

    public static ActionType getActionType(String action) {
        if( action == null ) {
            return null;
        }

        // Only three names are recognised, with action_apri_documento giving ALLEGATI; any other
        // name, like null, gives null.
        switch (action) {
            case "action_apri_documento":
                return ALLEGATI;
            case "action_storia":
                return STORIA;
            case "action_smista":
                return SMISTA;
        }

        return null;
    }
}
