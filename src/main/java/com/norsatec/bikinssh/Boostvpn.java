/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Boostvpn extends Servervpn
{
	protected String title()
	{
		return "BOOSTVPN";
	}

	protected String url()
	{
		return "https://www.boostvpn.com";
	}
}
