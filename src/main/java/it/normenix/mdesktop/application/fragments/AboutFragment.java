/*
 * Supplies the credits screen of BaseAboutFragment with this app's logo, background drawable and
 * privacy policy address.
 */
package it.normenix.mdesktop.application.fragments;

import it.zendetro.maggioliutility.base.credits.BaseAboutFragment;
import it.normenix.mdesktop.R;

public class AboutFragment extends BaseAboutFragment
{
	@Override
	protected int getLogoRes()
	{
		return R.drawable.logo_credits;
	}

	@Override
	protected int getBackgroundRes()
	{
		return R.drawable.sfondo_splash;
	}

	@Override
	protected String getPrivacyPolicyUrl()
	{
		return "https://www.iubenda.com/privacy-policy/8094416";
	}
}
