/*
 * Turns a bulletin board item's action name into a value object holding the action, its URL and
 * its text. A missing or unrecognized name falls back to an empty "none" action.
 */
package com.obmenix.ma.android.board.domain;

import com.obmenix.base.board.BulletinBoard;

/**
 * Contains information about an action associated with a bulletin board item. Possible actions are: "none", "webview", "url", "phone"
 */
public class Action
{
    public String action;
    public String actionUrl;
    public String actionText;

    /**
     * The default "none" action object
     */
    public static Action none()
    {
        return new Action("none", "", "");
    }

    public static Action fromItem(BulletinBoard.Item item)
    {

        // The null check must come before the switch, because switching on a null String throws
        // NullPointerException.
        if (item.getAction() == null)
        {
            return Action.none();
        }

        // Matching is exact and case-sensitive: "url" keeps the item's URL and text, but "URL"
        // falls to the default and becomes none.
        switch (item.getAction())
        {
            case "none":
            case "webview":
            case "url":
            case "phone":
                return new Action(item.getAction(), item.getActionUrl(), item.getActionText());
            default:
                return Action.none();
        }
    }

    public Action(String action, String actionUrl, String actionText)
    {
        this.action = action;
        this.actionUrl = actionUrl;
        this.actionText = actionText;
    }

    public String getAction()
    {
        return action;
    }

    public String getActionUrl()
    {
        return actionUrl;
    }

    public String getActionText()
    {
        return actionText;
    }
}
