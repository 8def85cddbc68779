/*
 * Immutable reporter, request and step values; every property has a default, so a no-argument
 * instance exists and copy changes it.
 */
package com.obmenix.ma.android.report

data class PersonalInformationState(
    val user: String = "",
    val disguiseReporter: Boolean = false,
    val stepState: StepState = StepState(),
    val privateRequestTypeSelected: Boolean = false,
    val requestName: String = "",
    val orgName: String = "",
    val permitGuestReporting: Boolean = false,
    val permitAnonymousReporting: Boolean = false
)
