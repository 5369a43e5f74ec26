/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Hostchecker extends Servervpn
{
	protected String title()
	{
		return "HOST CHECKER";
	}

	protected String url()
	{
		return "https://check-host.net";
	}
}
