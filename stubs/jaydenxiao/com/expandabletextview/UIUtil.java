// Stand-in for the ExpandableTextView library 1.0.0 (jaydenxiao.com.expandabletextview.UIUtil).
package jaydenxiao.com.expandabletextview;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /** sp to pixels with the display's font scale, rounded. */
    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
