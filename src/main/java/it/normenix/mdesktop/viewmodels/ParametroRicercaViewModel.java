/*
 * Holds the state of one search field: which RicercaParametro it represents, plus independent
 * storage for a free-text value, a date, a spinner value and three origin flags. getTesto and
 * getSpinnerValues both read parametro, so it must be set before either is called.
 * getSpinnerValues builds the choices for list-type fields by reading every record from the
 * service that matches the parameter and turning each record into a label/value SpinnerItem. All
 * other parameters produce an empty list.
 */
package it.normenix.mdesktop.viewmodels;

import it.zendetro.maggioliutility.db.models.users.ListaAooUtente;
import it.zendetro.maggioliutility.db.services.users.ListaAooUtenteService;
import it.zendetro.maggioliutility.smasini_library.SpinnerItem;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.Application;
import it.normenix.mdesktop.models.AllegatoParametro;
import it.normenix.mdesktop.models.Applicazione;
import it.normenix.mdesktop.models.Classificazione;
import it.normenix.mdesktop.models.Registro;
import it.normenix.mdesktop.models.Ruolo;
import it.normenix.mdesktop.models.StatiAssegnazione;
import it.normenix.mdesktop.models.TipoAssegnazione;
import it.normenix.mdesktop.models.TipoElemento;
import it.normenix.mdesktop.models.enums.RicercaParametro;
import it.normenix.mdesktop.services.AllegatiParamentriService;
import it.normenix.mdesktop.services.ApplicazioniService;
import it.normenix.mdesktop.services.ClassificazioneService;
import it.normenix.mdesktop.services.RegistriService;
import it.normenix.mdesktop.services.RuoliService;
import it.normenix.mdesktop.services.StatiAssegnazioneService;
import it.normenix.mdesktop.services.TipiAssegnazioneService;
import it.normenix.mdesktop.services.TipiElementoService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ParametroRicercaViewModel {
    /**
     * Decides the field's title and which service getSpinnerValues reads; while it is null, both
     * of those calls throw.
     */
    private RicercaParametro parametro;
    private String valore;
    private Calendar date;
    /**
     * Spinner choice, stored separately from the free-text valore; nothing in this class ties it
     * to the items built by getSpinnerValues.
     */
    private String valoreSpinner;
    /**
     * Three independent flags; any combination, including none, can be set.
     */
    private boolean originEntrata, originUscita, originInterno;

    public String getTesto(){
        // Reads the title field of the enum constant directly.
        return parametro.title;
        }

    public RicercaParametro getParametro() {
        return parametro;
    }

    public void setParametro(RicercaParametro parametro) {
        this.parametro = parametro;
    }

    public String getValore() {
        return valore;
    }

    public void setValore(String valore) {
        this.valore = valore;
    }

    public Calendar getDate() {
        return date;
    }

    /**
     * Returns an empty string rather than null when no date is set. Otherwise it formats the date
     * as a two-digit day, a two-digit month and a four-digit year separated by slashes, creating a
     * new formatter on each call.
     */
    public String getDateString() {
        if (date == null)
            return "";
        SimpleDateFormat sf = new SimpleDateFormat("dd/MM/yyyy");
        return sf.format(date.getTime());
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public String getValoreSpinner() {
        return valoreSpinner;
    }

    public void setValoreSpinner(String valoreSpinner) {
        this.valoreSpinner = valoreSpinner;
    }

    public boolean isOriginEntrata() {
        return originEntrata;
    }

    public void setOriginEntrata(boolean originEntrata) {
        this.originEntrata = originEntrata;
    }

    public boolean isOriginUscita() {
        return originUscita;
    }

    public void setOriginUscita(boolean originUscita) {
        this.originUscita = originUscita;
    }

    public boolean isOriginInterno() {
        return originInterno;
    }

    public void setOriginInterno(boolean originInterno) {
        this.originInterno = originInterno;
    }

    /**
     * Each call queries the services again and returns a new list; the items follow the order in
     * which the service returns its records.
     */
    public List<SpinnerItem> getSpinnerValues(){
        List<SpinnerItem> elements = new ArrayList<>();
        switch (parametro){
            case ID_CLASSIFICAZIONE:
                List<Classificazione> classificazioniList = new ClassificazioneService().getAll();
                for (Classificazione classificazione:classificazioniList) {
                    // The value is the primary key turned into text by concatenating it with an
                    // empty string. STATO_ASSEGNAZIONE, TIPO_ASSEGNAZIONE and ALLEGATI convert
                    // their code the same way, while APPLICAZIONE and RUOLO pass the code
                    // directly.
                    elements.add(new SpinnerItem(classificazione.getDenominazione(),""+classificazione.getPkid()));
                }
                break;
            case ID_TIPO_DOCUMENTO:
                List<TipoElemento> tipiElementoList = new TipiElementoService().getAll();
                for (TipoElemento tipoElemento:tipiElementoList) {
                    elements.add(new SpinnerItem(tipoElemento.getDes(),""+tipoElemento.getPkid()));
                }
                break;
            case REGISTRO:
                List<Registro> registroList = new RegistriService().getAll();
                for (Registro registro:registroList) {
                    elements.add(new SpinnerItem(registro.getDes(),""+registro.getPkid()));
                }
                break;
            case STATO_ASSEGNAZIONE:
                List<StatiAssegnazione>statiAssegnazioneList = new StatiAssegnazioneService().getAll();
                for (StatiAssegnazione statiAssegnazione:statiAssegnazioneList) {
                    elements.add(new SpinnerItem(statiAssegnazione.getDes(),""+statiAssegnazione.getCod()));
                }
                break;
            case TIPO_ASSEGNAZIONE:
                List<TipoAssegnazione>tipoAssegnazioneList = new TipiAssegnazioneService().getAll();
                for (TipoAssegnazione tipoAssegnazione:tipoAssegnazioneList) {
                    elements.add(new SpinnerItem(tipoAssegnazione.getDes(),""+tipoAssegnazione.getCod()));
                }
                break;
            case ALLEGATI:
                List<AllegatoParametro>allegatoParametroList = new AllegatiParamentriService().getAll();
                for (AllegatoParametro allegatoParametro:allegatoParametroList) {
                    elements.add(new SpinnerItem(allegatoParametro.getDes(),""+allegatoParametro.getCod()));
                }
                break;
            case APPLICAZIONE:
                List<Applicazione> applicazioneList = new ApplicazioniService().getAll();
                for (Applicazione applicazione:applicazioneList) {
                    elements.add(new SpinnerItem(applicazione.getDes(),applicazione.getCod()));
                }
                break;
            case RUOLO:
                List<Ruolo> ruoliList = new RuoliService().getAll();
                for (Ruolo ruolo:ruoliList) {
                    elements.add(new SpinnerItem(ruolo.getDes(),ruolo.getCod()));
                }
                break;
            case LISTA_AOO:
                // A leading "all AOOs" entry with an empty value is always added first, so the
                // spinner has at least one item even when the service returns no rows.
                elements.add(new SpinnerItem(Application.getStaticAppContext().getString(R.string.all_aoo_list), ""));
                List<ListaAooUtente> listaAooUtenteList = new ListaAooUtenteService().getAll();
                for (ListaAooUtente listaAooUtente:listaAooUtenteList){
                    // The label joins the code and the name with a spaced dash, e.g. code A1 and
                    // name Protocollo give "A1 - Protocollo"; the value is the primary key as
                    // text.
                    elements.add(new SpinnerItem(listaAooUtente.getCodice()+" - "+listaAooUtente.getDenominazione(), ""+listaAooUtente.getPkid()));
                }
                break;
            // A parameter with no list returns the empty list, not null.
            default:
                break;
        }
        return elements;
    }
}
