/*
 * Maps a workflow's client class name to a form kind, an icon and a fragment: getWorkFlowType
 * resolves the name, and getWorkflowFragment builds the matching screen.
 */
package it.normenix.mdesktop.models.enums;

import androidx.fragment.app.Fragment;

import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.fragments.workflow.FirmaDigitaleFragment;
import it.normenix.mdesktop.application.fragments.workflow.GestioneDocumentaleSempliceFragment;
import it.normenix.mdesktop.application.fragments.workflow.SegreteriaManualeComplessaFragment;
import it.normenix.mdesktop.application.fragments.workflow.SegreteriaSceltaMultiplaFragment;
import it.normenix.mdesktop.application.fragments.workflow.VistiPareriFragment;

/**
 * Workflow form of a to-do, chosen by the task's clientClassName.
 */
public enum WorkFlowType {
    GESTIONE_DOCUMENTALE_SEMPLICE("GestioneDocumentaleSempliceFragment", R.drawable.ic_ricerca_documenti),
    SEGRETERIA_MANUALE_COMPLESSA("SegreteriaManualeComplessaFragment", R.drawable.ic_todo),
    SEGRETERIA_SCELTA_MULTIPLA("SegreteriaSceltaMultiplaFragment", R.drawable.ic_todo),
    VISTI_PARERI("VistiPareriFragment", R.drawable.checked),
    FIRMA_DIGITALE("FirmaDigitaleFragment", R.drawable.signature),
    /**
     * Fallback for names that match nothing; its null name keeps it from ever being matched by
     * getWorkFlowType.
     */
    NOT_SUPPORTED(null, R.drawable.ic_todo);

    public final String clientClassName;
    public final int icona;

    WorkFlowType(String clientClassName, int icona) {
        this.clientClassName = clientClassName;
        this.icona = icona;
    }

    /**
     * Exact, case-sensitive match: "VistiPareriFragment" gives VISTI_PARERI, while null,
     * "vistiparerifragment" or any unknown name gives NOT_SUPPORTED, so the result is never null.
     */
    public static WorkFlowType getWorkFlowType(String clientClassName) {
        for (WorkFlowType type : values()) {
            if (type.clientClassName != null && type.clientClassName.equals(clientClassName))
                return type;
        }
        return NOT_SUPPORTED;
    }

    /**
     * Same value as the public icona field.
     */
    public int getIcona() {
        return icona;
    }

    /**
     * A new fragment on every call; NOT_SUPPORTED has none.
     */
    public Fragment getWorkflowFragment() {
        // A constant added without its own case falls to default and gets null here, like
        // NOT_SUPPORTED, so callers must check for null before showing the fragment.
        switch (this) {
            case GESTIONE_DOCUMENTALE_SEMPLICE:
                return new GestioneDocumentaleSempliceFragment();
            case SEGRETERIA_MANUALE_COMPLESSA:
                return new SegreteriaManualeComplessaFragment();
            case SEGRETERIA_SCELTA_MULTIPLA:
                return new SegreteriaSceltaMultiplaFragment();
            case VISTI_PARERI:
                return new VistiPareriFragment();
            case FIRMA_DIGITALE:
                return new FirmaDigitaleFragment();
            default:
                return null;
        }
    }
}
