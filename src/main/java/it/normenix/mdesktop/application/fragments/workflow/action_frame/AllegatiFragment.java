/*
 * Shows the attachment records of an action response as a vertical list and opens the one the user
 * taps. A tap stores the record's one-based row in the shared extras map and asks the activity for
 * storage permissions. When they are granted, the temp folder is emptied and the open-attachment
 * action runs. getDetailParams then builds that action's request from the stored row. loadData
 * fills the adapter from the response the base class fetched, so initializeViews, which creates
 * the adapter, must run first.
 */
package it.normenix.mdesktop.application.fragments.workflow.action_frame;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import it.zendetro.maggioliutility.base.BaseDrawerActivity;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.PermissionHelper;
import it.zendetro.maggioliutility.utils.FileHelper;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.adapters.WFAllegatiAdapter;
import it.normenix.mdesktop.models.workflow.action.ActionRispostaAllegati;
import it.normenix.mdesktop.models.workflow.action.ActionType;
import it.normenix.mdesktop.models.workflow.maschere.GridDocRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllegatiFragment extends BaseActionWorkflowFragment {

  @BindView(R.id.recycler_view_allegati)
  RecyclerView recyclerViewAllegati;

  @BindView(R.id.emptyView)
  TextView emptyView;

  private WFAllegatiAdapter adapter;

  @Override
  public int getLayoutResourceId() {
    return R.layout.fragment_allegati;
  }

  @Override
  public void initializeViews(View rootView) {

    recyclerViewAllegati.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));

    ((BaseDrawerActivity) getActivity()).addPermissionHelper(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionHelper.PermissionListener() {
      // Runs after the permissionRequest call in the click handler below, by which time the tapped
      // row is already in extras.
      @Override
      public void onPermissionGranted() {
        // The temp folder is cleared before the new attachment action starts.
        FileHelper.getInstance().deleteFolderTmp();
        executeAction(actionName, ActionType.APRI_ALLEGATO);
      }
    });

    adapter = new WFAllegatiAdapter(getActivity(), emptyView, new BaseAdapter.OnClickHandler<GridDocRecord>() {
      @Override
      public void onClick(GridDocRecord doc) {
        // getIndex is zero-based and the server row is one-based: the first record, at index 0, is
        // sent as row 1.
        extras.put("numero_di_riga", adapter.getIndex(doc) + 1);
        ((BaseDrawerActivity)getActivity()).permissionRequest();
      }
    });

    recyclerViewAllegati.setAdapter(adapter);

  }

  @Override
  protected ActionType getActionType() {
    return ActionType.ALLEGATI;
  }

  @Override
  public JSONArray getDetailParams(String actionName) {

    JSONArray array = new JSONArray();

    try {
      JSONObject jsonObject = new JSONObject();

      // Reads the row stored by the last tap, so the attachment action sends whichever record was
      // tapped most recently.
      jsonObject.put("row", (Integer) extras.get("numero_di_riga"));

      array.put(jsonObject);

      return array;

    } catch (JSONException e) {
      e.printStackTrace();
      // On a JSON error the caller gets null instead of an array.
      return null;
    }

  }

  @Override
  public void loadData() {
    ActionRispostaAllegati allegati = (ActionRispostaAllegati) baseActionRisposta;
    // The cast assumes that the response for an ALLEGATI action is an ActionRispostaAllegati; any
    // other type throws ClassCastException here.
    adapter.swapData(allegati.getGridAllegatiValues());
  }
}
