/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Sshservers extends Servervpn
{
	protected String title()
	{
		return "SSHSERVERS";
	}

	protected String url()
	{
		return "https://www.sshservers.com";
	}
}
