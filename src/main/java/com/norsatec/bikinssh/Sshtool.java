/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Sshtool extends Servervpn
{
	protected String title()
	{
		return "SSH TOOL";
	}

	protected String url()
	{
		return "https://www.sshtool.com";
	}
}
