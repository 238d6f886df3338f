package com.welrerio.scimitar.blacklist.util;

import com.welrerio.scimitarlb.util.Logger;

class WorkerLoop implements Runnable {
	final WorkerQueue q;

	WorkerLoop(WorkerQueue wq) {
		this.q = wq;
	}

	@Override
	public void run() {
		Runnable task = null;
		while (true) {
			synchronized (this.q.tasks) {
				// The size is checked again after waking, because a wake-up can come from an
				// interrupt.
				if (this.q.tasks.size() == 0) {
					try {
						this.q.tasks.wait();
					} catch (InterruptedException ex) {
					}
				}
				task = (this.q.tasks.size() > 0) ? (Runnable) this.q.tasks.remove(0) : null;
			}

			if (task != null) {
				// Runs outside the lock, so enqueue never waits for a running task. A task that
				// fails does not end the worker, so the tasks after it still run.
				try {
					task.run();
				} catch (RuntimeException e) {
					Logger.error("WorkerLoop", e.toString(), e);
				}
			}

			task = null;
		}
	}
}
