/*
 * Shows a multi-select tree and passes the user's choice back through static fields of
 * TreeViewScambioParametri instead of a callback. The items must be placed in treeViewitems before
 * this view is created, because they are read only once, in onCreateView. Confirm stores the
 * selected items with checkItems true; cancel stores an empty list with checkItems false. Both
 * then go back, and the previous screen reads those fields when it returns.
 */
package it.normenix.mdesktop.application.fragments.workflow.action_frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.smasini_library.TreeView;
import it.zendetro.maggioliutility.ui.toolbar.BottomToolbar;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.Application;
import it.normenix.mdesktop.utils.TreeViewScambioParametri;

import java.util.ArrayList;

public class TreeViewFragment extends Fragment {

    @BindView(R.id.tree_view)
    TreeView treeView;

    @BindView(R.id.bottomBarContainer)
    BottomToolbar bottomToolbar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tree_view,container,false);
        rootView.setBackgroundResource(R.drawable.background_wf_maschera);
        // Binding has to happen before the tree and toolbar fields are used just below; until then
        // both are null.
        ButterKnife.bind(this,rootView);

        treeView.setSelectionType(TreeView.SelectionType.MULTIPLE_SELECTION);

        // Four colour resources are resolved through the application context and passed to the
        // tree in this order.
        treeView.setColors(new int[]{ColorUtility.getColor(R.color.orange_100, Application.getStaticAppContext()),
                ColorUtility.getColor(R.color.orange_200, Application.getStaticAppContext()),
                ColorUtility.getColor(R.color.orange_300, Application.getStaticAppContext()),
                ColorUtility.getColor(R.color.orange_400, Application.getStaticAppContext())});

        // The list held in the shared static field is passed to the tree as it stands at creation
        // time; later changes to that field do not reach this view.
        treeView.setItems(TreeViewScambioParametri.treeViewitems);

        bottomToolbar.setOnClickBottomToolbarButtonListener(new BottomToolbar.OnClickBottomToolbarButtonListener() {
            @Override
            public void onClick(int id, View view) {
                // Only the confirm and cancel ids are handled; clicks on any other toolbar button
                // are ignored.
                switch (id){
                    case R.id.btn_conferma:
                        // The result is written before going back, so the previous fragment
                        // finds it when it comes back. Back goes through the activity, which
                        // counts the detail entries it pops.
                        TreeViewScambioParametri.treeViewitemsSelected = treeView.getItemsSelected();
                        TreeViewScambioParametri.checkItems = true;
                        getActivity().onBackPressed();
                        break;
                    case R.id.btn_annulla:
                        // Cancel leaves an empty list rather than null, so a reader that iterates
                        // the selection sees nothing selected.
                        TreeViewScambioParametri.treeViewitemsSelected = new ArrayList<>();
                        TreeViewScambioParametri.checkItems = false;
                        getActivity().onBackPressed();
                        break;
                }
            }
        });

        return rootView;
    }



}
