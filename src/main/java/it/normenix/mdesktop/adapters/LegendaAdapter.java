/*
 * Shows a legend of action types, where each row gets the icon and label that ActionUtils maps for
 * a TipoAzione item. Rows use the legenda_item layout, and the holder binds its views when it is
 * created, so binding a row only sets the image and the text.
 */
package it.normenix.mdesktop.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.models.enums.TipoAzione;
import it.normenix.mdesktop.utils.ActionUtils;

public class LegendaAdapter extends BaseAdapter<TipoAzione>
{
    public LegendaAdapter(Context context)
    {
        super(context, R.layout.legenda_item);
    }

    @Override
    public void onBindCustomViewHolder(ViewHolder holder, int position, TipoAzione item)
    {
        // getViewHolder returns a MyViewHolder for every view, so this cast matches the holders
        // this adapter creates.
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.imageView.setImageResource(ActionUtils.getIconAction(item));
        myHolder.textView.setText(ActionUtils.getTextAction(item));
    }

    @Override
    public ViewHolder getViewHolder(View view)
    {
        return new MyViewHolder(view);
    }

    class MyViewHolder extends ViewHolder
    {
        @BindView(R.id.imageview_legenda) public ImageView imageView;
        @BindView(R.id.textview_legenda) public TextView textView;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
