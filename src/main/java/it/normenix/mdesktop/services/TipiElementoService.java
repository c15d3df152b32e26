/*
 * Service for TipoElemento records; getAll is overridden so results come back sorted ascending by
 * the des field.
 */
package it.normenix.mdesktop.services;

import it.zendetro.maggioliutility.db.services.BaseService;
import it.normenix.mdesktop.models.TipoElemento;

import java.util.List;

public class TipiElementoService extends BaseService<TipoElemento> {

    @Override
    public List<TipoElemento> getAll() {
        return getRealmQuery().findAll().sort("des");
    }
}
