package it.normenix.mdesktop.application.fragments.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class TextValueWatcher implements TextWatcher
{
	ImpostazioniDialogFragment fragment;
	TextValueWatcher(ImpostazioniDialogFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		// do nothing
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Flags the change as typed, so the seek bar listener leaves the user's text alone.
		ImpostazioniDialogFragment.setTextEdited(fragment, true);
		int progress = 0;
		// Empty text means 0 and is rewritten as "0". A value above the seek bar maximum, or one
		// that is not an int, is clamped and the text rewritten, so 150 with a max of 100 becomes
		// "100".
		if(!s.toString().equals(""))
		{
			try
			{
				progress = Integer.parseInt(s.toString());
			}
			catch(NumberFormatException e)
			{
				progress = Integer.MAX_VALUE;
			}
			if(progress > ImpostazioniDialogFragment.getSeekBar(fragment).getMax())
			{
				progress = ImpostazioniDialogFragment.getSeekBar(fragment).getMax();
				ImpostazioniDialogFragment.getValueText(fragment).setText(String.format("%d",progress));
			}
		}
		else
			ImpostazioniDialogFragment.getValueText(fragment).setText(String.format("%d",progress));
		ImpostazioniDialogFragment.getSeekBar(fragment).setProgress(progress);
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// do nothing
	}
}
