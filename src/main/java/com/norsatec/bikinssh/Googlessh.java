/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Googlessh extends Servervpn
{
	protected String title()
	{
		return "GOOGLESSH";
	}

	protected String url()
	{
		return "https://www.googlessh.com";
	}
}
