/*
 * Runnable that makes one static call on a with the captured list, count and channel. It logs any
 * exception under the XGService tag instead of letting it escape run.
 */
package com.tencent.android.tpush.service.b;

import com.tencent.android.tpush.logging.TLog;
import com.tencent.android.tpush.service.channel.a_2;

import java.util.ArrayList;

class ServiceTask implements Runnable {
	final a owner;
	final ArrayList list;
	final long count;
	final a_2 channel;
	
	ServiceTask(a owner, ArrayList list, long count, a_2 channel) {
		this.owner = owner;
		this.list = list;
		this.count = count;
		this.channel = channel;
	}
	
	@Override
	public void run() {
    	// Catching here stops a failure from propagating out of run to whatever thread executes
    	// the task.
    	try {
    		a.access$4200(owner, list, count, channel);
    	} catch (Exception e) {
    		TLog.e("XGService", "", e);
    	}
    } 
}
