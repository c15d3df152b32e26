/*
 * Shows the details of one document and opens its attachments. onCreateView binds the views and
 * reads the document id and menu resource from the arguments. It then takes the document from the
 * local service, or downloads it through a web service task and reads it from the service once the
 * task succeeds. setData fills the rows, sets the detail title on the host and hides the
 * attachments item when there are none. onCreateOptionsMenu repeats that hiding for a document
 * read before the menu existed. The host activity is cast to MainTemplateActivity, so it must be
 * one.
 */
package it.normenix.mdesktop.application.fragments.liste.appunti;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.zendetro.maggioliutility.base.MainTemplateActivity;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliutility.smasini_library.MenuHelper;
import it.zendetro.maggioliutility.smasini_library.OtherUtility;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.application.activities.base.BaseDialogActivityImpl;
import it.normenix.mdesktop.application.fragments.dialog.ListaAllegatiDialogFragment;
import it.normenix.mdesktop.models.Documento;
import it.normenix.mdesktop.services.DocumentiService;
import it.normenix.mdesktop.ws.OperazioneDettaglioDocumento;

public class DettaglioDocumentoFragment extends Fragment {

    /**
     * Null until the document has been read, either at once from local storage or after the
     * download; the menu handlers do nothing while it is null.
     */
    private Documento documento;
    /**
     * Menu resource inflated by onCreateOptionsMenu, taken from the arguments in onCreateView.
     */
    private int risorsaMenu;

    @BindView(R.id.textview_descrizione_value) TextView descrizione;
    @BindView(R.id.textview_date_value1) TextView inizioData;
    @BindView(R.id.textview_date_value2) TextView fineData;
    @BindView(R.id.textview_protocollo_value) TextView protocollo;
    @BindView(R.id.textview_aoo_value) TextView aoo;
    @BindView(R.id.textview_oggetto_value) TextView oggetto;

    @BindView(R.id.row_container_protocollo) RelativeLayout containerProtocollo;
    @BindView(R.id.row_container_aoo) RelativeLayout containerAoo;
    @BindView(R.id.date_container) RelativeLayout containerDate;

    /**
     * Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
     * called.
     */
    public DettaglioDocumentoFragment(){
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dettaglio_documento, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // A missing id falls back to -1, and that value is still passed to the service; the int is
        // widened to long for the service calls.
        final long id = bundle.getInt(getString(R.string.document_detail_id_key), -1);
        // Callers may supply their own menu; otherwise the standard document detail menu is used.
        risorsaMenu = bundle.getInt(getString(R.string.document_detail_option_menu_resource), R.menu.dettaglio_documento);
        final DocumentiService service = new DocumentiService();

        // setData runs on both paths, but on the download path only after the task completes, so
        // until then the bound views keep their layout contents.
        if(service.isDocumentoScaricato(id)){
            documento = service.getDocumento(id);
            setData();
        } else{
            // Documento non presente in locale: lo si scarica dal web service
            OperazioneDettaglioDocumento operation = new OperazioneDettaglioDocumento(id);
            // The task is bound to the activity as it is now; the listener below checks again for
            // an activity when the result arrives.
            WebServiceTask wsTask = new WebServiceTask(operation, getActivity());
            wsTask.setWebServiceTaskListener(new WebServiceTaskListener() {
                @Override
                public void onWebServiceTaskCompletato(WebServiceTaskResult result) {
                    // A reply that comes after the user left the detail has no screen to fill.
                    if(getActivity() == null)
                        return;
                    if(result.isCompletedWithoutError()){
                        // On success the document is read back through the service rather than
                        // from the result, so the operation must have stored it where getDocumento
                        // finds it.
                        documento = service.getDocumento(id);
                        setData();
                    } else{
                        // On failure the user sees the service's message, and the detail pane is
                        // closed so that no empty detail stays on screen.
                        DialogHelper.alert(getActivity(), getString(R.string.generic_error_title), result.getMessageForUser());
                        ((MainTemplateActivity) getActivity()).removeDetail();
                    }
                }
            });
            // Starts the download; nothing else happens here, and the listener above handles the
            // result.
            wsTask.execute();
        }

        return view;
    }

    /**
     * Description and subject are always written, even when null. Date, protocol and AOO rows are
     * only made visible when their value is non-empty; otherwise their containers keep the
     * visibility set in the layout.
     */
    private void setData(){
        if(documento != null) {
            descrizione.setText(documento.getDescrizione());
            if(documento.getData() != null&& !documento.getData().isEmpty()) {
                inizioData.setText(documento.getData());
                containerDate.setVisibility(View.VISIBLE);
            }
            //TODO: manca la fine data
            if(documento.getDescrizioneProtocollo() != null&& !documento.getDescrizioneProtocollo().isEmpty()) {
                protocollo.setText(documento.getDescrizioneProtocollo());
                containerProtocollo.setVisibility(View.VISIBLE);
            }
            if(documento.getAoo() != null&& !documento.getAoo().isEmpty()) {
                aoo.setText(documento.getAoo());
                containerAoo.setVisibility(View.VISIBLE);
            }
            oggetto.setText(documento.getOggetto());

            // On the download path the fragment may have lost its activity, so the title is only
            // set when one exists.
            if(getActivity() != null) {
                ((MainTemplateActivity) getActivity()).setDetailTitle(documento.getOggetto());
            }
            // Nasconde la voce degli allegati se il documento non ne ha
            if(!documento.haveAllegati()){
                // The item's view is looked up in the activity's layout and may not exist yet if
                // the menu is not inflated. The null check covers that case, and
                // onCreateOptionsMenu hides the item later. INVISIBLE keeps the item's space in
                // the toolbar.
                View view = getActivity().findViewById(R.id.menu_allegato);
                if(view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
            }

        } else{
            // Senza documento non ci sono allegati da mostrare
            View view = getActivity().findViewById(R.id.menu_allegato);
            // Same lookup as above: a missing view is skipped.
            if(view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Inflates the resource chosen in onCreateView. If the document is still downloading,
     * documento is null here and the item stays visible until setData hides its view.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(risorsaMenu, menu);
        // A document read before the menu existed hides its attachments item here.
        MenuItem allegato = menu.findItem(R.id.menu_allegato);
        if(allegato != null && documento != null && !documento.haveAllegati())
            allegato.setVisible(false);
        // Lets the menu show icons next to the item text.
        MenuHelper.enabledIconsWithTextInMenu(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handles attachments and share, returning true for both even when nothing was done because
     * the document is still null. Any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case R.id.menu_allegato:
                // Tablets show the attachment list as a dialog over this screen; phones open a
                // separate dialog activity.
                if(OtherUtility.isTablet(getActivity())) {
                    if(documento != null) {
                        ListaAllegatiDialogFragment dialogFragment = new ListaAllegatiDialogFragment();
                        Bundle bundle = new Bundle();
                        // The id is passed under the same key this fragment reads its own id from.
                        bundle.putInt(getString(R.string.document_detail_id_key), documento.getIdDocumento());
                        dialogFragment.setArguments(bundle);
                        dialogFragment.show(getActivity().getSupportFragmentManager(), "allegati");
                    }

                } else{
                    if(documento != null) {
                        Intent intent = new Intent(getActivity(), BaseDialogActivityImpl.class);
                        intent.putExtra(getString(R.string.document_detail_id_key), documento.getIdDocumento());
                        // The load key set to ALLEGATI is what BaseDialogActivityImpl receives
                        // along with the id.
                        intent.putExtra(getString(R.string.dialog_load_key), "ALLEGATI");
                        startActivity(intent);
                    }
                }
                break;
            // Share only shows a snackbar with the item title.
            case R.id.menu_share:
                ((MainTemplateActivity) getActivity()).snackbar("Cliccata voce di menu: "+item.getTitle());
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
