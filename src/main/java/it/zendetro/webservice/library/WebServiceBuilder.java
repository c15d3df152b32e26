package it.zendetro.webservice.library;

import android.content.Context;

public class WebServiceBuilder {

    String baseUrlProduction;
    String baseUrlHandled;
    DialogInterface dialogInterface;

    public WebServiceBuilder(Context context) {
    }

    public WebServiceBuilder setBaseUrlProduction(String baseUrlProduction) {
        this.baseUrlProduction = baseUrlProduction;
        return this;
    }

    public WebServiceBuilder setBaseUrlHandled(String baseUrlHandled) {
        this.baseUrlHandled = baseUrlHandled;
        return this;
    }

    public WebServiceBuilder setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
        return this;
    }
}
