/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Freevpn extends Servervpn
{
	protected String title()
	{
		return "FREEVPN";
	}

	protected String url()
	{
		return "https://www.freevpn.com";
	}
}
