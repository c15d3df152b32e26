package it.zendetro.maggioliutility.enums;

/**
 * Orientation lock for the activities; PORTSMARTLANDTABLET is portrait on phones, landscape on tablets.
 */
public enum ActvityOrientation {
    PORTRAIT, LANSCAPE, PORTSMARTLANDTABLET
}
