package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.evtetec.wdpro.dlog.DLog;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Tracks running animations, tasks and dialogs of a fragment and decides which progress indicators to show.
 * Progress is shown only while tasks are running and no animation or dialog is active. Runnables registered via
 * {@link #runWhenAnimationAndTasksCompletes(String, Runnable)} are posted once all animations and tasks have ended.
 */
public class ProgressHelper
implements Parcelable {

	private boolean fragmentIsPaused;

	/** Names of the animations currently running. */
	private final HashSet<String> activeAnimations;

	/** Names of the tasks currently running, in start order. */
	private final LinkedHashSet<String> activeTasks;

	/** Dialogs which have been shown. While any is registered, progress indicators are hidden. */
	private final HashSet<String> activeDialogs;

	private final Handler handler;

	private final ProgressRenderer progressRenderer;

	/** Weak reference so that the fragment is not leaked. */
	private WeakReference<SalesBaseFragment> fragmentRef;

	private final Map<String, Runnable> toRunWhenCompletes;

	public ProgressHelper(SalesBaseFragment fragment) {
		this.fragmentRef = new WeakReference<SalesBaseFragment>(
				Preconditions.checkNotNull(fragment, "fragment can not be null"));
		this.progressRenderer = new ProgressRenderer(fragment);
		this.activeAnimations = Sets.newHashSet();
		this.activeTasks = Sets.newLinkedHashSet();
		this.activeDialogs = Sets.newHashSet();
		this.toRunWhenCompletes = Maps.newHashMap();
		// Posting through the main looper makes runnables run on the UI thread, whichever thread
		// calls in.
		this.handler = new Handler(Looper.getMainLooper());
	}

	public void setFragment(SalesBaseFragment fragment) {
		Preconditions.checkNotNull(fragment);
		fragmentRef = new WeakReference<SalesBaseFragment>(fragment);
		progressRenderer.setFragment(fragment);
	}

	/** Registers a shown dialog; progress indicators are hidden while a dialog is active. */
	public void showingDialog(String dialogName) {
		activeDialogs.add(dialogName);
		updateProgressDialog();
	}

	/** While an animation is active, no progress indicator is shown. */
	public void animationStarted(String animationName) {
		activeAnimations.add(animationName);
		updateProgressDialog();
	}

	/**
	 * Ends the animation. Progress may then appear if at least 1 task is running; if nothing is running anymore,
	 * the pending runnables are scheduled.
	 */
	public void animationEnded(String animationName) {
		activeAnimations.remove(animationName);
		updateProgressDialog();
		if (activeAnimations.size() == 0 && activeTasks.size() == 0) {
			scheduleRunnables();
		}
	}

	/** Starts a task using a progress spinner with default settings. */
	public void taskStarted(String taskName) {
		final ProgressRenderer.ProgressSpinner progressSpinner = newProgressSpinnerBuilder(taskName).build();
		this.taskStarted(taskName, progressSpinner);
	}

	/** Starts a task using the given progress spinner. */
	public void taskStarted(String taskName, ProgressRenderer.ProgressSpinner progressSpinner) {
		DLog.d("taskStarted " + taskName);
		this.activeTasks.add(taskName);
		// The spinner must be registered before updateProgressDialog, or showProgressForTask finds
		// none and only logs a warning. Starting the same name twice keeps one task entry and
		// replaces its spinner.
		progressRenderer.addProgressForTask(progressSpinner);
		DLog.d(toString());
		updateProgressDialog();
	}

	/** Whether a task with the given name is currently running. */
	public boolean isTaskRunning(String taskName) {
		return activeTasks.contains(taskName);
	}

	/** Ends the task and its progress; if nothing is running anymore, the pending runnables are scheduled. */
	public void taskEnded(String taskName) {
		DLog.d("taskEnded " + taskName);
		activeTasks.remove(taskName);
		DLog.d(toString());
		// The ended task's pending runnables are cancelled before the update. With no task left,
		// the update hides everything and clears the renderer.
		progressRenderer.removeProgressForTask(taskName);
		updateProgressDialog();
		if (activeAnimations.size() == 0 && activeTasks.size() == 0) {
			scheduleRunnables();
		}
	}

	/** Runs the given runnable once no animations or tasks are active, replacing any runnable of the same name. */
	public void runWhenAnimationAndTasksCompletes(String runnableName, Runnable runnableToUpdateUI) {
		// If nothing is running, the runnable is posted right away.
		toRunWhenCompletes.put(runnableName, runnableToUpdateUI);
		if (activeAnimations.size() == 0 && activeTasks.size() == 0) {
			scheduleRunnables();
		}
	}

	/** Posts all pending runnables to the main thread. */
	private void scheduleRunnables() {
		// Only schedule while the fragment is still referenced.
		SalesBaseFragment fragment = fragmentRef.get();
		// With no fragment, runnables stay in the map until a later call finds one, for example
		// after setFragment on a restored instance.
		if (fragment != null) {
			for (Runnable runnable : toRunWhenCompletes.values()) {
				// Runnables run later on the main thread, not within this call, in the map's
				// unspecified order.
				handler.post(runnable);
			}
			toRunWhenCompletes.clear();
		}
	}

	public void onPause() {
		// Animations are dropped because their end callbacks may not arrive while paused; tasks
		// are kept so their progress can return on resume.
		activeAnimations.clear();
		cancelAllRunnables();
		progressRenderer.hideAllProgressIndicators();
		fragmentIsPaused = true;
	}

	public void onResume() {
		// The flag must be cleared first, because updateProgressDialog does nothing while it is
		// set. Already shown messages are trimmed so progress picks up where it stopped.
		fragmentIsPaused = false;
		progressRenderer.removeDisplayedProgress();
		updateProgressDialog();
	}

	/** Cancel all the runnables that haven't executed. */
	private void cancelAllRunnables() {
		removeRunnables();
		for (Runnable runnable : toRunWhenCompletes.values()) {
			handler.removeCallbacks(runnable);
		}
		// Runnables already posted are no longer in the map, so drop everything queued on this handler.
		handler.removeCallbacksAndMessages(null);
		this.toRunWhenCompletes.clear();
	}

	/**
	 * Shows progress for all active tasks when no dialog or animation is active and at least one task is running;
	 * otherwise cancels pending progress and hides all indicators.
	 */
	private void updateProgressDialog() {
		final SalesBaseFragment fragment = fragmentRef.get();
		if (fragment != null) {
			// While paused nothing is shown or cancelled; onResume calls this again after clearing
			// the flag.
			if (fragmentIsPaused) {
				DLog.i("Fragment paused, did not update dialog");
			} else {
				// Dialogs and animations both suppress progress, but only animations and tasks
				// hold back the runnables of runWhenAnimationAndTasksCompletes.
				boolean show = activeDialogs.size() == 0 && activeAnimations.size() == 0 && activeTasks.size() != 0;
				DLog.d("updateProgressDialog() show[%s]", show);
				if (show) {
					// Every call reposts the progress runnables of every active task, in start
					// order, not only the task just started.
					for (String taskName : activeTasks) {
						progressRenderer.showProgressForTask(taskName);
					}
				} else {
					removeRunnables();
					progressRenderer.hideAllProgressIndicators();
				}
			}
		}
	}

	/** Cancels pending progress runnables; if there are no more tasks left, cleans up the progress renderer. */
	private void removeRunnables() {
		progressRenderer.cancelProgressRunnables();

		// Renderer state is cleared only when no task remains, because running tasks still need
		// their spinners for the next show.
		if (activeTasks.isEmpty()) {
			progressRenderer.cleanup();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The Parcel constructor reads these back in this same order.
		out.writeSerializable(activeAnimations);
		out.writeSerializable(activeTasks);
		out.writeSerializable(activeDialogs);
		out.writeParcelable(progressRenderer, flags);
	}

	ProgressHelper(Parcel in) {
		this.activeAnimations = (HashSet<String>) in.readSerializable();
		this.activeTasks = (LinkedHashSet<String>) in.readSerializable();
		this.activeDialogs = (HashSet<String>) in.readSerializable();
		this.progressRenderer = in.readParcelable(ProgressRenderer.class.getClassLoader());
		// The paused flag and pending runnables are not parcelled, so a restored instance starts
		// unpaused with none. It shows nothing and schedules nothing until setFragment is called.
		this.fragmentRef = new WeakReference<SalesBaseFragment>(null);
		this.toRunWhenCompletes = Maps.newHashMap();
		this.handler = new Handler(Looper.getMainLooper());
	}

	public static final Creator<ProgressHelper> CREATOR = new Creator<ProgressHelper>() {

		@Override
		public ProgressHelper createFromParcel(Parcel source) {
			return new ProgressHelper(source);
		}

		@Override
		public ProgressHelper[] newArray(int size) {
			return new ProgressHelper[size];
		}
	};

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		if (!activeTasks.isEmpty()) {
			builder.append("tasks running: ");
			for (String taskName : activeTasks) {
				builder.append(taskName).append(", ");
			}
			builder.append("progress running: ");
			builder.append(progressRenderer);
		} else {
			builder.append("No tasks running.");
		}
		return builder.toString();
	}

	public static ProgressSpinnerBuilder newProgressSpinnerBuilder(String taskName) {
		return new ProgressSpinnerBuilder(taskName);
	}

	public static final class ProgressSpinnerBuilder {
		private String taskName;
		private List<Integer> textResourceIds;
		private Long initialTimeDelayMillis;
		private Long timeDelayMillisBetweenMessages;
		private ProgressDisplayType progressDisplayType;

		private ProgressSpinnerBuilder(String taskName) {
			this.taskName = Preconditions.checkNotNull(taskName, "task name cannot be null");
		}

		/** Text resource IDs of the messages to display, in order. */
		public ProgressSpinnerBuilder withTextResourceIds(List<Integer> textResourceIds) {
			this.textResourceIds = textResourceIds;
			return this;
		}

		public ProgressSpinnerBuilder withInitialDelayMillis(Long initialTimeDelayMillis) {
			this.initialTimeDelayMillis = initialTimeDelayMillis;
			return this;
		}

		public ProgressSpinnerBuilder withProgressDisplayType(ProgressDisplayType displayType) {
			this.progressDisplayType = displayType;
			return this;
		}

		public ProgressRenderer.ProgressSpinner build() {
			return new ProgressRenderer.ProgressSpinner(taskName, Optional.fromNullable(progressDisplayType), Optional.fromNullable(textResourceIds), Optional.fromNullable(initialTimeDelayMillis), Optional.fromNullable(timeDelayMillisBetweenMessages));
		}
	}
}
