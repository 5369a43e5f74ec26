/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Lowframe extends Servervpn
{
	protected String title()
	{
		return "LOWFRAME";
	}

	protected String url()
	{
		return "https://www.lowframe.com";
	}
}
