/*
 * Lets the user choose to-do filters: it fetches the available options from a setup web service,
 * fills one spinner per enabled filter, preselects the values held in the shared FiltriSelezionati
 * instance, and on the search button writes the choices back to that instance. The form stays
 * invisible until the setup call succeeds, so setFiltri only runs once the enabled spinners have
 * items. Role and context options keep their source objects as item tags, which filtra reads back
 * instead of parsing the spinner value. After saving, filtra sends a broadcast event filtered as
 * FILTRI_TODO and closes.
 */
package it.normenix.mdesktop.application.fragments.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import it.zendetro.maggioliutility.base.dialogs.BaseDialogActivity;
import it.zendetro.maggioliutility.base.dialogs.BaseDialogFragment;
import it.zendetro.maggioliutility.smasini_library.BroadcastNotificationEvent;
import it.zendetro.maggioliutility.smasini_library.CustomSpinner;
import it.zendetro.maggioliutility.smasini_library.DatePicker;
import it.zendetro.maggioliutility.smasini_library.SpinnerBaseAdapter;
import it.zendetro.maggioliutility.smasini_library.SpinnerItem;
import it.zendetro.maggioliutility.ui.icons.IconSicraWebHelper;
import it.zendetro.webservice.library.WebServiceTask;
import it.zendetro.webservice.library.WebServiceTaskListener;
import it.zendetro.webservice.library.WebServiceTaskResult;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.models.workflow.FiltriSelezionati;
import it.normenix.mdesktop.models.workflow.filtri.ApplicazioneFiltroToDo;
import it.normenix.mdesktop.models.workflow.filtri.ContestoFiltroToDo;
import it.normenix.mdesktop.models.workflow.filtri.FiltriToDoSetup;
import it.normenix.mdesktop.models.workflow.filtri.PeriodoFiltroToDo;
import it.normenix.mdesktop.models.workflow.filtri.RuoloFiltroToDo;
import it.normenix.mdesktop.models.workflow.filtri.StatoFiltroToDo;
import it.normenix.mdesktop.models.workflow.filtri.TipoAssegnazioneFiltroToDo;
import it.normenix.mdesktop.ws.workflow.OperazioneSetupFiltri;

import java.util.ArrayList;
import java.util.List;

public class FiltraToDoDialogFragment extends BaseDialogFragment
{
	/**
	 * One spinner per filter, each sharing the dropdown binding set up in initializeView and
	 * filled from the setup response.
	 */
	private CustomSpinner spinnerStato;
	private CustomSpinner spinnerTipoAssegnazione;
	private CustomSpinner spinnerRuolo;
	private CustomSpinner spinnerApplicazione;
	private CustomSpinner spinnerContesto;
	private CustomSpinner spinnerPeriodo;
	/**
	 * Bounds of the user-defined period, shown only while the period spinner holds
	 * periodo_USER_DEFINED.
	 */
	private DatePicker datePickerAl;
	private DatePicker datePickerDal;
	private EditText editTextCerca;
	/**
	 * Each checkbox is copied to and from the matching cercaFiltro flag of FiltriSelezionati.
	 */
	private CheckBox checkBoxCercaOggetto;
	private CheckBox checkBoxCercaTipo;
	private CheckBox checkBoxCercaNumero;
	private CheckBox checkBoxCercaAttivita;
	private CheckBox checkBoxCercaNote;
	private CheckBox checkBoxCercaRichiedente;

	/**
	 * The six filter wrappers are hidden when the setup reports that filter as disabled, leaving
	 * its spinner empty.
	 */
	private RelativeLayout containerStato;
	private RelativeLayout containerTipoAssegnazione;
	private RelativeLayout containerRuolo;
	private RelativeLayout containerApplicazione;
	private RelativeLayout containerContesto;
	private RelativeLayout containerPeriodo;
	private RelativeLayout containerCerca;

	/**
	 * Holds the two date pickers; the period spinner listener toggles it.
	 */
	private LinearLayout periodoContainer;

	@Override
	public View initializeView(View view)
	{
		// Hidden until the setup call succeeds, so the user never sees spinners without items or
		// preselection; on a failed call it stays hidden.
		mContainer.setVisibility(View.INVISIBLE);

		spinnerStato = view.findViewById(R.id.spinner_valore_stato);
		spinnerTipoAssegnazione = view.findViewById(R.id.spinner_valore_tipo_assegnazione);
		spinnerRuolo = view.findViewById(R.id.spinner_valore_ruolo);
		spinnerApplicazione = view.findViewById(R.id.spinner_valore_applicazione);
		spinnerContesto = view.findViewById(R.id.spinner_valore_contesto);
		spinnerPeriodo = view.findViewById(R.id.spinner_valore_periodo);

		editTextCerca = view.findViewById(R.id.edittext_valore_cerca);

		checkBoxCercaOggetto = view.findViewById(R.id.checkbox_cerca_oggetto);
		checkBoxCercaTipo = view.findViewById(R.id.checkbox_cerca_tipo);
		checkBoxCercaNumero = view.findViewById(R.id.checkbox_cerca_numero);
		checkBoxCercaAttivita = view.findViewById(R.id.checkbox_cerca_attivita);
		checkBoxCercaNote = view.findViewById(R.id.checkbox_cerca_note);
		checkBoxCercaRichiedente = view.findViewById(R.id.checkbox_cerca_richiedente);

		datePickerDal = view.findViewById(R.id.datepicker_dal);
		datePickerAl = view.findViewById(R.id.datepicker_al);

		periodoContainer = view.findViewById(R.id.periodo_container);

		containerStato = view.findViewById(R.id.filter_container_stato);
		containerTipoAssegnazione = view.findViewById(R.id.filter_container_tipo_assegnazione);
		containerRuolo = view.findViewById(R.id.filter_container_ruolo);
		containerApplicazione = view.findViewById(R.id.filter_container_applicazione);
		containerContesto = view.findViewById(R.id.filter_container_contesto);
		containerPeriodo = view.findViewById(R.id.filter_container_periodo);
		containerCerca = view.findViewById(R.id.filter_container_cerca);

		view.findViewById(R.id.fab_cerca).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				filtra();
			}
		});

		// One binding shared by all six spinners: the closed view is returned as inflated, while
		// each dropdown row gets an icon derived from the item's extra data.
		SpinnerBaseAdapter.CustomSpinnerBinding binding = new SpinnerBaseAdapter.CustomSpinnerBinding()
		{
			@Override
			public View bindView(View view, SpinnerItem item)
			{
				return view;
			}

			@Override
			public View bindDropdownView(View view, SpinnerItem item)
			{
				ImageView icona = view.findViewById(R.id.imageview_spinner);
				if(icona != null)
				{
					// Extra data must be an int string; every item built below uses the icon
					// number or "-1" for blank entries, otherwise parseInt would throw.
					Drawable drawable = IconSicraWebHelper.getIconForFilter(Integer.parseInt(item.getExtraData()));

					// A null drawable hides the image view instead of leaving it showing a
					// previous image.
					if(drawable == null)
						icona.setVisibility(View.GONE);
					else
					{
						icona.setVisibility(View.VISIBLE);
						icona.setImageDrawable(drawable);
					}
				}
				return view;
			}
		};

		spinnerStato.setCustomSpinnerBinding(binding);
		spinnerTipoAssegnazione.setCustomSpinnerBinding(binding);
		spinnerRuolo.setCustomSpinnerBinding(binding);
		spinnerApplicazione.setCustomSpinnerBinding(binding);
		spinnerContesto.setCustomSpinnerBinding(binding);
		spinnerPeriodo.setCustomSpinnerBinding(binding);

		spinnerPeriodo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// Only periodo_USER_DEFINED shows the date range; any other period hides it.
				if(spinnerPeriodo.getSelectedValue().equals("periodo_USER_DEFINED"))
					periodoContainer.setVisibility(View.VISIBLE);
				else
					periodoContainer.setVisibility(View.GONE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});

		// Everything that needs the setup data happens inside the listener, not after execute.
		OperazioneSetupFiltri operazioneSetupFiltri = new OperazioneSetupFiltri();
		WebServiceTask webServiceTask = new WebServiceTask(operazioneSetupFiltri, getActivity(), true);
		webServiceTask.setWebServiceTaskListener(new WebServiceTaskListener<FiltriToDoSetup>()
		{
			@Override
			public void onWebServiceTaskCompletato(WebServiceTaskResult<FiltriToDoSetup> result)
			{
				// On error nothing is filled and mContainer stays invisible.
				if(result.isCompletedWithoutError())
				{
					FiltriToDoSetup setup = result.getData();

					// compila stato spinner
					if(setup.isStatoEnabled())
					{
						// Each option shows the description, carries the filter name as its value
						// and the icon number as a string in its extra data; a disabled filter
						// instead hides its container.
						List<SpinnerItem> items = new ArrayList<>();

						for(StatoFiltroToDo stato : setup.getStato())
							items.add(new SpinnerItem(stato.getDescrizione(), stato.getFilterName(), stato.getIcona() + ""));

						spinnerStato.setItems(items);
					}
					else
						containerStato.setVisibility(View.GONE);

					// compila tipo assegnazione
					if (setup.isTipoAssegnazioneEnabled())
					{
						List<SpinnerItem> items = new ArrayList<>();

						for(TipoAssegnazioneFiltroToDo tipoAssegnazione : setup.getTipoAssegnazione())
							items.add(new SpinnerItem(tipoAssegnazione.getDescrizione(), tipoAssegnazione.getFilterName(), tipoAssegnazione.getIcona() + ""));

						spinnerTipoAssegnazione.setItems(items);
					}
					else
						containerTipoAssegnazione.setVisibility(View.GONE);

					// compila ruolo spinner
					if(setup.isRuoloEnabled())
					{
						List<SpinnerItem> items = new ArrayList<>();

						for(RuoloFiltroToDo ruolo : setup.getRuolo())
						{
							SpinnerItem item;
							// Office id wins over user id, and the value becomes filter name plus
							// id, e.g. ruolo_OFFICE with office 12 gives "ruolo_OFFICE12", so
							// roles sharing a filter name stay distinct; setFiltri rebuilds the
							// same string to preselect.
							if(ruolo.getIdUfficio() > 0)
								item = new SpinnerItem(ruolo.getDescrizione(), ruolo.getFilterName() + ruolo.getIdUfficio(), ruolo.getIcona() + "");
							else if(ruolo.getIdUtente() > 0)
								item = new SpinnerItem(ruolo.getDescrizione(), ruolo.getFilterName() + ruolo.getIdUtente(), ruolo.getIcona() + "");
							else
								item = new SpinnerItem(ruolo.getDescrizione(), ruolo.getFilterName(), ruolo.getIcona() + "");

							// filtra reads the role object back from this tag to get its filter
							// name and both ids.
							item.setTag(ruolo);

							items.add(item);
						}

						spinnerRuolo.setItems(items);
					}
					else
						containerRuolo.setVisibility(View.GONE);

					// compila applicazione spinner
					if(setup.isApplicazioneEnabled())
					{
						List<SpinnerItem> items = new ArrayList<>();

						// A blank first entry with an empty value lets the user pick no
						// application.
						items.add(new SpinnerItem("", "", "-1"));

						for(ApplicazioneFiltroToDo applicazione : setup.getApplicazione())
							items.add(new SpinnerItem(applicazione.getDescrizione(), applicazione.getFilterName(), applicazione.getIcona() + ""));

						spinnerApplicazione.setItems(items);
					}
					else
						containerApplicazione.setVisibility(View.GONE);

					// compila contesto spinner
					if(setup.isContestoVisible() && setup.isContestoEnabled())
					{
						// Context needs both visible and enabled; otherwise the spinner stays
						// empty, which filtra treats as no context.
						List<SpinnerItem> items = new ArrayList<>();

						// Blank entry without a tag; setFiltri selects it by its empty value when
						// no context is applied.
						items.add(new SpinnerItem("", "", "-1"));

						for(ContestoFiltroToDo contesto : setup.getContesto())
						{
							// The value is the app prefix, the same string setFiltri uses to
							// preselect a stored context.
							SpinnerItem item = new SpinnerItem(contesto.getDescrizione(), contesto.getPrefissoApp(), contesto.getIcona() + "");
							item.setTag(contesto);
							items.add(item);
						}

						spinnerContesto.setItems(items);
					}
					else
						containerContesto.setVisibility(View.GONE);

					// compila periodo spinner
					if(setup.isPeriodoEnabled())
					{
						List<SpinnerItem> items = new ArrayList<>();

						for (PeriodoFiltroToDo periodo : setup.getPeriodo())
							items.add(new SpinnerItem(periodo.getDescrizione(), periodo.getFilterName(), periodo.getIcona() + ""));

						spinnerPeriodo.setItems(items);
					}
					else
						containerPeriodo.setVisibility(View.GONE);

					// Preselection only now, after every enabled spinner has its items.
					FiltriSelezionati filtriSelezionati = FiltriSelezionati.filtriSelezionati();

					setFiltri(filtriSelezionati);

					mContainer.setVisibility(View.VISIBLE);
				}
			}
		});
		webServiceTask.execute();

		return view;
	}

	/**
	 * Copies a FiltriSelezionati into the widgets; spinners select by value string, so this must
	 * run after they are filled. Role values are rebuilt from the filter name plus office or user
	 * id to match the keys made in the setup listener, and an unapplied context selects the blank
	 * entry by its empty value.
	 */
	public void setFiltri(FiltriSelezionati filtri)
	{
		spinnerStato.setSelectedItem(filtri.getStatoFilterName());
		spinnerTipoAssegnazione.setSelectedItem(filtri.getTipoAssegnazioneFilterName());
		if(filtri.getRuoloFilterName().equals("ruolo_OFFICE"))
			spinnerRuolo.setSelectedItem(filtri.getRuoloFilterName() + filtri.getUfficioId());
		else if(filtri.getRuoloFilterName().equals("ruolo_USER"))
			spinnerRuolo.setSelectedItem(filtri.getRuoloFilterName() + filtri.getUtenteId());
		else
			spinnerRuolo.setSelectedItem(filtri.getRuoloFilterName());

		spinnerApplicazione.setSelectedItem(filtri.getApplicazioneFilterName());
		if(filtri.isContestoApplicato())
			spinnerContesto.setSelectedItem(filtri.getPrefissoAppContesto());
		else
			spinnerContesto.setSelectedItem("");

		spinnerPeriodo.setSelectedItem(filtri.getPeriodoFilterName());
		// Both dates are restored whatever the period, so switching to the user-defined period
		// shows the last saved range.
		datePickerDal.setCurrentDate(filtri.getDateDal());
		datePickerAl.setCurrentDate(filtri.getDateAl());

		checkBoxCercaOggetto.setChecked(filtri.isCercaFiltroOggetto());
		checkBoxCercaTipo.setChecked(filtri.isCercaFiltroTipo());
		checkBoxCercaNumero.setChecked(filtri.isCercaFiltroNumero());
		checkBoxCercaAttivita.setChecked(filtri.isCercaFiltroAttivita());
		checkBoxCercaNote.setChecked(filtri.isCercaFiltroNote());
		checkBoxCercaRichiedente.setChecked(filtri.isCercaFiltroRichiedente());

		editTextCerca.setText(filtri.getEdtFilterValue());
	}

	/**
	 * Reads every widget into the shared FiltriSelezionati instance, stores it back, notifies
	 * through a broadcast event and closes the screen.
	 */
	private void filtra()
	{
		// The same instance setFiltri read from is edited in place, then set again below.
		FiltriSelezionati filtriSelezionati = FiltriSelezionati.filtriSelezionati();

		filtriSelezionati.setStatoFilterName(spinnerStato.getSelectedValue());
		filtriSelezionati.setTipoAssegnazioneFilterName(spinnerTipoAssegnazione.getSelectedValue());
		// The role ids come from the item's tag rather than being parsed out of the concatenated
		// value. A role spinner left empty (filter disabled) keeps the stored role.
		if(spinnerRuolo.getSelectedItem() != null)
		{
			// Every role item gets a tag in the setup listener, so this cast finds a
			// RuoloFiltroToDo.
			RuoloFiltroToDo ruolo = (RuoloFiltroToDo)((SpinnerItem) spinnerRuolo.getSelectedItem()).getTag();
			filtriSelezionati.setRuoloFilterName(ruolo.getFilterName());
			filtriSelezionati.setUtenteId(ruolo.getIdUtente());
			filtriSelezionati.setUfficioId(ruolo.getIdUfficio());
		}
		filtriSelezionati.setCercaFiltroOggetto(checkBoxCercaOggetto.isChecked());
		filtriSelezionati.setCercaFiltroTipo(checkBoxCercaTipo.isChecked());
		filtriSelezionati.setCercaFiltroNumero(checkBoxCercaNumero.isChecked());
		filtriSelezionati.setCercaFiltroAttivita(checkBoxCercaAttivita.isChecked());
		filtriSelezionati.setCercaFiltroNote(checkBoxCercaNote.isChecked());
		filtriSelezionati.setCercaFiltroRichiedente(checkBoxCercaRichiedente.isChecked());
		filtriSelezionati.setEdtFilterValue(editTextCerca.getText().toString());
		filtriSelezionati.setApplicazioneFilterName(spinnerApplicazione.getSelectedValue());

		// Only the blank entry has a null tag, and it means no context, as does an empty spinner.
		// In that case the previous context fields are left as they were, but they are flagged as
		// not applied.
		if(spinnerContesto.getSelectedItem() != null && ((SpinnerItem)spinnerContesto.getSelectedItem()).getTag() != null)
		{
			ContestoFiltroToDo contesto = (ContestoFiltroToDo) ((SpinnerItem) spinnerContesto.getSelectedItem()).getTag();
			filtriSelezionati.setDescrizioneContesto(contesto.getDescrizione());
			filtriSelezionati.setClasseClientContesto(contesto.getClasseClient());
			filtriSelezionati.setClasseServerContesto(contesto.getClasseServer());
			filtriSelezionati.setPrefissoAppContesto(contesto.getPrefissoApp());
			filtriSelezionati.setNomeContesto(contesto.getName());
			filtriSelezionati.setCustomClassContesto(contesto.getCustomClass());
			filtriSelezionati.setContestoApplicato(true);
		}
		else
			filtriSelezionati.setContestoApplicato(false);

		filtriSelezionati.setPeriodoFilterName(spinnerPeriodo.getSelectedValue());
		// Dates are saved even when the period is not user-defined, keeping the last chosen range.
		filtriSelezionati.setDateDal(datePickerDal.getCurrentDate());
		filtriSelezionati.setDateAl(datePickerAl.getCurrentDate());

		FiltriSelezionati.setFiltriSelezionati(filtriSelezionati);

		// The event singleton is filtered as FILTRI_TODO before sending, so receivers can tell a
		// to-do filter change apart.
		BroadcastNotificationEvent broadcastNotificationEvent = BroadcastNotificationEvent.getInstance();
		broadcastNotificationEvent.setFilter("FILTRI_TODO");
		broadcastNotificationEvent.sendEvent(getActivity());

		// When the fragment is shown as activity content instead of a dialog, the inherited
		// activity field is set to the host before goBack.
		if(getDialog() == null)
			activity = (BaseDialogActivity) getActivity();
		goBack();
	}

	@Override
	protected String getTitle()
	{
		return getString(R.string.filtro_todo_title);
	}

	@Override
	public int getLayoutResource()
	{
		return R.layout.filtra_todo_dialog_fragment;
	}
}
