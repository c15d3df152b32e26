/*
 * Builds the list of search parameters offered in a multi-choice picker: every RicercaParametro
 * except the fixed ones, each marked disabled when it is already blocked. LISTA_AOO appears only
 * for users with more than one AOO, and the list is then sorted by label.
 */
package it.normenix.mdesktop.services;

import it.zendetro.maggioliutility.db.services.users.ListaAooUtenteService;
import it.zendetro.maggioliutility.smasini_library.MultiChoiceModel;
import it.normenix.mdesktop.models.enums.RicercaParametro;
import it.normenix.mdesktop.viewmodels.ParametroRicercaViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ParametriService {
    /**
     * Parameters left out of the picker; isParametroFisso scans this array.
     */
    public static RicercaParametro[] parametriFissi = {RicercaParametro.CHK_ORIGIN_ENTRATA,
            RicercaParametro.CHK_ORIGIN_INTERNO, RicercaParametro.CHK_ORIGIN_USCITA,
            RicercaParametro.OGGETTO};

    public static List<MultiChoiceModel> getListaParametri(List<ParametroRicercaViewModel> bloccati) {
        List<MultiChoiceModel> result = new ArrayList<>();
        for (RicercaParametro parametro: RicercaParametro.values()) {
            if (isParametroFisso(parametro))
                continue;

            // Uses the enum code as a string id and its title as the label.
            MultiChoiceModel item = new MultiChoiceModel("" + parametro.code, parametro.title);
            item.setEnabled(true);

            // A null list blocks nothing; a match by enum identity disables the item but keeps it
            // in the list.
            if (bloccati != null) {
                for (ParametroRicercaViewModel parametroBloccato : bloccati) {
                    if (parametroBloccato.getParametro() == parametro) {
                        item.setEnabled(false);
                        break;
                    }
                }
            }


            if (parametro == RicercaParametro.LISTA_AOO) {
                ListaAooUtenteService listaAooUtenteService = new ListaAooUtenteService();
                // Counts the user's AOOs on each call; with a count of 1 or 0 the item is dropped
                // entirely.
                long numeroAoo = listaAooUtenteService.countForUtente();
                if (numeroAoo > 1)
                    result.add(item);
            } else {
                result.add(item);
            }

        }
        // Sorts by label ignoring letter case, so the enum's declaration order is not kept.
        Collections.sort(result, new Comparator<MultiChoiceModel>() {
            @Override
            public int compare(MultiChoiceModel first, MultiChoiceModel second) {
                return first.getLabel().compareToIgnoreCase(second.getLabel());
            }
        });
        return result;
    }

    private static boolean isParametroFisso(RicercaParametro parametroDaVerificare) {
        for (RicercaParametro parametro: parametriFissi) {
            if (parametro == parametroDaVerificare)
                return true;
        }
        return false;
    }
}
