/*
 * Stand-in for the Android Support Library class of the same name. SmartRefreshLayout
 * (io.github.scwang90:refresh-layout-kernel, the only build of it served) is compiled against the
 * Support Library and is used un-jetified here: each class hands on to its AndroidX successor.
 */
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
