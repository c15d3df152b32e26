package it.normenix.mdesktop.application.activities.liste;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import it.zendetro.maggioliutility.base.BaseDrawerActivity;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.fragments.liste.appunti.AppuntiFragment;

/**
 * Deprecated. Hosts AppuntiFragment directly inside the drawer layout appunti_test.
 */
@Deprecated
public class Appunti2Activity extends BaseDrawerActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        AppuntiFragment fragment = new AppuntiFragment();
        // Replaces whatever occupies main_container_appunti, which must exist in appunti_test.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container_appunti, fragment).commit();
    }

    @Override
    protected int getMainLayout() {
        return R.layout.appunti_test;
    }
}
