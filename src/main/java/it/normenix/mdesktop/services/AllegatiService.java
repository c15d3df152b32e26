/*
 * Builds lists of AllegatoViewModel entries in memory rather than reading storage, so both methods
 * are static and need no instance. getAllegatiFake picks one of three fixed sets by scenario
 * number. getAllAllegatiToDownload reuses scenario 1 and appends one more entry. Every call
 * creates new objects, so callers may change the returned lists and items without affecting later
 * calls.
 */
package it.normenix.mdesktop.services;

import it.normenix.mdesktop.models.enums.TipoAllegato;
import it.normenix.mdesktop.viewmodels.AllegatoViewModel;

import java.util.ArrayList;
import java.util.List;

public class AllegatiService {
    /**
     * Scenario 1 gives one entry, scenario 2 three and scenario 3 two; any other number, such as 0
     * or 4, matches no case and returns an empty list. Each case ends with break, so no case falls
     * through into the next.
     */
    public static List<AllegatoViewModel> getAllegatiFake(int scenario) {
        List<AllegatoViewModel> result = new ArrayList<>();

        switch (scenario) {
            case 1:
            {
                AllegatoViewModel allegatoViewModel = new AllegatoViewModel();
                allegatoViewModel.setId(1);
                allegatoViewModel.setDisplayName("PRO_Allegato_principale.pdf");
                allegatoViewModel.setFilename("PRO_Allegato_principale.pdf");
                allegatoViewModel.setTipoAllegato(TipoAllegato.PDF);
                result.add(allegatoViewModel);
            }
            break;

            case 2:
            {
                AllegatoViewModel allegatoViewModel = new AllegatoViewModel();
                allegatoViewModel.setId(1);
                // The display name and file name differ here: the display name is what tells the
                // entries apart, while all three entries of this scenario point at the same file.
                allegatoViewModel.setDisplayName("det_132_06-10-2016.pdf - originale pdf");
                allegatoViewModel.setFilename("Lorem_ipsum.pdf");
                allegatoViewModel.setTipoAllegato(TipoAllegato.PDF);

                AllegatoViewModel allegatoViewModel2 = new AllegatoViewModel();
                allegatoViewModel2.setId(2);
                allegatoViewModel2.setFilename("Lorem_ipsum.pdf");
                allegatoViewModel2.setDisplayName("Parere Contabile - firma digitale");
                allegatoViewModel2.setTipoAllegato(TipoAllegato.PDF);

                AllegatoViewModel allegatoViewModel3 = new AllegatoViewModel();
                allegatoViewModel3.setId(3);
                allegatoViewModel3.setFilename("Lorem_ipsum.pdf");
                allegatoViewModel3.setDisplayName("Allegato A");
                allegatoViewModel3.setTipoAllegato(TipoAllegato.PDF);

                result.add(allegatoViewModel);
                result.add(allegatoViewModel2);
                result.add(allegatoViewModel3);
            }
            break;

            case 3:
            {
                AllegatoViewModel allegato1 = new AllegatoViewModel();
                allegato1.setFilename("Lorem_ipsum.pdf");
                allegato1.setId(1);
                allegato1.setDisplayName("prdl_86_07-10-2016");
                allegato1.setTipoAllegato(TipoAllegato.PDF);

                AllegatoViewModel allegato2 = new AllegatoViewModel();
                allegato2.setId(2);
                allegato2.setFilename("Lorem_ipsum.pdf");
                allegato2.setDisplayName("Allegato A");
                allegato2.setTipoAllegato(TipoAllegato.PDF);

                result.add(allegato1);
                result.add(allegato2);

            }
            break;

        }
        return result;
    }

    /**
     * Loops over the scenario numbers in the array, here only 1, then adds an entry that sets only
     * the file name, leaving its id, display name and type unset; the result has 2 entries.
     */
    public static List<AllegatoViewModel> getAllAllegatiToDownload() {
        List<AllegatoViewModel> result = new ArrayList<>();
        for (int scenario : new int[]{1}){
            List<AllegatoViewModel> fromScenario = getAllegatiFake(scenario);
            result.addAll(fromScenario);
        }

        AllegatoViewModel allegatoViewModel = new AllegatoViewModel();
        allegatoViewModel.setFilename("Lorem_ipsum.pdf");
        result.add(allegatoViewModel);
        return result;
    }
}
