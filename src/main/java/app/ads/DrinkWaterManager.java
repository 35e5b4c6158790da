/*
 * Keeps a day's water intake split into eight time slots and decides when a reminder applies.
 * Settings live in the "drink_water" key-value store behind Companion: the push toggle, the daily
 * total (default 2400) and the guide-shown flag. loadDrinks, saveDrink and addDrink do their
 * storage work on the RxJava io scheduler, so each returns before the database changes. Only
 * loadDrinks reports back, handing the merged list to the registered Listener on the main thread.
 * getNextDrinkType combines the hour, the latest stored drink and today's rows to pick the slot to
 * remind about, or NONE.
 */
package app.ads;

import android.text.TextUtils;

import health.steptracker.pedometer.free.drinkw.model.DrinkWaterBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DrinkWaterManager {

  /**
   * Two eager singletons are used. Companion holds settings and slot logic, and INSTANCE holds the
   * listener that loadDrinks reports to.
   */
  public static final Companion instance = new Companion();
  public static final DrinkWaterManager INSTANCE = new DrinkWaterManager();
  /**
   * Holds one listener, and setting a new one replaces the old. It is read at delivery time, so
   * clearing it before a load finishes means that result goes nowhere.
   */
  private Listener listener;

  public final void setListener(Listener listener) {
    this.listener = listener;
  }

  public final void clearListener() {
    this.listener = null;
  }

  public final boolean hasRecentDrink() {
    // Queries storage on the calling thread. abs() counts timestamps up to 6000 ms on either side
    // of now, so a drink saved 5 s ago counts and one saved 7 s ago does not.
    DrinkWaterBean lastDrink = DrinkWaterDao.findLatestDrunk();
    return lastDrink != null && Math.abs(System.currentTimeMillis()
        - lastDrink.getDrunkTime()) <= 6000;
  }

  /** Drink reminders run from 6:00 to 21:59, the hours getNextDrinkType offers a slot in. */
  public final boolean isDrinkTimeWindow() {
    // Calendar.getInstance() uses the device's default time zone and locale.
    int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
    return hour >= 6 && hour < 22;
  }

  public final void saveDrink(final DrinkWaterBean bean) {
    // A bean without a unique key is dropped, since rows are matched by that key.
    if (bean == null || TextUtils.isEmpty(bean.getDrinkUniqueKey())) {
      return;
    }
    // The holder lets the callback reach the Disposable that subscribe returns. It stays null
    // until that assignment, which is why the callback checks for null.
    final Ref.ObjectRef disposableRef = new Ref.ObjectRef();
    disposableRef.element = null;
    disposableRef.element = Observable.create(
        new ObservableOnSubscribe() {
          public final void subscribe(ObservableEmitter it) {
            // These writes happen on the io thread after saveDrink has returned, so the hour and
            // minute are taken when the work runs, not when the call was made.
            bean.setHasDrunk(true);
            Calendar cal = Calendar.getInstance();
            // HOUR_OF_DAY runs 0-23. getNextDrinkType compares
            // these values against its 6:00 to 21:59 window.
            int nowHour = cal.get(Calendar.HOUR_OF_DAY);
            int nowMin = cal.get(Calendar.MINUTE);
            bean.setDrunkHour(nowHour);
            bean.setDrunkMinute(nowMin);
            bean.setDrunkTime(System.currentTimeMillis());
            DrinkWaterDao.save(bean);
            it.onComplete();
          }
        }
    ).subscribeOn(Schedulers.io()).subscribe(new Consumer() {
      public final void accept(Object it) {
        Disposable disposable = (Disposable)disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
          disposable.dispose();
        }
      }
    });
  }

  /**
   * Builds eight fresh portions of totalNum / 8 each. When today's rows already exist, the drunk
   * state of each row is copied onto the fresh bean with the same key, and nothing is written
   * back. When no rows exist, the fresh list is inserted.
   */
  public final void loadDrinks(final int totalNum) {
    final Ref.ObjectRef disposableRef = new Ref.ObjectRef();
    disposableRef.element = null;
    disposableRef.element = Observable.create(
        new ObservableOnSubscribe() {
          public final void subscribe(ObservableEmitter emitter) {
            ArrayList list = Companion.buildDrinkList(instance, totalNum);
            ArrayList localList =
                DrinkWaterDao.queryByDate(DateUtils3.getCurrentDate());
            if (localList != null && !localList.isEmpty()) {
              Iterator newIterator = list.iterator();

              // The labelled loops together visit each new bean once and end only through break
              // drinkLoop when the list is exhausted. Each new bean scans every stored row, so if
              // two stored rows share a key, the later one's values win.
              drinkLoop:
              while(true) {
                while(true) {
                  if (!newIterator.hasNext()) {
                    break drinkLoop;
                  }

                  DrinkWaterBean newData = (DrinkWaterBean)newIterator.next();
                  Iterator localIterator = localList.iterator();

                  while(localIterator.hasNext()) {
                    DrinkWaterBean localData = (DrinkWaterBean)localIterator.next();
                    // TextUtils.equals treats two null keys as equal.
                    if (TextUtils.equals(newData.getDrinkUniqueKey(), localData.getDrinkUniqueKey())) {
                      newData.setDrunkHour(localData.getDrunkHour());
                      newData.setDrunkMinute(localData.getDrunkMinute());
                      newData.setDrunkTime(localData.getDrunkTime());
                      newData.setHasDrunk(localData.getHasDrunk());
                    }
                  }
                }
              }
            } else {
              // On the first load of the day, all eight default rows are stored with nothing
              // drunk.
              DrinkWaterDao.insertAll((List)list);
            }

            // Emits the merged fresh list, which carries the amounts from totalNum and not from
            // the stored rows.
            emitter.onNext(list);
          }
        }
    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
      public final void accept(Object it) {
        ArrayList list = (ArrayList)it;
        handleDrinks(list);
      }

      final void handleDrinks(ArrayList list) {
        // Reads the field at delivery time on the main thread rather than capturing it when
        // loadDrinks was called.
        Listener currentListener = DrinkWaterManager.this.listener;
        if (currentListener != null) {
          currentListener.onDrinksLoaded(list);
        }

        // Disposes after the first delivery, since the source emits just one list.
        Disposable disposable = (Disposable)disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
          disposable.dispose();
        }

      }
    });
  }

  public static final Listener getListener(DrinkWaterManager receiver) {
    return receiver.listener;
  }

  public interface Listener {
    void onDrinksLoaded(ArrayList<DrinkWaterBean> drinks);
  }

  public static final class Companion {
    public static final ArrayList buildDrinkList(Companion companion, int totalNum) {
      return companion.createDefaultDrinks(totalNum);
    }

    public final boolean isDrinkPushEnabled() {
      // Returns true until a value has been stored, so pushes start enabled.
      return  KeyValueStore4.INSTANCE.getStore("drink_water").getBoolean("push_toggle_drink", true);
    }

    public final void setDrinkPushEnabled(boolean enable) {
       KeyValueStore4.INSTANCE.getStore("drink_water").setBoolean("push_toggle_drink", enable);
    }

    /**
     * Only stores the value. reload or loadDrinks must run for the listener to see portions built
     * from it.
     */
    public final void setDrinkTotalNum(int num) {
       KeyValueStore4.INSTANCE.getStore("drink_water").setInt("drink_water_total_num", num);
    }

    /** Rebuilds today's portions from the stored total and hands them to the listener. */
    public final void reload() {
      DrinkWaterManager.INSTANCE.loadDrinks(getDrinkTotalNum());
    }

    public final int getDrinkTotalNum() {
      // With the default of 2400, each of the eight portions is 300.
      return  KeyValueStore4.INSTANCE.getStore("drink_water").getInt("drink_water_total_num", 2400);
    }

    public final void markDrinkGuideShown() {
       KeyValueStore4.INSTANCE.getStore("drink_water").setBoolean("has_show_drink_water_guide", true);
    }

    public final boolean hasShownDrinkGuide() {
      return  KeyValueStore4.INSTANCE.getStore("drink_water").getBoolean("has_show_drink_water_guide", false);
    }

    /**
     * NONE and a null date are ignored. Otherwise the stored row keyed by date plus type name is
     * marked as pushed on the io thread.
     */
    public final void addDrink(final  String date,  final  DrinkType waterDrinkType) {
      if (waterDrinkType == DrinkType.DRINK_TYPE_NONE) {
        return;
      }
      if (date != null) {
        final Ref.ObjectRef disposableRef = new Ref.ObjectRef();
        disposableRef.element = null;
        disposableRef.element = Observable.create(
            new ObservableOnSubscribe() {
              public final void subscribe(ObservableEmitter it) {
                if (DrinkWaterDao.findByKey(date + waterDrinkType.getNames()) == null) {
                  int maxNum = DrinkWaterManager.instance.getDrinkTotalNum();
                  // If the slot row is missing, a full default set is inserted. Those rows are
                  // always keyed with the current date from createDefaultDrinks, whatever date was
                  // passed.
                  DrinkWaterDao.insertAll((List)DrinkWaterManager.Companion.buildDrinkList(DrinkWaterManager.instance, maxNum));
                }

                DrinkWaterBean drinkWaterBean =
                    DrinkWaterDao.findByKey(date + waterDrinkType.getNames());
                if (drinkWaterBean != null) {
                  drinkWaterBean.setHasPushed(true);
                  DrinkWaterDao.update(drinkWaterBean);
                }

                it.onComplete();
              }
            }
        ).subscribeOn(Schedulers.io()).subscribe(new Consumer() {
          public final void accept(Object it) {
            Disposable disposable = (Disposable)disposableRef.element;
            if (disposable != null && !disposable.isDisposed()) {
              disposable.dispose();
            }

          }
        });
      }
    }

    // Reminders only run from 6:00 to 21:59 and at least two hours after the last drink.
    public final DrinkType  getNextDrinkType(int hour, int minute) {
       // The date is read once so that the already-drunk check below uses the same day as the slot
       // choice.
       DrinkType result = DrinkType.DRINK_TYPE_NONE;
       String date = DateUtils3.getCurrentDate();
      if (hour < 22 && hour >= 6) {
        DrinkWaterBean latestDrunk = DrinkWaterDao.findLatestDrunk();
        if (latestDrunk != null) {
          // Once the last slot has been drunk, nothing more is offered.
          if (latestDrunk.getDrinkType() == DrinkType.DRINK_TYPE_EIGHT.getIndex()) {
            return  DrinkType.DRINK_TYPE_NONE;
          } else {
            // Compares minutes of the day. At 14:30, 870 - 120 = 750 beats a last drink at 12:15
            // (735) and yields slot FOUR, but does not beat 12:45 (765). An exact two-hour gap
            // does not pass.
            if ((hour * 60 + minute - 120) > (latestDrunk.getDrunkHour() * 60
                + latestDrunk.getDrunkMinute())) {
              result = this.getDrinkTypeForHour(hour);
            }

            // A last drink recorded before 6:00 still blocks the first slot.
            if (latestDrunk.getDrunkHour() < 6 && result == DrinkType.DRINK_TYPE_ONE) {
              result =  DrinkType.DRINK_TYPE_NONE;
            }
          }
        } else {
          // With no recorded drink at all, the slot comes from the hour alone, except that slot
          // ONE is never offered in this case.
          result = this.getDrinkTypeForHour(hour);
          if (result == DrinkType.DRINK_TYPE_ONE) {
            result =  DrinkType.DRINK_TYPE_NONE;
          }
        }

        // A slot already drunk today is not offered again.
        if (result != DrinkType.DRINK_TYPE_NONE && DrinkWaterDao.INSTANCE.hasDrunkType(date,  result)) {
          result =  DrinkType.DRINK_TYPE_NONE;
        }

        return  result;
      } else {
        return  DrinkType.DRINK_TYPE_NONE;
      }
    }

    /**
     * Maps two-hour blocks from 7 to 20 onto slots ONE to SEVEN and hour 21 onto EIGHT. Any other
     * hour, including 6, gives NONE, so 6:00 to 6:59 never yields a slot even inside the reminder
     * window.
     */
    private final DrinkType getDrinkTypeForHour(int hour) {
      DrinkType typeHour;
      switch (hour) {
        case 7:
        case 8:
          typeHour = DrinkType.DRINK_TYPE_ONE;
          break;
        case 9:
        case 10:
          typeHour = DrinkType.DRINK_TYPE_TWO;
          break;
        case 11:
        case 12:
          typeHour = DrinkType.DRINK_TYPE_THREE;
          break;
        case 13:
        case 14:
          typeHour = DrinkType.DRINK_TYPE_FOUR;
          break;
        case 15:
        case 16:
          typeHour = DrinkType.DRINK_TYPE_FIVE;
          break;
        case 17:
        case 18:
          typeHour = DrinkType.DRINK_TYPE_SIX;
          break;
        case 19:
        case 20:
          typeHour = DrinkType.DRINK_TYPE_SEVEN;
          break;
        case 21:
          typeHour = DrinkType.DRINK_TYPE_EIGHT;
          break;
        default:
          typeHour = DrinkType.DRINK_TYPE_NONE;
      }

      return typeHour;
    }

    // Splits the daily total into eight equal portions for today.
    private final ArrayList<DrinkWaterBean> createDefaultDrinks(int totalNum) {
      ArrayList<DrinkWaterBean> list = new ArrayList<>();
      String date = DateUtils3.getCurrentDate();
      // Integer division drops the remainder. For example, 2500 gives 312 per portion, and 4 of
      // the total is left out.
      int num = totalNum / 8;
      // Keys are the date followed by the type name, the same form addDrink looks up with
      // findByKey.
      DrinkWaterBean drink1 = new DrinkWaterBean(date + DrinkType.DRINK_TYPE_ONE.getNames(), date,
          DrinkType.DRINK_TYPE_ONE.getIndex(), false, 0, 0, 0L, num, false);
      DrinkWaterBean drink2 = new DrinkWaterBean(date + DrinkType.DRINK_TYPE_TWO.getNames(), date,
          DrinkType.DRINK_TYPE_TWO.getIndex(), false, 0, 0, 0L, num, false);
      DrinkWaterBean drink3 = new DrinkWaterBean(date + DrinkType.DRINK_TYPE_THREE.getNames(),
          date, DrinkType.DRINK_TYPE_THREE.getIndex(), false, 0, 0, 0L, num, false);
      DrinkWaterBean drink4 = new DrinkWaterBean(date + DrinkType.DRINK_TYPE_FOUR.getNames(), date,
          DrinkType.DRINK_TYPE_FOUR.getIndex(), false, 0, 0, 0L, num, false);
      DrinkWaterBean drink5 = new DrinkWaterBean(date + DrinkType.DRINK_TYPE_FIVE.getNames(), date,
          DrinkType.DRINK_TYPE_FIVE.getIndex(), false, 0, 0, 0L, num, false);
      DrinkWaterBean drink6 = new DrinkWaterBean(date + DrinkType.DRINK_TYPE_SIX.getNames(), date,
          DrinkType.DRINK_TYPE_SIX.getIndex(), false, 0, 0, 0L, num, false);
      DrinkWaterBean drink7 = new DrinkWaterBean(date + DrinkType.DRINK_TYPE_SEVEN.getNames(),
          date, DrinkType.DRINK_TYPE_SEVEN.getIndex(), false, 0, 0, 0L, num, false);
      DrinkWaterBean drink8 = new DrinkWaterBean(date + DrinkType.DRINK_TYPE_EIGHT.getNames(), date,
          DrinkType.DRINK_TYPE_EIGHT.getIndex(), false, 0, 0, 0L, num, false);
      list.add(drink1);
      list.add(drink2);
      list.add(drink3);
      list.add(drink4);
      list.add(drink5);
      list.add(drink6);
      list.add(drink7);
      list.add(drink8);
      return list;
    }

    /**
     * Private, so the static instance field is the only Companion.
     */
    private Companion() {

    }
  }
}
