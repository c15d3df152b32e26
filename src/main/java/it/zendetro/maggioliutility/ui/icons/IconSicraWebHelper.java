package it.zendetro.maggioliutility.ui.icons;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import it.zendetro.maggioliutility.smasini_library.DrawableUtility;
import it.zendetro.maggioliutility.smasini_library.SizeUtility;
import it.zendetro.maggioliutility.utils.AppConfigurator;
import it.zendetro.maggioliwebserver.R;

/**
 * Static helpers that load drawables and tint them. Methods that read the palette require
 * IconColor to be initialized first.
 */
public class IconSicraWebHelper {

    /**
     * Applica il filtro colore per una {@link ImageView} utilizzando i colori previsti nel {@link IconColor#getColorMaschera()} e {@link IconColor#getColorDisabled()}, rispettivamente
     * per stato abilitati e non abilitati
     * @param imageView l'image view su cui applicare il filtro
     */
    public static void setImageViewStatesColor(ImageView imageView) {
        setImageViewStatesColor(imageView, IconColor.getInstance().getColorMaschera(), IconColor.getInstance().getColorDisabled());
    }

    /**
     * Applica il filtro colore per una {@link ImageView} attraverso i colori in ingresso all'implementazione rispettivamente per stati abilitati e non abilitati
     * @param imageView l'image view su cui applicare il filtro
     * @param colorEnabled colore per stato abilitato
     * @param colorDisabled colore per stato disabilitato
     */
    public static void setImageViewStatesColor(ImageView imageView, int colorEnabled, int colorDisabled) {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            // The color is chosen from the enabled state at call time. It is not re-evaluated when
            // the view is enabled or disabled later, so call this again after changing the state.
            int colorFilter = imageView.isEnabled() ? colorEnabled : colorDisabled;
            // mutate() gives this drawable its own state, so the filter does not tint other
            // drawables loaded from the same resource.
            drawable = drawable.mutate();
            // SRC_IN keeps the icon's alpha shape and replaces its colors with the single tint
            // color.
            drawable.setColorFilter(new PorterDuffColorFilter(colorFilter, PorterDuff.Mode.SRC_IN));
            imageView.setImageDrawable(drawable);
        }
    }

    private static int getColorForMaschera() {
        return IconColor.getInstance().getColorMaschera();
    }

    private static int getColorDisabled() {
        return IconColor.getInstance().getColorDisabled();
    }

    private static int getColorForPopup() {
        return IconColor.getInstance().getColorPopup();
    }

    /**
     * Ottiene il {@link Drawable} da utilizzare come icona per gli elementi lista, con {@link IconColor#getColorPopup()}
     * @param resIcon res dell'icona
     * @return il drawable
     */
    public static Drawable getIconForList(int resIcon) {
        return getIcon(resIcon, getColorForPopup());
    }

    /**
     * Ottiene il {@link Drawable} da utilizzare per le icone degli elementi di menu, con {@link IconColor#getColorPopup()}
     * @param resIcon res dell'icona
     * @return il drawable
     */
    public static Drawable getIconForPopupMenu(int resIcon, boolean enabled) {
        // Menu icons are forced to a square of 25 dp converted to pixels, truncated by the int
        // cast.
        return getIcon(resIcon, enabled ? getColorForPopup() : getColorDisabled(), (int) SizeUtility.convertDpToPixel(25, AppConfigurator.getInstance().getContext()));
    }

    /**
     * Ottiene il {@link Drawable} da utilizzare per le icone degli elementi di menu, con {@link IconColor#getColorPopup()}
     * @param resIcon res dell'icona
     * @return il drawable
     */
    public static Drawable getIconForPopupMenu(int resIcon) {
        return getIconForPopupMenu(resIcon, true);
    }

    /**
     * Ottiene il {@link Drawable} partendo la res ad un'icona già strutturata, con {@link IconColor#getColorPopup()}
     * @param resIcon res dell'icona
     * @return il drawable
     */
    public static Drawable getIconForPopupMenuFromRes(int resIcon) {
        return getIconFromRes(resIcon, getColorForPopup());
    }

    /**
     * Ottiene il {@link Drawable} partendo la res ad un'icona già strutturata, con {@link IconColor#getColorMaschera()}
     * @param resIcon res dell'icona
     * @return il drawable
     */
    public static Drawable getIconForMascheraFromRes(int resIcon) {
        return getIconFromRes(resIcon, getColorForMaschera());
    }

    /**
     * Ottiene il {@link Drawable} da utilizzare per le icone della Maschera, con {@link IconColor#getColorMaschera()}
     * @param resIcon res dell'icona
     * @return il drawable
     */
    public static Drawable getIconForMaschera(int resIcon) {
        return getIcon(resIcon, getColorForMaschera());
    }

    /**
     * Ottiene il {@link Drawable} da utilizzare per le icone del filtro, con {@link IconColor#getColorMaschera()}
     * @param resIcon res dell'icona
     * @return il drawable
     */
    public static Drawable getIconForFilter(int resIcon) {
        return getIcon(resIcon, getColorForMaschera());
    }

    /**
     * Ottiene il {@link Drawable} partendo la res ad un'icona già strutturata con un colore personalizzato
     * @param resIcon res dell'icona
     * @param color colore del tema
     * @return il drawable
     */
    public static Drawable getIconFromRes(int resIcon, int color) {
        // A size of -1 means no resizing.
        return getIconFromRes(resIcon, color, -1);
    }

    /**
     * Ottiene il {@link Drawable} partendo la res ad un'icona già strutturata con un colore personalizzato
     * @param resIcon res dell'icona
     * @param color colore del tema
     * @return il drawable
     */
    public static Drawable getIconFromRes(int resIcon, int color, int sizePx) {

        // A non-positive id falls back to ic_default. This includes the 0 that getIconRes returns
        // for an unknown name.
        resIcon = resIcon <= 0 ? R.drawable.ic_default : resIcon;

        Drawable icon = DrawableUtility.getDrawable(AppConfigurator.getInstance().getContext(), resIcon);
        // Also falls back to ic_default when the id resolves to no drawable.
        if (icon == null) {
            icon = DrawableUtility.getDrawable(AppConfigurator.getInstance().getContext(), R.drawable.ic_default);
        }

        // Resizing happens only for positive sizes; otherwise the drawable keeps its intrinsic
        // size.
        if (sizePx > 0) {
            icon = resizeDrawable(icon, sizePx);
        }

        Drawable mutableIcon = icon.mutate();
        mutableIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

        return mutableIcon;
    }

    /**
     * Ottiene il {@link Drawable} partendo da una icon recuperata tramite id, con un colore personalizzato ed una dimensione in pixel personalizzata
     * @param resIcon id dell'icona
     * @param color colore tema
     * @param sizePx dimensione in pixel
     * @return il drawable
     */
    public static Drawable getIcon(int resIcon, int color, int sizePx) {
        // resIcon here is a numeric icon code, not a resource id. getIconRes maps it to a drawable
        // first.
        return getIconFromRes(getIconRes(resIcon), color, sizePx);
    }

    /**
     * Ottiene il {@link Drawable} partendo da una icon recuperata tramite id, con un colore personalizzato
     * @param resIcon id dell'icona
     * @param color colore tema
     * @return il drawable
     */
    public static Drawable getIcon(int resIcon, int color) {
        return getIconFromRes(getIconRes(resIcon), color);
    }

    /**
     * Metodo che converte un {@link Drawable} in un bitmap, lo ridimensiona e lo riconverte in {@link Drawable}
     * @param image drawable
     * @param size dimensioni orizzontali e verticali
     * @return il nuovo drawble
     */
    private static Drawable resizeDrawable(Drawable image, int size) {
        // Works only for bitmap drawables; any other Drawable type makes this cast throw
        // ClassCastException.
        Bitmap b = ((BitmapDrawable) image.mutate()).getBitmap();
        // Width and height are both set to size, so non-square bitmaps are stretched to a square.
        // The true flag enables filtering while scaling.
        Bitmap bitmapResized = Bitmap.createScaledBitmap(b, size, size, true);
        return new BitmapDrawable(AppConfigurator.getInstance().getContext().getResources(), bitmapResized);
    }

    /**
     * Ottiene l'id {@link android.content.res.Resources} dell'icona attraverso l'id
     * @param icon id dell'icona
     * @return id {@link android.content.res.Resources}
     */
    @SuppressLint("DefaultLocale")
    public static int getIconRes(int icon) {
        // Example: code 12 gives "ic_12". Code -3 gives "ic_-3", which the next line turns into
        // "ic_minus_3", because resource names cannot contain a minus sign.
        String name = String.format("ic_%d", icon);
        name = name.replace("-", "minus_");
        // getIdentifier returns 0 when no drawable has that name.
        return AppConfigurator.getInstance().getContext().getResources().getIdentifier(name, "drawable", AppConfigurator.getInstance().getContext().getPackageName());
    }
}
