/*
 * Base for the workflow action screens. It fetches one action's response from the web service and
 * hands it to the subclass. loadMaschera reads the action name and instance id from the arguments
 * and hides the root view. It then runs an OperazioneActionWF for the subclass's getActionType. On
 * success it stores the response in baseActionRisposta, sets the detail title, calls loadData and
 * shows the view again. On failure it shows an alert instead. onStart re-applies the title only
 * once a response exists, so returning to the screen restores it.
 */
package it.normenix.mdesktop.application.fragments.workflow.action_frame;

import android.os.Bundle;
import android.view.View;

import it.zendetro.maggioliutility.base.BaseDrawerActivity;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.fragments.workflow.BaseWorkflowFragment;
import it.normenix.mdesktop.models.workflow.action.ActionType;
import it.normenix.mdesktop.models.workflow.action.BaseActionRisposta;
import it.normenix.mdesktop.ws.workflow.OperazioneActionWF;
import it.normenix.mdesktop.ws.workflow.build.OperazioneBuildWFMaschera;

public abstract class BaseActionWorkflowFragment extends BaseWorkflowFragment {

  protected BaseActionRisposta baseActionRisposta;
  protected String actionName;

  @Override
  public void onStart() {
    super.onStart();
    if(this.baseActionRisposta != null) {
      ((BaseDrawerActivity) getActivity()).setDetailTitle(baseActionRisposta.getTestoTitoloFrame());
    }
  }

  @Override
  protected void loadMaschera() {

    Bundle bundle = getArguments();

    actionName = bundle.getString(getString(R.string.document_detail_actionname_key));
    idIstanza = bundle.getString(getString(R.string.document_detail_id_istanza_key));

    // The content stays hidden until a non-null response arrives; after an error or a null
    // response it remains invisible.
    rootView.findViewById(R.id.root_view).setVisibility(View.INVISIBLE);

    OperazioneActionWF operazione = new OperazioneActionWF(pkid, actionName, idIstanza, getActionType());

    WebServiceTask wst = new WebServiceTask(operazione, getActivity());

    wst.setWebServiceTaskListener(new WebServiceTaskListener<BaseActionRisposta>() {
      @Override
      public void onWebServiceTaskCompletato(WebServiceTaskResult<BaseActionRisposta> result) {

        // The request may finish after the fragment has been detached, when getActivity and
        // rootView can no longer be used.
        if (!isAdded()) {
          return;
        }

        if (result.isCompletedWithoutError()) {

          baseActionRisposta = result.getData();
          if(baseActionRisposta != null) {
            BaseDrawerActivity baseDrawerActivity = (BaseDrawerActivity) getActivity();
            baseDrawerActivity.setDetailTitle(baseActionRisposta.getTestoTitoloFrame());
            loadData();
            rootView.findViewById(R.id.root_view).setVisibility(View.VISIBLE);

          }

        } else {

          String error = result.getMessageForUser();

          // A null or empty server message falls back to the generic error text.
          if (error == null || error.isEmpty()) {
            error = getString(R.string.generic_error_message);
          }

          DialogHelper.alert(getActivity(), getString(R.string.generic_error_title), error);

        }

      }
    });

    wst.execute();

  }

  /**
   * Selects which action the request asks for, and so which response subtype loadData will
   * receive.
   */
  protected abstract ActionType getActionType();

  @Override
  public OperazioneBuildWFMaschera getOperation() {
    return null;
  }
}
