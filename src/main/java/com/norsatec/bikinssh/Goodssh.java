/*
 * Supplies the toolbar title and site that Servervpn's page screen shows.
 */
package com.norsatec.bikinssh;

public class Goodssh extends Servervpn
{
	protected String title()
	{
		return "GOODSSH";
	}

	protected String url()
	{
		return "https://www.goodssh.com";
	}
}
