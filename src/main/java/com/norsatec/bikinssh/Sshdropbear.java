/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Sshdropbear extends Servervpn
{
	protected String title()
	{
		return "SSHDROPBEAR";
	}

	protected String url()
	{
		return "https://www.sshdropbear.com";
	}
}
