/*
 * Stores one search parameter as a Realm record, copied from a ParametroRicercaViewModel. The
 * parameter type is kept as its integer code and turned back into a RicercaParametro on read. The
 * date is kept as a Date and returned as a new Calendar on each call.
 */
package it.normenix.mdesktop.models.ricerca;

import io.realm.RealmObject;

import it.normenix.mdesktop.models.enums.RicercaParametro;
import it.normenix.mdesktop.viewmodels.ParametroRicercaViewModel;

import java.util.Calendar;
import java.util.Date;

/**
 * Has no primary key, so each instance saved is a separate row.
 */
public class RicercaParams extends RealmObject {
    private int parametroInt;
    private String valore;
    private Date date;
    private String valoreSpinner;
    private boolean originEntrata;
    private boolean originUscita;
    private boolean originInterno;

    public RicercaParams() {
        super();
    }

    public RicercaParams(ParametroRicercaViewModel parametroRicercaViewModel) {
        super();
        // Only the enum's code is stored, and getParametro maps it back through
        // RicercaParametro.getParametro.
        this.parametroInt=parametroRicercaViewModel.getParametro().code;
        this.valore=parametroRicercaViewModel.getValore();
        // A null Calendar leaves date null, and getDate then returns null as well.
        if(parametroRicercaViewModel.getDate()!=null) {
            this.date = parametroRicercaViewModel.getDate().getTime();
        }
        this.valoreSpinner=parametroRicercaViewModel.getValoreSpinner();
        this.originEntrata=parametroRicercaViewModel.isOriginEntrata();
        this.originUscita=parametroRicercaViewModel.isOriginUscita();
        this.originInterno=parametroRicercaViewModel.isOriginInterno();
    }

    public String getValore() {
        return valore;
    }

    /**
     * Builds a fresh Calendar in the default time zone from the stored instant, so changing the
     * returned Calendar does not change the stored date.
     */
    public Calendar getDate() {
        if(date!=null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal;
        } else {
            return null;
        }
    }

    public String getValoreSpinner() {
        return valoreSpinner;
    }

    public boolean isOriginEntrata() {
        return originEntrata;
    }

    public boolean isOriginUscita() {
        return originUscita;
    }

    public boolean isOriginInterno() {
        return originInterno;
    }

    public RicercaParametro getParametro() {
        return RicercaParametro.getParametro(parametroInt);
    }


}
