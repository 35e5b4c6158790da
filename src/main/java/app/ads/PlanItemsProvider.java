package app.ads;

import java.util.Collection;

/**
 * Supplies plan entries. The wildcard allows a collection of any HabitPlanItem subtype.
 */
public abstract interface PlanItemsProvider
{
  public abstract Collection<? extends HabitPlanItem> getPlanItems();
}
