/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Fullssh extends Servervpn
{
	protected String title()
	{
		return "FULLSSH";
	}

	protected String url()
	{
		return "https://www.fullssh.com";
	}
}
