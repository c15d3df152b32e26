package it.zendetro.maggioliutility.smasini_library;

/**
 * Dialog theme of the library dialogs.
 */
public enum Style {
    LIGHT
}
