/*
 * Keeps the settings seek bar and its value text in step, and saves each progress value to the
 * default shared preferences under the key read from the sola_lettura string resource.
 */
package it.normenix.mdesktop.application.fragments.dialog;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import it.normenix.mdesktop.R;

class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	ImpostazioniDialogFragment fragment;
	ProgressSeekBarListener(ImpostazioniDialogFragment fragment)
	{
		super();
		this.fragment = fragment;
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Skips the text update when the change came from TextValueWatcher, so typing is not
		// overwritten; the flag is cleared either way so later drags update the text.
		if(!ImpostazioniDialogFragment.isTextEdited(fragment))
			ImpostazioniDialogFragment.getValueText(fragment).setText(String.format("%d",seekBar.getProgress()));
		ImpostazioniDialogFragment.setTextEdited(fragment, false);
		// imposta valore
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
		SharedPreferences.Editor editor = preferences.edit();
		// apply writes asynchronously and runs on every progress change, including ones caused by
		// typing.
		editor.putInt(fragment.getString(R.string.sola_lettura), seekBar.getProgress()).apply();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		// do nothing
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// do nothing
	}
}
