/*
 * Returns every AllegatoParametro record from the inherited Realm query, sorted ascending by the
 * des field rather than in storage order.
 */
package it.normenix.mdesktop.services;

import it.zendetro.maggioliutility.db.services.BaseService;
import it.normenix.mdesktop.models.AllegatoParametro;

import java.util.List;

public class AllegatiParamentriService extends BaseService<AllegatoParametro> {
    @Override
    public List<AllegatoParametro> getAll() {
        return getRealmQuery().findAll().sort("des");
    }
}
