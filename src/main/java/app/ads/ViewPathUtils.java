/*
 * Builds a path string for a view by walking up its parent chain and prepending one segment per
 * level. Each segment holds the child's class name, a position suffix and its resource entry name.
 * The position comes from the adapter in AdapterView and RecyclerView parents, from the visible
 * ViewPager item found through ViewPagerReflector, or from an index among like siblings. The
 * static viewIndex map, filled by pagerPosition, lets a framework Fragment's root view be labelled
 * with the Fragment's class name instead.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPathUtils {
    /**
     * Key is a Fragment's hashCode; value is its root view's hashCode plus the Fragment's simple
     * class name.
     */
    private static final Map<Integer, Pair<Integer, String>> viewIndex = new HashMap<>();

    @NonNull
    public static String describeView(View view) {
        if (view == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        ViewGroup viewGroup;
        ViewParent group = view.getParent();
        // The walk stops at the first parent that is not a ViewGroup, such as the view root at the
        // top of the hierarchy.
        while (group instanceof ViewGroup) {
            viewGroup = (ViewGroup) group;
            String suffix;
            if (viewGroup instanceof AdapterView) {
                suffix = adapterPosition(view, (AdapterView<?>) viewGroup);
            } else if (viewGroup instanceof RecyclerView) {
                suffix = recyclerPosition(view, (RecyclerView) viewGroup);
            } else if (viewGroup instanceof ViewPager) {
                suffix = pagerPosition(view, (ViewPager) viewGroup);
            } else {
                int index = indexInGroup(view, viewGroup);
                // -1 means the child was not matched among its siblings, so a separate suffix is
                // used.
                if (index == -1) {
                    suffix = StringDecryptor.decryptString("");
                } else {
                    suffix = StringDecryptor.decryptString("") + index + "]";
                }
            }
            // A cached Fragment label replaces the class and resource segment for this level.
            String temp = withCachedName(view, suffix);
            if (temp.isEmpty()) {
                builder.insert(0, StringDecryptor.decryptString("") + view.getClass().getSimpleName() + suffix + StringDecryptor.decryptString("") + getResourceName(view.getContext(), view.getId()));
                // Stops early once the current view's resource entry name equals the given name,
                // so ancestors above it are left out. A view without an id gives null here and
                // never matches.
                if (StringDecryptor.decryptString("").equals(getViewResourceName(view.getContext(), view))) {
                    break;
                }
            } else {
                builder.insert(0, temp);
            }
            // Step up one level: the parent becomes the child for the next pass.
            view = viewGroup;
            group = viewGroup.getParent();
        }
        return builder.insert(0, StringDecryptor.decryptString("")).toString();
    }

    private static int indexInGroup(View child, ViewGroup parent) {
        String resName = getResourceName(child.getContext(), child.getId());
        // A child without a resource name always gets index 0.
        if (TextUtils.isEmpty(resName)) {
            //resName is empty
            return 0;
        }
        int index = 0;
        int childCount = parent.getChildCount();
        // Counts siblings of the same class whose resource name differs from the child's and
        // returns that count when the scanned view is the child. At i equal to childCount,
        // getChildAt returns null, and sameClass rejects it.
        for (int i = 0; i <= childCount; i++) {
            View view = parent.getChildAt(i);
            //child and view are the same class but they have different resource ids
            if (sameClass(child, view)) {
                String name = getResourceName(view.getContext(), view.getId());
                if (!TextUtils.equals(resName, name)) {
                    if (view == child) {
                        return index;
                    } else {
                        index++;
                    }
                }
            }
        }
        //can not find the child
        return -1;
    }

    private static boolean sameClass(View a, View b) {
        // True when b's class or any superclass has the same canonical name as a's class. The walk
        // stops at Object or at a class with no canonical name, such as an anonymous or local
        // class.
        String name = a.getClass().getCanonicalName();
        if (b == null) {
            return false;
        }
        Class<?> cls = b.getClass();
        while (true) {
            if (cls.getCanonicalName() == null) {
                break;
            } else if (TextUtils.equals(cls.getCanonicalName(), name)) {
                return true;
            } else if (Object.class.equals(cls)) {
                break;
            }
            cls = cls.getSuperclass();
        }
        return false;
    }

    public static String getResourceName(Context context, int id) {
        // Returns null for views without an id, or when the resources have no entry for the id, as
        // with ids generated at runtime.
        if (id == View.NO_ID) {
            return null;
        }
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return null;
        }
    }

    private static String getViewResourceName(Context context, View view) {
        int id;
        if ((id = view.getId()) == View.NO_ID) {
            return null;
        }
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return null;
        }
    }

    @NonNull
    private static String withCachedName(View child, String name) {
        StringBuilder builder = new StringBuilder();
        Pair<Integer, String> temp;
        // Scans every cached entry and matches the stored root-view hash against this view's hash.
        // The first match wins; with no match the result is empty.
        for (Map.Entry<Integer, Pair<Integer, String>> item : viewIndex.entrySet()) {
            temp = item.getValue();
            int hashCode = temp.first;
            String tag = temp.second;
            if (hashCode == child.hashCode()) {
                builder.append(StringDecryptor.decryptString(""));
                builder.append(tag);
                builder.append(name);
                break;
            }
        }
        return builder.toString();
    }

    private static String adapterPosition(View view, AdapterView<?> adapter) {
        // getPositionForView gives AdapterView.INVALID_POSITION (-1) when the view is not part of
        // the list.
        int position = adapter.getPositionForView(view);
        if (adapter instanceof ExpandableListView) {
        }
        return StringDecryptor.decryptString("") + position + "]";
    }

    private static String recyclerPosition(View view, RecyclerView recycler) {
        // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) when the view has no adapter
        // position.
        int position = recycler.getChildAdapterPosition(view);
        return StringDecryptor.decryptString("") + position + "]";
    }

    private static String pagerPosition(View view, ViewPager pager) {
        // Reflection setup is tried on first use and tried again on later calls while it has not
        // succeeded.
        if (!ViewPagerReflector.getInstance().isInitialized()) {
            ViewPagerReflector.getInstance().initialize();
        }
        int index = -1;
        if (ViewPagerReflector.getInstance().isInitialized()) {
            List<?> items;
            Object obj1;
            try {
                // Reads the pager's internal list of item records; any reflection failure makes
                // the whole suffix empty.
                items = (List<?>) ViewPagerReflector.getInstance().getViewPagerField().get(pager);
            } catch (Exception e) {
                return "";
            }
            int current = pager.getCurrentItem();
            for (Object item : items) {
                try {
                    // Each record's position is compared with the current item, so only the page
                    // on screen can match.
                    int position = (Integer) ViewPagerReflector.getInstance().getItemsField().get(item);
                    //ViewPager is show current item
                    if (position == current) {
                        obj1 = ViewPagerReflector.getInstance().getAdapterField().get(item);
                        //not sure a fragment view
                        if (pager.getAdapter().isViewFromObject(view, obj1)) {
                            index = position;
                            //it is a support fragment, do nothing
                            if (obj1 instanceof Fragment) {
                                break;
                            } else if (obj1 instanceof android.app.Fragment) {
                                // For a framework Fragment, the root view's hash and the class
                                // name are cached so withCachedName can label that view on later
                                // walks.
                                int hashCode = ((android.app.Fragment) obj1).getView().hashCode();
                                String name = obj1.getClass().getSimpleName();
                                viewIndex.put(obj1.hashCode(), new Pair<>(hashCode, name));
                                break;
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    return "";
                }
            }
        }
        // index stays -1 when no visible item matches or reflection could not be set up.
        return StringDecryptor.decryptString("") + index + "]";
    }

}
