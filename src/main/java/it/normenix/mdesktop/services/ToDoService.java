package it.normenix.mdesktop.services;

import android.util.Log;

import it.zendetro.maggioliutility.db.services.BaseService;
import it.normenix.mdesktop.models.enums.WorkFlowType;
import it.normenix.mdesktop.models.workflow.ToDo;
import it.normenix.mdesktop.viewmodels.TodoViewModel;

import java.util.ArrayList;
import java.util.List;

public class ToDoService extends BaseService<ToDo> {

    /**
     * Crea i modelli per la view todo.
     * Per ogni ToDo crea il modello corrispondente solo se è uno di quelli supportati (v. classe WorkFlowType)
     *
     * @param limit  Limite di ToDo supportati per cui creare i modelli.
     * @param offset Offset rispetto a tutti i ToDo nel db da cui iniziare a prendere quelli supportati.
     * @return List di ToDoViewModel.
     */
    public List<TodoViewModel> getToDo(int limit, int offset) {
        List<TodoViewModel> todoViewModelList = new ArrayList<>();
        long actualCount = count();
        // An offset at or past the stored count returns an empty list without reading the rows.
        if (actualCount <= offset)
            return todoViewModelList;

        List<ToDo> todoList = getAll();
        Log.d("LISTA_TODO", "letti dal db: " + todoList.size());
        for (int i = offset; i < todoList.size(); i++) {
            ToDo todo = todoList.get(i);

            WorkFlowType workFlowType = WorkFlowType.getWorkFlowType(todo.getClientClassName());
            if (workFlowType != WorkFlowType.NOT_SUPPORTED) {
                TodoViewModel model = new TodoViewModel();
                model.setId(todo.getPkid());
                model.setAttivita(todo.getAttivita());
                model.setOggetto(todo.getOggetto());
                model.setNumero(todo.getNumero());
                model.setTipo(todo.getTipo());
                model.setWorkflowType(workFlowType);
                todoViewModelList.add(model);
            }

            if (todoViewModelList.size() >= limit) break;
        }
        return todoViewModelList;
    }
}
