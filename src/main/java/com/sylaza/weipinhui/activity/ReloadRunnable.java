/*
 * Posted by ShopRefreshListener to reload the whole shop page after the callback returns.
 */
package com.sylaza.weipinhui.activity;

class ReloadRunnable implements Runnable
{
	MyShopFragmentNew fragment;

	ReloadRunnable(MyShopFragmentNew fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
		fragment.reload();
	}
}
