/*
 * Turns registered progress spinners into delayed UI updates on the fragment. Each task's spinner
 * is stored by task name, and showProgressForTask posts one ProgressRunnable per message text on
 * the main-thread handler, at staggered delays. Each runnable that actually displays records its
 * text in progressShownMap. The runnables are also indexed by text id so they can be cancelled per
 * task, and removeDisplayedProgress uses the shown record to drop messages already seen, so a
 * later show resumes at the last one. Parcelling keeps only the spinners and the shown record, so
 * a restored instance needs setFragment before it can display anything.
 */
package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.animation.ObjectAnimator;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.animation.LinearInterpolator;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

class ProgressRenderer implements Parcelable {
	/** Holds task names and the text ids of the progress which was shown for them */
	private final LinkedHashMultimap<String, Optional<Integer>> progressShownMap;

	/**
	 * One spinner per task name, in insertion order; adding a spinner for a name already present
	 * replaces the old one.
	 */
	private final LinkedHashMap<String, ProgressSpinner> taskToProgressSpinnerMap;

	/**
	 * Keyed by text id, with absent meaning the default text. Several tasks can share a text id,
	 * so every lookup here filters the runnables by taskName.
	 */
	private final ArrayListMultimap<Optional<Integer>, ProgressRunnable> textIdToProgressRunnableMap;

	/**
	 * Bound to the main looper, so every posted ProgressRunnable touches the fragment's views on
	 * the UI thread.
	 */
	private final Handler handler;

	private WeakReference<SalesBaseFragment> fragmentRef;

	private ObjectAnimator logoProgressAnimator;

	private LayerDrawable logoProgressLayerDrawable;

	ProgressRenderer(SalesBaseFragment fragment) {
		// keep only a weak reference so the fragment is not leaked
		this.fragmentRef = new WeakReference<SalesBaseFragment>(
				Preconditions.checkNotNull(fragment, "fragment can not be null"));
		this.progressShownMap = LinkedHashMultimap.create();
		this.taskToProgressSpinnerMap = Maps.newLinkedHashMap();
		this.textIdToProgressRunnableMap = ArrayListMultimap.create();
		this.handler = new Handler(Looper.getMainLooper());
		// setupLogoProgressAnimator dereferences fragment.getActivity(), so the fragment must
		// already be attached to an activity when this constructor runs.
		setupLogoProgressAnimator(fragmentRef.get());
	}

	void hideAllProgressIndicators() {
		DLog.d("Hide all the progress spinners.");
		SalesBaseFragment fragment = fragmentRef.get();
		// Hides every kind of indicator and the action bar logo progress, whichever display type
		// was actually used, as long as the fragment is attached.
		if (fragment != null && fragment.getActivity() != null) {
			fragment.hideProgressLoaderBlocking();
			fragment.hideProgressLoaderNonBlocking();
			fragment.hideProgressDialogBlocking();
			setActionBarLogoProgressVisibility(false);
		}
	}

	/** Cancel all the runnables that haven't executed. */
	void cancelProgressRunnables() {
		// Runnables are looked up by text id, and only those of each listed task are cancelled.
		final Set<String> taskNames = taskToProgressSpinnerMap.keySet();
		// Only cancels callbacks still queued on the handler; the entries stay in
		// textIdToProgressRunnableMap, so showing the task again adds new ones beside them.
		for (String taskName : taskNames) {
			final ProgressSpinner spinner = taskToProgressSpinnerMap.get(taskName);
			removeCallbacks(spinner);
		}
	}

	private void removeCallbacks(ProgressSpinner spinner) {
		final List<Integer> textIds = spinner.getMessageIds();
		List<ProgressRunnable> runnables = Lists.newArrayList();
		// With no message ids, the task's runnables sit under the absent key. Here runnables
		// becomes the live multimap view rather than a copy, which is fine because it is only read
		// below.
		if (textIds.isEmpty()) {
			runnables = textIdToProgressRunnableMap.get(Optional.<Integer> absent());
		} else {
			for (Integer textId : textIds) {
				runnables.addAll(textIdToProgressRunnableMap.get(Optional.<Integer> fromNullable(textId)));
			}
		}
		DLog.d("cancelProgressRunnables removing runnables %s", runnables);
		for (ProgressRunnable runnable : runnables) {
			// The text-id lookup can return runnables of other tasks that use the same text, so
			// only those of this spinner's task are cancelled.
			if (Objects.equal(runnable.taskName, spinner.getTaskName())) {
				handler.removeCallbacks(runnable);
			}
		}
	}

	private void removeRunnablesOfTask(Optional<Integer> textId, String taskName) {
		// Removing through the view's iterator deletes the entries from the multimap itself. It
		// does not cancel anything already posted on the handler.
		final Iterator<ProgressRunnable> iterator = textIdToProgressRunnableMap.get(textId).iterator();
		while (iterator.hasNext()) {
			if (Objects.equal(iterator.next().taskName, taskName)) {
				iterator.remove();
			}
		}
	}

	/** Registers the progress spinner under its task name. */
	void addProgressForTask(ProgressSpinner progressSpinner) {
		String taskName = progressSpinner.getTaskName();
		this.taskToProgressSpinnerMap.put(taskName, progressSpinner);

	}

	void removeProgressForTask(String taskName) {
		final ProgressSpinner spinner = this.taskToProgressSpinnerMap.get(taskName);
		if (spinner != null) {
			// Cancelling must come before removeRunnablesOfTask, because once the entries are
			// dropped the posted runnables can no longer be found to cancel them.
			removeCallbacks(spinner);
			List<Integer> textIds = spinner.getMessageIds();
			if (textIds.isEmpty()) {
				removeRunnablesOfTask(Optional.<Integer> absent(), taskName);
			} else {
				for (Integer textId : textIds) {
					removeRunnablesOfTask(Optional.<Integer> fromNullable(textId), taskName);
				}
			}
		}
		// Runs even when no spinner was registered, so the shown record for a stray task name is
		// still cleared.
		this.taskToProgressSpinnerMap.remove(taskName);
		this.progressShownMap.removeAll(taskName);
	}

	/**
	 * Removes the messages which were already shown from each task's spinner, keeping the last shown one,
	 * so that showing the progress again continues from there.
	 */
	void removeDisplayedProgress() {
		final Set<String> shownTaskNames = progressShownMap.keySet();
		// Shown texts come back in the order they were first shown, and a text shown twice appears
		// once. For shown [A, B, C], A and B are removed from the spinner and C stays, so a
		// restarted show begins at C.
		for (String shownTask : shownTaskNames) {
			final Collection<Optional<Integer>> shownTexts = progressShownMap.get(shownTask);
			final Iterator<Optional<Integer>> textIterator = shownTexts.iterator();
			while (textIterator.hasNext()) {
				final Optional<Integer> textId = textIterator.next();
				// Skips the absent default text and the last shown entry. textId.get() is an
				// Integer, so List.remove(Object) removes by value, not by index.
				if (textId.isPresent() && textIterator.hasNext()) {
					final ProgressRenderer.ProgressSpinner spinner = taskToProgressSpinnerMap.get(shownTask);
					if (spinner != null) {
						final List<Integer> messageIds = spinner.getMessageIds();
						// getMessageIds returns the spinner's own list, so this edits it in place.
						// The setMessageIds and put calls store the same objects again.
						messageIds.remove(textId.get());
						spinner.setMessageIds(messageIds);
						taskToProgressSpinnerMap.put(shownTask, spinner);
					}
				}
			}
		}
	}

	void showProgressForTask(String taskName) {
		final ProgressRenderer.ProgressSpinner spinner = taskToProgressSpinnerMap.get(taskName);
		if (spinner == null) {
			DLog.w("Call to show progress without adding the progress spinner");
		} else {
			List<Integer> messageIds = spinner.getMessageIds();
			// Example with three messages, an initial delay of 600 and 5000 between messages: they
			// are posted at 600, 5600 and 10600 ms. With no delay between messages, all of them
			// are posted at 600.
			long delayMs = spinner.getInitialDelayMillis();
			Long timeDelayMillisBetweenMessages = spinner.getDelayBetweenMessagesMillis();

			// If no gap is set, every message is posted at the same delay and they appear at once,
			// each overwriting the previous, which is why this is worth a warning.
			if (timeDelayMillisBetweenMessages == null && messageIds.size() > 1) {
				DLog.w("No delay between messages specified for more than 1 message");
			}

			// A spinner without messages posts a single runnable under the absent key, which shows
			// the indicator with its default text.
			if (messageIds.isEmpty()) {
				final Optional<Integer> textId = Optional.<Integer> absent();
				ProgressRunnable runnable = new ProgressRunnable(taskName, textId, spinner.getDisplayType());
				textIdToProgressRunnableMap.put(textId, runnable);
				DLog.d("post delay the spinner at %s for taskName %s", delayMs, taskName);
				handler.postDelayed(runnable, delayMs);
			} else {
				for (Integer textId : messageIds) {
					final Optional<Integer> optionalTextId = Optional.<Integer> fromNullable(textId);
					ProgressRunnable runnable = new ProgressRunnable(taskName, optionalTextId,
							spinner.getDisplayType());
					textIdToProgressRunnableMap.put(optionalTextId, runnable);
					DLog.d("post delay the spinner at %s for taskName %s", delayMs, taskName);
					handler.postDelayed(runnable, delayMs);
					if (timeDelayMillisBetweenMessages != null) {
						delayMs += timeDelayMillisBetweenMessages;
					}
				}
			}
		}
	}

	void setFragment(SalesBaseFragment fragment) {
		this.fragmentRef = new WeakReference<SalesBaseFragment>(fragment);
		// Builds the animator only once, and only when an activity is available. This is the path
		// that gives a parcel-restored instance its animator.
		if (logoProgressAnimator == null && fragment != null && fragment.getActivity() != null) {
			setupLogoProgressAnimator(fragment);
		}
	}

	/** Clears all spinners, shown progress and progress runnables. */
	public void cleanup() {
		// Posted callbacks are not removed here; callers such as ProgressHelper cancel them first
		// through cancelProgressRunnables.
		taskToProgressSpinnerMap.clear();
		progressShownMap.clear();
		textIdToProgressRunnableMap.clear();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the spinners and the shown record are written. Runnables, the handler and the
		// animator are rebuilt or set up again on restore.
		dest.writeSerializable(progressShownMap);
		dest.writeSerializable(taskToProgressSpinnerMap);
	}

	ProgressRenderer(Parcel in) {
		this.progressShownMap = (LinkedHashMultimap<String, Optional<Integer>>) in.readSerializable();
		this.taskToProgressSpinnerMap = (LinkedHashMap<String, ProgressRenderer.ProgressSpinner>) in.readSerializable();
		// The fragment, the runnables and the logo animator are not parcelled. A restored instance
		// needs setFragment, which also builds the animator once the fragment has an activity.
		this.fragmentRef = new WeakReference<SalesBaseFragment>(null);
		this.handler = new Handler(Looper.getMainLooper());
		this.textIdToProgressRunnableMap = ArrayListMultimap.create();
		final Set<String> taskNames = taskToProgressSpinnerMap.keySet();
		// Recreates the index entries for each task's messages without posting them, so the maps
		// match the spinners again before the displayed messages are trimmed.
		for (String taskName : taskNames) {
			final ProgressSpinner spinner = taskToProgressSpinnerMap.get(taskName);
			final List<Integer> messageIds = spinner.getMessageIds();
			if (messageIds.isEmpty()) {
				final Optional<Integer> textId = Optional.<Integer> absent();
				textIdToProgressRunnableMap.put(textId, new ProgressRunnable(taskName, textId, spinner.getDisplayType()));
			} else {
				for (Integer textId : messageIds) {
					final Optional<Integer> optionalTextId = Optional.<Integer> fromNullable(textId);
					textIdToProgressRunnableMap.put(optionalTextId, new ProgressRunnable(taskName, optionalTextId, spinner.getDisplayType()));
				}
			}
		}

		// Trims the restored spinners so that a later showProgressForTask continues from the last
		// message shown before parcelling.
		removeDisplayedProgress();
	}

	public static final Creator<ProgressRenderer> CREATOR = new Creator<ProgressRenderer>() {

		@Override
		public ProgressRenderer createFromParcel(Parcel source) {
			return new ProgressRenderer(source);
		}

		@Override
		public ProgressRenderer[] newArray(int size) {
			return new ProgressRenderer[size];
		}
	};

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		final Set<String> taskNames = taskToProgressSpinnerMap.keySet();
		// Lists each task's message ids, or DEFAULT for a spinner without messages, each followed
		// by ", ".
		for (String task : taskNames) {
			final ProgressSpinner spinner = taskToProgressSpinnerMap.get(task);
			final List<Integer> messageIds = spinner.getMessageIds();
			if (messageIds.isEmpty()) {
				builder.append("DEFAULT").append(", ");
			} else {
				for (Integer textId : messageIds) {
					builder.append(textId).append(", ");
				}
			}
		}
		return builder.toString();
	}

	public static final class ProgressSpinner implements Serializable {
		private static final long serialVersionUID = 1L;
		private String taskName;
		private ProgressDisplayType progressDisplayType;
		private List<Integer> messageIds;
		private Long initialDelayMillis;
		private Long delayBetweenMessagesMillis;

		ProgressSpinner(String taskName, Optional<ProgressDisplayType> progressDisplayType, Optional<List<Integer>> messageIds, Optional<Long> initialDelayMillis, Optional<Long> delayBetweenMessagesMillis) {
			this.taskName = Preconditions.checkNotNull(taskName, "taskName == null");
			// Defaults: the non-blocking loader, no messages, a 600 ms initial delay and 5 s
			// between messages. The gap is kept only when messages exist; otherwise it stays null.
			this.progressDisplayType = Preconditions.checkNotNull(progressDisplayType, "progressDisplayType == null").or(ProgressDisplayType.USE_PROGRESS_LOADER_NON_BLOCKING);
			this.messageIds = Preconditions.checkNotNull(messageIds, "messageIds == null").or(new ArrayList<Integer>());
			this.initialDelayMillis = Preconditions.checkNotNull(initialDelayMillis, "initialDelayMillis == null").or(600L);
			Preconditions.checkNotNull(delayBetweenMessagesMillis, "delayBetweenMessagesMillis == null");
			if (!this.messageIds.isEmpty()) {
				this.delayBetweenMessagesMillis = delayBetweenMessagesMillis.or(TimeUnit.SECONDS.toMillis(5));
			}
		}

		private String getTaskName() {
			return taskName;
		}

		private ProgressDisplayType getDisplayType() {
			return progressDisplayType;
		}

		private List<Integer> getMessageIds() {
			return messageIds;
		}

		private Long getInitialDelayMillis() {
			return initialDelayMillis;
		}

		private Long getDelayBetweenMessagesMillis() {
			return delayBetweenMessagesMillis;
		}

		private void setMessageIds(List<Integer> messageIds) {
			this.messageIds = messageIds;
		}

		@Override
		public String toString() {
			return String.format("Progress Spinner for %s.", taskName);
		}

		@Override
		public boolean equals(Object other) {
			final boolean equal;
			if (other instanceof ProgressSpinner) {
				final ProgressSpinner otherProgressSpinner = (ProgressSpinner) other;
				// Spinners compare by task name only, matching the one-spinner-per-task keying of
				// taskToProgressSpinnerMap.
				equal = Objects.equal(this.taskName, otherProgressSpinner.taskName);
			} else {
				equal = false;
			}
			return equal;
		}

		@Override
		public int hashCode() {
			return Objects.hashCode(taskName);
		}
	}

	/** If the text resource id is absent, then show the default. */
	private final class ProgressRunnable implements Runnable {
		private final String taskName;
		private final Optional<Integer> textResourceId;
		private final ProgressDisplayType progressDisplayType;

		private ProgressRunnable(String taskName, Optional<Integer> textResourceId, ProgressDisplayType progressDisplayType) {
			this.taskName = taskName;
			this.textResourceId = textResourceId;
			this.progressDisplayType = progressDisplayType;
		}

		@Override
		public void run() {
			DLog.d("running %s", this);
			final SalesBaseFragment fragment = fragmentRef.get();
			// Guards against running after the fragment has been detached from its activity;
			// without an activity there is no UI to show anyway.
			if (fragment != null && fragment.getActivity() != null) {
				// The action bar type ignores the text id and only starts the logo animation. A
				// display type matching no branch shows nothing but is still recorded below.
				if (progressDisplayType == ProgressDisplayType.USE_PROGRESS_LOADER_BLOCKING) {
					if (textResourceId.isPresent()) {
						fragment.showProgressLoaderBlocking(textResourceId.get());
					} else {
						fragment.showProgressLoaderBlocking();
					}
				} else if (progressDisplayType == ProgressDisplayType.USE_PROGRESS_DIALOG_BLOCKING) {
					if (textResourceId.isPresent()) {
						fragment.showProgressDialogBlocking(textResourceId.get());
					} else {
						fragment.showProgressDialogBlocking();
					}
				} else if (progressDisplayType == ProgressDisplayType.USE_PROGRESS_LOADER_NON_BLOCKING) {
					if (textResourceId.isPresent()) {
						fragment.showProgressLoaderNonBlocking(textResourceId.get());
					} else {
						fragment.showProgressLoaderNonBlocking();
					}
				} else if (progressDisplayType == ProgressDisplayType.USE_PROGRESS_ACTION_BAR_NON_BLOCKING) {
					setActionBarLogoProgressVisibility(true);
				}
				// Recorded only when the fragment was attached, so removeDisplayedProgress only
				// drops messages that were actually put on screen.
				progressShownMap.put(taskName, textResourceId);
			}
		}

		@Override
		public String toString() {
			String value;
			SalesBaseFragment fragment = fragmentRef.get();
			// Resolves the message string only when a text id and fragment exist; otherwise it
			// falls back to Object's default form.
			if (fragment != null && textResourceId.isPresent()) {
				value = fragment.getString(textResourceId.get());
			} else {
				value = super.toString();
			}

			return value;
		}

		@Override
		public boolean equals(Object other) {
			final boolean equal;
			if (other instanceof ProgressRunnable) {
				final ProgressRunnable otherProgressRunnable = (ProgressRunnable) other;
				// Runnables compare and hash by text id only, so two tasks' runnables with the
				// same text are equal.
				equal = Objects.equal(this.textResourceId, otherProgressRunnable.textResourceId);
			} else {
				equal = false;
			}
			return equal;
		}

		@Override
		public int hashCode() {
			return Objects.hashCode(textResourceId);
		}

	}

	private void setupLogoProgressAnimator(SalesBaseFragment fragment) {
		logoProgressLayerDrawable = (LayerDrawable) fragment.getActivity().getResources()
				.getDrawable(R.drawable.ts_indeterminate_logo_progress);
		final RotateDrawable rotateRingDrawableLayer = (RotateDrawable) logoProgressLayerDrawable.findDrawableByLayerId(R.id.progress_ring_mickey);
		// Drives the ring layer's level through 0 to 10000, the full Drawable level range, with a
		// linear interpolator, every 700 ms, repeating without end.
		logoProgressAnimator = ObjectAnimator.ofInt(rotateRingDrawableLayer, "level", 0, 10000);
		logoProgressAnimator.setInterpolator(new LinearInterpolator());
		logoProgressAnimator.setDuration(700);
		logoProgressAnimator.setRepeatCount(ObjectAnimator.INFINITE);
	}

	private void setActionBarLogoProgressVisibility(final boolean isVisible) {
		DLog.d("setActionBarLogoProgressVisibility(%s)", isVisible);
		DLog.d("logoProgressAnimator: [%s]", logoProgressAnimator);
		SalesBaseFragment fragment = fragmentRef.get();
		// Does nothing until setupLogoProgressAnimator has run and the activity has an action bar.
		if (fragment != null && fragment.getActivity() != null && fragment.getActivity().getActionBar() != null && logoProgressAnimator != null) {
			if (isVisible) {
				fragment.getActivity().getActionBar().setLogo(logoProgressLayerDrawable);
				// The isStarted check keeps repeated show calls from restarting the rotation
				// mid-turn.
				if (!logoProgressAnimator.isStarted()) {
					logoProgressAnimator.start();
				}
			} else {
				if (logoProgressAnimator.isStarted()) {
					logoProgressAnimator.end();
				}
				// Hiding ends the animation and puts back the plain app logo in place of the
				// layered progress drawable.
				fragment.getActivity().getActionBar().setLogo(R.drawable.ts_logo_app);
			}
		}
	}
}
