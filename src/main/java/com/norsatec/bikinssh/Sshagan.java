/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Sshagan extends Servervpn
{
	protected String title()
	{
		return "SSHAGAN";
	}

	protected String url()
	{
		return "https://www.sshagan.com";
	}
}
