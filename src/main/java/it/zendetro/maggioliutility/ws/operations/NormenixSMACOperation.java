package it.zendetro.maggioliutility.ws.operations;

import it.zendetro.maggioliutility.utils.AppConfigurator;

/**
 * Operation for SMAC. When SMAC is enabled, the entry point is appended to the url and the method name
 * is not sent in the request headers; otherwise the url and headers of {@link NormenixOperation} are used.
 */
public abstract class NormenixSMACOperation extends NormenixOperation {
    private String entryPoint;

    public NormenixSMACOperation(String methodName,String entryPoint){
        super(methodName);
        // Clearing methodName drops the Message-Class header. The SMAC flag is read here once, at
        // construction, while getUrlComplete reads it on every call.
        if (AppConfigurator.getInstance().isSmacEnabled())
            this.methodName = null;
        this.entryPoint = entryPoint;
    }

    @Override
    public String getUrlComplete(String baseUrl) {
        String urlComplete;
        if (AppConfigurator.getInstance().isSmacEnabled()){
            // The entry point takes the place of the askMessage path used by the parent class.
            urlComplete = baseUrl + "/" + entryPoint;
        } else {
            urlComplete = super.getUrlComplete(baseUrl);
        }
        return urlComplete;
    }
}
