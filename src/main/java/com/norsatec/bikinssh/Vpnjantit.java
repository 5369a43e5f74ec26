/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Vpnjantit extends Servervpn
{
	protected String title()
	{
		return "VPNJANTIT";
	}

	protected String url()
	{
		return "https://www.vpnjantit.com";
	}
}
