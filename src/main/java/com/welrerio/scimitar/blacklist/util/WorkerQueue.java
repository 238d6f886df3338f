/*
 * Starts one worker thread at construction that takes queued tasks in order; enqueue adds a task
 * and wakes that thread.
 */
package com.welrerio.scimitar.blacklist.util;

import java.util.ArrayList;

class WorkerQueue {
	final ArrayList tasks;
	Thread thread;

	public WorkerQueue() {
		tasks = new ArrayList();
		thread = new Thread(new WorkerLoop(this));
		thread.start();
	}

	public void enqueue(Runnable task) {
		synchronized (tasks) {
			tasks.add(task);
			tasks.notify();
		}
	}
}
