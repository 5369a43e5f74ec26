/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Cloudssh extends Servervpn
{
	protected String title()
	{
		return "CLOUDSSH";
	}

	protected String url()
	{
		return "https://www.cloudssh.com";
	}
}
