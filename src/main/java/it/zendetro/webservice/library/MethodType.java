package it.zendetro.webservice.library;

public enum MethodType {
    GET,
    POST
}
