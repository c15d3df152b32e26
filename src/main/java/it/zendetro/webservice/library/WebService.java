package it.zendetro.webservice.library;

import android.content.Context;

public class WebService {

    private static WebService instance;

    private String baseUrlProduction;
    private String baseUrlHandled;
    private DialogInterface dialogInterface;

    private WebService(WebServiceBuilder builder) {
        this.baseUrlProduction = builder.baseUrlProduction;
        this.baseUrlHandled = builder.baseUrlHandled;
        this.dialogInterface = builder.dialogInterface;
    }

    public static void init(WebServiceBuilder builder) {
        instance = new WebService(builder);
    }

    public static WebService getInstance() {
        return instance;
    }

    /**
     * The handled url when set, otherwise the production one.
     */
    public String getUrl() {
        return baseUrlHandled != null ? baseUrlHandled : baseUrlProduction;
    }

    public void setBaseUrlHandled(String baseUrlHandled) {
        this.baseUrlHandled = baseUrlHandled;
    }

    public void showDialog(Context context) {
        if (dialogInterface != null) {
            dialogInterface.showDialog(context);
        }
    }

    public void hideDialog() {
        if (dialogInterface != null) {
            dialogInterface.hideDialog();
        }
    }
}
