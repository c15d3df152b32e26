/*
 * Deprecated drawer screen that puts a notes fragment into the container of the appunti_test
 * layout when created.
 */
package it.normenix.mdesktop.application.activities.liste;

import android.os.Bundle;

import androidx.annotation.Nullable;

import it.zendetro.maggioliutility.base.BaseDrawerActivity;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.fragments.liste.appunti.AppuntiFragment;

@Deprecated
public class Appunti2Activity extends BaseDrawerActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment is created on each onCreate, including re-creation after a configuration
        // change, and replaces whatever the container held.
        AppuntiFragment fragment = new AppuntiFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container_appunti, fragment).commit();
    }

    @Override
    protected int getMainLayout() {
        return R.layout.appunti_test;
    }
}
