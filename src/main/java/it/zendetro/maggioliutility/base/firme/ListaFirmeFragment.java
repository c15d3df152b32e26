/*
 * Lists the documents waiting for a signature, lets the user select several of them and signs them
 * remotely. refreshData runs the list request and, when it completes, reloads the adapter from
 * FirmeService. Tapping a row downloads that row's repository document. To sign, firmaSelezionati
 * first requests the signing accounts, then createDialog builds an account picker whose extra
 * fields follow the chosen account's SignatureMode, and confirming sends the ids of the chosen
 * elements to the remote signing operation. The signing callback and refreshData share
 * dialogAlreadyShowed, so the refresh that follows a signature skips the progress dialog.
 */
package it.zendetro.maggioliutility.base.firme;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.zendetro.maggioliutility.base.ListaTemplateFragment;
import it.zendetro.maggioliutility.db.models.firme.AccountFirma;
import it.zendetro.maggioliutility.db.models.firme.DocumentoFirma;
import it.zendetro.maggioliutility.db.services.firme.AccountFirmaService;
import it.zendetro.maggioliutility.db.services.firme.FirmeService;
import it.zendetro.maggioliutility.enums.SignatureMode;
import it.zendetro.maggioliutility.smasini_library.BaseAdapter;
import it.zendetro.maggioliutility.smasini_library.CustomSpinner;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.zendetro.maggioliutility.smasini_library.SizeUtility;
import it.zendetro.maggioliutility.smasini_library.SpinnerItem;
import it.zendetro.maggioliutility.ws.operations.NormenixOperation;
import it.zendetro.maggioliutility.ws.operations.allegati.OperazioneRicercaDocumentoRepo;
import it.zendetro.maggioliutility.ws.operations.firme.OperazioneFirmaRemota;
import it.zendetro.maggioliutility.ws.operations.firme.OperazioneListaAccountFirma;
import it.zendetro.maggioliutility.ws.operations.firme.OperazioneListaFirme;
import it.zendetro.maggioliutility.ws.operations.firme.OperazioneRichiestaOtpAccountFirma;
import it.zendetro.maggioliwebserver.R;
import it.zendetro.webservice.library.WebService;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;

import java.util.ArrayList;
import java.util.List;

public class ListaFirmeFragment extends ListaTemplateFragment<DocumentoFirma> {
    RecyclerView recyclerView;
    TextView emptyView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * When true, the next refreshData does not open the WebService progress dialog. Only a
     * successful signature sets it, and the refresh callback resets it to false.
     */
    private boolean dialogAlreadyShowed = false;

    public ListaFirmeFragment() {
        // Clears the inherited loadTitleOnStart flag before the base class can use it.
        loadTitleOnStart = false;
    }

    /**
     * Chiamato alla creazione della view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lista_firme, container, false);

        //recupero i pezzi del fragment da modificare
        recyclerView = v.findViewById(R.id.recycler_view_firme);
        emptyView = v.findViewById(R.id.textview_empty);
        swipeRefreshLayout = v.findViewById(R.id.swiperefresh);

        // setup viste
        setup();

        // Runs after setup() so that the views found above are already available to the base class
        // when it prepares the download.
        prepareForDownload();

        return v;
    }


    @Override
    protected void refreshData() {
        // After a signature the flag is true, so this refresh opens no second progress dialog.
        if (!dialogAlreadyShowed) {
            WebService.getInstance().showDialog(getContext());
        }
        OperazioneListaFirme operazione = new OperazioneListaFirme();
        WebServiceTask connection = new WebServiceTask(operazione, getActivity(), false);
        connection.setWebServiceTaskListener(new WebServiceTaskListener() {
            @Override
            public void onWebServiceTaskCompletato(WebServiceTaskResult result) {
                // The adapter is refilled from local storage before the dialog is hidden. The
                // infinite-scroll state is then closed and the list is redrawn whatever the result
                // of the request was.
                loadData();
                WebService.getInstance().hideDialog();
                dialogAlreadyShowed = false;
                adapter.endInfiniteScroll();
                adapter.notifyDataSetChanged();
            }
        });
        connection.execute();
    }

    @Override
    protected boolean checkInfiniteScrollShouldStop(int page, int totalItemsCount) {
        // Paging never stops early here because isInfiniteScrollEnabled returns false anyway.
        return false;
    }

    @Override
    protected void loadData() {
        // Replaces the whole adapter content with every row FirmeService returns, so no filtering
        // or paging happens at this level.
        FirmeService firmeService = new FirmeService();
        adapter.swapData(firmeService.getAll());
    }

    @Override
    protected void loadMore(int page, int totalItemsCount) {

    }
    @Override
    protected boolean isGestureEnabled() {
        return false;
    }

    @Override
    protected boolean isMultiSelectionEnabled() {
        return true;
    }

    @Override
    protected boolean isMenuEnabled() {
        return false;
    }

    @Override
    protected boolean isInfiniteScrollEnabled() {
        return false;
    }

    @Override
    protected void deleteFromDB(DocumentoFirma item) {

    }

    @Override
    protected void deleteFromDB(List<DocumentoFirma> items) {

    }

    @Override
    protected NormenixOperation createDownloadOperation(DocumentoFirma item) {
        // The download looks the document up by its repository id, not by the list element id that
        // signing uses.
        return new OperazioneRicercaDocumentoRepo(item.getIdRepDocument());
    }

    @Override
    protected BaseAdapter<DocumentoFirma> createAdapter() {
        // A plain row click starts the download of that document; selection for signing is handled
        // by the base class's multi-selection.
        return new FirmeAdapter(getActivity(), emptyView, new BaseAdapter.OnClickHandler<DocumentoFirma>() {
            @Override
            public void onClick(DocumentoFirma item) {
                startDownload(item);
            }
        });
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    protected int getMenuResources() {
        return R.menu.main_right_menu;
    }

    @Override
    protected int getSearchViewId() {
        return R.id.search;
    }

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.firme_title);
    }

    @Override
    protected View getEmptyView() {
        return emptyView;
    }


    /**
     * Builds the account-choice dialog in code. The accounts are read from AccountFirmaService at
     * call time, so firmaSelezionati first runs the account list request. With no accounts the
     * dialog only shows a message and its confirm action does nothing.
     */
    private void createDialog(boolean signAll) {
        List<AccountFirma> list = new AccountFirmaService().getAll();
        LinearLayout linearLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The padding is 8 dp converted to pixels for the current screen density.
        int dpPixel = (int) SizeUtility.convertDpToPixel(8, getActivity());
        linearLayout.setPadding(dpPixel, dpPixel, dpPixel, dpPixel);
        linearLayout.setLayoutParams(linearLayoutParam);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        final DialogInterface.OnClickListener onClickListener;
        if (!list.isEmpty()) {
            final CustomSpinner customSpinner = new CustomSpinner(getActivity());
            LinearLayout.LayoutParams linearLayoutParamSpinner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            customSpinner.setLayoutParams(linearLayoutParamSpinner);

            List<SpinnerItem> spinnerData = new ArrayList<>();
            for (AccountFirma accountFirma : list) {
                // The spinner value holds the account id as a string, which is parsed back with
                // Integer.parseInt on use. The SignatureMode travels as the item's tag so that the
                // selection listener can read it.
                spinnerData.add(new SpinnerItem(accountFirma.getDescrizione(), accountFirma.getIdAccount() + "", accountFirma.getSignatureMode()));
            }
            customSpinner.setItems(spinnerData);
            linearLayout.addView(customSpinner);
            final EditText editTextOtp = new EditText(getActivity());
            // The OTP field accepts numeric input with masked display, while the PIN field below
            // takes masked text.
            editTextOtp.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            editTextOtp.setHint(getString(R.string.sign_otp_message));
            LinearLayout.LayoutParams linearLayoutParamOtp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            editTextOtp.setLayoutParams(linearLayoutParamOtp);
            final EditText editTextPin = new EditText(getActivity());
            editTextPin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editTextPin.setHint(getString(R.string.sign_pin_message));
            LinearLayout.LayoutParams linearLayoutParamPin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            editTextPin.setLayoutParams(linearLayoutParamPin);
            final Button buttonRequestOtp = new Button(getActivity());
            buttonRequestOtp.setText("Invia richiesta OTP");
            LinearLayout.LayoutParams linearLayoutParamButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            editTextPin.setLayoutParams(linearLayoutParamButton);
            linearLayout.addView(buttonRequestOtp);
            // The OTP request button, the PIN field and the OTP field all start hidden and are
            // only revealed by the spinner's selection listener.
            buttonRequestOtp.setVisibility(View.GONE);
            linearLayout.addView(editTextPin);
            editTextPin.setVisibility(View.GONE);
            linearLayout.addView(editTextOtp);
            editTextOtp.setVisibility(View.GONE);
            buttonRequestOtp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The OTP request goes to whichever account is selected when the button is
                    // pressed. Its result message is shown whether the request succeeded or
                    // failed.
                    int idAccount = Integer.parseInt(customSpinner.getSelectedValue());
                    OperazioneRichiestaOtpAccountFirma operazione = new OperazioneRichiestaOtpAccountFirma(idAccount);
                    WebServiceTask webServiceTask = new WebServiceTask(operazione, getActivity());
                    webServiceTask.setWebServiceTaskListener(new WebServiceTaskListener() {
                        @Override
                        public void onWebServiceTaskCompletato(WebServiceTaskResult result) {
                            DialogHelper.alert(getActivity(), null, "Stato richiesta: " + result.getMessageForUser());
                        }
                    });
                    webServiceTask.execute();
                }
            });
            customSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Reads the selected item from the spinner instead of using position. A null
                    // tag would make the switch throw.
                    SpinnerItem spinnerItem = (SpinnerItem) customSpinner.getSelectedItem();
                    SignatureMode signatureMode = (SignatureMode) spinnerItem.getTag();
                    // The OTP field is shown for every mode. The PIN field and the request button
                    // depend on the mode, for example PIN_SMS_OTP shows both of them and OTP shows
                    // neither.
                    editTextOtp.setVisibility(View.VISIBLE);
                    switch (signatureMode) {
                        case OTP:
                            editTextPin.setVisibility(View.GONE);
                            buttonRequestOtp.setVisibility(View.GONE);
                            break;
                        case SMS_OTP:
                            editTextPin.setVisibility(View.GONE);
                            buttonRequestOtp.setVisibility(View.VISIBLE);
                            break;
                        case PIN_OTP:
                            editTextPin.setVisibility(View.VISIBLE);
                            buttonRequestOtp.setVisibility(View.GONE);
                            break;
                        case PIN_SMS_OTP:
                            editTextPin.setVisibility(View.VISIBLE);
                            buttonRequestOtp.setVisibility(View.VISIBLE);
                            break;
                        // Any other mode leaves the PIN field and the button as the previous
                        // selection left them.
                        default:
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, int which) {
                    List<Integer> idElems = new ArrayList<>();
                    // With signAll every item held by FirmeAdapter is signed, otherwise only the
                    // selected rows are. For three selected rows, three getIdElementoLista values
                    // are sent.
                    if (signAll) {
                        for (DocumentoFirma item : ((FirmeAdapter) adapter).getAllItems())
                            idElems.add(item.getIdElementoLista());
                    } else {
                        for (DocumentoFirma item : adapter.getSelectedItems())
                            idElems.add(item.getIdElementoLista());
                    }
                    int idAccount = Integer.parseInt(customSpinner.getSelectedValue());
                    // Both text fields are read even when hidden, so a mode without a PIN sends
                    // whatever the PIN field contains, normally an empty string.
                    OperazioneFirmaRemota operazione = new OperazioneFirmaRemota(idAccount, editTextOtp.getText().toString(), editTextPin.getText().toString(), idElems);
                    WebServiceTask webServiceTask = new WebServiceTask(operazione, getActivity());
                    webServiceTask.setWebServiceTaskListener(new WebServiceTaskListener() {
                        @Override
                        public void onWebServiceTaskCompletato(WebServiceTaskResult result) {
                            // A null result is treated as an error, and the alert message is then
                            // null.
                            if (result != null && result.isCompletedWithoutError()) {
                                // The flag is set before refreshData so that the refresh skips its
                                // progress dialog. Multi-selection is closed afterwards, once the
                                // reload has been started.
                                dialogAlreadyShowed = true;
                                refreshData();
                                closeMultiSelection();
                                DialogHelper.alert(getActivity(), getString(R.string.firma_completata), null);
                            } else {
                                DialogHelper.alert(getActivity(), getString(R.string.generic_error_title), result != null ? result.getMessageForUser() : null);
                            }
                            // The account dialog is dismissed only after the signing request
                            // completes, on success and on failure alike.
                            dialogInterface.dismiss();
                        }
                    });
                    webServiceTask.execute();
                }
            };

        } else {
            TextView textView = new TextView(getActivity());
            textView.setText("Non sono presenti account da selezionare");
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams linearLayoutParamPin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(linearLayoutParamPin);
            linearLayout.addView(textView);
            // A no-op listener is still needed because DialogHelper.warningCustomView takes one in
            // both branches.
            onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    //Nothing to do
                }
            };
        }
        // The dialog shows the container built above, either the account picker or the no-accounts
        // message.
        DialogHelper.warningCustomView(getActivity(), getString(R.string.firma_message), getString(R.string.firma_scelta_account), linearLayout, onClickListener);
    }

    public void selezionaTuttoAndFirmaSelezionati() {
        // The first call with nothing selected selects every row. A later call, with at least one
        // row selected, opens the signing flow.
        if (adapter.getSelectedItemsCount() <= 0) {
            selectAll();
        } else {
            // Only the selected items are signed, so a row deselected after select-all is left out.
            firmaSelezionati(false);
        }
    }

    public void selectAll() {
        // Each row's selection is toggled, so every row ends up selected only when none was
        // selected beforehand, as in selezionaTuttoAndFirmaSelezionati.
        int itemCount = adapter.getItemCount();

        for (int i = 0; i < itemCount; i++) {
            adapter.toggleSelection(i);
        }

    }


    /**
     * createDialog runs in the completion callback of the account list request whatever result it
     * carries, so the dialog always appears after the request finishes. signAll is forwarded to
     * decide between all items and the selected items.
     */
    public void firmaSelezionati(final boolean signAll) {
        OperazioneListaAccountFirma operazione = new OperazioneListaAccountFirma();
        WebServiceTask webServiceTask = new WebServiceTask(operazione, getActivity());
        webServiceTask.setWebServiceTaskListener(new WebServiceTaskListener() {
            @Override
            public void onWebServiceTaskCompletato(WebServiceTaskResult result) {
                createDialog(signAll);
            }
        });
        webServiceTask.execute();
    }
}
