/*
 * Returns every Registro record from the inherited Realm query, sorted ascending by the des field.
 */
package it.normenix.mdesktop.services;

import it.zendetro.maggioliutility.db.services.BaseService;
import it.normenix.mdesktop.models.Registro;

import java.util.List;

public class RegistriService extends BaseService<Registro> {
    @Override
    public List<Registro> getAll() {
        return getRealmQuery().findAll().sort("des");
    }
}
