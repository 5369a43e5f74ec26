/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Speedssh extends Servervpn
{
	protected String title()
	{
		return "SPEEDSSH";
	}

	protected String url()
	{
		return "https://www.speedssh.com";
	}
}
