/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Vpnbook extends Servervpn
{
	protected String title()
	{
		return "VPNBOOK";
	}

	protected String url()
	{
		return "https://www.vpnbook.com";
	}
}
