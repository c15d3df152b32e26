/*
 * Returns every Applicazione record from the inherited Realm query, sorted ascending by the des
 * field.
 */
package it.normenix.mdesktop.services;

import it.zendetro.maggioliutility.db.services.BaseService;
import it.normenix.mdesktop.models.Applicazione;

import java.util.List;

public class ApplicazioniService extends BaseService<Applicazione> {
    @Override
    public List<Applicazione> getAll() {
        return getRealmQuery().findAll().sort("des");
    }
}
