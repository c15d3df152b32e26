/*
 * Shows the splash layout and starts the inherited run. It supplies the operations to execute,
 * here only the AOO list request, and the two destinations: the login screen or the home page.
 */
package it.normenix.mdesktop.application.activities.base;

import android.content.Intent;
import android.os.Bundle;

import it.zendetro.maggioliutility.base.BaseSplashActivity;
import it.zendetro.maggioliutility.ws.operations.login.ListaAooOperation;
import it.zendetro.webservice.library.Operation;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.activities.LoginActivity;
import it.normenix.mdesktop.utils.HomePageIntent;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Called only after setContentView, so the splash layout is already showing when the run
        // starts.
        run();
    }

    @Override
    protected List<Operation> getOperations() {
        List<Operation> list = new ArrayList<>();
        list.add(new ListaAooOperation());
        return list;
    }

    @Override
    protected Intent loginIntent() {
        // One of the two destinations the base class can route to.
        return new Intent(this, LoginActivity.class);
    }

    @Override
    protected Intent homeIntent() {
        return new HomePageIntent(this);
    }

}
