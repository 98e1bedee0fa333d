// Stand-in for the ExpandableTextView library 1.0.0 (jaydenxiao.com.expandabletextview): the project's
// own MyExpandableTextView does the expanding and uses only this listener type from the library.
package jaydenxiao.com.expandabletextview;

import android.widget.TextView;

public final class ExpandableTextView {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private ExpandableTextView() {
    }
}
