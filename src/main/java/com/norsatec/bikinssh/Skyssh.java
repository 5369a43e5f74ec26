/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Skyssh extends Servervpn
{
	protected String title()
	{
		return "SKYSSH";
	}

	protected String url()
	{
		return "https://www.skyssh.com";
	}
}
