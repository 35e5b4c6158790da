/*
 * Single-method callback interface whose onResult receives a RefreshLayout.
 */
package app.ads;

public interface ResultCallback4 {

    void onResult(RefreshLayout refreshlayout);
}
