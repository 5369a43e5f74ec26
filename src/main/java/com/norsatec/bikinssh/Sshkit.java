/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Sshkit extends Servervpn
{
	protected String title()
	{
		return "SSHKIT";
	}

	protected String url()
	{
		return "https://www.sshkit.com";
	}
}
