/*
 * Gives Servervpn's page screen its toolbar title and the site its web view loads.
 */
package com.norsatec.bikinssh;

public class Fastssh extends Servervpn
{
	protected String title()
	{
		return "FASTSSH";
	}

	protected String url()
	{
		return "https://www.fastssh.com";
	}
}
