/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Brssh extends Servervpn
{
	protected String title()
	{
		return "BRSSH";
	}

	protected String url()
	{
		return "https://www.brssh.com";
	}
}
