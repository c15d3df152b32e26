/*
 * Service for StatiAssegnazione records; getAll is overridden to return the base query's results
 * sorted ascending by des.
 */
package it.normenix.mdesktop.services;

import it.zendetro.maggioliutility.db.services.BaseService;
import it.normenix.mdesktop.models.StatiAssegnazione;

import java.util.List;

public class StatiAssegnazioneService extends BaseService<StatiAssegnazione> {

    @Override
    public List<StatiAssegnazione> getAll() {
        return getRealmQuery().findAll().sort("des");
    }

}
