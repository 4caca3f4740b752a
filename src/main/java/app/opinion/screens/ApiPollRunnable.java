/*
 * Repeats a call to the manager's apiProvider every 10 seconds: each run calls it, then reposts
 * itself on mainHandler, looping until removed.
 */
package app.opinion.screens;

import com.tornera.fantasy.main.opinion.screens.prediction_listing.ApiCallManager;

public final class ApiPollRunnable implements Runnable {
	public final ApiCallManager manager;
	public ApiPollRunnable(ApiCallManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		ApiCallManager manager = this.manager;
		manager.apiProvider.invoke2();
		manager.mainHandler.postDelayed(this, 10000L);
	}
}
