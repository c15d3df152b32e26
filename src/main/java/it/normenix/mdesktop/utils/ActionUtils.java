/*
 * Builds the action bar for a document detail screen: getActionsButtons picks the actions that
 * apply to the document's type, and getButton turns each action into a centred, borderless image
 * button wrapped in a FrameLayout. getIconAction and getTextAction map an action to its drawable
 * and to its label from string resources. Every button forwards its tap to the ActionListener
 * given to the constructor, so the caller supplies both the listener and the Context used to
 * create the views.
 */
package it.normenix.mdesktop.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import it.zendetro.maggioliutility.smasini_library.SizeUtility;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.Application;
import it.normenix.mdesktop.models.enums.TipoAzione;
import it.normenix.mdesktop.viewmodels.DettaglioDocumentoViewModel;

import java.util.ArrayList;
import java.util.List;

public class ActionUtils {
    /**
     * Callback that receives the action whose button was tapped; it is the only way clicks made in
     * getButton leave this class.
     */
    public interface ActionListener{
        void onActionClicked(TipoAzione action);
    }

    private ActionListener actionListener;
    /**
     * Context used to build every view in getButton and to convert the padding from dp to pixels,
     * so it must still be valid whenever buttons are created.
     */
    private Context mContext;

    public ActionUtils(Context context,ActionListener actionListener) {
        this.actionListener = actionListener;
        this.mContext = context;
    }

    /**
     * Returns a new list in display order. PROTOCOLLO gives COMPLETA, RIFIUTA, SMISTA; DELIBERA
     * and DETERMINA share RIMANDA, FIRMA; any other type gives an empty list, so no buttons are
     * built.
     */
    public List<TipoAzione> getActionsButtons(DettaglioDocumentoViewModel dettaglioDocumentoViewModel){
        List<TipoAzione> actionsButtons = new ArrayList<>();

        switch (dettaglioDocumentoViewModel.getTipoDocumento()) {
            case PROTOCOLLO:
                actionsButtons.add(TipoAzione.COMPLETA);
                actionsButtons.add(TipoAzione.RIFIUTA);
                actionsButtons.add(TipoAzione.SMISTA);

                break;
            case DELIBERA:
            case DETERMINA:
                actionsButtons.add(TipoAzione.RIMANDA);
                actionsButtons.add(TipoAzione.FIRMA);
                break;
            default:
                break;
        }

        return actionsButtons;
    }

    /**
     * Static, so it can be used without an instance; an action with no case here falls to the
     * default branch and yields -1 instead of a drawable id.
     */
    public static int getIconAction(TipoAzione action){
        switch (action) {
            case RIFIUTA:
                return R.drawable.denied;
            case RIMANDA:
                return R.drawable.back;
            case FIRMA:
                return R.drawable.signature;
            case COMPLETA:
                return R.drawable.checked;
            case SMISTA:
                return R.drawable.shuffle;
            default:
                return -1;
        }
    }

    public static String getTextAction(TipoAzione tipoAzione){
        int resId = -1;
        switch (tipoAzione) {
            case RIFIUTA:
                resId = R.string.denied;
                break;
            case RIMANDA:
                resId = R.string.back;
                break;
            case FIRMA:
                resId = R.string.signature;
                break;
            case COMPLETA:
                resId = R.string.checked;
                break;
            case SMISTA:
                resId = R.string.shuffle;
                break;
        }
        // The label is read through the application context rather than mContext, which is what
        // lets this method be static.
        return Application.getStaticAppContext().getString(resId);
    }

    public FrameLayout getButton(TipoAzione tipoAzione){
        // Width 0 with weight 1 makes the parent horizontal LinearLayout give each button an equal
        // share of the row; for example, the three PROTOCOLLO actions each get a third.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight=1;
        FrameLayout frameLayout = new FrameLayout(mContext);
        frameLayout.setLayoutParams(params);
        ImageButton imageButton = new ImageButton(mContext);
        imageButton.setImageResource(getIconAction(tipoAzione));
        // Removing the background leaves only the icon visible.
        imageButton.setBackground(null);
        // 10 dp of padding on every side, converted to pixels for the current screen density.
        int padding = (int) SizeUtility.convertDpToPixel(10,mContext);
        imageButton.setPadding(padding,padding,padding,padding);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the button then does nothing when tapped.
                if (actionListener!= null){
                    actionListener.onActionClicked(tipoAzione);
                }
            }
        });
        FrameLayout.LayoutParams paramsIm = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The FrameLayout fills its weighted slot, while the wrap-content icon sits centred both
        // horizontally and vertically inside it.
        paramsIm.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
        imageButton.setLayoutParams(paramsIm);
        frameLayout.addView(imageButton);

        return frameLayout;
    }
}
