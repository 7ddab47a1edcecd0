// Stand-in for androidx.viewbinding:viewbinding (not served on Maven Central): the one interface
// the app's view bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
