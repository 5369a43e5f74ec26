/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Speedtest extends Servervpn
{
	protected String title()
	{
		return "SPEED TEST";
	}

	protected String url()
	{
		return "https://www.speedtest.net";
	}
}
