package it.normenix.mdesktop.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.zendetro.maggioliutility.smasini_library.DrawableUtility;
import it.zendetro.maggioliutility.smasini_library.SizeUtility;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.adapters.LegendaAdapter;
import it.normenix.mdesktop.models.enums.TipoAzione;

import java.util.Arrays;
import java.util.List;

/**
 * Popup per la legenda con gli appositi title (descrizione delle azioni)
 */
@Deprecated
public class LegendaPopupWindow extends PopupWindow {


    private LegendaAdapter adapter;

    /**
     * Costruttore da contesto di base.
     *
     * @param context Contesto di base.
     */

    public LegendaPopupWindow(Context context) {
        super(context);
        set(context);
    }

    /**
     * Imposta i dati del Popup.
     *
     * @param context Contesto di base.
     */
    private void set(Context context) {
        // Fixed width of 210dp converted to pixels; the height follows the list content.
        setWidth((int) SizeUtility.convertDpToPixel(210, context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.fragment_legenda_fragment_dialog, null);
        setContentView(layout);
        setBackgroundDrawable(DrawableUtility.getDrawable(context, R.drawable.popover_background));
        // The layout must contain recyclerview_legenda, or findViewById returns null and
        // setLayoutManager throws.
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerview_legenda);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter must exist before setItems, which writes straight into it.
        adapter = new LegendaAdapter(context);
        recyclerView.setAdapter(adapter);
        // Starts with every TipoAzione value, in enum declaration order.
        setItems(Arrays.asList(TipoAzione.values()));
        setAnimationStyle(android.R.style.Animation_Dialog);
        // Focusable, so the popup takes input while shown.
        setFocusable(true);
    }

    /**
     * Replaces the adapter's contents; callers can narrow the list after construction.
     */
    public void setItems(List<TipoAzione> items) {
        adapter.swapData(items);
    }
}
