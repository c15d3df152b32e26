/*
 * A generic list-and-detail screen: the subclass supplies the list fragment and builds a detail
 * fragment for each clicked item, and this class places both in its own child fragment manager. On
 * tablets the list goes in list_container and details replace each other in detail_container
 * (two-pane). On phones a detail replaces the list in main_container and is pushed on the back
 * stack. backStackCount tracks pushed detail entries so the back listener it installs on the host
 * activity can pop them one by one. The host activity must be a BaseDrawerActivity, since its
 * toolbar, action-mode and back listeners are used here.
 */
package it.zendetro.maggioliutility.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.zendetro.maggioliutility.ui.CustomToolbar;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

public abstract class MainTemplateFragment<T> extends Fragment {
    protected CustomToolbar toolbar;
    protected ListaTemplateFragment<T> listaFragment;

    /**
     * Set in onCreateView from OtherUtility.isTablet and read later to choose the detail container
     * and the delete behaviour.
     */
    private boolean mTwoPane = false;

    /**
     * Raised by replaceDetailFragment for each entry it adds to the back stack. Lowered by the
     * back handler, and reset to 0 by removeAllDetail and by a phone-mode delete.
     */
    private int backStackCount = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main_template, container, false);
        toolbar = getToolbar();

        listaFragment = getListaFragment();
        // A click first clears earlier details, then shows the new one tagged "detail_fragment"
        // without back stack. On phones replaceDetailFragment still pushes it, because
        // addToBackStack is ignored there.
        listaFragment.setCallback(new ListaTemplateFragment.ListaCallback<T>() {
            @Override
            public void onClickItem(T item) {
                removeAllDetail();
                replaceDetailFragment(getDetailFragment(item), "detail_fragment", false);
            }
        });

        int containerId;
        // On tablets detail_container stays free for details; on phones the list shares
        // main_container with the details that will later replace it.
        if(OtherUtility.isTablet(getActivity())) {
            containerId = R.id.list_container;
            mTwoPane = true;
        } else {
            containerId = R.id.main_container;
            mTwoPane = false;
        }

        // The child fragment manager keeps these transactions and their back stack local to this
        // fragment.
        getFrManager().beginTransaction()
                .replace(containerId, listaFragment)
                .commit();

        ((BaseDrawerActivity)getActivity()).setActionModeListener(new BaseDrawerActivity.ActionModeListener() {
            @Override
            public void onDeleteClick() {
                DialogHelper.warning(getActivity(),
                        getString(R.string.waring_delete_title),
                        getString(R.string.warning_delete_msg),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only after the user confirms the warning. It deletes the
                                // selected rows first, then ends the action mode.
                                listaFragment.eliminaSelezionati();
                                ((BaseDrawerActivity)getActivity()).finishActionMode();
                            }
                        });
            }

            @Override
            public void onDestroyActionMode() {
                // Leaving action mode by any route turns off multi-selection in the list.
                listaFragment.closeMultiSelection();
            }
        });

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The back handler is installed only when this fragment becomes visible to the user, not
        // when it is hidden.
        if (isVisibleToUser) {
           ((BaseDrawerActivity)getActivity()).setOnBackFragmentListener(new BaseDrawerActivity.OnBackFragmentListener() {
               @Override
               public boolean onBackPressed() {
                   // Returning true consumes the press. For example, with a count of 2 the first
                   // press pops and leaves 1, the second pops and leaves 0, and the third returns
                   // false so the activity handles it.
                   if(backStackCount > 0) {
                       goBackDetailFragment();
                       backStackCount--;
                       return true;
                   } else {
                        return false;
                   }
               }

               @Override
               public boolean handleIdClicked() {
                   // Always reports the click as handled, clearing details only if any were
                   // pushed.
                   if(backStackCount > 0)
                    removeAllDetail();

                   return true;
               }
           });

        }
    }

    private FragmentManager getFrManager() {
        return getChildFragmentManager();
    }

    protected abstract Fragment getDetailFragment(T item);

    protected abstract ListaTemplateFragment<T> getListaFragment();

    protected int getColorActionBarDetail() {
        return ColorUtility.getColor(AppConfigurator.getInstance().getColorResActionBarDetail(), getActivity());
    }

    /**
     * On tablets only the tagged detail is removed. On phones every entry is popped at once,
     * inclusive, so the list reappears; the model is then removed from the list in both cases.
     */
    public void deleteFromListItem(T item) {
        if(mTwoPane) {
            removeDetail();
        } else {
            getFrManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            backStackCount = 0;
        }

        listaFragment.deleteItemWithModel(item);
    }

    public void replaceDetailFragment(Fragment fragment, boolean addToBackStack) {
        replaceDetailFragment(fragment, null, addToBackStack);
    }

    public void replaceDetailFragment(Fragment fragment, String tag, boolean addToBackStack) {
        // A null fragment is ignored: no transaction runs and the toolbar color stays unchanged.
        if(fragment == null)
            return;
        FragmentTransaction transactionToCommit;

        FragmentTransaction transaction = getFrManager().beginTransaction();

        if(mTwoPane) {
            // The tag is applied only in two-pane mode, which is where removeDetail looks it up.
            if(tag  != null && !tag.isEmpty())
                transactionToCommit = transaction.replace(R.id.detail_container, fragment, tag);
            else
                transactionToCommit = transaction.replace(R.id.detail_container, fragment);

            if(addToBackStack) {
                ++backStackCount;
                transactionToCommit = transactionToCommit.addToBackStack(null);
            }
        } else {
            // on phones the detail replaces the list and is always put on the back stack
            transactionToCommit = transaction.replace(R.id.main_container, fragment)
                    .addToBackStack(null);
            ++backStackCount;
        }

        // commitAllowingStateLoss lets this run after the activity has saved its state, at the
        // cost of losing the change on restore.
        transactionToCommit.commitAllowingStateLoss();

        toolbar.setRightColor(getColorActionBarDetail());
    }


    /**
     * popBackStack is asynchronous and does not touch backStackCount, so callers adjust it.
     */
    public void goBackDetailFragment() {
        getFrManager().popBackStack();
    }

    public void removeAllDetail() {
        FragmentManager fragmentManager = getFrManager();
        // popBackStack only queues a pop, so the entry count stays the same during the loop and
        // one pop is queued per entry; with 3 entries, 3 pops run later.
        for(int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            fragmentManager.popBackStack();
        }
        backStackCount = 0;
    }

    /**
     * Resets the toolbar right side to an empty title and the normal action bar color, even when
     * no tagged fragment is found.
     */
    public void removeDetail() {
        Fragment fragment = getFrManager().findFragmentByTag("detail_fragment");
        if(fragment != null) {
            getFrManager().beginTransaction().remove(fragment).commit();
        }
        toolbar.setRightTitle("");
        toolbar.setRightColor(ColorUtility.getColor(AppConfigurator.getInstance().getColorResActionBar(), getActivity()));

    }

    private CustomToolbar getToolbar() {
        return ((BaseDrawerActivity) getActivity()).getToolbar();
    }
}
