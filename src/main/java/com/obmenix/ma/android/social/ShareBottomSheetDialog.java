/*
 * Shows an Issue's share targets as a grid in a bottom sheet. initView builds a vertical layout:
 * an optional header inflated from callToActionLayoutId, then a MenuSheetView. That sheet holds
 * the menu_share entries plus one item per target that ShareIntentService resolves. When a header
 * is shown and the targets do not fit, the list is cut short and an overflow item is added that
 * opens the system chooser. On a click, the share is tracked, then Facebook-titled items go to
 * ActionsListener and all other items start their intent and dismiss the sheet.
 */
package com.obmenix.ma.android.social;

import android.content.ComponentName;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.base.BaseActivity;
import com.obmenix.base.objects.Issue;
import com.obmenix.base.service.DisplayService;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.objects.IntentTarget;

import java.util.List;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class ShareBottomSheetDialog extends BottomSheetDialog {
    public static final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
    /**
     * Id given only to the overflow item so the click listener can tell it apart; target items are
     * added without an explicit id.
     */
    public static final int MENU_OVERFLOW_ITEM_ID = -1; // 0xffffffff
    /**
     * Rows of grid cells counted when deciding how many targets fit; see buildMenu.
     */
    public static final int MAX_SHARE_ROWS = 2;
    /**
     * Column width in dp, used both for the grid's columns and for the fit calculation, so the two
     * agree.
     */
    public static final int BOTTOM_SHEET_COLUMN_WIDTH = 100;

    private final EventTracker eventTracker;
    private final EventTracker.ShareIssuePromptReason promptReason;
    private final Issue issue;
    private final ActionsListener actionsListener;
    private final DisplayService display;
    private final ShareIntentService service;
    /**
     * Set only by the third constructor. It decides whether a header is inflated, whether the
     * sheet has a title, and whether the target list may be cut.
     */
    private Optional<Integer> callToActionLayoutId = Optional.empty();
    /**
     * Null until initView runs buildContentView.
     */
    private LinearLayout linearLayout;


    public ShareBottomSheetDialog(BaseActivity activity, Issue issue, ShareIntentService service, ActionsListener actionsListener,
                                  EventTracker eventTracker, EventTracker.ShareIssuePromptReason promptReason) {
        super(activity);
        this.display = activity.getDisplayService();
        this.promptReason = promptReason;
        this.eventTracker = eventTracker;
        this.issue = issue;
        this.service = service;
        this.actionsListener = actionsListener;
    }

    public ShareBottomSheetDialog(BaseActivity activity,
                                  Issue issue,
                                  ShareIntentService service,
                                  ActionsListener actionsListener,
                                  EventTracker eventTracker,
                                  EventTracker.ShareIssuePromptReason promptReason,
                                  DisplayService displayService) {
        super(activity);
        this.display = displayService;
        this.promptReason = promptReason;
        this.eventTracker = eventTracker;
        this.issue = issue;
        this.service = service;
        this.actionsListener = actionsListener;
    }

    /**
     * Optional.of throws NullPointerException if callToActionLayoutId is null.
     */
    public ShareBottomSheetDialog(BaseActivity activity, Issue issue,
                                  ShareIntentService service, ActionsListener actionsListener,
                                  EventTracker eventTracker, EventTracker.ShareIssuePromptReason promptReason,
                                  Integer callToActionLayoutId,
                                  DisplayService displayService) {
        super(activity);
        this.display = displayService;
        this.promptReason = promptReason;
        this.eventTracker = eventTracker;
        this.issue = issue;
        this.service = service;
        this.actionsListener = actionsListener;
        this.callToActionLayoutId = Optional.of(callToActionLayoutId);
    }

    /**
     * Order matters: the layout must exist before setContentView, and the peek height can only be
     * set afterward, because the dialog's container becomes the layout's parent only once the
     * content is set.
     */
    public void initView() {
        buildContentView();
        super.setContentView(linearLayout);
        forceBottomSheetViewVisibility(linearLayout);
    }

    private void buildContentView() {
        linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        getHeaderView().ifPresent(linearLayout::addView);
        linearLayout.addView(getMenuSheetView());
    }

    private void forceBottomSheetViewVisibility(View linearLayout) {
        // Setting the peek height to the full screen height opens the sheet showing all of its
        // content instead of a partial peek.
        BottomSheetBehavior.from((View) linearLayout.getParent()).setPeekHeight(display.getMetrics().heightPixels);
    }

    private MenuSheetView getMenuSheetView() {
        MenuSheetView menuSheetView = createMenuSheetView();
        // Targets are limited to the available space only when a header layout was supplied.
        buildMenu(menuSheetView, getHeaderView().isPresent());
        return menuSheetView;
    }

    private void buildMenu(MenuSheetView menuSheetView, boolean fillAvailableSpace) {
        menuSheetView.getMenu().clear();
        menuSheetView.inflateMenu(R.menu.menu_share);
        final List<IntentTarget> intentTargets = getIntentTargets();
        Menu menu = menuSheetView.getMenu();
        // Example: width 1080 px, where 100 dp is 300 px, gives 1080/300 = 3 columns (integer
        // division). Times 2 rows that is 6, minus the items already inflated from menu_share;
        // with one such item, 5 slots remain.
        int spaceForOtherMenuItems = (display.getMetrics().widthPixels / display.getPixelsForDp(BOTTOM_SHEET_COLUMN_WIDTH)) * MAX_SHARE_ROWS - menu.size();
        // Without a header every target is added, however many there are.
        if (!fillAvailableSpace || intentTargets.size() <= spaceForOtherMenuItems) {
            StreamSupport.stream(intentTargets)
                    .forEach(intentTarget -> addItem(menu, intentTarget));
        } else {
            // One slot is held back for the overflow item. With 5 slots and 8 targets, 4 targets
            // are added and then the overflow item.
            StreamSupport.stream(intentTargets)
                    .limit(spaceForOtherMenuItems - 1L)
                    .forEach(intentTarget -> addItem(menu, intentTarget));
            // The chooser gets every non-Facebook target, including those already in the grid.
            addShareOverflowItem(menu);
        }
        menuSheetView.updateMenu();
    }


    private Optional<View> getHeaderView() {
        // Inflates with a null root, so the header layout's root layout params are not applied.
        // Each call inflates a new view.
        return callToActionLayoutId.map(id -> getLayoutInflater().inflate(id, null, false));
    }

    /**
     * Each target gets its own fresh share intent, pinned to both package and component so it
     * opens exactly that activity.
     */
    private void addItem(Menu menu, IntentTarget intentTarget) {
        final MenuItem menuItem = menu.add(intentTarget.getFriendlyName());
        menuItem.setIcon(intentTarget.getIconDrawable());
        Intent intent = service.shareIntentFor(issue);
        ComponentName componentName = intentTarget.getComponentName();
        intent.setPackage(componentName.getPackageName());
        intent.setComponent(componentName);
        menuItem.setIntent(intent);
    }

    private void addShareOverflowItem(Menu menu) {
        final List<Intent> overflowMenuIntents = getOverflowMenuIntents();
        // With no non-Facebook targets, no overflow item is added.
        if (overflowMenuIntents.size() < 1) {
            return;
        }
        MenuItem menuItem = menu.add(0, MENU_OVERFLOW_ITEM_ID, 0, R.string.share_overflow_item_title);
        menuItem.setIcon(R.drawable.ic_dots_horizontal_grey600_48dp);
        // The first intent becomes the chooser's main intent, and the rest are passed as
        // EXTRA_INITIAL_INTENTS. With 3 intents, 1 is main and 2 are initial.
        final Intent sharingIntent = overflowMenuIntents.remove(0);
        final String title = getContext().getString(R.string.scl_share_dialog_title);
        final Intent chooserIntent = Intent.createChooser(sharingIntent, title);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, overflowMenuIntents.toArray(new Intent[0]));
        menuItem.setIntent(chooserIntent);
    }

    private List<Intent> getOverflowMenuIntents() {
        // Facebook is excluded by an exact package-name match against FACEBOOK_PACKAGE_NAME.
        return StreamSupport.stream(getIntentTargets())
                .filter(intentTarget -> !intentTarget.getComponentName().getPackageName().equals(FACEBOOK_PACKAGE_NAME))
                .map(this::buildIntentFromTarget)
                .collect(Collectors.toList());
    }

    private Intent buildIntentFromTarget(IntentTarget intentTarget) {
        Intent intent = service.shareIntentFor(issue);
        ComponentName componentName = intentTarget.getComponentName();
        intent.setPackage(componentName.getPackageName());
        intent.setComponent(componentName);
        return intent;
    }

    private MenuSheetView createMenuSheetView() {
        // With a header present the sheet gets no title; the header takes its place.
        final String title = !callToActionLayoutId.isPresent() ? getContext().getString(R.string.scl_share_dialog_title) : null;
        final MenuSheetView menuSheetView = new MenuSheetView(getContext(), MenuSheetView.MenuType.GRID, title, sheetListener(actionsListener, issue));
        menuSheetView.setElevation(0);
        menuSheetView.setColumnWidthDp(BOTTOM_SHEET_COLUMN_WIDTH);
        return menuSheetView;
    }

    private MenuSheetView.OnMenuItemClickListener sheetListener(ActionsListener actionsListener, Issue issue) {
        return new MenuSheetView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every click is tracked first, including Facebook clicks.
                eventTracker.trackShareIssue(issue, promptReason);
                // Facebook is detected by the item's title containing the localized facebook
                // string, not by package. That branch neither starts an activity nor dismisses the
                // sheet; the listener handles it.
                if (item.getTitle().toString().contains(getContext().getString(R.string.facebook))) {
                    actionsListener.onFacebookShare(issue);
                } else {
                    // The overflow click is tracked as an extra event before the chooser opens.
                    if (item.getItemId() == MENU_OVERFLOW_ITEM_ID) {
                        eventTracker.trackShareOverflow(issue, promptReason);
                    }
                    getContext().startActivity(item.getIntent());
                    dismiss();
                }
                // Returning true marks the click as handled.
                return true;
            }
        };
    }

    private List<IntentTarget> getIntentTargets() {
        // Called by both buildMenu and getOverflowMenuIntents, so targets are resolved more than
        // once per build.
        return service.resolveTargets(issue);
    }

    /**
     * Receives Facebook shares, which are handed over instead of launched by intent.
     */
    public interface ActionsListener {
        void onFacebookShare(Issue issue);
    }
}
