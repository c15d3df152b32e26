/*
 * Shows the event history from the action response in a vertical list. It requests the STORIA
 * action and sends no detail parameters, so it is read-only.
 */
package it.normenix.mdesktop.application.fragments.workflow.action_frame;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import it.normenix.mdesktop.R;
import it.normenix.mdesktop.adapters.StoriaAdapter;
import it.normenix.mdesktop.models.workflow.action.ActionRispostaStoria;
import it.normenix.mdesktop.models.workflow.action.ActionType;

import org.json.JSONArray;

public class StoriaFragment extends BaseActionWorkflowFragment {

    @BindView(R.id.recycler_view_storia)
    RecyclerView recyclerViewStoria;

    @BindView(R.id.emptyView)
    TextView emptyView;

    private StoriaAdapter adapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_storia;
    }

    @Override
    public void initializeViews(View rootView) {

        recyclerViewStoria.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));

        // The empty-state view is handed to the adapter together with the list.
        adapter = new StoriaAdapter(getActivity(), emptyView);

        recyclerViewStoria.setAdapter(adapter);

    }

    @Override
    protected ActionType getActionType() {
        return ActionType.STORIA;
    }

    @Override
    public JSONArray getDetailParams(String actionName) {
        // This screen needs no extra request parameters, so it returns null.
        return null;
    }

    @Override
    public void loadData() {
        // The cast assumes that the response for a STORIA action is an ActionRispostaStoria; any
        // other type throws ClassCastException.
        ActionRispostaStoria storia = (ActionRispostaStoria) baseActionRisposta;
        adapter.swapData(storia.getGridEventiValues());
    }
}
