/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Jetssh extends Servervpn
{
	protected String title()
	{
		return "JETSSH";
	}

	protected String url()
	{
		return "https://www.jetssh.com";
	}
}
