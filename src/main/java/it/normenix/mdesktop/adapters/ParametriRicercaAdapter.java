/*
 * Drives a list of editable search parameters, one row per ParametroRicercaViewModel, where each
 * parameter's numeric type picks among free text, spinner, date and origin checkbox layouts. Each
 * holder attaches its view listeners once, when it is created. Every bind then swaps in a callback
 * that writes edits back into the current item, so a recycled row never updates the item it showed
 * before. The origin row keeps a three-slot mirror of its checkboxes so that the last checked one
 * cannot be cleared. The delete button removes the item through the base adapter and then notifies
 * an optional DeleteCallback.
 */
package it.normenix.mdesktop.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.CustomSpinner;
import it.zendetro.maggioliutility.smasini_library.DatePicker;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.models.enums.RicercaParametro;
import it.normenix.mdesktop.viewmodels.ParametroRicercaViewModel;

import java.util.Calendar;
import java.util.Date;

public class ParametriRicercaAdapter extends BaseAdapter<ParametroRicercaViewModel>
{
    /**
     * The constants equal the values of the parameter's type field, so getItemViewType can return
     * that field directly for the four kinds handled here, 2 to 5.
     */
    private static final int VIEW_TYPE_EDIT_TEXT = 2;
    private static final int VIEW_TYPE_SPINNER = 3;
    private static final int VIEW_TYPE_DATE = 4;
    private static final int VIEW_TYPE_CHK_ORIGIN = 5;

    /**
     * Lets the owner react after a row's delete button has removed its item; it receives the item
     * and the position the row had when it was bound.
     */
    public interface DeleteCallback
    {
        void onDelete(ParametroRicercaViewModel viewModel, int position);
    }

    /**
     * Stays null until it is set; the click handler then deletes without notifying anyone.
     */
    private DeleteCallback deleteCallback;

    public void setDeleteCallback(DeleteCallback deleteCallback)
    {
        this.deleteCallback = deleteCallback;
    }

    public ParametriRicercaAdapter(Context context)
    {
        // The text layout is the default passed to the base adapter; getLayoutForType picks a
        // layout per view type and leaves other types to the base adapter.
        super(context, R.layout.parametro_ricerca_item_text);
    }

    @Override
    public int getItemViewType(ParametroRicercaViewModel item)
    {
        // Example: a parameter whose type is 4 gets view type 4 and so the date layout, while a
        // type such as 1 or 6 falls through to the base adapter's view type.
        switch (item.getParametro().type)
        {
            case VIEW_TYPE_EDIT_TEXT:
                return VIEW_TYPE_EDIT_TEXT;
            case VIEW_TYPE_SPINNER:
                return VIEW_TYPE_SPINNER;
            case VIEW_TYPE_DATE:
                return VIEW_TYPE_DATE;
            case VIEW_TYPE_CHK_ORIGIN:
                return VIEW_TYPE_CHK_ORIGIN;
            default:
                return super.getItemViewType(item);
        }
    }

    @Override
    public int getLayoutForType(int type)
    {
        switch (type)
        {
            case VIEW_TYPE_EDIT_TEXT:
                return R.layout.parametro_ricerca_item_text;
            case VIEW_TYPE_SPINNER:
                return R.layout.parametro_ricerca_item_spinner;
            case VIEW_TYPE_DATE:
                return R.layout.parametro_ricerca_item_date;
            case VIEW_TYPE_CHK_ORIGIN:
                return R.layout.parametro_ricerca_item_origine;
        }
        return super.getLayoutForType(type);
    }

    @Override
    public void onBindCustomViewHolder(ViewHolder holder, final int position, final ParametroRicercaViewModel item)
    {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.nome.setText(item.getTesto());
        // The view type is recomputed from the position. Each case leaves through break when its
        // views are missing from the inflated layout, so only the name and the delete button get
        // bound.
        int type = getItemViewType(position);
        switch (type)
        {
            case VIEW_TYPE_CHK_ORIGIN:
                if (myHolder.originE == null || myHolder.originU == null || myHolder.originI == null)
                    break;

                // The callback is replaced before the boxes are set, so the listener events caused
                // by setChecked below update this item rather than the item the recycled holder
                // showed before.
                myHolder.setCheckedChangeCallback(new CheckedChangeCallback()
                {
                    @Override
                    public void onCheckedChanged(int id, boolean isChecked)
                    {
                        switch (id)
                        {
                            case R.id.checkbox_origin_e:
                                item.setOriginEntrata(isChecked);
                                break;
                            case R.id.checkbox_origin_u:
                                item.setOriginUscita(isChecked);
                                break;
                            case R.id.checkbox_origin_i:
                                item.setOriginInterno(isChecked);
                                break;
                        }
                    }
                });

                // Meanwhile the mirror counts every box as checked, so the at-least-one rule
                // rechecks none of them while they take this item's values.
                myHolder.setInitialOriginValue(true, true, true);
                myHolder.originE.setChecked(item.isOriginEntrata());
                myHolder.originU.setChecked(item.isOriginUscita());
                myHolder.originI.setChecked(item.isOriginInterno());
                // Boxes that already had the right state fired no event, so their mirror entries
                // would still be true; this resets the mirror to the item's values.
                myHolder.setInitialOriginValue(item.isOriginEntrata(), item.isOriginUscita(), item.isOriginInterno());
                break;
            case VIEW_TYPE_DATE:
                if (myHolder.valoreDate == null)
                    break;

                // The listener captures this item, so a date change is stored in it as a Calendar,
                // and clearing the picker stores null.
                myHolder.valoreDate.setOnDateChangeListener(new DatePicker.OnDateChangeListener()
                {
                    @Override
                    public void onChange(Date date)
                    {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        item.setDate(cal);
                    }

                    @Override
                    public void onClearDate()
                    {
                        item.setDate(null);
                    }
                });

                // An item without a date takes the picker's current date instead of staying null;
                // otherwise the picker is moved to the item's date.
                if (item.getDate() == null)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(myHolder.valoreDate.getCurrentDate());
                    item.setDate(cal);
                }
                else
                {
                    myHolder.valoreDate.setCurrentDate(item.getDate().getTime());
                }
                break;
            case VIEW_TYPE_SPINNER:
                if (myHolder.valoreSpinner == null)
                    break;

                // The spinner is refilled with this item's values on every bind, because a
                // recycled holder may still hold another parameter's list.
                myHolder.valoreSpinner.setItems(item.getSpinnerValues(), true);
                myHolder.valoreSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPosition, long selectedId)
                    {
                        item.setValoreSpinner(myHolder.valoreSpinner.getSelectedValue());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView)
                    {
                        item.setValoreSpinner(null);
                    }
                });
                // A null or empty stored value leaves the spinner at whatever selection setItems
                // produced.
                if (item.getValoreSpinner() != null && !item.getValoreSpinner().equals(""))
                {
                    myHolder.valoreSpinner.setSelectedItem(item.getValoreSpinner());
                }
                break;
            case VIEW_TYPE_EDIT_TEXT:
                if (myHolder.valoreText == null)
                    break;

                // As with the checkboxes, the callback is replaced before setText, so the
                // TextWatcher fired by setText writes the shown text into this item and not into
                // the previous one.
                myHolder.setTextChangeCallback(new TextChangeCallback()
                {
                    @Override
                    public void onTextChanged(String text)
                    {
                        item.setValore(text);
                    }
                });
                myHolder.valoreText.setText(item.getValore());
                break;
        }

        // The origin row and the OGGETTO parameter cannot be removed; INVISIBLE still reserves the
        // button's space in the layout.
        if (type == VIEW_TYPE_CHK_ORIGIN || item.getParametro() == RicercaParametro.OGGETTO)
        {
            myHolder.delete.setVisibility(View.INVISIBLE);
        }
        else
        {
            myHolder.delete.setVisibility(View.VISIBLE);
            myHolder.delete.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The item is deleted from the adapter first and the owner is told afterwards,
                    // with the position captured when this row was bound.
                    deleteItem(item);
                    if (deleteCallback != null)
                        deleteCallback.onDelete(item, position);
                }
            });
        }
    }

    @Override
    public boolean isEquals(ParametroRicercaViewModel one, ParametroRicercaViewModel two)
    {
        // Equality is by parameter identity only, so two view models for the same RicercaParametro
        // count as equal whatever values they hold.
        return one.getParametro() == two.getParametro();
    }

    @Override
    public ViewHolder getViewHolder(View view)
    {
        return new MyViewHolder(view);
    }

    /**
     * Per-holder hooks that the bind step installs, so that the listeners attached once in the
     * holder constructor can reach the current item.
     */
    public interface TextChangeCallback
    {
        void onTextChanged(String text);
    }

    public interface CheckedChangeCallback
    {
        void onCheckedChanged(int id, boolean isChecked);
    }

    class MyViewHolder extends ViewHolder
    {
        @BindView(R.id.textview_nome_parametro) public TextView nome;
        @BindView(R.id.textview_valore_parametro) @Nullable public EditText valoreText;
        @BindView(R.id.textview_valore_parametro_date) @Nullable public DatePicker valoreDate;
        @BindView(R.id.textview_valore_parametro_spinner) @Nullable public CustomSpinner valoreSpinner;
        @BindView(R.id.checkbox_origin_e) @Nullable public CheckBox originE;
        @BindView(R.id.checkbox_origin_u) @Nullable public CheckBox originU;
        @BindView(R.id.checkbox_origin_i) @Nullable public CheckBox originI;
        @BindView(R.id.imageview_remove) public ImageButton delete;

        private TextChangeCallback textChangeCallback;
        private CheckedChangeCallback checkedChangeCallback;
        private CompoundButton.OnCheckedChangeListener listener;

        /**
         * Mirror of the origin boxes, indexed E=0, U=1, I=2. It can lag behind the real boxes
         * until the bind step resets it, and checkedCount reads only this array.
         */
        private boolean[] checked = new boolean[3];

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the text layout has this field. The watcher is attached once per holder and
            // forwards the final text to whichever callback is set at that moment.
            if (valoreText != null)
                valoreText.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
                    {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count)
                    {
                    }

                    @Override
                    public void afterTextChanged(Editable editable)
                    {
                        if (textChangeCallback != null)
                            textChangeCallback.onTextChanged(editable.toString());
                    }
                });
            // Without all three boxes no origin listener is installed, so the mirror and the
            // checked callback go unused for this holder.
            if (originE == null || originI == null || originU == null)
                return;

            // At least one origin checkbox must stay checked
            this.listener = new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    if (!isChecked)
                    {
                        // Example: with the mirror at {true,false,false}, unchecking E finds a
                        // count of 1 and checks the box again. That fires this listener once more
                        // with isChecked true, which keeps the mirror as it is and reports true to
                        // the callback.
                        if (checkedCount() <= 1)
                        {
                            buttonView.setChecked(true);
                        }
                        else
                        {
                            switch (buttonView.getId())
                            {
                                case R.id.checkbox_origin_e:
                                    checked[0] = false;
                                    break;
                                case R.id.checkbox_origin_u:
                                    checked[1] = false;
                                    break;
                                case R.id.checkbox_origin_i:
                                    checked[2] = false;
                                    break;
                            }
                            if (checkedChangeCallback != null)
                                checkedChangeCallback.onCheckedChanged(buttonView.getId(), isChecked);
                        }
                    }
                    else
                    {
                        switch (buttonView.getId())
                        {
                            case R.id.checkbox_origin_e:
                                checked[0] = true;
                                break;
                            case R.id.checkbox_origin_u:
                                checked[1] = true;
                                break;
                            case R.id.checkbox_origin_i:
                                checked[2] = true;
                                break;
                        }
                        if (checkedChangeCallback != null)
                            checkedChangeCallback.onCheckedChanged(buttonView.getId(), isChecked);
                    }
                }
            };

            originE.setOnCheckedChangeListener(listener);
            originU.setOnCheckedChangeListener(listener);
            originI.setOnCheckedChangeListener(listener);
        }

        private void setInitialOriginValue(boolean origE, boolean origU, boolean origI)
        {
            checked[0] = origE;
            checked[1] = origU;
            checked[2] = origI;
        }

        /**
         * Counts the true slots in the mirror, from 0 to 3; it matches the boxes only as far as
         * the mirror is in step with them.
         */
        private int checkedCount()
        {
            int count = 0;
            for (boolean b : checked)
            {
                if (b)
                    count++;
            }
            return count;
        }

        /**
         * Replaced on each bind, so the holder writes to the item it currently shows; a null
         * callback stops the forwarding.
         */
        public void setTextChangeCallback(TextChangeCallback textChangeCallback)
        {
            this.textChangeCallback = textChangeCallback;
        }

        public void setCheckedChangeCallback(CheckedChangeCallback checkedChangeCallback)
        {
            this.checkedChangeCallback = checkedChangeCallback;
        }
    }
}
