/*
 * Reloads the fragment's predictions now and then every 10 seconds, by reposting itself on the
 * fragment's main handler after each load.
 */
package app.opinion.screens;

public final class FragmentRefreshRunnable implements Runnable {
	public final AllPredictionsFragment fragment;
	public FragmentRefreshRunnable(AllPredictionsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		AllPredictionsFragment fragment = this.fragment;
		fragment.loadPredictions();
		fragment.getMainHandler().postDelayed(this, 10000L);
	}
}
