/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Mytunneling extends Servervpn
{
	protected String title()
	{
		return "MYTUNNELING";
	}

	protected String url()
	{
		return "https://www.mytunneling.com";
	}
}
