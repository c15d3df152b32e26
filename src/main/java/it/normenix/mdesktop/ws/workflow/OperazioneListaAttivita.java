package it.normenix.mdesktop.ws.workflow;

import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.Application;
import it.normenix.mdesktop.models.workflow.FiltriSelezionati;
import it.normenix.mdesktop.models.workflow.ToDo;
import it.normenix.mdesktop.services.ToDoService;
import it.normenix.mdesktop.viewmodels.PaginatedResponseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OperazioneListaAttivita extends NormenixOperation {

    private int pageNo;

    public OperazioneListaAttivita(int pageNo) {
        super("wkf.smc.workflow.attivita_utente", "2");
        this.pageNo = pageNo;
    }

    @Override
    public WebServiceTaskResult<?> doOnSuccess(JSONObject jsonObject) {
        ToDoService toDoService = new ToDoService();
        // Pages at or below the first-page resource value clear the cache first, so a fresh load
        // replaces old tasks while later pages append to them.
        if (pageNo <= Application.getStaticAppContext().getResources().getInteger(R.integer.first_page_default)) {
            toDoService.deleteAllRecords();
        }
        List<ToDo> list = new ArrayList<>();
        JSONArray attivita = jsonObject.optJSONArray("task");
        // The task array is read without a null check, so a reply lacking it makes this loop
        // throw.
        for (int i = 0; i < attivita.length(); i++) {
            ToDo todo = new ToDo(attivita.optJSONObject(i));
            if (todo.isMobile()) {
                list.add(todo);
            }
        }
        toDoService.addList(list);
        PaginatedResponseViewModel viewModel = new PaginatedResponseViewModel();
        // Size counts only the mobile tasks kept, not the server's page length.
        viewModel.setSize(list.size());
        // Last page only when the server's page is empty, even if filtering left no mobile task. A
        // short page that still has tasks is not treated as the end.
        viewModel.setLastPage(attivita.length() <= 0);
        return new WebServiceTaskResult<>(viewModel);
    }

    @Override
    public HashMap<String, Object> addParams(HashMap<String, Object> paramMap) {
        paramMap.put("pageNo", pageNo);
        paramMap.put("init", "false");
        // Each key of the selected filters' JSON is copied as its own parameter; with no
        // selection, only the default period filter is sent.
        if (FiltriSelezionati.filtriSelezionati() != null) {
            JSONObject paramsFiltroJson = FiltriSelezionati.filtriSelezionati().getFiltriParams();
            for (Iterator<String> iter = paramsFiltroJson.keys(); iter.hasNext(); ) {
                String key = iter.next();
                paramMap.put(key, paramsFiltroJson.opt(key));
            }
        } else {
            paramMap.put("periodoFilterName", "periodo_LAST_MONTH");
        }
        return paramMap;
    }
}
