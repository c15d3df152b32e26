/*
 * Typed BaseService for RicercaParams records, adding nothing to the inherited behaviour.
 */
package it.normenix.mdesktop.services;

import it.zendetro.maggioliutility.db.services.BaseService;
import it.normenix.mdesktop.models.ricerca.RicercaParams;

public class RicercaParamsService extends BaseService<RicercaParams> {
}
