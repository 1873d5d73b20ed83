/*
 * Defers one static call on a, reading three fields of owner when run rather than when
 * constructed.
 */
package com.tencent.android.tpush.service.b;

class ServiceRunnable implements Runnable {
	final b owner;
	
	ServiceRunnable(b owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		a.access$4000(owner.d, owner.b_3, owner.c);
	} 
}
