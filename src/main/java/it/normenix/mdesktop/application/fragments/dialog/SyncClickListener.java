/*
 * Click listener that forwards each click to the given settings fragment's sync method.
 */
package it.normenix.mdesktop.application.fragments.dialog;

import android.view.View;

class SyncClickListener implements View.OnClickListener
{
	ImpostazioniDialogFragment fragment;
	SyncClickListener(ImpostazioniDialogFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.sync();
	}
}
