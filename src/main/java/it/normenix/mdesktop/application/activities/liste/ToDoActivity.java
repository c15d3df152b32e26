/*
 * To-do list screen on the list/detail template. A selection picks its detail fragment from the
 * item's workflow type and passes the item id in the arguments; a null item or an unsupported
 * workflow shows a toast instead. Two public methods let other code refresh the list or remove one
 * item by id through the to-do list fragment.
 */
package it.normenix.mdesktop.application.activities.liste;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.base.MainTemplateActivity;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.fragments.liste.todo.ListaToDoFragment;
import it.normenix.mdesktop.models.enums.WorkFlowType;
import it.normenix.mdesktop.viewmodels.TodoViewModel;

public class ToDoActivity extends MainTemplateActivity<TodoViewModel> {

    @Override
    protected void onStart() {
        super.onStart();
        checkItem(R.id.menu_todo_list);
    }

    @Override
    protected ListaTemplateFragment<TodoViewModel> getListaFragment() {
        return new ListaToDoFragment();
    }

    @Override
    protected Fragment getDetailFragment(TodoViewModel selected) {
        // Returning null opens no detail; the user sees a long toast explaining why.
        if (selected == null) {
            Toast.makeText(this, getString(R.string.todo_genericerror), Toast.LENGTH_LONG).show();
            return null;
        }
        if (selected.getWorkflowType() == WorkFlowType.NOT_SUPPORTED) {
            Toast.makeText(this, getString(R.string.todo_notsupported), Toast.LENGTH_LONG).show();
            return null;
        }
        // Each supported workflow type supplies its own detail fragment.
        Fragment fragment = selected.getWorkflowType().getWorkflowFragment();
        Bundle bundle = new Bundle();
        // Stored with putLong under the shared detail id key string.
        bundle.putLong(getString(R.string.document_detail_id_key), selected.getId());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The cast relies on listaFragment holding the ListaToDoFragment that getListaFragment
     * creates.
     */
    public void refreshList() {
        ((ListaToDoFragment) listaFragment).refresh();
    }

    /**
     * Passes the id to the list fragment so it can drop that single entry.
     */
    public void removeElementFromList(long id) {
        ((ListaToDoFragment) listaFragment).removeElementFromList(id);
    }
}
