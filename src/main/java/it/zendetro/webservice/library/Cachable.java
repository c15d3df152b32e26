package it.zendetro.webservice.library;

/**
 * Implemented by operations that store their data after a call completed without error.
 */
public interface Cachable {

    void setCacheData();
}
