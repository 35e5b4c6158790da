/*
 * Chooses which ad item list a slot may use for a given load request and pushes that list into the
 * slot. Rules are stored under the request's description, under its ad source, or as a single
 * default. Lookup tries them in that order, so a description rule overrides a source rule for the
 * same request. When none applies, a fixed allow-all or block-all rule is chosen from the SDK's
 * type name.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds item rules per request, per source and as a default, and applies them to slots.
 */
public final class FilterRegistry {

  private final HashMap<AdSource, FilterRule> rulesBySource = new HashMap<>();

  private final HashMap<String, FilterRule> rulesByDescription = new HashMap<>();

  private final FilterRule allowAllFilter = new FilterRule(true, null);

  private FilterRule defaultFilter;

  private final FilterRule blockAllFilter = new FilterRule(false, null);

  public FilterRegistry() {
  }

  /**
   * Configures the fallback rule used when no specific entry exists.
   */
  public final void setDefaultFilter(List<? extends AdItem> items,
      boolean allowAll) {
    Intrinsics.checkNotNullParameter(items,
        StringDecryptor.decryptString(""));
    // Each call replaces the previous default outright.
    defaultFilter = this.new FilterRule(allowAll, items);
  }

  /**
   * Registers a rule for the supplied ad source.
   */
  public final void putRulesForKey(AdSource sourceKey,
      List<? extends AdItem> items, boolean allowAll) {
    Intrinsics.checkNotNullParameter(sourceKey,
        StringDecryptor.decryptString(""));
    Intrinsics.checkNotNullParameter(items,
        StringDecryptor.decryptString(""));
    // Putting a rule for a source that already has one replaces the old rule.
    FilterRule rule = this.new FilterRule(allowAll, items);
    ((Map) rulesBySource).put(sourceKey, rule);
  }

  /**
   * Registers a rule keyed by the request's description.
   */
  public final void putRulesForDescription(AdLoader2 request,
      List<? extends AdItem> items, boolean allowAll) {
    Intrinsics.checkNotNullParameter(request,
        StringDecryptor.decryptString(""));
    Intrinsics.checkNotNullParameter(items,
        StringDecryptor.decryptString(""));
    String description = request.describe();
    FilterRule rule = this.new FilterRule(allowAll, items);
    ((Map) rulesByDescription).put(description, rule);
  }

  /**
   * Applies the appropriate rule to the provided slot.
   */
  public final void applyRules(AdLoader2 request,
      AdBase2 slot) {
    Intrinsics.checkNotNullParameter(request,
        StringDecryptor.decryptString(""));
    Intrinsics.checkNotNullParameter(slot,
        StringDecryptor.decryptString(""));
    FilterRule rule = findRule(request);
    if (rule == null) {
      return;
    }
    // The slot receives the rule's item list and allow-all flag together; an allow-all rule sends
    // an empty list.
    slot.onItemsLoaded((List) rule.getRules(), rule.isAllowAll());
  }

  private final FilterRule findRule(AdLoader2 request) {
    String description = request.describe();
    if (rulesByDescription.containsKey(description)) {
      return rulesByDescription.get(description);
    }
    if (rulesBySource.containsKey(request.getSdkInfo())) {
      return rulesBySource.get(request.getSdkInfo());
    }
    FilterRule fallback = defaultFilter;
    if (fallback != null) {
      return fallback;
    }
    String typeName = request.getSdkInfo().getTypeName();
    // Only requests whose SDK type name equals this value fall back to the block-all rule; every
    // other type gets allow-all.
    return Intrinsics.areEqual((Object) typeName, (Object) StringDecryptor.decryptString(""))
        ? blockAllFilter
        : allowAllFilter;
  }

  final class FilterRule {
    private boolean allowAll;

    private ArrayList<AdItem> rules = new ArrayList<>();

    /**
     * With allowAll true the list stays empty. With allowAll false, a null or empty list expands
     * to every AdItem value, and any other list is copied. For example, false with two items
     * yields those two, and false with no items yields all of AdItem.values().
     */
    public FilterRule(boolean allowAll, List<? extends AdItem> items) {
      this.allowAll = allowAll;
      if (allowAll) {
        return;
      }
      if (items == null || items.isEmpty()) {
        for (AdItem item : AdItem.values()) {
          rules.add(item);
        }
        return;
      }
      rules.addAll((Collection) items);
    }

    public final boolean isAllowAll() {
      return allowAll;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter the rule for every later
     * slot.
     */
    public final ArrayList<AdItem> getRules() {
      return rules;
    }
  }
}
