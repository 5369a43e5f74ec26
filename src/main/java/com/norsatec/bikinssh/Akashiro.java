/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Akashiro extends Servervpn
{
	protected String title()
	{
		return "AKASHIRO";
	}

	protected String url()
	{
		return "https://www.akashiro.com";
	}
}
