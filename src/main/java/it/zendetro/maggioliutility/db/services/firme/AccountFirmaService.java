/*
 * Deletes the signing account with a given idAccount inside a tracked transaction, and does
 * nothing when no account matches.
 */
package it.zendetro.maggioliutility.db.services.firme;

import it.zendetro.maggioliutility.db.models.firme.AccountFirma;
import it.zendetro.maggioliutility.db.services.BaseService;

public class AccountFirmaService extends BaseService<AccountFirma> {
    public void deleteAccount(long idAccount) {
        String pendingQueryKey = getPendingQueryKey("delete_account");
        openTransactionIfNeed(pendingQueryKey);

        // Only the first match is deleted, so any other records with the same idAccount remain.
        AccountFirma account = getRealmQuery().equalTo("idAccount", idAccount).findFirst();
        if (account != null)
            account.deleteFromRealm();

        closeTransationIfNeed(pendingQueryKey);
    }
}
