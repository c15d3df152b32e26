/*
 * Adapts AllegatoViewModel items to allegato_item rows on top of BaseAdapter, which calls back
 * into the overridden hooks. getViewHolder builds a MyViewHolder per row and
 * onBindCustomViewHolder fills its icon and name. bindElementSelected swaps the icon while a row
 * is selected, checkFilter decides which items match a search string, and isEquals compares items
 * by id.
 */
package it.normenix.mdesktop.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.viewmodels.AllegatoViewModel;

public class AllegatiAdapter extends BaseAdapter<AllegatoViewModel> {

    public AllegatiAdapter(Context context, OnClickHandler<AllegatoViewModel> clickHandler) {
        super(context, clickHandler, R.layout.allegato_item, true);
        // Colours are resolved once from resources through the inherited mContext, and both
        // constructors set the same three.
        highlightedColor = ColorUtility.getColor(R.color.multiple_selection, this.mContext);
        swipedRightColor = ColorUtility.getColor(R.color.swipe_delete_color, this.mContext);
        swipedRightTextColor = ColorUtility.getColor(R.color.swipe_delete_text_color, this.mContext);
    }

    public AllegatiAdapter(Context context, View emptyView, OnClickHandler<AllegatoViewModel> clickHandler) {
        super(context, emptyView, clickHandler, R.layout.allegato_item, true);
        highlightedColor = ColorUtility.getColor(R.color.multiple_selection, this.mContext);
        swipedRightColor = ColorUtility.getColor(R.color.swipe_delete_color, this.mContext);
        swipedRightTextColor = ColorUtility.getColor(R.color.swipe_delete_text_color, this.mContext);
    }

    @Override
    public void onBindCustomViewHolder(ViewHolder viewHolder, int position, final AllegatoViewModel viewModel) {

        MyViewHolder holder = (MyViewHolder) viewHolder;

        holder.tipoAllegato.setImageResource(viewModel.getAllegatoIconRes());
        holder.nome.setText(viewModel.getDisplayName());

    }

    @Override
    public boolean checkFilter(AllegatoViewModel viewModel, String filter) {
        // Only the file name is searched, ignoring case, so filter "PDF" matches "relazione.pdf"
        // whatever the display name says.
        if (viewModel.getFilename().toLowerCase().contains(filter.toLowerCase())) {
            return true;
        }
        return false;
    }

    @Override
    protected void bindElementSelected(ViewHolder viewHolder, AllegatoViewModel viewModel, int position, boolean gainFocus) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // While selected, the type icon becomes ic_selezionato; on deselection the item's own icon
        // returns, the same one onBindCustomViewHolder sets.
        if (gainFocus) {
            holder.tipoAllegato.setImageResource(R.drawable.ic_selezionato);
        } else {
            holder.tipoAllegato.setImageResource(viewModel.getAllegatoIconRes());
        }
    }

    @Override
    public boolean isEquals(AllegatoViewModel one, AllegatoViewModel two) {
        // A null on either side gives false; otherwise the ids alone decide, so two distinct
        // objects with the same id count as equal.
        return !(one == null || two == null) && one.getId() == two.getId();
    }

    @Override
    public ViewHolder getViewHolder(View itemView) {
        return new MyViewHolder(itemView);
    }



    class MyViewHolder extends BaseAdapter<AllegatoViewModel>.ViewHolder {
        @BindView(R.id.textview_nome_allegato)
        public TextView nome;

        @BindView(R.id.imageview_tipo_allegato)
        public ImageView tipoAllegato;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills nome and tipoAllegato from itemView, which the casts in onBindCustomViewHolder
            // and bindElementSelected rely on.
            ButterKnife.bind(this, itemView);
        }
    }
}
