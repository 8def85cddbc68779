// Stand-in for net.cachapa.expandablelayout:expandablelayout (not served here): a FrameLayout that shows its content
// when expanded and takes no room (GONE) when collapsed. It starts collapsed. The change is immediate (no
// animation). Only what the project calls: isExpanded(), expand(), collapse() (base/util/ViewExtensions.kt,
// IssueDetailFrag.kt) and the inflation constructors.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        apply();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        apply();
    }

    public void collapse() {
        expanded = false;
        apply();
    }

    private void apply() {
        setVisibility(expanded ? View.VISIBLE : View.GONE);
        requestLayout();
    }
}
