/*
 * Fixed set of search filters, each pairing a numeric code with a label, a row view type and a
 * request key; getParametro turns a stored code back into its filter.
 */
package it.normenix.mdesktop.models.enums;

/**
 * Document search filters. code is stored in RicercaParams, type is the row view type
 * (2 text, 3 spinner, 4 date, 5 origin) and jsonKey the request key.
 */
public enum RicercaParametro {
    OGGETTO(1, "Oggetto", 2, "oggetto"),
    NOMINATIVO(2, "Nominativo", 2, "nominativo"),
    ID_FASCICOLO(3, "Fascicolo", 2, "idFascicolo"),
    NUMERO_DOCUMENTO(4, "Numero documento", 2, "numeroDocumento"),
    NUM_REGISTRO_INIZIO(5, "Numero registro da", 2, "numRegistroInizio"),
    NUM_REGISTRO_FINE(6, "Numero registro a", 2, "numRegistroFine"),
    ANNO_PROTOCOLLO(7, "Anno protocollo", 2, "annoProtocollo"),
    NUMERO_PROTOCOLLO_INIZIO(8, "Numero protocollo da", 2, "numeroProtocolloInizio"),
    NUMERO_PROTOCOLLO_FINE(9, "Numero protocollo a", 2, "numeroProtocolloFine"),
    ID_TIPO_DOCUMENTO(10, "Tipo documento", 3, "idTipoDocumento"),
    ID_CLASSIFICAZIONE(11, "Classificazione", 3, "idClassificazione"),
    REGISTRO(12, "Registro", 3, "registro"),
    STATO_ASSEGNAZIONE(13, "Stato assegnazione", 3, "statoAssegnazione"),
    TIPO_ASSEGNAZIONE(14, "Tipo assegnazione", 3, "tipoAssegnazione"),
    ALLEGATI(15, "Allegati", 3, "allegati"),
    RUOLO(16, "Ruolo", 3, "ruolo"),
    APPLICAZIONE(17, "Applicazione", 3, "applicazione"),
    LISTA_AOO(18, "AOO", 3, "listaAoo"),
    /**
     * The three origin filters share one title but keep separate codes and request keys, so each
     * is sent under its own key.
     */
    CHK_ORIGIN_ENTRATA(19, "Origine", 5, "chkOriginEntrata"),
    CHK_ORIGIN_USCITA(20, "Origine", 5, "chkOriginUscita"),
    CHK_ORIGIN_INTERNO(21, "Origine", 5, "chkOriginInterno"),
    DATA_INIZIO(22, "Data da", 4, "dataInizio"),
    DATA_FINE(23, "Data a", 4, "dataFine"),
    DATA_REG_INIZIO(24, "Data registrazione da", 4, "dataRegInizio"),
    DATA_REG_FINE(25, "Data registrazione a", 4, "dataRegFine"),
    DATA_PROTOCOLLO_INIZIO(26, "Data protocollo da", 4, "dataProtocolloInizio"),
    DATA_PROTOCOLLO_FINE(27, "Data protocollo a", 4, "dataProtocolloFine");

    /**
     * Codes run from 1 to 27 in declaration order and must stay unique, because getParametro
     * returns the first constant that matches.
     */
    public final int code;
    public final String title;
    /**
     * Rows are grouped by this value: nine filters use 2, nine use 3, six use 4 and three use 5.
     */
    public final int type;
    public final String jsonKey;

    RicercaParametro(int code, String title, int type, String jsonKey) {
        this.code = code;
        this.title = title;
        this.type = type;
        this.jsonKey = jsonKey;
    }

    /**
     * Linear scan over values(); getParametro(12) gives REGISTRO, while an unknown code such as 0
     * gives null, so callers must check the result.
     */
    public static RicercaParametro getParametro(int code) {
        for (RicercaParametro parametro : values()) {
            if (parametro.code == code)
                return parametro;
        }
        return null;
    }
}
