package com.obmenix.ma.android

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obmenix.ma.android.host.AppHost
import org.robolectric.fakes.RoboMenuItem

/** A person's taps and menu choices on the app's screens, and what they read. */
internal fun View.allViews(): List<View> =
    if (this is ViewGroup) listOf<View>(this) + (0 until childCount).flatMap { getChildAt(it).allViews() } else listOf(this)

/** The shown view whose text is [text]. */
internal fun Activity.shownText(text: String): TextView? =
    window.decorView.allViews().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

/** Taps the shown text [text] under [root]: the nearest view holding it that reacts to a tap. */
internal fun tap(root: View, text: String) {
    // The first match in depth-first order, with a parent before its children.
    var v: View? = root.allViews().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        ?: error("no \"$text\" shown")
    // Climbs to the nearest ancestor with a click listener, e.g. a row whose TextView child has
    // none.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    // A null here means the climb reached the top without finding a listener.
    checkNotNull(v) { "\"$text\" is not clickable" }.performClick()
}

/** Taps the shown text [text] on the screen. */
internal fun Activity.tapText(text: String) = tap(window.decorView, text)

/** Chooses the options-menu item [id] from the screen's toolbar menu, as from the overflow. */
internal fun Activity.chooseMenu(id: Int): Boolean {
    // Falls back to a RoboMenuItem when no toolbar menu holds the id; either way
    // onOptionsItemSelected is called directly.
    val item: MenuItem = window.decorView.allViews().filterIsInstance<Toolbar>()
        .firstNotNullOfOrNull { it.menu.findItem(id) } ?: RoboMenuItem(id)
    return onOptionsItemSelected(item)
}

/** Taps the bottom bar's item [id] on the main screen. */
internal fun ObmenixActivity.tapTab(id: Int) {
    // Setting selectedItemId fires the bar's selection listener just as a tap would.
    findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = id
}

/** The main screen's toolbar label. */
internal val ObmenixActivity.label: String get() = findViewById<TextView>(R.id.title).text.toString()

/** Scrolls the shown board's list, as a person would, until [text] is shown. */
internal fun ObmenixActivity.scrollBoardTo(host: AppHost, text: String) {
    // Does nothing when no board list is shown.
    val list = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.bulletin_board_container) ?: return
    // At most one scroll per item, returning silently if the text never shows; callers check for
    // it afterwards.
    for (position in 0 until (list.adapter?.itemCount ?: 0)) {
        if (shownText(text) != null) return
        list.scrollToPosition(position)
        // Lets the list bind the newly visible rows before they are checked.
        host.settle(50)
    }
}

/** On the Place tab: picks the board [board] and taps its button [button], scrolled to as a person would. */
internal fun ObmenixActivity.tapBoardButton(host: AppHost, board: String, button: String) {
    check(host.waitFor { shownText(board) != null }) { "no board \"$board\"" }
    tapText(board)
    // Scrolling inside the wait also reaches rows that load late.
    check(host.waitFor { scrollBoardTo(host, button); shownText(button) != null }) { "no \"$button\" on $board" }
    tapText(button)
}

/**
 * Waits until every shown label and control under [root] shows a text; fails naming the views that stay blank.
 * [data] are views that show only what the code fills in, when it has it, as are those the code gave ids of its own.
 */
internal fun AppHost.checkLabelled(root: View, vararg data: Int) {
    // EditTexts are skipped because an empty input is normal.
    fun blank() = root.allViews().filter { it is TextView && it !is EditText && it.isShown && it.text.isBlank() && it.id !in data }
        .mapNotNull { v -> runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() }
    // blank() is run again so the failure names the views that are still blank.
    check(waitFor { blank().isEmpty() }) { "shown without a text: ${blank()}" }
}
