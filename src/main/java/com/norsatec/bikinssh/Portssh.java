/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Portssh extends Servervpn
{
	protected String title()
	{
		return "PORTSSH";
	}

	protected String url()
	{
		return "https://www.portssh.com";
	}
}
