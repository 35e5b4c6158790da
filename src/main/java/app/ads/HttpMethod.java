/*
 * The four HTTP request methods that the code can tell apart.
 */
package app.ads;

public enum HttpMethod {
  GET,
  
  POST,
  
  PUT,
  
  DELETE;
}
