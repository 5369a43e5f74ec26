/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Maxssh extends Servervpn
{
	protected String title()
	{
		return "MAXSSH";
	}

	protected String url()
	{
		return "https://www.maxssh.com";
	}
}
