/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Globalssh extends Servervpn
{
	protected String title()
	{
		return "GLOBALSSH";
	}

	protected String url()
	{
		return "https://www.globalssh.com";
	}
}
