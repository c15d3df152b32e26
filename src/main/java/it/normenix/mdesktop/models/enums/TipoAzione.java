package it.normenix.mdesktop.models.enums;

/**
 * Actions of the legend; ActionUtils maps each one to its icon and label.
 */
public enum TipoAzione {
    COMPLETA,
    RIFIUTA,
    SMISTA,
    RIMANDA,
    FIRMA
}
