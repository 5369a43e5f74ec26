/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Sshudp extends Servervpn
{
	protected String title()
	{
		return "SSHUDP";
	}

	protected String url()
	{
		return "https://www.sshudp.com";
	}
}
