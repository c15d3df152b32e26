/*
 * Phone host for the credits screen: it hides the drawer toolbar and puts the configured
 * BaseAboutFragment into main_dialog_activity. The container stays empty if none is configured.
 */
package it.zendetro.maggioliutility.base.credits;

import android.os.Bundle;
import android.view.View;

import it.zendetro.maggioliutility.base.BaseDrawerActivity;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

public class AboutActivity extends BaseDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setVisibility(View.GONE);
        BaseAboutFragment dialogFragment = AppConfigurator.getInstance().getBaseAboutFragment();
        if(dialogFragment != null)
            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_dialog_activity, dialogFragment)
                .commit();
    }

    @Override
    protected int getMainLayout() {
        // This layout must contain main_dialog_activity, the container that onCreate fills.
        return R.layout.fragment_base;
    }

}
