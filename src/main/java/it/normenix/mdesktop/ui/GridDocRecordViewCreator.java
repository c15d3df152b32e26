/*
 * Builds list-row views for a document panel from either a search-result model or a GridDocRecord,
 * each reduced to an icon plus three text lines. The panel type given to the constructor, and
 * changeable through setDocumentPanelTabType, decides which input is accepted: each
 * createElementForList overload first refuses the other panel type by throwing
 * BadParameterException. Both overloads fill a map under the keys descrizione1 to descrizione3 and
 * hand it to createViewForElement. That method assembles a RelativeLayout with the icon on the
 * left and a vertical text column that ends in a divider.
 */
package it.normenix.mdesktop.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.smasini_library.SizeUtility;
import it.zendetro.maggioliutility.ui.icons.IconSicraWebHelper;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.models.workflow.maschere.GridDocRecord;
import it.normenix.mdesktop.viewmodels.RisultatoRicercaViewModel;

import java.util.HashMap;

public class GridDocRecordViewCreator {

    /**
     * Context used to create every view and to convert dp sizes to pixels.
     */
    private Context context;
    /**
     * Decides which createElementForList overload may be used; set at construction and by
     * setDocumentPanelTabType.
     */
    private DocumentPanelTabType documentPanelTabType;


    public GridDocRecordViewCreator(DocumentPanelTabType type, Context context) {
        this.documentPanelTabType = type;
        this.context = context;
    }

    private interface DocSource {
    }

    public View createElementForList(RisultatoRicercaViewModel ricercaViewModel) throws BadParameterException {
        if (this.documentPanelTabType == DocumentPanelTabType.COLLEGATI) {
            // Search-result rows are refused on a COLLEGATI panel.
            throw new BadParameterException();
        }

        // Every search-result row asks the icon helper for the same icon with -1, and its third
        // line is left empty.
        Drawable icon = IconSicraWebHelper.getIconForMaschera(-1);
        HashMap<String, String> parameterMap = new HashMap<>();
        // getTipoDocumento() must be non-null here, or the getDescrizione call throws
        // NullPointerException.
        parameterMap.put("descrizione1", ricercaViewModel.getTipoDocumento().getDescrizione());
        parameterMap.put("descrizione2", ricercaViewModel.getOggetto());
        parameterMap.put("descrizione3", "");

        return this.createViewForElement(icon, parameterMap);
    }

    public View createElementForList(GridDocRecord gridDocRecord) throws BadParameterException {
        if (this.documentPanelTabType == DocumentPanelTabType.FASCICOLI) {
            // GridDocRecord rows are refused on a FASCICOLI panel.
            throw new BadParameterException();
        }
        // The "icon" value must be a decimal integer string, e.g. "3" parses to 3; a null or
        // non-numeric value makes parseInt throw an unchecked NumberFormatException out of this
        // method.
        Drawable icon = IconSicraWebHelper.getIconForMaschera(Integer.parseInt(gridDocRecord.getValueForKey("icon")));
        HashMap<String, String> parameterMap = new HashMap<>();
        // The record's description, utenteInserimento and dataIns values become the first, second
        // and third lines in that order.
        parameterMap.put("descrizione1", gridDocRecord.getValueForKey("description"));
        parameterMap.put("descrizione2", gridDocRecord.getValueForKey("utenteInserimento"));
        parameterMap.put("descrizione3", gridDocRecord.getValueForKey("dataIns"));

        return this.createViewForElement(icon, parameterMap);
    }

    /**
     * A key missing from params comes back null from get, and the matching TextView then shows
     * empty text.
     */
    private View createViewForElement(Drawable icon, HashMap<String, String> params) {
        String descrizione1 = params.get("descrizione1");
        String descrizione2 = params.get("descrizione2");
        String descrizione3 = params.get("descrizione3");

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ImageView imageView = new ImageView(context);
        // The id must be set before the text column's END_OF rule reads imageView.getId(); without
        // it the rule has no anchor and the text would overlap the icon.
        imageView.setId(R.id.icon_panel_list);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The icon is centred vertically with 8dp margins left and right, converted to pixels for
        // the current screen density.
        imageLayoutParams.setMargins((int) SizeUtility.convertDpToPixel(8, context), 0, (int) SizeUtility.convertDpToPixel(8, context), 0);
        imageView.setLayoutParams(imageLayoutParams);
        imageView.setImageDrawable(icon);
        LinearLayout linearLayoutText = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayoutText.setPadding(0, (int) SizeUtility.convertDpToPixel(8, context), 0, 0);
        // END_OF places the text column after the icon, and its 8dp top padding lines the first
        // row up with the icon margin.
        linearLayoutParams.addRule(RelativeLayout.END_OF, imageView.getId());
        linearLayoutText.setLayoutParams(linearLayoutParams);
        linearLayoutText.setOrientation(LinearLayout.VERTICAL);

        TextView descrizione1View = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        descrizione1View.setLayoutParams(textParams);

        descrizione1View.setTextColor(Color.BLACK);
        descrizione1View.setText(descrizione1);

        TextView descrizione2View = new TextView(context);
        LinearLayout.LayoutParams textParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        descrizione2View.setLayoutParams(textParams2);
        descrizione2View.setTextColor(Color.BLACK);
        descrizione2View.setText(descrizione2);

        TextView descrizione3View = new TextView(context);
        LinearLayout.LayoutParams textParams3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        descrizione3View.setLayoutParams(textParams3);
        descrizione3View.setTextColor(Color.BLACK);
        descrizione3View.setText(descrizione3);

        SurfaceView divider = new SurfaceView(context);
        // The divider is a full-width strip one pixel high, 8dp below the third line, coloured
        // from the dettaglio_divider resource.
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        viewParams.setMargins(0, (int) SizeUtility.convertDpToPixel(8, context), 0, 0);
        divider.setLayoutParams(viewParams);
        divider.setBackgroundColor(ColorUtility.getColor(R.color.dettaglio_divider, context));

        // Children are added in display order: the three lines and then the divider in the column,
        // and the icon before the column in the root.
        linearLayoutText.addView(descrizione1View);
        linearLayoutText.addView(descrizione2View);
        linearLayoutText.addView(descrizione3View);
        linearLayoutText.addView(divider);
        relativeLayout.addView(imageView);
        relativeLayout.addView(linearLayoutText);

        return relativeLayout;
    }

    /**
     * Permette di aggiornare il tipo di pannello con il quale interagisce questo creator
     *
     * @param documentPanelTabType nuovo tipo di pannello
     */
    @SuppressWarnings("unused")
    public void setDocumentPanelTabType(DocumentPanelTabType documentPanelTabType) {
        // Changing the type switches which overload throws on later calls; rows built earlier are
        // unaffected.
        this.documentPanelTabType = documentPanelTabType;
    }

    /**
     * COLLEGATI panels take GridDocRecord rows and FASCICOLI panels take search-result rows.
     */
    public enum DocumentPanelTabType {
        COLLEGATI, FASCICOLI
    }

    /**
     * A private checked exception: code outside this class meets it only through the throws
     * clauses and has to catch it as Exception.
     */
    private class BadParameterException extends Exception {
    }

}
