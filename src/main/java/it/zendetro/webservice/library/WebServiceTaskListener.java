package it.zendetro.webservice.library;

public interface WebServiceTaskListener<T> {

    void onWebServiceTaskCompletato(WebServiceTaskResult<T> result);
}
