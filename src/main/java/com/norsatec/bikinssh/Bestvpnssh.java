/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Bestvpnssh extends Servervpn
{
	protected String title()
	{
		return "BESTVPNSSH";
	}

	protected String url()
	{
		return "https://www.bestvpnssh.com";
	}
}
