/*
 * Service for Ruolo records whose getAll returns the base query's results sorted ascending by the
 * des field.
 */
package it.normenix.mdesktop.services;

import it.zendetro.maggioliutility.db.services.BaseService;
import it.normenix.mdesktop.models.Ruolo;

import java.util.List;

public class RuoliService extends BaseService<Ruolo> {

    @Override
    public List<Ruolo> getAll() {
        return getRealmQuery().findAll().sort("des");
    }
}
