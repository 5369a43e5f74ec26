/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Buatssh extends Servervpn
{
	protected String title()
	{
		return "BUATSSH";
	}

	protected String url()
	{
		return "https://www.buatssh.com";
	}
}
