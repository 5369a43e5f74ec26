/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Contassh extends Servervpn
{
	protected String title()
	{
		return "CONTASSH";
	}

	protected String url()
	{
		return "https://www.contassh.com";
	}
}
