/*
 * Holds three color ints (colorMaschera, colorPopup, colorDisabled) in one shared instance that
 * getInstance hands out. initColorsFromRes treats the arguments as color resource IDs and resolves
 * them through ColorUtility with the AppConfigurator context, while initColors stores them
 * unchanged. One of the two must run before getInstance. Calling either again builds a new
 * instance that replaces the old one.
 */
package it.zendetro.maggioliutility.ui.icons;

import it.zendetro.maggioliutility.smasini_library.ColorUtility;
import it.zendetro.maggioliutility.utils.AppConfigurator;

public class IconColor {

    private static IconColor instance;

    /**
     * Throws ExceptionInInitializerError, which is an Error and not an Exception, so a catch
     * (Exception e) block around a too-early call will not catch it.
     */
    public static IconColor getInstance() {
        if (instance == null) {
            throw new ExceptionInInitializerError("Prima di utilizzare la classe IconColor bisogna inizializzarla attraverso i metodi 'initColorsFromRes' o 'initColors'!!");
        }
        return instance;
    }

    public static void initColorsFromRes(int colorMaschera, int colorPopup, int colorDisabled) {
        init(colorMaschera, colorPopup, colorDisabled, true);
    }

    public static void initColors(int colorMaschera, int colorPopup, int colorDisabled) {
        init(colorMaschera, colorPopup, colorDisabled, false);
    }

    /**
     * With initFromRes true, AppConfigurator must already hold a context, since each of the three
     * colors is resolved through it.
     */
    private static void init(int colorMaschera, int colorPopup, int colorDisabled, boolean initFromRes) {
        instance = new IconColor();
        if (initFromRes) {
            instance.setColorMaschera(ColorUtility.getColor(colorMaschera, AppConfigurator.getInstance().getContext()));
            instance.setColorPopup(ColorUtility.getColor(colorPopup, AppConfigurator.getInstance().getContext()));
            instance.setColorDisabled(ColorUtility.getColor(colorDisabled, AppConfigurator.getInstance().getContext()));
        } else {
            instance.setColorMaschera(colorMaschera);
            instance.setColorPopup(colorPopup);
            instance.setColorDisabled(colorDisabled);
        }
    }

    /**
     * Private so that only init can create the instance.
     */
    private IconColor() {}

    private int colorMaschera;
    private int colorPopup;
    private int colorDisabled;

    public int getColorMaschera() {
        return colorMaschera;
    }

    public int getColorPopup() {
        return colorPopup;
    }

    public int getColorDisabled() {
        return colorDisabled;
    }

    /**
     * The setters are private, so the colors can only change by calling init again.
     */
    private void setColorMaschera(int colorMaschera) {
        this.colorMaschera = colorMaschera;
    }

    private void setColorPopup(int colorPopup) {
        this.colorPopup = colorPopup;
    }

    private void setColorDisabled(int colorDisabled) {
        this.colorDisabled = colorDisabled;
    }
}
