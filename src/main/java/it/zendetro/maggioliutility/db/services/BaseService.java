package it.zendetro.maggioliutility.db.services;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseService<T extends RealmObject> {
    // Each thread has its own Realm transaction, so each keeps its own pending queries.
    private static final ThreadLocal<List<String>> pendingQueries = ThreadLocal.withInitial(ArrayList::new);
    protected boolean handleTransaction = true;

    /**
     * Aggiunge un oggetto a DB
     *
     * @param element oggetto da aggiungere
     */
    public void insertOrUpdate(T element) {
        String pendingQueryKey = getPendingQueryKey("insert_update");
        openTransactionIfNeed(pendingQueryKey);
        try {
            Realm.getDefaultInstance().insertOrUpdate(element);
        } finally {
            closeTransationIfNeed(pendingQueryKey);
        }
    }

    /**
     * Aggiunge a DB una lista di oggetti
     *
     * @param list Lista di oggetti da aggiungere
     */
    public void addList(List<T> list) {
        String pendingQueryKey = getPendingQueryKey("add_list");
        openTransactionIfNeed(pendingQueryKey);
        try {
            Realm.getDefaultInstance().insertOrUpdate(list);
        } finally {
            closeTransationIfNeed(pendingQueryKey);
        }
    }

    /**
     * Trova il primo record in DB
     *
     * @return il primo oggetto trovato oppure null
     */
    public T findFirst() {
        String pendingQueryKey = getPendingQueryKey("find_first");
        openTransactionIfNeed(pendingQueryKey);
        T result = getRealmQuery().findFirst();
        closeTransationIfNeed(pendingQueryKey);
        return result;
    }

    /**
     * Conta il totale degli elementi in DB
     *
     * @return Numero totale degli elementi
     */
    public long count() {
        String pendingQueryKey = getPendingQueryKey("count");
        openTransactionIfNeed(pendingQueryKey);
        long result = getRealmQuery().count();
        closeTransationIfNeed(pendingQueryKey);
        return result;
    }

    /**
     * Cancella tutti i record a DB
     */
    public void deleteAllRecords() {
        String pendingQueryKey = getPendingQueryKey("delete_all");
        openTransactionIfNeed(pendingQueryKey);
        Realm.getDefaultInstance().delete(getClassForType());
        closeTransationIfNeed(pendingQueryKey);
    }

    /**
     * Interroga il DB restituendo tutti gli elementi
     *
     * @return risultato con dati
     */
    public RealmResults<T> getAllResults() {
        String pendingQueryKey = getPendingQueryKey("get_all");
        openTransactionIfNeed(pendingQueryKey);
        RealmResults<T> result = getRealmQuery().findAll();
        closeTransationIfNeed(pendingQueryKey);
        return result;
    }

    /**
     * Interroga il database restituendo tutti i dati
     *
     * @return Lista di tutti i dati inseriti
     */
    public List<T> getAll() {
        return new ArrayList<>(getAllResults());
    }

    /**
     * Prepara la query per leggere tutti i dati
     *
     * @return Oggetto query
     */
    public RealmQuery<T> getRealmQuery() {
        return Realm.getDefaultInstance().where(getClassForType());
    }

    protected Class<T> getClassForType() {
        return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    protected boolean openTransactionIfNeed(String pendingQueryKey) {
        addPendingQuery(pendingQueryKey);
        Realm realm = Realm.getDefaultInstance();
        if (handleTransaction) {
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
                return true;
            }
        }
        return false;
    }

    protected void closeTransationIfNeed(String pendingQueryKey) {
        removePendingQuery(pendingQueryKey);
        if (handleTransaction && !isSomePendingQuery()) {
            Realm realm = Realm.getDefaultInstance();
            realm.commitTransaction();
            realm.close();
        }
    }

    protected String getPendingQueryKey(String queryName) {
        return getClassForType().getCanonicalName() + "_" + System.currentTimeMillis() + "_" + queryName;
    }

    protected static void addPendingQuery(String queryName) {
        pendingQueries.get().add(queryName);
    }

    protected static void removePendingQuery(String queryName) {
        for (int i = 0; i < pendingQueries.get().size(); i++) {
            if (pendingQueries.get().get(i).equals(queryName)) {
                pendingQueries.get().remove(i);
                return;
            }
        }
    }

    protected static boolean isSomePendingQuery() {
        return pendingQueries.get().size() > 0;
    }

    public void setHandleTransaction(boolean handleTransaction) {
        this.handleTransaction = handleTransaction;
    }
}
