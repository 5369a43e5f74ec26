/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Flyssh extends Servervpn
{
	protected String title()
	{
		return "FLYSSH";
	}

	protected String url()
	{
		return "https://www.flyssh.com";
	}
}
