/*
 * Row data for one task, filled through setters; its icon is taken from the task's workflow kind.
 */
package it.normenix.mdesktop.viewmodels;

import it.normenix.mdesktop.models.enums.WorkFlowType;

/**
 * One row of the to-do list; id is the task pkid.
 */
public class TodoViewModel {
    private long id;
    private String attivita;
    private String oggetto;
    /**
     * Kept as text, so values are shown as given and not parsed as numbers.
     */
    private String numero;
    private String tipo;
    /**
     * If set from WorkFlowType.getWorkFlowType it is never null, since unknown names resolve to
     * NOT_SUPPORTED with the to-do icon.
     */
    private WorkFlowType workflowType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAttivita() {
        return attivita;
    }

    public void setAttivita(String attivita) {
        this.attivita = attivita;
    }

    public String getOggetto() {
        return oggetto;
    }

    public void setOggetto(String oggetto) {
        this.oggetto = oggetto;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public WorkFlowType getWorkflowType() {
        return workflowType;
    }

    public void setWorkflowType(WorkFlowType workflowType) {
        this.workflowType = workflowType;
    }

    /**
     * workflowType must be set first.
     */
    public int getIconType() {
        // Delegates to the enum's icona field, e.g. VISTI_PARERI yields R.drawable.checked and
        // NOT_SUPPORTED yields R.drawable.ic_todo.
        return workflowType.getIcona();
    }
}
