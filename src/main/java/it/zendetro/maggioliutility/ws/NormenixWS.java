/*
 * Sets up the shared WebService library once, before any request. It records the server version
 * that operations send as their message version and points the library at the base URL. It also
 * installs the callbacks the library uses to show and hide a loading indicator.
 */
package it.zendetro.maggioliutility.ws;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import it.zendetro.maggioliwebserver.R;
import it.zendetro.webservice.library.DialogInterface;
import it.zendetro.webservice.library.WebService;
import it.zendetro.webservice.library.WebServiceBuilder;

import garrolio.mkloader.utils.CustomLoaderConfig;

public class NormenixWS {

    /**
     * Global, and null until init runs. It is copied into each operation when the operation is
     * built, so changing it later leaves existing operations unchanged.
     */
    public static String sicrawebServerVersion;

    public static void init(Context context, String baseUrlProduction){
        // Uses "1" as the server version.
        init(context, baseUrlProduction, "1");
    }

    /**
     * Stores the version that NormenixOperation's one-argument constructor reads, so this must run
     * before any operation is created. The production and handled base URLs are set to the same
     * value.
     */
    public static void init(Context context, String baseUrlProduction, String sicrawebServerVersion){
        NormenixWS.sicrawebServerVersion = sicrawebServerVersion;
        WebService.init(new WebServiceBuilder(context)
                .setBaseUrlProduction(baseUrlProduction)
                .setBaseUrlHandled(baseUrlProduction)
                .setDialogInterface(new DialogInterface() {
                    @Override
                    public void showDialog(Context context) {
                        // A null context shows nothing. Any other context must be an
                        // AppCompatActivity, or the cast throws ClassCastException.
                        if (context != null){
                            FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                            CustomLoaderConfig.getInstance().showCustomLoader(fm, context.getString(R.string.loading));
                        }
                    }

                    @Override
                    public void hideDialog() {
                        // Hides through the same singleton loader, without needing a context.
                        CustomLoaderConfig.getInstance().hideLoader();
                    }
                }));

    }
}
