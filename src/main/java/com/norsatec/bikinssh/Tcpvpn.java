/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Tcpvpn extends Servervpn
{
	protected String title()
	{
		return "TCPVPN";
	}

	protected String url()
	{
		return "https://www.tcpvpn.com";
	}
}
