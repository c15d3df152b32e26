/*
 * Hosts the list fragment and shows a detail fragment for each clicked item, choosing a two-pane
 * layout on tablets and a single shared container on phones. On tablets the list sits in
 * list_container and details replace each other in detail_container. On phones, details replace
 * the list in main_container and are always pushed on the back stack. backStackCount counts the
 * detail entries this activity pushes, so Back and the drawer selection remove details before
 * falling through to the default behaviour. The action mode listener sends delete, after a confirm
 * dialog, and selection exit to the list fragment.
 */
package it.zendetro.maggioliutility.base;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

public abstract class MainTemplateActivity<T> extends BaseDrawerActivity {

    protected ListaTemplateFragment<T> listaFragment;
    protected boolean mTwoPane = false;

    /**
     * Mirrors the back stack entries pushed by replaceDetailFragment; decremented by Back and
     * reset to 0 when all details are cleared.
     */
    private int backStackCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback is set before the fragment is committed, so any item click opens a detail
        // through showDetail.
        listaFragment = getListaFragment();
        listaFragment.setCallback(new ListaTemplateFragment.ListaCallback<T>() {
            @Override
            public void onClickItem(T currentData) {
                showDetail(currentData);
            }
        });

        int containerId;
        if (OtherUtility.isTablet(MainTemplateActivity.this)) {
            // On tablets the list has its own container beside the detail (two-pane mode).
            containerId = R.id.list_container;
            mTwoPane = true;
        } else {
            containerId = R.id.main_container;
            mTwoPane = false;
        }

        actionModeListener = new BaseDrawerActivity.ActionModeListener() {
            @Override
            public void onDeleteClick() {

                DialogHelper.warning(MainTemplateActivity.this, getString(R.string.waring_delete_title),
                        getString(R.string.warning_delete_msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes the selected items and then ends the action mode, which
                                // in turn calls onDestroyActionMode and clears the selection.
                                listaFragment.eliminaSelezionati();
                                mActionMode.finish();
                            }
                        });

            }

            @Override
            public void onDestroyActionMode() {
                listaFragment.closeMultiSelection();
            }
        };

        getSupportFragmentManager().beginTransaction().replace(containerId,listaFragment).commit();


    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_main_template;
    }

    protected abstract ListaTemplateFragment<T> getListaFragment();

    protected abstract Fragment getDetailFragment(T currentData);

    protected int getColorActionBarDetail() {
        return ColorUtility.getColor(AppConfigurator.getInstance().getColorResActionBarDetail(),this);
    }


    /**
     * On tablets only the tagged detail is removed. On phones every back stack entry is popped at
     * once to return to the list, and the count of details starts again from zero.
     */
    public void deleteFromListItem(T data) {

        // On tablets only the tagged detail is removed. On phones every back stack entry is popped
        // at once to return to the list, and the count of details starts again from zero.
        if(mTwoPane)
            removeDetail();
        else {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            backStackCount = 0;
        }

        listaFragment.deleteItemWithModel(data);
    }

    /**
     * Earlier details are cleared first, so only one detail chain exists at a time. The tag lets
     * removeDetail find the fragment on tablets.
     */
    protected void showDetail(T currentData) {

        removeAllDetail();

        replaceDetailFragment(getDetailFragment(currentData),"detail_fragment", false);


    }

    public void replaceDetailFragment(Fragment fragment, boolean addToBackStack) {
        replaceDetailFragment(fragment,null,addToBackStack);
    }

    public void replaceDetailFragment(Fragment fragment, String tag,boolean addToBackStack) {

        // A null fragment is ignored, leaving the count and the toolbar as they were.
        if(fragment == null)
            return;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if(mTwoPane) {
            if(tag != null && !tag.isEmpty())
                ft = ft.replace(R.id.detail_container,fragment,tag);
            else
                ft = ft.replace(R.id.detail_container,fragment);

            if(addToBackStack) {
                backStackCount++;
                ft = ft.addToBackStack(null);
            }


        } else {
            // On phones the detail always goes on the back stack, whatever addToBackStack says, so
            // Back can return to the list.
            ft = ft.replace(R.id.main_container,fragment).addToBackStack(null);
            backStackCount++;
        }
        // commitAllowingStateLoss lets the commit run even after the activity state has been
        // saved, at the cost of that change being lost if the state is restored.
        ft.commitAllowingStateLoss();

        //mactoolbar
        toolbar.setRightColor(getColorActionBarDetail());
    }

    @Override
    public void handleCurrentIdClicked() {
        // Reselecting the current drawer item first clears any open details.
        if(backStackCount > 0)
            removeAllDetail();

        super.handleCurrentIdClicked();
    }

    public void goBackDetailFragment() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        // Each Back pops one counted detail: after two pushes, two presses pop them and the third
        // goes to the default handler.
        if(backStackCount > 0) {
            goBackDetailFragment();
            backStackCount--;
        }
        else
            super.onBackPressed();
    }

    public void removeAllDetail() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // popBackStack is asynchronous, so the entry count stays the same during the loop and one
        // pop is queued for each entry.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            fragmentManager.popBackStack();
        }
        backStackCount = 0;
    }


    /**
     * Removes only the fragment tagged detail_fragment and resets the toolbar's right side to the
     * plain action bar color.
     */
    public void removeDetail() {
        // facio rimuovere per puntare alla lista fragment
        Fragment fd = getSupportFragmentManager().findFragmentByTag("detail_fragment");
        if(fd != null)
            getSupportFragmentManager().beginTransaction().remove(fd).commit();

        //resetto mac toolbar
        toolbar.setRightTitle("");
        toolbar.setRightColor(ColorUtility.getColor(AppConfigurator.getInstance().getColorResActionBar(),this));
    }

    public void reloadList() {
        listaFragment.loadData();
    }

}
