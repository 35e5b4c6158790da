/*
 * Contract for a sink that accepts submitted data maps and carries an id.
 */
package app.ads;

import java.util.Map;

public interface ReportSink2 {
   void flush();

   void start();

   void stop();

   void clear();

   String getId();

   void setId(String id);

   void submit(Map<String, ? extends Object> data);

   void reset();
}
