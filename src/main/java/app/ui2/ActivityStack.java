/*
 * Tracks live activities in creation order by acting as Application lifecycle callbacks. Each
 * created activity is appended to a deque and removed when destroyed, so the last element is the
 * newest. Every callback first forwards to the optional listener. finishActivities and finishTo
 * drop activities from the deque at once, before their destroy callbacks arrive.
 */
package app.ui2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack implements Application.ActivityLifecycleCallbacks {
	/**
	 * Holds the oldest activity at the head and the newest at the tail. ArrayDeque has no locking,
	 * and the callbacks that change it run on the main thread.
	 */
	public final ArrayDeque<Activity> activities;
	public volatile static ActivityStack instance;

	/**
	 * A single slot: assigning replaces any earlier listener, and null disables forwarding.
	 */
	public LifecycleListener listener;


	public ActivityStack() {
		activities = new ArrayDeque<>();
	}

	public static ActivityStack getInstance() {
		if (instance == null)
			synchronized (ActivityStack.class) {
				if (instance == null)
					instance = new ActivityStack();
			}
		return instance;
	}

	public void finishActivities(Class<? extends Activity> clazz) {
		Iterator<Activity> iterator = activities.iterator();
		while (iterator.hasNext()) {
			Activity activity = iterator.next();
			// Matches the exact class only, so subclasses are left alone. iterator.remove avoids a
			// ConcurrentModificationException, and the later destroy callback's remove then finds
			// nothing.
			if (activity.getClass() == clazz) {
				activity.finish();
				iterator.remove();
			}
		}
	}

	@Override
	public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
		if (listener != null)
			listener.onActivityCreated(activity, savedInstanceState);
		activities.add(activity);
	}

	@Override
	public void onActivityDestroyed(@NonNull Activity activity) {
		if (listener != null)
			listener.onActivityDestroyed(activity);
		activities.remove(activity);
	}

	/**
	 * Unwinds the stack: finishes activities from the newest down to, and including, the newest one
	 * of the given class. Nothing is finished when no activity of that class is alive.
	 */
	public void finishTo(Class<? extends Activity> clazz) {
		// Scanning first avoids popping anything when no match exists. For example, [Main, List,
		// Detail] with List finishes Detail, then List, and stops, leaving Main.
		boolean found = false;
		for (Activity activity : activities) {
			if (activity.getClass() == clazz) found = true;
		}
		while (found && !activities.isEmpty()) {
			Activity activity = activities.removeLast();
			activity.finish();
			if (activity.getClass() == clazz) break;
		}
	}

	public List<Activity> getActivities() {
		// Returns a copy, so callers may iterate while activities are added or finished.
		return new ArrayList<>(activities);
	}

	@Nullable
	public Activity getTopActivity() {
		try {
			// getLast throws NoSuchElementException on an empty deque, which is turned into null.
			return activities.getLast();
		} catch (Exception ex) {
			return null;
		}
	}

	@Override
	public void onActivityPaused(@NonNull Activity activity) {
		if (listener != null)
			listener.onActivityPaused(activity);
	}

	@Override
	public void onActivityResumed(@NonNull Activity activity) {
		if (listener != null)
			listener.onActivityResumed(activity);
	}

	@Override
	public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle savedInstanceState) {
		if (listener != null)
			listener.onActivitySaveInstanceState(activity, savedInstanceState);
	}

	@Override
	public void onActivityStarted(@NonNull Activity activity) {
		if (listener != null)
			listener.onActivityStarted(activity);
	}

	@Override
	public void onActivityStopped(@NonNull Activity activity) {
		if (listener != null)
			listener.onActivityStopped(activity);
	}

	public interface LifecycleListener {
		void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState);

		void onActivityDestroyed(@NonNull Activity activity);

		void onActivityPaused(@NonNull Activity activity);

		void onActivityResumed(@NonNull Activity activity);

		void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle savedInstanceState);

		void onActivityStarted(@NonNull Activity activity);

		void onActivityStopped(@NonNull Activity activity);
	}
}
