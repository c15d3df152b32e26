package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import it.normenix.mdesktop.models.AllegatoDocumento;
import it.normenix.mdesktop.models.AllegatoParametro;
import it.normenix.mdesktop.models.Applicazione;
import it.normenix.mdesktop.models.Classificazione;
import it.normenix.mdesktop.models.Documento;
import it.normenix.mdesktop.models.InfoDocumento;
import it.normenix.mdesktop.models.Registro;
import it.normenix.mdesktop.models.RicercaDocumento;
import it.normenix.mdesktop.models.Ruolo;
import it.normenix.mdesktop.models.StatiAssegnazione;
import it.normenix.mdesktop.models.TipoAssegnazione;
import it.normenix.mdesktop.models.TipoElemento;
import it.normenix.mdesktop.models.ricerca.RicercaParams;
import it.normenix.mdesktop.models.workflow.ToDo;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class ApplicationModuleMediator extends RealmProxyMediator {

    /**
     * This set, the schema map and every dispatch chain below must list the same fourteen classes.
     * A class present in the set but missing from a chain gets to the else branch and throws
     * getMissingProxyClassException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity 14 matches the number of models. A HashSet rounds it up to 16 buckets with
        // a resize threshold of 12 at load factor 0.75, so the thirteenth add triggers one resize.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(14);
        modelClasses.add(AllegatoDocumento.class);
        modelClasses.add(AllegatoParametro.class);
        modelClasses.add(Applicazione.class);
        modelClasses.add(Classificazione.class);
        modelClasses.add(Documento.class);
        modelClasses.add(InfoDocumento.class);
        modelClasses.add(Registro.class);
        modelClasses.add(RicercaParams.class);
        modelClasses.add(RicercaDocumento.class);
        modelClasses.add(Ruolo.class);
        modelClasses.add(StatiAssegnazione.class);
        modelClasses.add(TipoAssegnazione.class);
        modelClasses.add(TipoElemento.class);
        modelClasses.add(ToDo.class);
        // Wrapped as unmodifiable so callers of getModelClasses cannot add or remove model classes
        // from the shared static set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call. A caller that changes the returned map does not affect
        // later calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(14);
        infoMap.put(AllegatoDocumento.class, it_normenix_mdesktop_models_AllegatoDocumentoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AllegatoParametro.class, it_normenix_mdesktop_models_AllegatoParametroRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Applicazione.class, it_normenix_mdesktop_models_ApplicazioneRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Classificazione.class, it_normenix_mdesktop_models_ClassificazioneRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Documento.class, it_normenix_mdesktop_models_DocumentoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InfoDocumento.class, it_normenix_mdesktop_models_InfoDocumentoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Registro.class, it_normenix_mdesktop_models_RegistroRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RicercaParams.class, it_normenix_mdesktop_models_ricerca_RicercaParamsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RicercaDocumento.class, it_normenix_mdesktop_models_RicercaDocumentoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Ruolo.class, it_normenix_mdesktop_models_RuoloRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StatiAssegnazione.class, it_normenix_mdesktop_models_StatiAssegnazioneRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TipoAssegnazione.class, it_normenix_mdesktop_models_TipoAssegnazioneRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TipoElemento.class, it_normenix_mdesktop_models_TipoElementoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ToDo.class, it_normenix_mdesktop_models_workflow_ToDoRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Rejects a class outside this module before any proxy is touched.
        checkClass(clazz);

        // Matching uses Class.equals, which is identity. A subclass of a model class that is not
        // one of the listed classes does not match and falls to the exception.
        if (clazz.equals(AllegatoDocumento.class)) {
            return it_normenix_mdesktop_models_AllegatoDocumentoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AllegatoParametro.class)) {
            return it_normenix_mdesktop_models_AllegatoParametroRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Applicazione.class)) {
            return it_normenix_mdesktop_models_ApplicazioneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Classificazione.class)) {
            return it_normenix_mdesktop_models_ClassificazioneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Documento.class)) {
            return it_normenix_mdesktop_models_DocumentoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InfoDocumento.class)) {
            return it_normenix_mdesktop_models_InfoDocumentoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Registro.class)) {
            return it_normenix_mdesktop_models_RegistroRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RicercaParams.class)) {
            return it_normenix_mdesktop_models_ricerca_RicercaParamsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RicercaDocumento.class)) {
            return it_normenix_mdesktop_models_RicercaDocumentoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Ruolo.class)) {
            return it_normenix_mdesktop_models_RuoloRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StatiAssegnazione.class)) {
            return it_normenix_mdesktop_models_StatiAssegnazioneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TipoAssegnazione.class)) {
            return it_normenix_mdesktop_models_TipoAssegnazioneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TipoElemento.class)) {
            return it_normenix_mdesktop_models_TipoElementoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ToDo.class)) {
            return it_normenix_mdesktop_models_workflow_ToDoRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // These strings follow the class names. Renaming a model class changes what this method
        // returns for it, and two model classes sharing a simple name in different packages would
        // map to the same string.
        if (clazz.equals(AllegatoDocumento.class)) {
            return "AllegatoDocumento";
        } else if (clazz.equals(AllegatoParametro.class)) {
            return "AllegatoParametro";
        } else if (clazz.equals(Applicazione.class)) {
            return "Applicazione";
        } else if (clazz.equals(Classificazione.class)) {
            return "Classificazione";
        } else if (clazz.equals(Documento.class)) {
            return "Documento";
        } else if (clazz.equals(InfoDocumento.class)) {
            return "InfoDocumento";
        } else if (clazz.equals(Registro.class)) {
            return "Registro";
        } else if (clazz.equals(RicercaParams.class)) {
            return "RicercaParams";
        } else if (clazz.equals(RicercaDocumento.class)) {
            return "RicercaDocumento";
        } else if (clazz.equals(Ruolo.class)) {
            return "Ruolo";
        } else if (clazz.equals(StatiAssegnazione.class)) {
            return "StatiAssegnazione";
        } else if (clazz.equals(TipoAssegnazione.class)) {
            return "TipoAssegnazione";
        } else if (clazz.equals(TipoElemento.class)) {
            return "TipoElemento";
        } else if (clazz.equals(ToDo.class)) {
            return "ToDo";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Construction is steered through a per-thread context, not constructor arguments. The
        // realm, row, column info, default-value flag and excluded fields are placed in it before
        // the proxy is built, and the proxy is then created with a no-argument constructor.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass runs, so a rejected class still passes
            // through the finally block. Clearing it there means no realm or row from this call is
            // left behind for the next newInstance on the same thread.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context is set; a rejected class is still cleared by the finally
            // block.
            checkClass(clazz);

            if (clazz.equals(AllegatoDocumento.class)) {
                // clazz.cast checks at run time that the proxy is an instance of the requested
                // model type before returning it.
                return clazz.cast(new it_normenix_mdesktop_models_AllegatoDocumentoRealmProxy());
            } else if (clazz.equals(AllegatoParametro.class)) {
                return clazz.cast(new it_normenix_mdesktop_models_AllegatoParametroRealmProxy());
            } else if (clazz.equals(Applicazione.class)) {
                return clazz.cast(new it_normenix_mdesktop_models_ApplicazioneRealmProxy());
            } else if (clazz.equals(Classificazione.class)) {
                return clazz.cast(new it_normenix_mdesktop_models_ClassificazioneRealmProxy());
            } else if (clazz.equals(Documento.class)) {
                return clazz.cast(new it_normenix_mdesktop_models_DocumentoRealmProxy());
            } else if (clazz.equals(InfoDocumento.class)) {
                return clazz.cast(new it_normenix_mdesktop_models_InfoDocumentoRealmProxy());
            } else if (clazz.equals(Registro.class)) {
                return clazz.cast(new it_normenix_mdesktop_models_RegistroRealmProxy());
            } else if (clazz.equals(RicercaParams.class)) {
                return clazz.cast(new it_normenix_mdesktop_models_ricerca_RicercaParamsRealmProxy());
            } else if (clazz.equals(RicercaDocumento.class)) {
                return clazz.cast(new it_normenix_mdesktop_models_RicercaDocumentoRealmProxy());
            } else if (clazz.equals(Ruolo.class)) {
                return clazz.cast(new it_normenix_mdesktop_models_RuoloRealmProxy());
            } else if (clazz.equals(StatiAssegnazione.class)) {
                return clazz.cast(new it_normenix_mdesktop_models_StatiAssegnazioneRealmProxy());
            } else if (clazz.equals(TipoAssegnazione.class)) {
                return clazz.cast(new it_normenix_mdesktop_models_TipoAssegnazioneRealmProxy());
            } else if (clazz.equals(TipoElemento.class)) {
                return clazz.cast(new it_normenix_mdesktop_models_TipoElementoRealmProxy());
            } else if (clazz.equals(ToDo.class)) {
                return clazz.cast(new it_normenix_mdesktop_models_workflow_ToDoRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, including when getMissingProxyClassException or a proxy
            // constructor throws. Without it, a later construction on this thread could pick up
            // this call's row and realm.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set, not a copy.
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a proxy class that extends the model class, so its
        // superclass is the model. An unmanaged object is an instance of the model class itself.
        // Either way clazz ends up as one of the fourteen model classes the chain below compares
        // against.
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(AllegatoDocumento.class)) {
            // Column info comes from the realm's own schema, not from a fresh createColumnInfo
            // call. The cast to the proxy's column-info type relies on the schema holding that
            // type for this class.
            return clazz.cast(it_normenix_mdesktop_models_AllegatoDocumentoRealmProxy.copyOrUpdate(realm, (it_normenix_mdesktop_models_AllegatoDocumentoRealmProxy.AllegatoDocumentoColumnInfo) realm.getSchema().getColumnInfo(AllegatoDocumento.class), (AllegatoDocumento) obj, update, cache, flags));
        } else if (clazz.equals(AllegatoParametro.class)) {
            return clazz.cast(it_normenix_mdesktop_models_AllegatoParametroRealmProxy.copyOrUpdate(realm, (it_normenix_mdesktop_models_AllegatoParametroRealmProxy.AllegatoParametroColumnInfo) realm.getSchema().getColumnInfo(AllegatoParametro.class), (AllegatoParametro) obj, update, cache, flags));
        } else if (clazz.equals(Applicazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_ApplicazioneRealmProxy.copyOrUpdate(realm, (it_normenix_mdesktop_models_ApplicazioneRealmProxy.ApplicazioneColumnInfo) realm.getSchema().getColumnInfo(Applicazione.class), (Applicazione) obj, update, cache, flags));
        } else if (clazz.equals(Classificazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_ClassificazioneRealmProxy.copyOrUpdate(realm, (it_normenix_mdesktop_models_ClassificazioneRealmProxy.ClassificazioneColumnInfo) realm.getSchema().getColumnInfo(Classificazione.class), (Classificazione) obj, update, cache, flags));
        } else if (clazz.equals(Documento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_DocumentoRealmProxy.copyOrUpdate(realm, (it_normenix_mdesktop_models_DocumentoRealmProxy.DocumentoColumnInfo) realm.getSchema().getColumnInfo(Documento.class), (Documento) obj, update, cache, flags));
        } else if (clazz.equals(InfoDocumento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_InfoDocumentoRealmProxy.copyOrUpdate(realm, (it_normenix_mdesktop_models_InfoDocumentoRealmProxy.InfoDocumentoColumnInfo) realm.getSchema().getColumnInfo(InfoDocumento.class), (InfoDocumento) obj, update, cache, flags));
        } else if (clazz.equals(Registro.class)) {
            return clazz.cast(it_normenix_mdesktop_models_RegistroRealmProxy.copyOrUpdate(realm, (it_normenix_mdesktop_models_RegistroRealmProxy.RegistroColumnInfo) realm.getSchema().getColumnInfo(Registro.class), (Registro) obj, update, cache, flags));
        } else if (clazz.equals(RicercaParams.class)) {
            return clazz.cast(it_normenix_mdesktop_models_ricerca_RicercaParamsRealmProxy.copyOrUpdate(realm, (it_normenix_mdesktop_models_ricerca_RicercaParamsRealmProxy.RicercaParamsColumnInfo) realm.getSchema().getColumnInfo(RicercaParams.class), (RicercaParams) obj, update, cache, flags));
        } else if (clazz.equals(RicercaDocumento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_RicercaDocumentoRealmProxy.copyOrUpdate(realm, (it_normenix_mdesktop_models_RicercaDocumentoRealmProxy.RicercaDocumentoColumnInfo) realm.getSchema().getColumnInfo(RicercaDocumento.class), (RicercaDocumento) obj, update, cache, flags));
        } else if (clazz.equals(Ruolo.class)) {
            return clazz.cast(it_normenix_mdesktop_models_RuoloRealmProxy.copyOrUpdate(realm, (it_normenix_mdesktop_models_RuoloRealmProxy.RuoloColumnInfo) realm.getSchema().getColumnInfo(Ruolo.class), (Ruolo) obj, update, cache, flags));
        } else if (clazz.equals(StatiAssegnazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_StatiAssegnazioneRealmProxy.copyOrUpdate(realm, (it_normenix_mdesktop_models_StatiAssegnazioneRealmProxy.StatiAssegnazioneColumnInfo) realm.getSchema().getColumnInfo(StatiAssegnazione.class), (StatiAssegnazione) obj, update, cache, flags));
        } else if (clazz.equals(TipoAssegnazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_TipoAssegnazioneRealmProxy.copyOrUpdate(realm, (it_normenix_mdesktop_models_TipoAssegnazioneRealmProxy.TipoAssegnazioneColumnInfo) realm.getSchema().getColumnInfo(TipoAssegnazione.class), (TipoAssegnazione) obj, update, cache, flags));
        } else if (clazz.equals(TipoElemento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_TipoElementoRealmProxy.copyOrUpdate(realm, (it_normenix_mdesktop_models_TipoElementoRealmProxy.TipoElementoColumnInfo) realm.getSchema().getColumnInfo(TipoElemento.class), (TipoElemento) obj, update, cache, flags));
        } else if (clazz.equals(ToDo.class)) {
            return clazz.cast(it_normenix_mdesktop_models_workflow_ToDoRealmProxy.copyOrUpdate(realm, (it_normenix_mdesktop_models_workflow_ToDoRealmProxy.ToDoColumnInfo) realm.getSchema().getColumnInfo(ToDo.class), (ToDo) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(AllegatoDocumento.class)) {
            it_normenix_mdesktop_models_AllegatoDocumentoRealmProxy.insert(realm, (AllegatoDocumento) object, cache);
        } else if (clazz.equals(AllegatoParametro.class)) {
            it_normenix_mdesktop_models_AllegatoParametroRealmProxy.insert(realm, (AllegatoParametro) object, cache);
        } else if (clazz.equals(Applicazione.class)) {
            it_normenix_mdesktop_models_ApplicazioneRealmProxy.insert(realm, (Applicazione) object, cache);
        } else if (clazz.equals(Classificazione.class)) {
            it_normenix_mdesktop_models_ClassificazioneRealmProxy.insert(realm, (Classificazione) object, cache);
        } else if (clazz.equals(Documento.class)) {
            it_normenix_mdesktop_models_DocumentoRealmProxy.insert(realm, (Documento) object, cache);
        } else if (clazz.equals(InfoDocumento.class)) {
            it_normenix_mdesktop_models_InfoDocumentoRealmProxy.insert(realm, (InfoDocumento) object, cache);
        } else if (clazz.equals(Registro.class)) {
            it_normenix_mdesktop_models_RegistroRealmProxy.insert(realm, (Registro) object, cache);
        } else if (clazz.equals(RicercaParams.class)) {
            it_normenix_mdesktop_models_ricerca_RicercaParamsRealmProxy.insert(realm, (RicercaParams) object, cache);
        } else if (clazz.equals(RicercaDocumento.class)) {
            it_normenix_mdesktop_models_RicercaDocumentoRealmProxy.insert(realm, (RicercaDocumento) object, cache);
        } else if (clazz.equals(Ruolo.class)) {
            it_normenix_mdesktop_models_RuoloRealmProxy.insert(realm, (Ruolo) object, cache);
        } else if (clazz.equals(StatiAssegnazione.class)) {
            it_normenix_mdesktop_models_StatiAssegnazioneRealmProxy.insert(realm, (StatiAssegnazione) object, cache);
        } else if (clazz.equals(TipoAssegnazione.class)) {
            it_normenix_mdesktop_models_TipoAssegnazioneRealmProxy.insert(realm, (TipoAssegnazione) object, cache);
        } else if (clazz.equals(TipoElemento.class)) {
            it_normenix_mdesktop_models_TipoElementoRealmProxy.insert(realm, (TipoElemento) object, cache);
        } else if (clazz.equals(ToDo.class)) {
            it_normenix_mdesktop_models_workflow_ToDoRealmProxy.insert(realm, (ToDo) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Only the first element's class is inspected. Every remaining element is handed to that
        // same proxy's bulk insert, so the collection is expected to hold a single model class.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is shared by the single insert of the first element
        // and the bulk insert of the rest. An object already written during the first step is
        // therefore known to the second. For 50 objects the map starts with room requested for 50
        // entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: nothing is written and no exception is thrown.
        if (iterator.hasNext()) {
            //  First iteration is special to get real type name
            object = iterator.next();
            @SuppressWarnings("unchecked")
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(AllegatoDocumento.class)) {
                it_normenix_mdesktop_models_AllegatoDocumentoRealmProxy.insert(realm, (AllegatoDocumento) object, cache);
            } else if (clazz.equals(AllegatoParametro.class)) {
                it_normenix_mdesktop_models_AllegatoParametroRealmProxy.insert(realm, (AllegatoParametro) object, cache);
            } else if (clazz.equals(Applicazione.class)) {
                it_normenix_mdesktop_models_ApplicazioneRealmProxy.insert(realm, (Applicazione) object, cache);
            } else if (clazz.equals(Classificazione.class)) {
                it_normenix_mdesktop_models_ClassificazioneRealmProxy.insert(realm, (Classificazione) object, cache);
            } else if (clazz.equals(Documento.class)) {
                it_normenix_mdesktop_models_DocumentoRealmProxy.insert(realm, (Documento) object, cache);
            } else if (clazz.equals(InfoDocumento.class)) {
                it_normenix_mdesktop_models_InfoDocumentoRealmProxy.insert(realm, (InfoDocumento) object, cache);
            } else if (clazz.equals(Registro.class)) {
                it_normenix_mdesktop_models_RegistroRealmProxy.insert(realm, (Registro) object, cache);
            } else if (clazz.equals(RicercaParams.class)) {
                it_normenix_mdesktop_models_ricerca_RicercaParamsRealmProxy.insert(realm, (RicercaParams) object, cache);
            } else if (clazz.equals(RicercaDocumento.class)) {
                it_normenix_mdesktop_models_RicercaDocumentoRealmProxy.insert(realm, (RicercaDocumento) object, cache);
            } else if (clazz.equals(Ruolo.class)) {
                it_normenix_mdesktop_models_RuoloRealmProxy.insert(realm, (Ruolo) object, cache);
            } else if (clazz.equals(StatiAssegnazione.class)) {
                it_normenix_mdesktop_models_StatiAssegnazioneRealmProxy.insert(realm, (StatiAssegnazione) object, cache);
            } else if (clazz.equals(TipoAssegnazione.class)) {
                it_normenix_mdesktop_models_TipoAssegnazioneRealmProxy.insert(realm, (TipoAssegnazione) object, cache);
            } else if (clazz.equals(TipoElemento.class)) {
                it_normenix_mdesktop_models_TipoElementoRealmProxy.insert(realm, (TipoElemento) object, cache);
            } else if (clazz.equals(ToDo.class)) {
                it_normenix_mdesktop_models_workflow_ToDoRealmProxy.insert(realm, (ToDo) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops after the single insert above. The bulk proxy method
            // is reached only when at least one more element remains.
            if (iterator.hasNext()) {
                if (clazz.equals(AllegatoDocumento.class)) {
                    it_normenix_mdesktop_models_AllegatoDocumentoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AllegatoParametro.class)) {
                    it_normenix_mdesktop_models_AllegatoParametroRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Applicazione.class)) {
                    it_normenix_mdesktop_models_ApplicazioneRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Classificazione.class)) {
                    it_normenix_mdesktop_models_ClassificazioneRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Documento.class)) {
                    it_normenix_mdesktop_models_DocumentoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InfoDocumento.class)) {
                    it_normenix_mdesktop_models_InfoDocumentoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Registro.class)) {
                    it_normenix_mdesktop_models_RegistroRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RicercaParams.class)) {
                    it_normenix_mdesktop_models_ricerca_RicercaParamsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RicercaDocumento.class)) {
                    it_normenix_mdesktop_models_RicercaDocumentoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Ruolo.class)) {
                    it_normenix_mdesktop_models_RuoloRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StatiAssegnazione.class)) {
                    it_normenix_mdesktop_models_StatiAssegnazioneRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TipoAssegnazione.class)) {
                    it_normenix_mdesktop_models_TipoAssegnazioneRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TipoElemento.class)) {
                    it_normenix_mdesktop_models_TipoElementoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ToDo.class)) {
                    it_normenix_mdesktop_models_workflow_ToDoRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(AllegatoDocumento.class)) {
            it_normenix_mdesktop_models_AllegatoDocumentoRealmProxy.insertOrUpdate(realm, (AllegatoDocumento) obj, cache);
        } else if (clazz.equals(AllegatoParametro.class)) {
            it_normenix_mdesktop_models_AllegatoParametroRealmProxy.insertOrUpdate(realm, (AllegatoParametro) obj, cache);
        } else if (clazz.equals(Applicazione.class)) {
            it_normenix_mdesktop_models_ApplicazioneRealmProxy.insertOrUpdate(realm, (Applicazione) obj, cache);
        } else if (clazz.equals(Classificazione.class)) {
            it_normenix_mdesktop_models_ClassificazioneRealmProxy.insertOrUpdate(realm, (Classificazione) obj, cache);
        } else if (clazz.equals(Documento.class)) {
            it_normenix_mdesktop_models_DocumentoRealmProxy.insertOrUpdate(realm, (Documento) obj, cache);
        } else if (clazz.equals(InfoDocumento.class)) {
            it_normenix_mdesktop_models_InfoDocumentoRealmProxy.insertOrUpdate(realm, (InfoDocumento) obj, cache);
        } else if (clazz.equals(Registro.class)) {
            it_normenix_mdesktop_models_RegistroRealmProxy.insertOrUpdate(realm, (Registro) obj, cache);
        } else if (clazz.equals(RicercaParams.class)) {
            it_normenix_mdesktop_models_ricerca_RicercaParamsRealmProxy.insertOrUpdate(realm, (RicercaParams) obj, cache);
        } else if (clazz.equals(RicercaDocumento.class)) {
            it_normenix_mdesktop_models_RicercaDocumentoRealmProxy.insertOrUpdate(realm, (RicercaDocumento) obj, cache);
        } else if (clazz.equals(Ruolo.class)) {
            it_normenix_mdesktop_models_RuoloRealmProxy.insertOrUpdate(realm, (Ruolo) obj, cache);
        } else if (clazz.equals(StatiAssegnazione.class)) {
            it_normenix_mdesktop_models_StatiAssegnazioneRealmProxy.insertOrUpdate(realm, (StatiAssegnazione) obj, cache);
        } else if (clazz.equals(TipoAssegnazione.class)) {
            it_normenix_mdesktop_models_TipoAssegnazioneRealmProxy.insertOrUpdate(realm, (TipoAssegnazione) obj, cache);
        } else if (clazz.equals(TipoElemento.class)) {
            it_normenix_mdesktop_models_TipoElementoRealmProxy.insertOrUpdate(realm, (TipoElemento) obj, cache);
        } else if (clazz.equals(ToDo.class)) {
            it_normenix_mdesktop_models_workflow_ToDoRealmProxy.insertOrUpdate(realm, (ToDo) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The first element's class decides the proxy for the whole collection, as in insert. The
        // remaining elements go to that proxy's bulk insertOrUpdate.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache is shared between the first element and the rest, so they agree on which
        // objects have already been written.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection writes nothing and throws nothing.
        if (iterator.hasNext()) {
            //  First iteration is special to get real type name
            object = iterator.next();
            @SuppressWarnings("unchecked")
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(AllegatoDocumento.class)) {
                it_normenix_mdesktop_models_AllegatoDocumentoRealmProxy.insertOrUpdate(realm, (AllegatoDocumento) object, cache);
            } else if (clazz.equals(AllegatoParametro.class)) {
                it_normenix_mdesktop_models_AllegatoParametroRealmProxy.insertOrUpdate(realm, (AllegatoParametro) object, cache);
            } else if (clazz.equals(Applicazione.class)) {
                it_normenix_mdesktop_models_ApplicazioneRealmProxy.insertOrUpdate(realm, (Applicazione) object, cache);
            } else if (clazz.equals(Classificazione.class)) {
                it_normenix_mdesktop_models_ClassificazioneRealmProxy.insertOrUpdate(realm, (Classificazione) object, cache);
            } else if (clazz.equals(Documento.class)) {
                it_normenix_mdesktop_models_DocumentoRealmProxy.insertOrUpdate(realm, (Documento) object, cache);
            } else if (clazz.equals(InfoDocumento.class)) {
                it_normenix_mdesktop_models_InfoDocumentoRealmProxy.insertOrUpdate(realm, (InfoDocumento) object, cache);
            } else if (clazz.equals(Registro.class)) {
                it_normenix_mdesktop_models_RegistroRealmProxy.insertOrUpdate(realm, (Registro) object, cache);
            } else if (clazz.equals(RicercaParams.class)) {
                it_normenix_mdesktop_models_ricerca_RicercaParamsRealmProxy.insertOrUpdate(realm, (RicercaParams) object, cache);
            } else if (clazz.equals(RicercaDocumento.class)) {
                it_normenix_mdesktop_models_RicercaDocumentoRealmProxy.insertOrUpdate(realm, (RicercaDocumento) object, cache);
            } else if (clazz.equals(Ruolo.class)) {
                it_normenix_mdesktop_models_RuoloRealmProxy.insertOrUpdate(realm, (Ruolo) object, cache);
            } else if (clazz.equals(StatiAssegnazione.class)) {
                it_normenix_mdesktop_models_StatiAssegnazioneRealmProxy.insertOrUpdate(realm, (StatiAssegnazione) object, cache);
            } else if (clazz.equals(TipoAssegnazione.class)) {
                it_normenix_mdesktop_models_TipoAssegnazioneRealmProxy.insertOrUpdate(realm, (TipoAssegnazione) object, cache);
            } else if (clazz.equals(TipoElemento.class)) {
                it_normenix_mdesktop_models_TipoElementoRealmProxy.insertOrUpdate(realm, (TipoElemento) object, cache);
            } else if (clazz.equals(ToDo.class)) {
                it_normenix_mdesktop_models_workflow_ToDoRealmProxy.insertOrUpdate(realm, (ToDo) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Reached only when a second element exists. A single-element collection is fully
            // handled by the call above.
            if (iterator.hasNext()) {
                if (clazz.equals(AllegatoDocumento.class)) {
                    it_normenix_mdesktop_models_AllegatoDocumentoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AllegatoParametro.class)) {
                    it_normenix_mdesktop_models_AllegatoParametroRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Applicazione.class)) {
                    it_normenix_mdesktop_models_ApplicazioneRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Classificazione.class)) {
                    it_normenix_mdesktop_models_ClassificazioneRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Documento.class)) {
                    it_normenix_mdesktop_models_DocumentoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InfoDocumento.class)) {
                    it_normenix_mdesktop_models_InfoDocumentoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Registro.class)) {
                    it_normenix_mdesktop_models_RegistroRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RicercaParams.class)) {
                    it_normenix_mdesktop_models_ricerca_RicercaParamsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RicercaDocumento.class)) {
                    it_normenix_mdesktop_models_RicercaDocumentoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Ruolo.class)) {
                    it_normenix_mdesktop_models_RuoloRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StatiAssegnazione.class)) {
                    it_normenix_mdesktop_models_StatiAssegnazioneRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TipoAssegnazione.class)) {
                    it_normenix_mdesktop_models_TipoAssegnazioneRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TipoElemento.class)) {
                    it_normenix_mdesktop_models_TipoElementoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ToDo.class)) {
                    it_normenix_mdesktop_models_workflow_ToDoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class is checked first, so an unknown class fails before any JSON is read.
        checkClass(clazz);

        if (clazz.equals(AllegatoDocumento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_AllegatoDocumentoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AllegatoParametro.class)) {
            return clazz.cast(it_normenix_mdesktop_models_AllegatoParametroRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Applicazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_ApplicazioneRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Classificazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_ClassificazioneRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Documento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_DocumentoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InfoDocumento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_InfoDocumentoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Registro.class)) {
            return clazz.cast(it_normenix_mdesktop_models_RegistroRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RicercaParams.class)) {
            return clazz.cast(it_normenix_mdesktop_models_ricerca_RicercaParamsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RicercaDocumento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_RicercaDocumentoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Ruolo.class)) {
            return clazz.cast(it_normenix_mdesktop_models_RuoloRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StatiAssegnazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_StatiAssegnazioneRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TipoAssegnazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_TipoAssegnazioneRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TipoElemento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_TipoElementoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ToDo.class)) {
            return clazz.cast(it_normenix_mdesktop_models_workflow_ToDoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Rejected before the reader is touched, so an unknown class leaves the stream unread.
        checkClass(clazz);

        if (clazz.equals(AllegatoDocumento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_AllegatoDocumentoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AllegatoParametro.class)) {
            return clazz.cast(it_normenix_mdesktop_models_AllegatoParametroRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Applicazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_ApplicazioneRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Classificazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_ClassificazioneRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Documento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_DocumentoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InfoDocumento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_InfoDocumentoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Registro.class)) {
            return clazz.cast(it_normenix_mdesktop_models_RegistroRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RicercaParams.class)) {
            return clazz.cast(it_normenix_mdesktop_models_ricerca_RicercaParamsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RicercaDocumento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_RicercaDocumentoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Ruolo.class)) {
            return clazz.cast(it_normenix_mdesktop_models_RuoloRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StatiAssegnazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_StatiAssegnazioneRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TipoAssegnazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_TipoAssegnazioneRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TipoElemento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_TipoElementoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ToDo.class)) {
            return clazz.cast(it_normenix_mdesktop_models_workflow_ToDoRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass is taken without checking for RealmObjectProxy. The object is therefore
        // expected to be a managed proxy. For an unmanaged model instance the superclass is not a
        // model class, and the call ends in getMissingProxyClassException.
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(AllegatoDocumento.class)) {
            // The 0 is the starting depth of the copy, counted up toward maxDepth by the proxy.
            // The cache is shared across the whole copy, so the caller should pass a fresh map for
            // each top-level copy.
            return clazz.cast(it_normenix_mdesktop_models_AllegatoDocumentoRealmProxy.createDetachedCopy((AllegatoDocumento) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AllegatoParametro.class)) {
            return clazz.cast(it_normenix_mdesktop_models_AllegatoParametroRealmProxy.createDetachedCopy((AllegatoParametro) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Applicazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_ApplicazioneRealmProxy.createDetachedCopy((Applicazione) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Classificazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_ClassificazioneRealmProxy.createDetachedCopy((Classificazione) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Documento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_DocumentoRealmProxy.createDetachedCopy((Documento) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InfoDocumento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_InfoDocumentoRealmProxy.createDetachedCopy((InfoDocumento) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Registro.class)) {
            return clazz.cast(it_normenix_mdesktop_models_RegistroRealmProxy.createDetachedCopy((Registro) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RicercaParams.class)) {
            return clazz.cast(it_normenix_mdesktop_models_ricerca_RicercaParamsRealmProxy.createDetachedCopy((RicercaParams) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RicercaDocumento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_RicercaDocumentoRealmProxy.createDetachedCopy((RicercaDocumento) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Ruolo.class)) {
            return clazz.cast(it_normenix_mdesktop_models_RuoloRealmProxy.createDetachedCopy((Ruolo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StatiAssegnazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_StatiAssegnazioneRealmProxy.createDetachedCopy((StatiAssegnazione) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TipoAssegnazione.class)) {
            return clazz.cast(it_normenix_mdesktop_models_TipoAssegnazioneRealmProxy.createDetachedCopy((TipoAssegnazione) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TipoElemento.class)) {
            return clazz.cast(it_normenix_mdesktop_models_TipoElementoRealmProxy.createDetachedCopy((TipoElemento) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ToDo.class)) {
            return clazz.cast(it_normenix_mdesktop_models_workflow_ToDoRealmProxy.createDetachedCopy((ToDo) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}
