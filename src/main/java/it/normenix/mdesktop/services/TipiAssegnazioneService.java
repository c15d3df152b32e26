/*
 * Service for TipoAssegnazione records; getAll is overridden to return the base query's results
 * sorted ascending by des.
 */
package it.normenix.mdesktop.services;

import it.zendetro.maggioliutility.db.services.BaseService;
import it.normenix.mdesktop.models.TipoAssegnazione;

import java.util.List;

public class TipiAssegnazioneService extends BaseService<TipoAssegnazione> {

    @Override
    public List<TipoAssegnazione> getAll() {
        return getRealmQuery().findAll().sort("des");
    }

}
