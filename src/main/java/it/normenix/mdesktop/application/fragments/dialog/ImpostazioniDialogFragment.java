/*
 * Settings screen that binds a radio group to the stored home-list preference, firme or to-do,
 * saving the choice on every change. Package-level static accessors expose the textEdited flag,
 * value text and seek bar to the listener classes of this package, which keep the seek bar and its
 * text in step.
 */
package it.normenix.mdesktop.application.fragments.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import it.zendetro.maggioliutility.base.dialogs.BaseSettingsDialogFragment;
import it.zendetro.maggioliutility.smasini_library.DialogHelper;
import it.normenix.mdesktop.R;
import it.normenix.mdesktop.utils.SettingsPreferenceUtility;

public class ImpostazioniDialogFragment extends BaseSettingsDialogFragment
{
	/**
	 * Set by TextValueWatcher before it moves the seek bar, so ProgressSeekBarListener skips
	 * rewriting the text just typed; that listener clears it again.
	 */
	private boolean textEdited;
	private TextView valueText;
	private SeekBar seekBar;

	static boolean isTextEdited(ImpostazioniDialogFragment f) { return f.textEdited; }
	static void setTextEdited(ImpostazioniDialogFragment f, boolean edited) { f.textEdited = edited; }
	static TextView getValueText(ImpostazioniDialogFragment f) { return f.valueText; }
	static SeekBar getSeekBar(ImpostazioniDialogFragment f) { return f.seekBar; }

	@Override
	public View initializeView(View root)
	{
		// ottiene riferimento agli elementi
		RadioButton firmeRadiobutton = root.findViewById(R.id.radiobutton_firme_home_preference);
		RadioButton toDoRadiobutton = root.findViewById(R.id.radiobutton_todo_home_preference);
		TextView titleTextview = root.findViewById(R.id.label_title_radiogroup_home_preference);

		// ottiene RadioGroup
		RadioGroup radioGroup = (RadioGroup) firmeRadiobutton.getParent();

		// registra preferenze
		if(SettingsPreferenceUtility.isListaFirmeHomePreference())
			firmeRadiobutton.toggle();
		else
			toDoRadiobutton.toggle();

		radioGroup.setOnCheckedChangeListener((group, checkedId) ->
		{
			// Stores true only for the firme button; any other checked id stores false, meaning
			// the to-do list.
			SettingsPreferenceUtility.setListaFirmeHomePreference(checkedId == R.id.radiobutton_firme_home_preference);
		});

		return root;
	}

	public void sync()
	{
		// Shows a fixed alert; SyncClickListener calls this.
		DialogHelper.alert(getActivity(), "Sincronizzazione", "Sincronizzazione manuale");
	}

	@Override
	public int getLayoutResource()
	{
		return R.layout.activity_impostazioni;
	}
}
