/*
 * Follows which activity or fragment is on screen and reports page start and end events, timings
 * and session transitions to a shared Tracker. Attach and detach calls update a weak reference to
 * the current activity and schedule a debounced check on a main-looper Handler. That check picks
 * the visible fragment, or else the activity, ends the previous page's event and starts the new
 * one. Resume and pause feed the tracker directly. A pause also posts a delayed message that,
 * unless a resume cancels it first, re-arms the next resume as a fresh start and calls
 * tracker.onStop. Page names come from a PageName annotation or the tail of the class's canonical
 * name, cached per class.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class PageTracker implements PageLifecycleListener {
  /**
   * What code for the delayed message posted by onActivityPaused and cancelled by
   * onActivityResumed.
   */
  private static final int activityMessageId = 96172;
  /**
   * What code for the debounced page check; schedulePageCheck keeps at most one of these pending.
   */
  private static final int pageMessageId = 96173;
  private final String logTag = StringDecryptor.decryptString("");
  /**
   * Page name per class, filled by both getPageName and getActivityPageName, so a class is
   * resolved once and keeps that name for the tracker's lifetime.
   */
  private final HashMap<Class<?>, String> pageNameCache = new HashMap<Class<?>, String>();
  /**
   * Wall-clock start per page name; its presence marks an open page event, and startEvent will not
   * restart a page whose entry is still here.
   */
  private final HashMap<String, Long> eventStartTimes = new HashMap<String, Long>();
  /**
   * elapsedRealtime start per page name, passed to create alongside the wall-clock start when the
   * page ends.
   */
  private final HashMap<String, Long> eventStartElapsed = new HashMap<String, Long>();
  private final Tracker tracker = Tracker.holder.getInstance();
  /**
   * Runs on the main looper, so both message kinds are handled on the main thread regardless of
   * which thread posted them.
   */
  private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
    @Override
    public final boolean handleMessage(Message msg) {
      int what = msg.what;
      // Reached only when no resume arrived within the interval after a pause: re-arms firstResume
      // so the next resume calls tracker.onStart, passes the paused page's name to setScreenName,
      // calls tracker.onStop and resets the session launch state.
      if (what == activityMessageId) {
        firstResume = true;
        // onActivityPaused always sets obj to a page name that passed a non-null check; a message
        // with no obj throws here.
        if (msg.obj == null) {
          throw new MissingValueException(StringDecryptor.decryptString(""));
        }
        tracker.setScreenName((String) msg.obj);
        flushTracker();
        SessionConfig.get().resetLaunch();
      } else
      if (what == pageMessageId) {
        updateCurrentPage();
      }
      return true;
    }
  });
  /**
   * Held weakly so tracking does not keep a finished activity reachable; set to null once the
   * current activity detaches.
   */
  private WeakReference<Activity> currentActivity;
  /**
   * Page, activity or fragment, whose event is open; compared with equals against the newly
   * resolved page in updateCurrentPage.
   */
  private WeakReference<Object> lastPage;
  /**
   * True at startup and after the delayed pause message fires; the next resume consumes it.
   */
  private boolean firstResume = true;

  @Override
  public void onActivityAttached(Activity activity) {
    Intrinsics.checkNotNull((Object) activity, StringDecryptor.decryptString(""));
    WeakReference<Activity> weakReference = currentActivity;
    Activity cur = weakReference != null ? weakReference.get() : null;
    // A repeated attach of the same activity is only logged, so it neither replaces the reference
    // nor schedules another check.
    if (Intrinsics.areEqual((Object) cur, (Object) activity)) {
      Logger2.debug(logTag, StringDecryptor.decryptString("") + activity);
    } else {
      currentActivity = new WeakReference<Activity>(activity);
      schedulePageCheck((Object) activity, StringDecryptor.decryptString(""));
    }
  }

  @Override
  public void onActivityDetached(Activity activity) {
    Intrinsics.checkNotNull((Object) activity, StringDecryptor.decryptString(""));
    WeakReference<Activity> weakReference = currentActivity;
    Activity cur = weakReference != null ? weakReference.get() : null;
    // A detach for an activity other than the current one is only logged, leaving the current
    // reference and any pending check untouched.
    if (!Intrinsics.areEqual((Object) cur, (Object) activity)) {
      Logger2.debug(logTag, StringDecryptor.decryptString("") + activity);
    } else {
      currentActivity = null;
      schedulePageCheck((Object) activity, StringDecryptor.decryptString(""));
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Intrinsics.checkNotNull((Object) activity, StringDecryptor.decryptString(""));
    // Cancels every pending pause message, so a resume within the interval after a pause keeps
    // firstResume false and the onStop path never runs.
    handler.removeMessages(activityMessageId);
    // Only the first resume after startup or after a timed-out pause calls onStart and
    // trackException; later resumes call setAppVersion with the page name.
    if (firstResume) {
      tracker.onStart();
      firstResume = false;
      tracker.trackException(getActivityPageName(activity.getClass()));
    } else {
      tracker.setAppVersion(getActivityPageName(activity.getClass()));
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Intrinsics.checkNotNull((Object) activity, StringDecryptor.decryptString(""));
    tracker.setUserId(getActivityPageName(activity.getClass()));
    // Each pause posts its own message without removing earlier ones; any resume removes them all.
    Message msg = handler.obtainMessage(activityMessageId);
    msg.obj = (Object) getActivityPageName(activity.getClass());
    Handler delayHandler = handler;
    SessionConfig core = SessionConfig.get();
    Intrinsics.checkNotNull(core, StringDecryptor.decryptString(""));
    // Example: with an interval of 30000 ms, a pause at t=0 with no resume before t=30000 lets the
    // handler fire.
    delayHandler.sendMessageDelayed(msg, core.getInterval());
  }

  public void flushTracker() {
    tracker.onStop();
  }

  /**
   * Debounces attach and detach: removing the pending check first means a burst of calls yields
   * one updateCurrentPage. Example: attach at t=0 schedules t=100, detach at t=50 replaces it with
   * t=150, so a single check runs.
   */
  private final void schedulePageCheck(Object source, String reason) {
    Logger2.error(logTag, StringDecryptor.decryptString("") + reason + StringDecryptor.decryptString("") + source);
    handler.removeMessages(pageMessageId);
    // The delay is 35 ms when reason contains a fixed marker and 100 ms otherwise; the match is
    // case sensitive.
    handler.sendEmptyMessageDelayed(pageMessageId, StringUtils.contains((CharSequence) reason, (CharSequence) StringDecryptor.decryptString(""), false, 2, null) ? 35L : 100L);
  }

  private final void updateCurrentPage() {
    WeakReference<Activity> weakReference = currentActivity;
    Activity hostActivity = weakReference != null ? weakReference.get() : null;
    // A visible fragment takes precedence over its host activity; with no current activity both
    // are null.
    Object resumedPage = hostActivity;
    Fragment visibleFragment = findVisibleFragment(hostActivity);
    if (visibleFragment != null) {
      resumedPage = visibleFragment;
    }
    WeakReference<Object> weakReference2 = lastPage;
    Object priorPage = weakReference2 != null ? weakReference2.get() : null;
    Logger2.info(logTag, StringDecryptor.decryptString("") + priorPage + StringDecryptor.decryptString("") + resumedPage);
    // The pending target is set only when none exists, so an existing target is never overwritten
    // here.
    if (resumedPage != null) {
      SessionConfig core = SessionConfig.get();
      Intrinsics.checkNotNull(core, StringDecryptor.decryptString(""));
      if (core.getPendingTarget() == null) {
        SessionConfig sdkCore = SessionConfig.get();
        Intrinsics.checkNotNull(sdkCore, StringDecryptor.decryptString(""));
        sdkCore.setPendingTarget(getPageName(resumedPage.getClass()));
      }
    }
    // Compared with equals, so the same page resolved twice neither ends nor restarts its event.
    if (!Intrinsics.areEqual(resumedPage, priorPage)) {
      if (priorPage != null) {
        // The event kind follows the prior page's type: activities end as ACTIVITY, support or
        // platform fragments as FULL_SCREEN_FRAGMENT, and anything else is only logged, leaving
        // its event open.
        if (priorPage instanceof Activity) {
          endEvent(getPageName(((Activity) priorPage).getClass()), EventType.PageKind.ACTIVITY);
        } else if (priorPage instanceof Fragment || priorPage instanceof android.app.Fragment) {
          endEvent(getPageName(priorPage.getClass()), EventType.PageKind.FULL_SCREEN_FRAGMENT);
        } else {
          Logger2.debug(logTag, StringDecryptor.decryptString("") + priorPage);
        }
      }
      if (resumedPage != null) {
        startEvent(getPageName(resumedPage.getClass()));
      }
      // Also stored when resumedPage is null, so the next check sees no prior page.
      lastPage = new WeakReference<Object>(resumedPage);
    }
  }

  private final Fragment findVisibleFragment(Activity activity) {
    // Only the fragments list of a FragmentActivity's support FragmentManager is scanned; any
    // other activity resolves to no fragment.
    if (!(activity instanceof FragmentActivity)) {
      return null;
    }

    FragmentActivity fragmentActivity = (FragmentActivity) activity;

    FragmentManager fm = fragmentActivity.getSupportFragmentManager();
    ArrayList<Fragment> visibleFragments = new ArrayList<Fragment>();
    Intrinsics.checkNotNull(fm, StringDecryptor.decryptString(""));
    List<Fragment> fragments = fm.getFragments();
    Intrinsics.checkNotNull(fragments, StringDecryptor.decryptString(""));
    for (Fragment fragment : fragments) {
      if (isFragmentVisible(fragment)) {
        Intrinsics.checkNotNull(fragment, StringDecryptor.decryptString(""));
        visibleFragments.add(fragment);
        Logger2.debug(logTag, StringDecryptor.decryptString("") + fragment);
      }
    }

    // Several visible fragments: pick the one found first in the view tree
    if (visibleFragments.size() >= 2) {
      Window window = activity.getWindow();
      View decorView = window.getDecorView();
      View rootView = decorView.getRootView();
      return searchFragmentInView(rootView, visibleFragments);
    } else if (visibleFragments.size() == 1) {

      // Exactly one visible fragment needs no view-tree search.
      return visibleFragments.get(0);
    } else {
      return null;
    }
  }

  /**
   * Returns the first candidate, in list order, whose root view equals the given view, or null.
   */
  private final Fragment findFragmentByView(View view, List<Fragment> candidates) {
    Fragment fragment = (Fragment) null;

    int size = candidates.size();
    for (int i = 0; i < size; i++) {
      Fragment candidate = candidates.get(i);
      View candidateView = candidate.getView();
      if (Intrinsics.areEqual((Object) view, (Object) candidateView)) {
        fragment = candidates.get(i);
        break;
      }
    }
    return fragment;
  }

  /**
   * Depth-first: checks the view itself, then its children from the highest index down, which
   * ViewGroup draws last and on top, so a fragment shown above its siblings is found first; null
   * if no candidate's view lies in the subtree.
   */
  private final Fragment searchFragmentInView(View view, List<Fragment> candidates) {
    if (view == null) {
      return null;
    }
    View currentView = view;
    Fragment fragment = findFragmentByView(currentView, candidates);
    if (fragment != null) {
      return fragment;
    } else {
      View searchView = view;
      if (!(searchView instanceof ViewGroup)) {
        return null;
      }

      ViewGroup grp = (ViewGroup) searchView;
      for (int i = grp.getChildCount() - 1; i >= 0; i--) {
        View child = grp.getChildAt(i);
        Fragment res = searchFragmentInView(child, candidates);
        if (res != null) {
          return res;
        }
      }
      return null;
    }
  }

  /**
   * Rules in order: a fixed class name is never tracked, PageName opts in even if ExcludePage is
   * also present, ExcludePage opts out, otherwise only TrackableFragment opts in, so unannotated
   * fragments are not tracked.
   */
  private final boolean isTrackableFragment(Fragment fragment) {
    Class<?> fragmentClass;
    if (Intrinsics.areEqual((Object) StringDecryptor.decryptString(""), (Object) (fragment != null && (fragmentClass = fragment.getClass()) != null ? fragmentClass.getName() : null))) {
      return false;
    }
    if (fragment != null && (fragmentClass = fragment.getClass()) != null && fragmentClass.isAnnotationPresent(PageName.class)) {
      return true;
    }
    if (fragment != null && (fragmentClass = fragment.getClass()) != null && fragmentClass.isAnnotationPresent(ExcludePage.class)) {
      return false;
    }
    return (fragment != null && (fragmentClass = fragment.getClass()) != null && fragmentClass.isAnnotationPresent(TrackableFragment.class));
  }

  /**
   * A fragment counts as visible only when it is resumed, trackable, active and user-visible, and,
   * if nested, its parent is user-visible and active too.
   */
  private final boolean isFragmentVisible(Fragment fragment) {

    boolean parentVisible = true;
    if ((fragment != null ? fragment.getParentFragment() : null) != null) {
      Fragment parentFragment = fragment.getParentFragment();
      Intrinsics.checkNotNull(parentFragment, StringDecryptor.decryptString(""));
      parentVisible = parentFragment.getUserVisibleHint()
          && FragmentUtils.isFragmentActive(fragment.getParentFragment());
    }
    return (fragment != null
        && fragment.isResumed()
        && isTrackableFragment(fragment)
        && FragmentUtils.isFragmentActive(fragment)
        && fragment.getUserVisibleHint())
        && parentVisible;
  }

  /**
   * A null class yields an empty name, which is not cached.
   */
  private final String getPageName(Class<?> clazz) {
    if (clazz == null) {
      return "";
    }
    // Checked before the annotation so each class is resolved once; getActivityPageName writes the
    // same map.
    if (pageNameCache.containsKey(clazz)) {
      Object result = pageNameCache.get(clazz);
      if (result == null) {
        Intrinsics.throwNpe();
      }
      return (String) result;
    }

    if (clazz.isAnnotationPresent(PageName.class)) {
      PageName ann = (PageName) clazz.getAnnotation(PageName.class);
      String annName = ann.value();
      // An empty PageName value falls through to the canonical-name rule.
      if (annName.length() != 0) {
        pageNameCache.put(clazz, annName);
        return annName;
      }
    }
    String canonical = clazz.getCanonicalName();
    // getCanonicalName is null for anonymous and local classes, so resolving such a class fails
    // here.
    Intrinsics.checkNotNull((Object) canonical, StringDecryptor.decryptString(""));
    String name = canonical;
    String item = StringDecryptor.decryptString("");
    List<String> pieces = new Regex(item).split(name, 0);
    // Drop trailing empty pieces
    List result = null;
    if (!pieces.isEmpty()) {
      ListIterator<String> iterator = pieces.listIterator(pieces.size());
      while (iterator.hasPrevious()) {
        if (iterator.previous().length() != 0) {
          // After previous, nextIndex is the index of the last non-empty piece, so take keeps
          // everything up to it. Example: for pieces a, b and an empty one, previous returns the
          // empty piece, then b at index 1, and take 2 keeps a and b.
          result = CollectionsKt.take((Iterable) pieces, iterator.nextIndex() + 1);
          break;
        }
      }
    }
    if (result == null) {
      result = CollectionsKt.emptyList();
    }
    Collection list = (Collection) result;
    if (list == null) throw new MissingValueException(StringDecryptor.decryptString(""));
    Object[] obj = list.toArray(new String[0]);
    if (obj == null) throw new MissingValueException(StringDecryptor.decryptString(""));

    String[] parts = (String[]) obj;
    String target = null;
    // More than one piece gives the last piece; zero or one piece falls back to the whole
    // canonical name.
    if (parts.length > 1) {
      target = parts[parts.length - 1];
    } else {
      target = clazz.getCanonicalName();
    }
    Class key = clazz;
    Intrinsics.checkNotNull((Object) target, StringDecryptor.decryptString(""));
    pageNameCache.put(key, target);
    return target;
  }

  /**
   * Same rules and shared cache as getPageName but without the null-class check; used by the
   * activity callbacks.
   */
  private final String getActivityPageName(Class<?> clazz) {
    if (pageNameCache.containsKey(clazz)) {
      Object result = pageNameCache.get(clazz);
      if (result == null) {
        Intrinsics.throwNpe();
      }
      return (String) result;
    }

    if (clazz.isAnnotationPresent(PageName.class)) {
      PageName ann = (PageName) clazz.getAnnotation(PageName.class);
      String annName = ann.value();
      if (annName.length() != 0) {
        pageNameCache.put(clazz, annName);
        return annName;
      }
    }
    String canonical = clazz.getCanonicalName();
    Intrinsics.checkNotNull((Object) canonical, StringDecryptor.decryptString(""));
    String name = canonical;
    String item = StringDecryptor.decryptString("");
    List<String> pieces = new Regex(item).split(name, 0);
    // Drop trailing empty pieces
    List result = null;
    if (!pieces.isEmpty()) {
      ListIterator<String> iterator = pieces.listIterator(pieces.size());
      while (iterator.hasPrevious()) {
        if (iterator.previous().length() != 0) {
          result = CollectionsKt.take((Iterable) pieces, iterator.nextIndex() + 1);
          break;
        }
      }
    }
    if (result == null) {
      result = CollectionsKt.emptyList();
    }
    Collection list = (Collection) result;
    if (list == null) throw new MissingValueException(StringDecryptor.decryptString(""));
    Object[] obj = list.toArray(new String[0]);
    if (obj == null) throw new MissingValueException(StringDecryptor.decryptString(""));

    String[] parts = (String[]) obj;
    String target = null;
    if (parts.length > 1) {
      target = parts[parts.length - 1];
    } else {
      target = clazz.getCanonicalName();
    }
    Class key = clazz;
    Intrinsics.checkNotNull((Object) target, StringDecryptor.decryptString(""));
    pageNameCache.put(key, target);
    return target;
  }

  private final void startEvent(String pageName) {
    // A page already open keeps its first start times and is not reported again until endEvent
    // removes its wall-clock entry.
    if (!eventStartTimes.containsKey(pageName)) {
      eventStartTimes.put(pageName, Long.valueOf(System.currentTimeMillis()));
      eventStartElapsed.put(pageName, Long.valueOf(SystemClock.elapsedRealtime()));
      EventSink.EventSinkDefaults.trackEventWithValue(tracker, pageName, null, null, null, 14, null);
    }
  }

  private final void endEvent(String pageName, EventType.PageKind kind) {
    // Ends only pages that startEvent opened; for any other name nothing is reported.
    if (eventStartTimes.containsKey(pageName) && eventStartElapsed.containsKey(pageName)) {
      EventSink.EventSinkDefaults.trackTiming(tracker, pageName, null, null, null, 14, null);
      Tracker pageTracker = tracker;
      Object startTimeValue = eventStartTimes.get(pageName);
      if (startTimeValue == null) {
        Intrinsics.throwNpe();
      }
      Intrinsics.checkNotNull(startTimeValue, StringDecryptor.decryptString(""));
      long start = ((Number) startTimeValue).longValue();
      Object startElapsedValue = eventStartElapsed.get(pageName);
      if (startElapsedValue == null) {
        Intrinsics.throwNpe();
      }
      Intrinsics.checkNotNull(startElapsedValue, StringDecryptor.decryptString(""));
      // Passes both start stamps recorded by startEvent and the page kind to create.
      pageTracker.create(pageName, start, ((Number) startElapsedValue).longValue(), null, kind);
      // Removing the wall-clock entry closes the page and lets a later startEvent reopen it; that
      // call overwrites the elapsed entry.
      eventStartTimes.remove(pageName);
    }
  }
}
