/*
 * Two choices, office or user, carrying no data of their own.
 */
package it.normenix.mdesktop.models.enums;

public enum SmistaType {
    OFFICE,
    USER
}
