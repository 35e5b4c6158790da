/*
 * Keeps a process-wide, doubly linked chain of EventNodes in static fields, with tail as the
 * oldest event and head as the newest, plus the screen of the last page dispatched. Navigator is
 * the entry point: push appends at the head, and handleSessionEvent dispatches events from the
 * tail forward and unlinks them. At session pause or end it drains the whole chain; on a page
 * change it dispatches only the events before a stop point found near the second-newest page. The
 * fields are static and have no synchronization.
 */
package app.ads;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TypeCastException;

public final class PageStack {
   /**
    * Screen of the most recently dispatched page event; handleSessionEvent falls back to it and
    * clears it on pause or end.
    */
   private static String pageId;
   /**
    * Newest node; each push links it as the child of the previous head.
    */
   private static EventNode head;
   /**
    * Oldest node, where dispatching starts; its parent is set to null after each removal.
    */
   private static EventNode tail;
   public static final Navigator navigator = new Navigator((DefaultConstructorMarker)null);

   public static final EventNode getTail() {
      return tail;
   }

   public static final EventNode getHead() {
      return head;
   }

   public static final void setHead(EventNode node) {
      head = node;
   }

   public static final void setPageId(String value) {
      pageId = value;
   }

   public static final String getPageId() {
      return pageId;
   }

   public static final void setTail(EventNode node) {
      tail = node;
   }

   public static final class Navigator {
      private Navigator() {
      }

      public Navigator(DefaultConstructorMarker marker) {
         this();
      }

      public final EventNode getHead() {
         return PageStack.getHead();
      }

      public final void setHead(EventNode event) {
         PageStack.setHead(event);
      }

      public final void setPageId(String value) {
         PageStack.setPageId(value);
      }

      public final String getPageId() {
         return PageStack.getPageId();
      }

      public final void push(EventNode event) {
         Intrinsics.checkParameterIsNotNull(event, StringDecryptor.decryptString(""));
         // The first event becomes both tail and head; after that the old head gets the event as
         // child and the event gets the old head as parent, so child links run from old to new and
         // parent links from new to old.
         if (PageStack.getTail() == null && this.getHead() == null) {
            PageStack.setTail(event);
            this.setHead(PageStack.getTail());
            return;
         }

         EventNode head = this.getHead();
         if (head != null) {
            head.setChild(event);
         }

         event.setParent(this.getHead());
         this.setHead(event);
         // Covers a head that was set while the tail was null, so the chain still ends up with a
         // tail.
         if (PageStack.getTail() == null) {
            PageStack.setTail(event);
         }
      }

      public final void bindSessions() {
         SessionConfig core = SessionConfig.get();
         Intrinsics.checkExpressionValueIsNotNull(core, StringDecryptor.decryptString(""));
         Screen launchType = core.getLaunchType();

         // Fills in the launch screen from SessionConfig for each node without one, from oldest to
         // newest; nodes that already have a screen keep it.
         for (EventNode node = PageStack.getTail(); node != null; node = node.getChild()) {
            if (node.getScreen() == null) {
               node.setScreen(launchType);
            }
         }
      }

      public final String handleSessionEvent(EventType.TypeCode actionType) {
         Intrinsics.checkParameterIsNotNull(actionType, StringDecryptor.decryptString(""));
         // SESSION_END maps to CLOSE, SESSION_PAUSE to PAUSE, and every other type to
         // PAGE_TRANSFOR.
         SessionAction action = actionType == EventType.TypeCode.SESSION_END ? SessionAction.CLOSE : (actionType == EventType.TypeCode.SESSION_PAUSE ? SessionAction.PAUSE : SessionAction.PAGE_TRANSFOR);
         this.bindSessions();
         EventNode node = this.getHead();
         String lastPageId = null;
         if (action == SessionAction.PAGE_TRANSFOR) {
            int pageCount = 0;

            // walk back from the head; from the second page on, the stop point is the next page or view event
            while (node != null) {
               // The increment runs only for PageEvents, so the first page met from the head is
               // passed over and the second one ends the walk; reaching the tail before that
               // returns null and dispatches nothing.
               if (!(node instanceof PageEvent) || ++pageCount < 2) {
                  if (Intrinsics.areEqual(node, PageStack.getTail())) {
                     return null;
                  }

                  node = node.getParent();
                  continue;
               }

               // Moves forward to the first page or view event after that second page. For
               // example, with pages P, views V and clicks C in the chain tail P1, C1, V1, P2, C2
               // head, the walk visits C2, P2 (count 1), V1, C1 and P1 (count 2), then goes
               // forward to C1 and stops at V1, so P1 and C1 are dispatched and V1 becomes the
               // tail.
               for (node = node.getChild(); !(node instanceof PageEvent) && !(node instanceof ViewEvent) && node != null; node = node.getChild()) {
               }
               break;
            }

            // No page or view after that page means nothing is dispatched and null is returned.
            if (node == null) {
               return null;
            }
         } else {
            // A null stop node makes the loop below drain the whole chain.
            node = null;
         }

         // report and drop every event from the tail up to the stop node
         while (!Intrinsics.areEqual(PageStack.getTail(), node) && PageStack.getTail() != null) {
            EventNode tail = PageStack.getTail();
            // Page events also store their screen as pageId, so lastPageId ends as the screen of
            // the last page dispatched; if buildPage returns null, the event is dispatched with a
            // null map.
            if (tail instanceof PageEvent) {
               String eventName = StringDecryptor.decryptString("");
               EventNode event = PageStack.getTail();
               if (event == null) {
                  throw new TypeCastException(StringDecryptor.decryptString(""));
               }

               PageEvent2 data = EventBuilder2.buildPage$default((PageEvent)event, null, 1, null);
               Map<String, String> map;
               if (data != null) {
                  lastPageId = data.getScreen();
                  PageStack.navigator.setPageId(data.getScreen());
                  map = data.toMap();
               } else {
                  map = null;
               }

               EventDispatcher.dispatch(eventName, map, StringDecryptor.decryptString(""));
            } else if (tail instanceof ViewEvent) {
               String eventName = StringDecryptor.decryptString("");
               EventNode event = PageStack.getTail();
               if (event == null) {
                  throw new TypeCastException(StringDecryptor.decryptString(""));
               }

               EventDispatcher.dispatch(eventName, EventBuilder2.buildView((ViewEvent)event).toMap(), StringDecryptor.decryptString(""));
            } else if (tail instanceof ClickEvent) {
               String eventName = StringDecryptor.decryptString("");
               EventNode event = PageStack.getTail();
               if (event == null) {
                  throw new TypeCastException(StringDecryptor.decryptString(""));
               }

               EventDispatcher.dispatch(eventName, EventBuilder2.buildClick((ClickEvent)event).toMap(), StringDecryptor.decryptString(""));
            } else if (tail instanceof NamedEvent) {
               String eventName = StringDecryptor.decryptString("");
               EventNode event = PageStack.getTail();
               if (event == null) {
                  throw new TypeCastException(StringDecryptor.decryptString(""));
               }

               EventDispatcher.dispatch(eventName, EventBuilder2.buildNamed((NamedEvent)event).toParams());
            } else if (tail instanceof ActionEvent) {
               String eventName = StringDecryptor.decryptString("");
               EventNode event = PageStack.getTail();
               if (event == null) {
                  throw new TypeCastException(StringDecryptor.decryptString(""));
               }

               EventDispatcher.dispatch(eventName, EventBuilder2.buildAction((ActionEvent)event).toMap());
            } else if (tail instanceof AdEventRecord) {
               String eventName = StringDecryptor.decryptString("");
               EventNode event = PageStack.getTail();
               if (event == null) {
                  throw new TypeCastException(StringDecryptor.decryptString(""));
               }

               EventDispatcher.dispatch(eventName, EventBuilder2.buildAdRecord((AdEventRecord)event).toMap());
            }

            // The tail is unlinked whether or not a branch above dispatched it; clearing the new
            // tail's parent keeps the chain from pointing back at removed nodes.
            EventNode processed = PageStack.getTail();
            PageStack.setTail(processed != null ? processed.getChild() : null);
            EventNode newTail = PageStack.getTail();
            if (newTail != null) {
               newTail.setParent((EventNode)null);
            }
         }

         // A drained chain also clears head, so the next push starts a new chain.
         if (PageStack.getTail() == null) {
            this.setHead((EventNode)null);
         }

         // When no page was dispatched, the stored page id from an earlier call is returned
         // instead.
         if (lastPageId == null) {
            lastPageId = this.getPageId();
         }

         // The clearing comes after lastPageId is taken, so pause and close still return the last
         // page while the next session starts without one.
         if (action == SessionAction.PAUSE || action == SessionAction.CLOSE) {
            this.setPageId((String)null);
         }

         return lastPageId;
      }
   }
}
