/*
 * Snackbar display lengths; SnackBarEvent uses INDEFINITE unless given another.
 */
package com.obmenix.ma.android.actions

enum class SnackBarDuration { SHORT, LONG, INDEFINITE }
